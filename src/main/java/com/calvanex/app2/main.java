/*
 * Main screen of a movie-browsing app. It connects Android lifecycle callbacks to named events
 * raised through a shared BA runtime object. It also builds a home screen of panels, horizontal
 * scroll views and web-view cards, then fills them from four remote JSON lists fetched one after
 * another. On creation, the layout is polled until it has a size; afterFirstLayout then builds the
 * activity BA, runs the process-wide and per-instance globals, and raises activity_create.
 * _activity_create shows a wait overlay and starts the header query. _jobdone dispatches on the
 * job name, fills one section and starts the next query; the category step hides the overlay.
 * Every static handler reaches the views through mostCurrent, which is cleared on a real pause.
 */
package com.calvanex.app2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

/**
 * Each lifecycle callback first offers the call to processBA hooks and then raises the matching
 * activity_* event. The static _ methods below are those event handlers, and they assume
 * mostCurrent points at a laid-out instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every handler
	 * dereferences it, so one that runs while no instance is current fails with a null reference.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it outlives a recreated activity in the same process. It is passed to
	 * activity_create as firstTime and then set to false.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of every module are created once per
     * process, however many times the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only by the first onCreate in the process. Later instances reuse it, so timers and
	 * lists created through it survive recreation.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs. onResume relies on that null to skip posting a
	 * resume while creation is still in progress.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one old instance lingers.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the paused
     * flag unchanged.
     */
    public static boolean dontPause;
    /**
     * Null means not yet looked up. The first key press caches whether an activity_keypress
     * handler exists, so later presses skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public TypefaceWrapper _boldt = null;
	public TypefaceWrapper _normalt = null;
	public PanelWrapper _mainpanel = null;
	public ScrollViewWrapper _scv = null;
	public PanelWrapper _menupanel = null;
	public PanelWrapper _disable = null;
	public PanelWrapper _loadingbar = null;
	public LabelWrapper _loading = null;
	public hpslide _menu = null;
	/**
	 * Filled in the category branch of _jobdone with each raw row map, in server order.
	 */
	public static List _categories = null;
	/**
	 * Set in _process_globals. The banner unit is passed to the ad view in _activity_create.
	 */
	public static String _bannerunit = "";
	public static String _interunit = "";
	/**
	 * Ticks every 10 ms while the wait overlay shows and moves the loading strip in _loader_tick.
	 * It is enabled and disabled by _progressshow2 and _progresshide.
	 */
	public static Timer _loader = null;
	/**
	 * Base URL for every request. _executeremotequery appends the query string, and _jobdone
	 * appends a row id for the page link and the id plus ".jpg" for its image.
	 */
	public static String _site = "";
	public PanelWrapper _adpanel = null;
	/**
	 * Rebuilt from the header rows and handed by reference to the viewall activity (from both the
	 * search and view-all handlers).
	 */
	public List _adlist = null;
	public static Timer _adtimer = null;
	/**
	 * _jobdone matches the finished job's name against these four strings in a fixed order, so
	 * they must be set before the first job completes and must differ from each other.
	 */
	public static String _categoryloader = "";
	public static Timer _splashtimer = null;
	public static String _headerloader = "";
	public AHViewPager _adslideview = null;
	public AHPageContainer _adslidepage = null;
	/**
	 * Index of the ad page currently shown. Both the auto-advance timer and the user's swipes
	 * update it, so the timer continues from whatever page is visible.
	 */
	public static int _adposition = 0;
	public PanelWrapper _popularpanel = null;
	public ScrollView2DWrapper _scvpopular = null;
	/**
	 * Holds the full movies array from the third query. _search_click opens search only when it is
	 * non-empty.
	 */
	public static List _movielist = null;
	public static String _popularloader = "";
	public PanelWrapper _latestpanel = null;
	public ScrollView2DWrapper _scvlatest = null;
	public static String _allloader = "";
	public PanelWrapper _splashpanel = null;
	public AdViewWrapper _banner = null;
	/**
	 * Left edge, in pixels, for the next category button in the menu bar. Each button advances it
	 * by 105 dip.
	 */
	public static int _menuleft = 0;
	public ScrollView2DWrapper _menubar = null;
	public player _player = null;
	public viewall _viewall = null;
	public search _search = null;
	public view _view = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then calls afterFirstLayout
	 * once, so percentage-based sizes in activity_create see real dimensions. It gives up silently
	 * if that step already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (main.afterFirstLayout || main.mostCurrent == null)
				return;
			if (main.mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root's layout params to its measured size, so children added later are
			// placed against fixed dimensions.
			main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
			main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
			main.afterFirstLayout = true;
			main.mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Posted from onResume. It holds its activity weakly and raises activity_resume only if that
	 * activity is still mostCurrent when the message runs, so a stale resume from a replaced
	 * instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			if (mc != mostCurrent)
				return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process creates processBA, loads its handler subs and
		// records the display density. Any later instance instead finishes a still-alive previous
		// one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calvanex.app2", "com.calvanex.app2.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout raises activity_create and clears
		// the flag.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the shared link to the old activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so WaitForLayout runs for this new instance even if an earlier instance already
		// completed its layout step.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted here only when startFromActivity returns true; in the other case
		// wl has been handed to that helper as an argument.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	  @Override
	 public void addMenuItem(B4AMenuItem item) {
		 if (menuItems == null)
			 menuItems = new java.util.ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                // Reflection keeps these calls working where the ActionBar API is absent. Any
	                // failure is only printed, and the home button then stays disabled.
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
		        e.printStackTrace();
			}
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 android.view.MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
             // Showing items in the bar needs API 11; on older versions the entry stays in the
             // overflow menu.
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 // The event name is lower-cased with the runtime's culture so it matches lower-case
			 // handler sub names.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
         return true;
	 }
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Entries built in onCreateOptionsMenu have their own click listeners, which Android calls
        // before this method, so in practice only the home button reaches this branch.
        if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
        }
		else
			return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook does.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
     @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler sub exists, which avoids dispatch work on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class token that other code passes to StartActivity and to httpjob to target this module.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler either immediately or as a posted Runnable, using the key
	 * code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the key was consumed. For BACK, false finishes the
			// activity itself. For example, a false result for a volume key returns false, so
			// onKeyDown passes that key to the superclass.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result consumes the key, and false hands it to
			// the superclass. There is no special case for BACK here.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        // Raises activity_pause with whether the user is finishing. It is skipped if mostCurrent
        // has already been cleared.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process as paused and clears mostCurrent, so static handlers must
        // not run until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Remembered only when not finishing, so the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed activity is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Makes this instance current again. The resume event is posted rather than raised, so it
        // runs after onResume returns and only if this instance is still current.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The runtime sees the full result, including data. The hook receives only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the "globals" event, which dispatches by name to _globals and creates this
		// instance's view wrappers and fonts.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, carrying its name and whether
        // the matching grantResults entry is PERMISSION_GRANTED. The two arrays are indexed
        // together, so they must have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                       
        }
            
    }
	/**
	 * Runs once the root layout has a size. It returns early if a newer instance became current.
	 * It builds the activity BA on the layout, initializes globals in dependency order, raises
	 * activity_create, then raises the first resume itself, because onResume skipped it while
	 * activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calvanex.app2", "com.calvanex.app2.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts automatic view ids for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calvanex.app2.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before per-instance globals and activity_create, which use the
        // timers, lists and loader names created there.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A handler in activity_create may have let another instance become current; the resume is
		// then left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during activity_create appear. Reflection
        // covers platforms without the method, and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * True when the mostCurrent of any of the five activity modules is non-null, that is, when at
 * least one of them has not truly paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (player.mostCurrent != null);
vis = vis | (viewall.mostCurrent != null);
vis = vis | (search.mostCurrent != null);
vis = vis | (view.mostCurrent != null);
return vis;}

/**
 * Builds the home screen in stacking order, because later AddView calls draw on top: the main
 * panel with its vertical scroll view, the slide-menu panel, the wait overlay, the loading strip,
 * the ad slider, the category bar, the latest and popular rows of placeholder cards, and finally
 * the splash panel over everything. It then shows the overlay, starts the header query and loads
 * the banner.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ButtonWrapper _waitbutton = null;
ButtonWrapper _btnsearch = null;
ButtonWrapper _btnmess = null;
LabelWrapper _latestlabel = null;
ButtonWrapper _viewalllatest = null;
ColorDrawable _colordraw2 = null;
int _currentleft = 0;
int _latestcardwidth = 0;
int _i = 0;
WebViewWrapper _latestcard = null;
String _mholder = "";
LabelWrapper _popularlabel = null;
ButtonWrapper _viewallpopular = null;
ColorDrawable _colordraw22 = null;
int _popularcardwidth = 0;
WebViewWrapper _popularcard = null;
String _mholder3 = "";
LabelWrapper _splashlabel = null;
AndroidResources _ar = null;
CSBuilder _csbuilder = null;
mostCurrent._activity.setColor((int) (-3997696));
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"SCV");
// The scroll view starts 75 dip down and is 76 dip shorter than the screen. For example, with
// density 1 and a 640 px tall activity, it is 564 px tall.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76))));
mostCurrent._mainpanel.setColor((int) (-14802389));
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
// Main, menu and overlay panels all fill the activity; the order of these calls sets which one
// covers which.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menupanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._disable.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._disable.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_waitbutton = new ButtonWrapper();
_waitbutton.Initialize(mostCurrent.activityBA,"");
_waitbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_waitbutton.setTypeface((android.graphics.Typeface)(mostCurrent._normalt.getObject()));
_waitbutton.setText(BA.ObjectToCharSequence("\n\n\n\n\n\nwait afew ..."));
_waitbutton.setTextSize((float) (16));
_waitbutton.setColor((int) (-3997696));
// The wait button fills the overlay and is its first child. _progressshow2 fetches it again with
// GetView(0), so nothing may be inserted before it.
mostCurrent._disable.AddView((android.view.View)(_waitbutton.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The overlay stays hidden until _progressshow2 shows it a few steps later.
mostCurrent._disable.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._loading.Initialize(mostCurrent.activityBA,"");
// Initialized but not enabled; _progressshow2 starts it.
_loader.Initialize(processBA,"loader",(long) (10));
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._loadingbar.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The moving strip is 60% of the screen wide and 3 dip tall, inside a 5-dip bar that sits where
// the scroll view begins.
mostCurrent._loadingbar.AddView((android.view.View)(mostCurrent._loading.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._loading.setColor((int) (-14976822));
// The menu gets the menu panel, 70% of the screen width, this module and the prefix "Menu", which
// correspond to the _menu_click and _menu_back handlers below.
mostCurrent._menu._initialize(mostCurrent.activityBA,mostCurrent._menupanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),main.getObject(),"Menu",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menu._set_title("Star Movie");
_btnsearch = new ButtonWrapper();
// The event names given here route taps to _search_click and, for the next button, to
// _btnmess_click.
_btnsearch.Initialize(mostCurrent.activityBA,"search");
_btnsearch.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
mostCurrent._menu._addto_actionbar((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btnsearch.getObject()));
_btnmess = new ButtonWrapper();
_btnmess.Initialize(mostCurrent.activityBA,"btnmess");
_btnmess.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mess.png").getObject()));
mostCurrent._menu._addto_actionbar((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btnmess.getObject()));
mostCurrent._adpanel.Initialize(mostCurrent.activityBA,"");
// The ad slider area is 35% of the screen tall at the top of the scroll content. The content
// height is set to its bottom plus 3 dip and is raised again as each section is added.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._adpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setHeight(mostCurrent._adpanel.getTop()+mostCurrent._adpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._adpanel.setColor((int) (-1056030));
mostCurrent._adslidepage.Initialize(mostCurrent.activityBA);
mostCurrent._adslideview.Initialize2(mostCurrent.activityBA,mostCurrent._adslidepage,"AdSlideView");
// All-zero ARGB makes the pager transparent, so the ad panel's own color shows behind the pages.
mostCurrent._adslideview.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x00),(int) (0x00),(int) (0x00),(int) (0x00)));
mostCurrent._adpanel.AddView((android.view.View)(mostCurrent._adslideview.getObject()),(int) (0),(int) (0),mostCurrent._adpanel.getWidth(),mostCurrent._adpanel.getHeight());
// A 4-second auto-advance timer; it is enabled only once header rows have been turned into pages.
_adtimer.Initialize(processBA,"adtimer",(long) (4000));
_adposition = (int) (0);
mostCurrent._menubar.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (165)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),"menubar");
// The category bar sits right under the ad panel and is 45 dip tall. The latest section starts 49
// dip under the ad panel, leaving 4 dip below the bar.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._menubar.getObject()),(int) (0),mostCurrent._adpanel.getTop()+mostCurrent._adpanel.getHeight(),mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._menubar.ScrollbarsVisibility(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._latestpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._latestpanel.getObject()),(int) (0),mostCurrent._adpanel.getTop()+mostCurrent._adpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)),mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
// Grows the content so the latest section, plus a 1 dip margin, is within the scrollable height.
mostCurrent._scv.getPanel().setHeight(mostCurrent._latestpanel.getTop()+mostCurrent._latestpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._latestpanel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"three.jpg").getObject()));
_latestlabel = new LabelWrapper();
_latestlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._latestpanel.AddView((android.view.View)(_latestlabel.getObject()),(int) (0),(int) (0),mostCurrent._latestpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_latestlabel.setTextSize((float) (14));
_latestlabel.setText(BA.ObjectToCharSequence("  Latest uploaded"));
_latestlabel.setTypeface((android.graphics.Typeface)(mostCurrent._boldt.getObject()));
_latestlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_latestlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_viewalllatest = new ButtonWrapper();
_viewalllatest.Initialize(mostCurrent.activityBA,"Viewalllatest");
// Each "more" button sits 70 dip from the right edge of its section, 60 by 37 dip, beside the
// section's title label.
mostCurrent._latestpanel.AddView((android.view.View)(_viewalllatest.getObject()),(int) (mostCurrent._latestpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (37)));
_viewalllatest.setTextSize((float) (12));
_viewalllatest.setText(BA.ObjectToCharSequence("more ..."));
_viewalllatest.setTypeface((android.graphics.Typeface)(mostCurrent._boldt.getObject()));
_viewalllatest.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_viewalllatest.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_viewalllatest.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_colordraw2 = new ColorDrawable();
// Rounded 3-dip corners on a single-color background, shared in style by both "more" buttons.
_colordraw2.Initialize2((int) (-788594688),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0));
_viewalllatest.setBackground((android.graphics.drawable.Drawable)(_colordraw2.getObject()));
mostCurrent._scvlatest.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),"scvlatest");
mostCurrent._latestpanel.AddView((android.view.View)(mostCurrent._scvlatest.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),mostCurrent._latestpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
mostCurrent._scvlatest.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_currentleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// Three cards fit across the width after 20 dip of gaps. For example, at density 1 with a 360 px
// wide view: (360 − 20) / 3 = 113.33, truncated to 113. The left edges run 2, 120, 238, 356, 474,
// and the panel width ends at 592, so the fourth and fifth cards are reached by scrolling.
_latestcardwidth = (int) ((mostCurrent._scvlatest.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
// five placeholder cards until the real list arrives
{
final int step87 = 1;
final int limit87 = (int) (4);
// Inclusive bounds from 0 to 4 give five iterations.
for (_i = (int) (0);(step87 > 0 && _i <= limit87) || (step87 < 0 && _i >= limit87);_i = ((int)(0 + _i + step87))) {
_latestcard = new WebViewWrapper();
_latestcard.Initialize(mostCurrent.activityBA,"dataclick");
_latestcard.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_mholder = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loader.txt");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"background.jpg");
_mholder = _mholder.replace("AAAAA","file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/background.jpg");
_latestcard.LoadHtml(_mholder.replace("http://link","file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/notload"));
mostCurrent._scvlatest.getPanel().AddView((android.view.View)(_latestcard.getObject()),_currentleft,(int) (0),_latestcardwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// Trims 3 dip off the bottom of each 150-dip card.
_latestcard.setHeight((int) (_latestcard.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_currentleft = (int) (_currentleft+_latestcardwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The inner panel width is raised after every card to the next free left edge, so the scroll range
// covers all cards placed so far.
mostCurrent._scvlatest.getPanel().setWidth(_currentleft);
 }
};
mostCurrent._popularpanel.Initialize(mostCurrent.activityBA,"");
// The popular section starts 1 dip below the latest section and has the same 190-dip height.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._popularpanel.getObject()),(int) (0),mostCurrent._latestpanel.getTop()+mostCurrent._latestpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
mostCurrent._scv.getPanel().setHeight(mostCurrent._popularpanel.getTop()+mostCurrent._popularpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// Alpha 0x7c over black gives a translucent dark backing; the title label and "more" button sit on
// it.
mostCurrent._popularpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x7c),(int) (0),(int) (0),(int) (0)));
_popularlabel = new LabelWrapper();
_popularlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._popularpanel.AddView((android.view.View)(_popularlabel.getObject()),(int) (0),(int) (0),(int) (mostCurrent._popularpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_popularlabel.setTextSize((float) (14));
_popularlabel.setText(BA.ObjectToCharSequence("   Popula movies"));
_popularlabel.setTypeface((android.graphics.Typeface)(mostCurrent._boldt.getObject()));
_popularlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_popularlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_viewallpopular = new ButtonWrapper();
_viewallpopular.Initialize(mostCurrent.activityBA,"Viewallpopular");
mostCurrent._popularpanel.AddView((android.view.View)(_viewallpopular.getObject()),(int) (mostCurrent._popularpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (37)));
_viewallpopular.setTextSize((float) (13));
_viewallpopular.setText(BA.ObjectToCharSequence("more .."));
_viewallpopular.setTypeface((android.graphics.Typeface)(mostCurrent._boldt.getObject()));
_viewallpopular.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_viewallpopular.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_viewallpopular.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_colordraw22 = new ColorDrawable();
_colordraw22.Initialize2((int) (-788594688),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0));
_viewallpopular.setBackground((android.graphics.drawable.Drawable)(_colordraw22.getObject()));
mostCurrent._scvpopular.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),"scvpopular");
mostCurrent._popularpanel.AddView((android.view.View)(mostCurrent._scvpopular.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),mostCurrent._popularpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
mostCurrent._scvpopular.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_currentleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// Same three-across width rule as the latest row, applied to the popular scroll view.
_popularcardwidth = (int) ((mostCurrent._scvpopular.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
{
final int step137 = 1;
final int limit137 = (int) (4);
for (_i = (int) (0);(step137 > 0 && _i <= limit137) || (step137 < 0 && _i >= limit137);_i = ((int)(0 + _i + step137))) {
_popularcard = new WebViewWrapper();
_popularcard.Initialize(mostCurrent.activityBA,"dataclick");
_popularcard.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_mholder3 = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loader.txt");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"background.jgp");
_mholder3 = _mholder3.replace("AAAAA","file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/background.jgp");
_popularcard.LoadHtml(_mholder3.replace("http://link","file://"+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/notload"));
mostCurrent._scvpopular.getPanel().AddView((android.view.View)(_popularcard.getObject()),_currentleft,(int) (0),_popularcardwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_popularcard.setHeight((int) (_popularcard.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_currentleft = (int) (_currentleft+_popularcardwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._scvpopular.getPanel().setWidth(_currentleft);
 }
};
// Final content height ends 1 dip below the popular section.
mostCurrent._scv.getPanel().setHeight(mostCurrent._popularpanel.getTop()+mostCurrent._popularpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._splashpanel.Initialize(mostCurrent.activityBA,"");
// Enabled a few lines below. Its first tick hides the splash after about 4 seconds, whatever the
// loading state.
_splashtimer.Initialize(processBA,"splashtimer",(long) (4000));
mostCurrent._splashpanel.setColor((int) (-14802389));
// Added last, so it covers every other view, including the wait overlay, until the timer hides it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._splashpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_splashlabel = new LabelWrapper();
_splashlabel.Initialize(mostCurrent.activityBA,"");
// The splash image is a square, 40% of the screen width on each side, placed at 30% from the left
// and 30% from the top.
mostCurrent._splashpanel.AddView((android.view.View)(_splashlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_ar = new AndroidResources();
// Uses the application drawable named "icon" as the label background.
_splashlabel.setBackground((android.graphics.drawable.Drawable)(_ar.GetApplicationDrawable("icon")));
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_csbuilder = new CSBuilder();
_csbuilder.Initialize().Typeface((android.graphics.Typeface)(mostCurrent._boldt.getObject())).Size((int) (17)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("Choose ..")).PopAll();
// First slide-menu entry, with no image and return value 0. _menu_click ignores 0, so tapping it
// does nothing.
mostCurrent._menu._additem(_csbuilder.getObject(),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),(int) (0));
// Shows the overlay before the first request. Only the category branch of _jobdone hides it again.
_progressshow2();
// Starts the four-step fetch chain handled in _jobdone.
_executeremotequery("SELECT * FROM header",_headerloader,"sql","");
mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner",_bannerunit);
// The banner sits 10 dip from each side and 52 dip above the bottom, 50 dip tall, over the lower
// part of the scroll view.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._banner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._banner.LoadAd();
return "";
}
/**
 * Empty handlers: the pause and resume events carry no state for this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Keeps the timer's index in step with manual swipes.
 */
