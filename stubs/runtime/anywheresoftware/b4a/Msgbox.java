// Stand-in for the B4A core's Msgbox: keeps the open modal and progress dialogs so that a pause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog openDialog;
	public static Dialog progressDialog;

	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		if (openDialog != null)
			openDialog.dismiss();
		openDialog = null;
		if (includeProgress && progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
