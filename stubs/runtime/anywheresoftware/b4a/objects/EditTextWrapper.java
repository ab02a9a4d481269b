// Stand-in for the B4A core's EditTextWrapper: a one-line text field.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		EditText et = new EditText(context);
		et.setSingleLine(true);
		return et;
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