public static String  _adslideview_pagechanged(int _position) throws Exception{
_adposition = _position;
return "";
}
/**
 * Advances the ad slider one page per tick and wraps at the end. With 3 ads the pages run 0, 1, 2,
 * 0. With an empty list, size − 1 is −1, so 0 ≥ −1 holds and the index stays 0.
 */
public static String  _adtimer_tick() throws Exception{
// wrap back to the first page after the last one
if ((_adposition>=mostCurrent._adlist.getSize()-1)) { 
_adposition = (int) (0);
 }else {
_adposition = (int) (1+_adposition);
 };
mostCurrent._adslideview.GotoPage(_adposition,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Logs the error text and requests a new ad, but only when the banner was initialized.
 */
public static String  _banner_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("8786433",_error,0);
if (mostCurrent._banner.IsInitialized()) { 
mostCurrent._banner.LoadAd();};
return "";
}
/**
 * The sender is a category button created in _jobdone, whose tag holds that category's row map.
 * Its name and id become the viewall title and id, with category mode on and search mode off,
 * before viewall is started.
 */
public static String  _btnmenu_click() throws Exception{
ButtonWrapper _btn = null;
Map _row = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_row = new Map();
// The cast requires the tag to be a row map, as set in the category branch of _jobdone.
_row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _btn.getTag());
mostCurrent._viewall._title = BA.ObjectToString(_row.Get((Object)("name")));
mostCurrent._viewall._id = BA.ObjectToString(_row.Get((Object)("id")));
mostCurrent._viewall._adlist = mostCurrent._adlist;
mostCurrent._viewall._catemode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._viewall._searchmode = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(viewall.getObject()));
return "";
}
/**
 * Builds a VIEW intent for a fixed messenger URI. It starts the intent only if some installed app
 * resolves it; otherwise it shows a toast, because starting an unresolvable intent would throw
 * ActivityNotFoundException.
 */
