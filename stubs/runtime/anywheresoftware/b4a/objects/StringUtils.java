// Stand-in for B4A's StringUtils library: URL decoding and the height of a multi-line text.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.net.URLDecoder;

public class StringUtils {
	public String DecodeUrl(String url, String charset) throws java.io.UnsupportedEncodingException {
		return URLDecoder.decode(url, charset);
	}

	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		int width = Math.max(1, textView.getLayoutParams().width - textView.getPaddingLeft() - textView.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
	}
}
