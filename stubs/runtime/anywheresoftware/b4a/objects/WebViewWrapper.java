// Stand-in for the B4A core's WebViewWrapper: a WebView whose OverrideUrl and PageFinished are events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		return new WebView(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String name = this.eventName;
		getObject().getSettings().setJavaScriptEnabled(true);
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Object handled = ba.raiseEvent(view, name + "_overrideurl", url);
				return Boolean.TRUE.equals(handled);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, name + "_pagefinished", url);
			}
		});
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///", html, "text/html", "UTF8", null);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