public static String  _btnmess_click() throws Exception{
IntentWrapper _s = null;
_s = new IntentWrapper();
_s.Initialize("android.intent.action.VIEW","fb-messenger://user/000000000000000");
if (_s.getObject().resolveActivity(BA.applicationContext.getPackageManager())!=null) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_s.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("you have not messenger !"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Called when a card's page tries to navigate. Returning true always blocks the web view's own
 * navigation. For any other URL, the link is URL-decoded as UTF-8 and handed to the view activity
 * through _deslink, which is then started.
 */
public static boolean  _dataclick_overrideurl(String _url) throws Exception{
StringUtils _utils = null;
String _content = "";
// placeholder cards point at "notload" and open nothing
if (_url.contains("notload")==anywheresoftware.b4a.keywords.Common.False) { 
_utils = new StringUtils();
_content = _utils.DecodeUrl(_url,"UTF8");
mostCurrent._view._deslink = _content;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(view.getObject()));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Issues a GET to _site with the query, mode and name as parameters. For example, ("SELECT * FROM
 * header", "HeaderLoader", "sql", "") requests _site + "?q=SELECT * FROM header&mode=sql&name=".
 * The job carries the job name and this module, and its completion is handled by _jobdone, which
 * reads that name back.
 */
public static String  _executeremotequery(String _query,String _jobname,String _mode,String _name) throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,_jobname,main.getObject());
_j._download(_site+"?q="+_query+"&mode="+_mode+"&name="+_name);
return "";
}
/**
 * Runs per instance through the "globals" event. It creates fresh wrappers for every view field,
 * so each instance builds its own views. It loads bold and normal faces from the same font asset
 * and sets three of the four loader names; _categoryloader comes from _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._boldt = new TypefaceWrapper();
mostCurrent._boldt = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("z19.ttf"), TypefaceWrapper.STYLE_BOLD));
mostCurrent._normalt = new TypefaceWrapper();
mostCurrent._normalt = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("z19.ttf"), TypefaceWrapper.STYLE_NORMAL));
mostCurrent._mainpanel = new PanelWrapper();
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._disable = new PanelWrapper();
mostCurrent._loadingbar = new PanelWrapper();
mostCurrent._loading = new LabelWrapper();
mostCurrent._menu = new hpslide();
mostCurrent._adpanel = new PanelWrapper();
mostCurrent._adlist = new List();
_headerloader = "HeaderLoader";
mostCurrent._adslideview = new AHViewPager();
mostCurrent._adslidepage = new AHPageContainer();
_adposition = (int) (0);
mostCurrent._popularpanel = new PanelWrapper();
mostCurrent._scvpopular = new ScrollView2DWrapper();
_popularloader = "popularloader";
mostCurrent._latestpanel = new PanelWrapper();
mostCurrent._scvlatest = new ScrollView2DWrapper();
_allloader = "allloader";
mostCurrent._splashpanel = new PanelWrapper();
mostCurrent._banner = new AdViewWrapper();
mostCurrent._menubar = new ScrollView2DWrapper();
return "";
}
/**
 * Handles each finished request. On success it parses a top-level JSON array of row maps and fills
 * one screen section, then starts the next query. Header feeds the ad slider, popular feeds the
 * popular row, movies feeds the latest row and _movielist, and category feeds the category bar and
 * menu. Any failed job ends the activity.
 */
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _parser = null;
List _m = null;
int _i = 0;
long _tmm = 0L;
Map _e = null;
String _name = "";
String _id = "";
String _photo = "";
String _imgpage = "";
WebViewWrapper _wv = null;
String _mholder = "";
String _mholder3 = "";
int _mywidth = 0;
int _leftpopular = 0;
int _currentleft = 0;
String _shortname = "";
LabelWrapper _namelabel = null;
CSBuilder _csbuilder = null;
ButtonWrapper _headerbutton = null;
StateListDrawable _statedrawable = null;
ColorDrawable _drawablepressed = null;
ColorDrawable _drawablenormal = null;
if (_j._success) { 
// each loader starts the next one: header, popular, movies, category
switch (BA.switchObjectToInt(_j._jobname,_headerloader,_popularloader,_allloader,_categoryloader)) {
case 0: {
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_m = new List();
// NextArray requires the response body to be a JSON array; other content throws out of this
// handler.
_m = _parser.NextArray();
// The ad list is reset on each header response, so it holds only the rows of the latest one.
mostCurrent._adlist.Initialize();
if (_m.getSize()>0) { 
{
final int step31 = 1;
final long limit31 = _m.getSize()-1;
_tmm = (int) (0) ;
for (;_tmm <= limit31 ;_tmm = _tmm + step31 ) {
_i = (int)(_tmm);
_e = new Map();
// Rows are read from the end, so the slider shows them in reverse server order. With 3 rows, pages
// come from rows 2, 1, 0.
_e = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get((int) (_m.getSize()-_i-1)));
mostCurrent._adlist.Add(_e.getObject());
_id = BA.ObjectToString(_e.Get((Object)("id")));
_name = BA.ObjectToString(_e.Get((Object)("name")));
_photo = _site+_id+".jpg";
_imgpage = _site+_id;
_wv = new WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"dataclick");
_wv.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
// Each ad row becomes one pager page: a web view filled from the loader.txt template with that
// row's image and page link.
mostCurrent._adslidepage.AddPage((android.view.View)(_wv.getObject()),"");
_mholder = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loader.txt");
_mholder = _mholder.replace("AAAAA",_photo).replace("http://link",_imgpage);
_wv.LoadHtml(_mholder);
 }
};
// The auto-advance timer starts only when at least one ad page exists.
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The next query is issued whether or not any header rows came back, so an empty response does not
// stop the chain.
_executeremotequery("SELECT * FROM popular",_popularloader,"sql","");
 break; }
case 1: {
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_m = new List();
_m = _parser.NextArray();
if (_m.getSize()>0) { 
// The placeholder cards are removed only when rows arrived; an empty response leaves them on
// screen.
mostCurrent._scvpopular.getPanel().RemoveAllViews();
_leftpopular = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_mywidth = (int) ((mostCurrent._scvpopular.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
{
final int step61 = 1;
final long limit61 = _m.getSize()-1;
_tmm = (int) (0) ;
for (;_tmm <= limit61 ;_tmm = _tmm + step61 ) {
_i = (int)(_tmm);
_e = new Map();
_e = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get((int) (_m.getSize()-_i-1)));
_name = BA.ObjectToString(_e.Get((Object)("name")));
_id = BA.ObjectToString(_e.Get((Object)("id")));
_photo = _site+_id+".jpg";
_imgpage = _site+_id;
// Only the first 21 rows (i from 0 to 20, counted after reversal) get a card; later rows are
// skipped here.
if (_i<21) { 
_wv = new WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"dataclick");
_wv.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_mholder3 = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loader.txt");
_mholder3 = _mholder3.replace("AAAAA",_photo).replace("http://link",_imgpage);
_wv.LoadHtml(_mholder3);
mostCurrent._scvpopular.getPanel().AddView((android.view.View)(_wv.getObject()),_leftpopular,(int) (0),_mywidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_shortname = _name;
// Names longer than 17 characters are cut to their first 15 plus " ...". A 20-character name shows
// 15 characters and the dots; a 17-character name shows in full.
if (_name.length()>17) { 
_shortname = _name.substring((int) (0),(int) (15))+" ...";};
_namelabel = new LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"");
_namelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x78),(int) (0),(int) (0),(int) (0)));
_namelabel.setTextSize((float) (13));
_namelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_namelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_namelabel.setText(BA.ObjectToCharSequence("  "+_shortname));
_namelabel.setTypeface((android.graphics.Typeface)(mostCurrent._normalt.getObject()));
// The name label lies over the bottom of its 150-dip card, from 120 dip down, 30 dip tall, on a
// translucent dark background.
mostCurrent._scvpopular.getPanel().AddView((android.view.View)(_namelabel.getObject()),_leftpopular,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),_mywidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_leftpopular = (int) (_leftpopular+_mywidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._scvpopular.getPanel().setWidth(_leftpopular);
 };
 }
};
 };
_executeremotequery("SELECT * FROM movies",_allloader,"sql","");
 break; }
case 2: {
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_m = new List();
_m = _parser.NextArray();
_movielist.Initialize();
// _movielist now refers to the parsed list itself, with all rows, not only the 21 shown, and
// _search_click passes it to search.
_movielist = _m;
if (_m.getSize()>0) { 
mostCurrent._scvlatest.getPanel().RemoveAllViews();
_currentleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_mywidth = (int) ((mostCurrent._scvlatest.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
{
final int step96 = 1;
final long limit96 = _m.getSize()-1;
_tmm = (int) (0) ;
for (;_tmm <= limit96 ;_tmm = _tmm + step96 ) {
_i = (int)(_tmm);
_e = new Map();
_e = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get((int) (_m.getSize()-_i-1)));
_name = BA.ObjectToString(_e.Get((Object)("name")));
_id = BA.ObjectToString(_e.Get((Object)("id")));
_photo = _site+_id+".jpg";
_imgpage = _site+_id;
if (_i<21) { 
_wv = new WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"dataclick");
_wv.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_mholder = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loader.txt");
_mholder = _mholder.replace("AAAAA",_photo).replace("http://link",_imgpage);
_wv.LoadHtml(_mholder);
mostCurrent._scvlatest.getPanel().AddView((android.view.View)(_wv.getObject()),_currentleft,(int) (0),_mywidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_shortname = _name;
if (_name.length()>17) { 
_shortname = _name.substring((int) (0),(int) (15))+" ...";};
_namelabel = new LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"");
_namelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x78),(int) (0),(int) (0),(int) (0)));
_namelabel.setTextSize((float) (13));
_namelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_namelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_namelabel.setText(BA.ObjectToCharSequence("  "+_shortname));
_namelabel.setTypeface((android.graphics.Typeface)(mostCurrent._normalt.getObject()));
mostCurrent._scvlatest.getPanel().AddView((android.view.View)(_namelabel.getObject()),_currentleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),_mywidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_currentleft = (int) (_currentleft+_mywidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._scvlatest.getPanel().setWidth(_currentleft);
 };
 }
};
 };
