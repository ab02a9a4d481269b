// Stand-in for the B4A core's ServiceHelper: starts the starter service before an activity lays itself out.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Starts the package's starter service; true: the caller goes on with its layout. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean fromShell) {
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				BA.LogInfo("no starter service");
			}
			return true;
		}
	}
}
