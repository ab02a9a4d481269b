/*
 * Activity that lists movies in a three-column grid of web-view cards under a title label.
 * activity_create picks the source from static fields set by the caller: search mode filters
 * search's shared list by name, category mode queries by category _id, and otherwise it queries
 * the table named by _id. The remote paths run an httpjob, whose JobDone parses a JSON array.
 * _showmovies turns each entry into a card built from the loader.txt asset plus a name label.
 * Tapping a card link opens view with the decoded URL unless that URL contains "notload".
 */
package com.calvanex.app2;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class viewall extends Activity implements B4AActivity{
	/**
	 * The instance the static subs draw on; it is cleared on pause, and onResume sets it again.
	 */
	public static viewall mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first create builds the process BA; later ones finish any remembered earlier
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calvanex.app2", "com.calvanex.app2.viewall");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity prev = previousOne.get();
			if (prev != null && prev != this) {
                BA.LogInfo("Killing previous instance (viewall).");
				prev.finish();
			}
		}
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
 * _title, _id, _catemode and _searchmode are static so that values set by the starting activity
 * are still there in activity_create.
 */
public static String _title = "";
public static String _id = "";
public static List _adlist = null;
public static boolean _catemode = false;
public static boolean _searchmode = false;
/**
 * Job name given to every remote query made from this activity.
 */
public static String _movieloader = "";
public TypefaceWrapper _normalt = null;
public ScrollViewWrapper _scv = null;
public main _main = null;
public search _search = null;
public view _view = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _lbltitle = null;
List _found = null;
Map _e = null;
int _i = 0;
mostCurrent._activity.setColor((int) (-14802389));
_lbltitle = new LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
// The two leading spaces indent the title from the left edge.
_lbltitle.setText(BA.ObjectToCharSequence("  "+_title));
_lbltitle.setTextSize((float) (17));
_lbltitle.setTextColor(Common.Colors.White);
_lbltitle.setGravity(Common.Gravity.CENTER_VERTICAL);
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._normalt.getObject()));
mostCurrent._activity.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
// Scroll view with a 100dip initial inner panel; _showmovies grows the panel as rows are added.
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
// Fills the screen below the 50dip title.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))));
// Search mode is checked first, so it wins if both flags are set.
if (_searchmode) { 
_found = new List();
_found.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._search._alllist.getSize()-1);
// Runs i from 0 to size - 1. For an empty list the limit is -1 and the body never runs, so an
// empty grid is shown.
for (_i = (int) (0);(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((int)(0 + _i + step1))) {
_e = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._search._alllist.Get(_i));
// Case-insensitive substring match on each entry's "name", e.g. the title "man" matches
// "Spider-Man".
if (BA.ObjectToString(_e.Get((Object)("name"))).toLowerCase().contains(_title.toLowerCase())) { 
_found.Add((Object)(_e.getObject()));};
 }
};
_showmovies(_found);
 }else if (_catemode) { 
// The query keeps its ? placeholder, and _id is sent in the name parameter.
_executeremotequery("SELECT * FROM movies WHERE category=?",_movieloader,"sql",_id);
 }else {
// Here _id is appended as a table name and the name parameter is sent empty.
_executeremotequery("SELECT * FROM "+_id,_movieloader,"sql","");
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles URL loads from the card web views, whose event name is "dataclick". It returns true in
 * every case, so the web view never loads the URL itself. A URL containing "notload" is ignored;
 * any other URL is decoded as UTF8 into view's _deslink, and then view is started.
 */
public static boolean  _dataclick_overrideurl(String _url) throws Exception{
StringUtils _utils = null;
if (_url.contains("notload")==Common.False) { 
_utils = new StringUtils();
mostCurrent._view._deslink = _utils.DecodeUrl(_url,"UTF8");
Common.StartActivity(processBA,(Object)(view.getObject()));
 };
return Common.True;
}
/**
 * Builds the GET URL from main's _site plus the q, mode and name parameters, appended as given,
 * e.g. "?q=SELECT * FROM new&mode=sql&name=". Passing this class as the target routes JobDone to
 * _jobdone.
 */
public static String  _executeremotequery(String _query,String _job,String _mode,String _name) throws Exception{
httpjob _h = null;
_h = new httpjob();
_h._initialize(processBA,_job,getObject());
_h._download(mostCurrent._main._site+"?q="+_query+"&mode="+_mode+"&name="+_name);
return "";
}
public static String  _globals() throws Exception{
// Runs on each create, before activity_create, which applies this asset typeface to the title.
mostCurrent._normalt = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("z19.ttf"));
mostCurrent._scv = new ScrollViewWrapper();
return "";
}
/**
 * On success the body is parsed as a JSON array, whose entries _showmovies reads by "id" and
 * "name". On failure a short yellow toast is shown and the activity is closed.
 */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _parser = null;
