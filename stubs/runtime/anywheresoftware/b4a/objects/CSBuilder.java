// Stand-in for B4A's CSBuilder: builds styled text; each style runs from where it was opened to its Pop.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayDeque;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	private CSBuilder style(Object span) {
		open.push(new Object[] { span, getObject().length() });
		return this;
	}

	public CSBuilder Typeface(android.graphics.Typeface typeface) {
		return style(new TypefaceSpan(typeface));
	}

	public CSBuilder Size(int size) {
		return style(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Color(int color) {
		return style(new ForegroundColorSpan(color));
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty()) {
			Object[] s = open.pop();
			getObject().setSpan(s[0], (Integer) s[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}
}
