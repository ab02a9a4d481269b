/*
 * Activity with a search box and a Search button on a dark background. Tapping the button sends
 * the box's text to viewall as its title, switches viewall to search mode and starts it. The
 * lifecycle code below follows the same pattern as player: creation waits for the first non-zero
 * layout width, then builds the BA, runs globals and raises activity_create and then
 * activity_resume. Later resumes are posted and dropped if the instance is no longer current.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class search extends Activity implements B4AActivity{
	/**
	 * Set on create and resume and cleared on pause; the static subs reach this instance's views
	 * only through it.
	 */
	public static search mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * An instance paused without finishing, remembered so that the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its event-sub table are built on the first create only. Later creates
		// close the remembered earlier instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calvanex.app2", "com.calvanex.app2.search");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity prev = previousOne.get();
			if (prev != null && prev != this) {
                BA.LogInfo("Killing previous instance (search).");
				prev.finish();
			}
		}
        // Events are held back until afterFirstLayout has built activityBA.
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
 * Created empty in _process_globals. viewall's search mode reads it as a list of maps and filters
 * them by their "name" key.
 */
public static List _alllist = null;
public EditTextWrapper _txtsearch = null;
public viewall _viewall = null;
/**
 * The box spans the screen width minus 110dip, leaving room for the 85dip button placed 95dip from
 * the right edge. On a 360dip-wide screen the box runs from 10 to 260 and the button from 265 to
 * 350, leaving a 5dip gap and a 10dip right margin.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ButtonWrapper _btnsearch = null;
mostCurrent._activity.setColor((int) (-14802389));
mostCurrent._txtsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtsearch.setHint("movie name");
mostCurrent._txtsearch.setTextColor(Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtsearch.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (50)));
_btnsearch = new ButtonWrapper();
// The event name "btnsearch" routes clicks to _btnsearch_click.
_btnsearch.Initialize(mostCurrent.activityBA,"btnsearch");
_btnsearch.setText(BA.ObjectToCharSequence("Search"));
mostCurrent._activity.AddView((android.view.View)(_btnsearch.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (95))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (85)),Common.DipToCurrent((int) (50)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * viewall's static fields are set before StartActivity so its activity_create sees them. catemode
 * is cleared as well, although viewall checks search mode first.
 */
public static String  _btnsearch_click() throws Exception{
mostCurrent._viewall._title = mostCurrent._txtsearch.getText();
mostCurrent._viewall._searchmode = Common.True;
mostCurrent._viewall._catemode = Common.False;
Common.StartActivity(processBA,(Object)(viewall.getObject()));
return "";
}
/**
 * A fresh wrapper is created on each create; activity_create initializes it and adds it to the
 * screen.
 */
public static String  _globals() throws Exception{
mostCurrent._txtsearch = new EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_alllist = new List();
return "";
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return search.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Skips events for an instance that isn't current or that never finished its first layout.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A finishing activity is not remembered, so it isn't finished a second time later.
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
        // On first create activityBA is still null here, and afterFirstLayout raises the first
        // resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            search mc = mostCurrent;
			// Ignores the message if another instance took over, or if a pause cleared
			// mostCurrent, before it ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (search) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
private static void initializeGlobals() {
	 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Process-wide globals live in the package's main class; a missing class or method becomes a
 * RuntimeException.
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
		// Polls every 5 ms until the layout has a width, so that sizes used in activity_create are
		// known.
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
    // Skips setup if another instance became current during the wait.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calvanex.app2", "com.calvanex.app2.search");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_resume is raised only if this instance is still current after activity_create.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (search) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
}
