// Stand-in for B4A's Dialogs library: here only CustomDialog2, a modal dialog around a panel of the caller's.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	public static class CustomDialog2 {
		private View view;
		private int response = DialogResponse.CANCEL;
		private boolean closed;

		public void AddView(View view, int width, int height) {
			view.setLayoutParams(new BALayout.LayoutParams(0, 0, width, height));
			this.view = view;
		}

		public int getResponse() {
			return response;
		}

		/** Shows the dialog and returns once it is closed, running the main thread's messages meanwhile. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					response = which;
				}
			};
			// The icon argument is never used in this stub, whereas the Dialogs library shows the
			// icon with the dialog's title.
			AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setView(view).setCancelable(false);
			if (title.length() > 0)
				builder.setTitle(title);
			if (positive.length() > 0)
				builder.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				builder.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				builder.setNegativeButton(negative, click);
			AlertDialog dialog = builder.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					closed = true;
				}
			});
			Msgbox.openDialog = dialog;
			dialog.show();
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!closed) {
				Message message = (Message) next.invoke(queue);
				if (message == null)
					break;
				message.getTarget().dispatchMessage(message);
			}
			if (Msgbox.openDialog == dialog)
				Msgbox.openDialog = null;
			return response;
		}
	}
}