// Category is requested last; its branch ends the chain.
_executeremotequery("SELECT * FROM category",_categoryloader,"sql","");
 break; }
case 3: {
// The overlay is hidden as soon as the category job succeeds, before parsing, so it disappears
// even when no categories come back.
_progresshide();
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_m = new List();
_m = _parser.NextArray();
if (_m.getSize()>0) { 
_menuleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
mostCurrent._menubar.getPanel().RemoveAllViews();
// Categories are rebuilt from scratch and, unlike the other sections, added in server order.
_categories.Initialize();
{
final int step201 = 1;
final int limit201 = (int) (_m.getSize()-1);
for (_i = (int) (0);(step201 > 0 && _i <= limit201) || (step201 < 0 && _i >= limit201);_i = ((int)(0 + _i + step201))) {
_e = new Map();
_e = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get(_i));
_name = BA.ObjectToString(_e.Get((Object)("name")));
_id = BA.ObjectToString(_e.Get((Object)("id")));
_csbuilder = new CSBuilder();
_csbuilder.Initialize().Typeface((android.graphics.Typeface)(mostCurrent._boldt.getObject())).Size((int) (15)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(_name)).PopAll();
_categories.Add((Object)(_e.getObject()));
_headerbutton = new ButtonWrapper();
_headerbutton.Initialize(mostCurrent.activityBA,"btnmenu");
// The row map rides on the button's tag so _btnmenu_click can read its name and id.
_headerbutton.setTag((Object)(_e.getObject()));
_statedrawable = new StateListDrawable();
_statedrawable.Initialize();
_drawablepressed = new ColorDrawable();
_drawablenormal = new ColorDrawable();
// Each button is drawn black while pressed and red in every other state, with 5-dip corners.
_drawablepressed.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_drawablenormal.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_statedrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_drawablepressed.getObject()));
_statedrawable.AddCatchAllState((android.graphics.drawable.Drawable)(_drawablenormal.getObject()));
// Buttons are 100 dip wide, 4 dip shorter than the bar, placed every 105 dip. For example, with 3
// categories at density 1, the left edges are 2, 107 and 212, and the bar's inner width becomes
// 317.
mostCurrent._menubar.getPanel().AddView((android.view.View)(_headerbutton.getObject()),_menuleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (mostCurrent._menubar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_headerbutton.setBackground((android.graphics.drawable.Drawable)(_statedrawable.getObject()));
_headerbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_headerbutton.setText(BA.ObjectToCharSequence(_name));
_headerbutton.setTextSize((float) (15));
_menuleft = (int) (_menuleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)));
 }
};
mostCurrent._menubar.getPanel().setWidth(_menuleft);
 };
