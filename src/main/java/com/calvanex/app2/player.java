/*
 * Activity that plays the URL held in the static _link in a video view loaded from layout "p".
 * Creation waits for the first non-zero layout width, then builds the activity's BA, runs the
 * globals and activity_create events and raises activity_resume. Later resumes are posted as
 * messages that fire only if this instance is still mostCurrent. A pause stops playback by
 * clearing play-when-ready.
 */
package com.calvanex.app2;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class player extends Activity implements B4AActivity{
	/**
	 * The instance that lifecycle code and the static event subs act on. It is set on create and
	 * resume and cleared on pause.
	 */
	public static player mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset by each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process, which receives it as its
	 * first-time argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built once per process and loads this class's event subs. Later creates
		// reuse it and instead finish any earlier live instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calvanex.app2", "com.calvanex.app2.player");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity prev = previousOne.get();
			if (prev != null && prev != this) {
                BA.LogInfo("Killing previous instance (player).");
				prev.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Must be set before this activity starts, because activity_create prepares the player from it.
 */
public static String _link = "";
public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public SimpleExoPlayerWrapper _player1 = null;
/**
 * The player is initialized and prepared from _link before it is attached to the view and told to
 * play when ready. The layout is loaded first so the view wrapper exists for setPlayer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("p",mostCurrent.activityBA);
mostCurrent._player1.Initialize(processBA,"player1");
mostCurrent._player1.Prepare(mostCurrent._player1.CreateUriSource(_link));
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
mostCurrent._player1.setPlayWhenReady(Common.True);
return "";
}
/**
 * Playback is only paused here; the player object is kept.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._player1.setPlayWhenReady(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on every create, through initializeGlobals, and replaces both wrappers with fresh
 * uninitialized ones just before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
mostCurrent._player1 = new SimpleExoPlayerWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_link = "";
return "";
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return player.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Pauses from a stale instance, or from one that never reached afterFirstLayout, raise no
        // events.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (player) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		// The UserClosed argument is true when the activity is finishing.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance left alive is remembered, for a later onCreate to finish.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            player mc = mostCurrent;
			// Drops the message if the activity was paused or replaced before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (player) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
private static void initializeGlobals() {
	 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Calls the package's main class initializeProcessGlobals by reflection, and rethrows any failure
 * unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
}
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
			return;
		// A width of 0 means layout hasn't happened yet, so the check runs again 5 ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance may have become current while this one waited for layout.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calvanex.app2", "com.calvanex.app2.player");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (player) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// Checked again because activity_create may have left this instance no longer current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (player) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
}