CSBuilder _cs = null;
if (_job._success) { 
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
_showmovies(_parser.NextArray());
 }else {
_cs = new CSBuilder();
_cs.Initialize().Color(Common.Colors.Yellow).Append(BA.ObjectToCharSequence("\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039\u101c\u102d\u102f\u1004\u1039\u1038 \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b")).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),Common.False);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _process_globals() throws Exception{
_title = "";
_id = "";
_adlist = new List();
_catemode = false;
_searchmode = false;
_movieloader = "movieloader";
return "";
}
/**
 * Places each entry in the scroll panel as a 150dip web-view card, with rows 155dip apart and a
 * 30dip semi-transparent name label over the bottom of the card.
 */
public static String  _showmovies(List _m) throws Exception{
int _i = 0;
Map _e = null;
String _movieid = "";
String _mholder = "";
int _cardwidth = 0;
int _left = 0;
int _top = 0;
WebViewWrapper _wv = null;
LabelWrapper _namelabel = null;
_mholder = Common.File.ReadString(Common.File.getDirAssets(),"loader.txt");
// Card width is a third of the screen width minus 20dip. On a 1080px screen at density 3 that is
// (1080 - 60) / 3 = 340px, so the columns start at 15, 370 and 725 and the last one ends at 1065.
_cardwidth = (int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20)))/(double)3);
{
final int step1 = 1;
final int limit1 = (int) (_m.getSize()-1);
for (_i = (int) (0);(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((int)(0 + _i + step1))) {
_e = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get(_i));
_movieid = BA.ObjectToString(_e.Get((Object)("id")));
// The column is i mod 3 and the row is i div 3. For i = 4 at density 1 with 100px cards, left = 5
// + 1*105 = 110 and top = 1*155 = 155.
_left = (int) (Common.DipToCurrent((int) (5))+(_i%3)*(_cardwidth+Common.DipToCurrent((int) (5))));
_top = (int) ((_i/3)*Common.DipToCurrent((int) (155)));
_wv = new WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"dataclick");
_wv.setZoomEnabled(Common.False);
_wv.LoadHtml(_mholder.replace("AAAAA",mostCurrent._main._site+_movieid+".jpg").replace("http://link",mostCurrent._main._site+_movieid));
mostCurrent._scv.getPanel().AddView((android.view.View)(_wv.getObject()),_left,_top,_cardwidth,Common.DipToCurrent((int) (150)));
_namelabel = new LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"");
// Black at alpha 0x78, i.e. 120 of 255, so the card shows through behind the name.
_namelabel.setColor(Common.Colors.ARGB((int) (0x78),(int) (0),(int) (0),(int) (0)));
_namelabel.setTextSize((float) (13));
_namelabel.setTextColor(Common.Colors.White);
_namelabel.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(_e.Get((Object)("name")))));
mostCurrent._scv.getPanel().AddView((android.view.View)(_namelabel.getObject()),_left,(int) (_top+Common.DipToCurrent((int) (120))),_cardwidth,Common.DipToCurrent((int) (30)));
// The panel height follows the current row, so after the last entry it equals the last row's top +
// 155dip. An empty list leaves the initial 100dip height.
mostCurrent._scv.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (155))));
 }
};
return "";
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return viewall.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing is raised for a stale instance or for one still waiting for its first layout.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (viewall) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance left alive is kept, so a later onCreate can finish it.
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
            viewall mc = mostCurrent;
			// The message is dropped if the activity it was posted for is no longer current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewall) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
private static void initializeGlobals() {
	 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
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
		// Polls every 5 ms until layout gives a non-zero width, which the percent-based sizes in
		// activity_create depend on.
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
    // Another instance may have become current while this one waited.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calvanex.app2", "com.calvanex.app2.viewall");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (viewall) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// Resume is raised only if activity_create left this instance current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (viewall) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
}
