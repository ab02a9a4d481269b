// Stand-in for the B4A core's Common: the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final TypefaceWrapper Typeface = null;
	public static final File File = null;
	/**
	 * Fixed at 1 in this stub and read nowhere in it, unlike B4A, where Density is the device's
	 * display scale, for example 1.5 on a 240 dpi screen.
	 */
	public static float Density = 1;

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getLayoutParams().width * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getLayoutParams().height * percent / 100);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/**
	 * The id and the color are ignored in this stub, and every message is logged under the tag
	 * "B4A". In B4A, LogColor uses the color to tint the message in the IDE's logs.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.openStream(dir, fileName)) {
			bw.setObject(BitmapFactory.decodeStream(in));
		}
		return bw;
	}

	/** Starts a module's activity (its class) or an intent, from the module's current activity where it has one. */
	public static void StartActivity(BA mine, Object activity) {
		BA current = mine.sharedProcessBA.activityBA == null ? null : mine.sharedProcessBA.activityBA.get();
		Context context = current != null && current.activity != null ? current.activity : BA.applicationContext;
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		ProgressDialog pd = new ProgressDialog(ba.context);
		pd.setMessage(text);
		pd.setCancelable(cancelable);
		pd.show();
		Msgbox.progressDialog = pd;
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progressDialog != null)
			Msgbox.progressDialog.dismiss();
		Msgbox.progressDialog = null;
	}

	/** Calls the sub of the module (its class) on the main thread, after the current event. */
	public static void CallSubDelayed2(BA mine, final Object component, final String sub, final Object argument) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
					target.raiseEvent2(null, false, sub, false, argument);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
