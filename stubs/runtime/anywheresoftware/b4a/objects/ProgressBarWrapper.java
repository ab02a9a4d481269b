// Stand-in for the B4A core's ProgressBarWrapper: a horizontal progress bar.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar createView(Context context) {
		ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		pb.setIndeterminate(false);
		return pb;
	}

	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}
}