_csbuilder = new CSBuilder();
_csbuilder.Initialize().Typeface((android.graphics.Typeface)(mostCurrent._boldt.getObject())).Size((int) (17)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("\u1006\u1000\u1039\u101e\u103c\u101a\u1039\u101b\u1014\u1039")).PopAll();
// Adds a heading entry with return value 0, ignored by _menu_click, then the messenger entry with
// return value 1, which _menu_click maps to _btnmess_click.
mostCurrent._menu._additem(_csbuilder.getObject(),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),(int) (0));
mostCurrent._menu._additem("Contact with messenger",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mess.png"),(int) (1));
 break; }
default:
 break;
}
 }else {
_csbuilder = new CSBuilder();
// On any failed request, a yellow-text toast is shown and the activity finishes, so the screen
// never stays half-loaded.
_csbuilder.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence("\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039\u101c\u102d\u102f\u1004\u1039\u1038 \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_csbuilder.getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Moves the strip 5 dip right per tick. Once its left edge passes the screen width, it jumps back
 * to −60% of the width. For example, at density 1 and 360 px, it starts at −216 and wraps after
 * 116 ticks, at left 364.
 */
public static String  _loader_tick() throws Exception{
mostCurrent._loading.setLeft((int) (mostCurrent._loading.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
if (mostCurrent._loading.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
 };
return "";
}
/**
 * The menu's back event closes this activity.
 */
public static String  _menu_back() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Only the entry registered with return value 1 does anything.
 */
public static String  _menu_click(Object _returnvalue) throws Exception{
if ((_returnvalue).equals((Object)(1))) { 
_btnmess_click();
 };
return "";
}
/**
 * Runs every module's process globals once per process, guarded by processGlobalsRun. A failure in
 * any of them is rethrown unchecked, so afterFirstLayout stops before raising activity_create.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            player._process_globals();
            viewall._process_globals();
            search._process_globals();
            view._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Creates the process-wide timers, lists and constants. _movielist is initialized here, so
 * _search_click can check its size before the movies query returns.
 */
public static String  _process_globals() throws Exception{
_categories = new List();
_bannerunit = "ca-app-pub-0000000000000000/0000000000";
_interunit = "ca-app-pub-0000000000000000/0000000000";
_loader = new Timer();
_site = "http://movies.example/files/";
_adtimer = new Timer();
_categoryloader = "CategoryLoader";
_splashtimer = new Timer();
_movielist = new List();
_movielist.Initialize();
_menuleft = (int) (0);
return "";
}
/**
 * Ends the loading state: it sets a white activity background, parks the strip off-screen to the
 * left, and hides the bar and overlay after stopping the timer.
 */
public static String  _progresshide() throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loader.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._disable.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the loading state again by reusing the wait button, which is the overlay's child 0. It
 * restarts the strip from −60% of the width and starts the loader timer.
 */
public static String  _progressshow2() throws Exception{
ButtonWrapper _waitbutton = null;
_waitbutton = new ButtonWrapper();
_waitbutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mostCurrent._disable.GetView((int) (0)).getObject());
_waitbutton.setColor((int) (-3997696));
mostCurrent._activity.setColor((int) (-3997696));
_waitbutton.setText(BA.ObjectToCharSequence("wait afew ..."));
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loader.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._disable.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _scv_scrollchanged(int _x) throws Exception{
return "";
}
/**
 * Opens search only once the movies list has rows. It hands search the full list and also gives
 * viewall the current ad list; with no movies it shows a toast instead.
 */
public static String  _search_click() throws Exception{
if (_movielist.getSize()>0) { 
mostCurrent._search._alllist = _movielist;
mostCurrent._viewall._adlist = mostCurrent._adlist;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(search.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("no movies to search !"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * One-shot: stops its own timer and hides the splash on the first tick.
 */
public static String  _splashtimer_tick() throws Exception{
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _test_click(Object _tag) throws Exception{
return "";
}
/**
 * Opens viewall for the full movie list: the title and the "movies" id are passed, category and
 * search modes are off, and the ad list is shared.
 */
public static String  _viewalllatest_click() throws Exception{
mostCurrent._viewall._title = "Movies";
mostCurrent._viewall._id = "movies";
mostCurrent._viewall._adlist = mostCurrent._adlist;
mostCurrent._viewall._catemode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._viewall._searchmode = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(viewall.getObject()));
return "";
}
/**
 * Same as the latest button, but the "popular" id selects the popular list.
 */
public static String  _viewallpopular_click() throws Exception{
mostCurrent._viewall._title = "Popular movies";
mostCurrent._viewall._id = "popular";
mostCurrent._viewall._adlist = mostCurrent._adlist;
mostCurrent._viewall._catemode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._viewall._searchmode = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(viewall.getObject()));
return "";
}
/**
 * Same pattern with the "recommand" id and its own title.
 */
public static String  _viewallrecom_click() throws Exception{
mostCurrent._viewall._title = "Recommand movies";
mostCurrent._viewall._id = "recommand";
mostCurrent._viewall._adlist = mostCurrent._adlist;
mostCurrent._viewall._catemode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._viewall._searchmode = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(viewall.getObject()));
return "";
}
}
