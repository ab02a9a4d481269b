// Stand-in for the WebViewExtras library: a JavaScript interface whose CallSub raises a sub of the module, and
// running a script in a WebView.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtrasArminkh {
	public void addJavascriptInterface(BA ba, WebView webView, String name) {
		webView.addJavascriptInterface(new CallSubInterface(ba), name);
	}

	public void executeJavascript(WebView webView, String script) {
		webView.evaluateJavascript(script, null);
	}

	public static class CallSubInterface {
		private final BA ba;

		CallSubInterface(BA ba) {
			this.ba = ba;
		}

		/** Raises the sub with the argument: on the main thread when callUIThread, else on the caller's thread. */
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String argument) {
			if (callUIThread) {
				ba.raiseEventFromDifferentThread(null, null, 0, sub.toLowerCase(BA.cul), false, new Object[] { argument });
				return null;
			}
			return String.valueOf(ba.raiseEvent2(null, true, sub.toLowerCase(BA.cul), false, argument));
		}
	}
}
