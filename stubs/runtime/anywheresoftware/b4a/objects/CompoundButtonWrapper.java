// Stand-in for the B4A core's CompoundButtonWrapper: radio buttons that act as one group within their panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			RadioButton rb = new RadioButton(context);
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					if (!checked || !(button.getParent() instanceof ViewGroup))
						return;
					ViewGroup panel = (ViewGroup) button.getParent();
					for (int i = 0; i < panel.getChildCount(); i++) {
						if (panel.getChildAt(i) != button && panel.getChildAt(i) instanceof RadioButton)
							((RadioButton) panel.getChildAt(i)).setChecked(false);
					}
				}
			});
			return rb;
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
