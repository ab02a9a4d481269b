/*
 * Shows one movie's detail page and lets the user play, download or report one of its links.
 * activity_create builds a scrolling page with a header web view and a banner ad, then starts a
 * chain of HTTP queries: jobdone adds the title and rating, then the description, then one
 * download button per link. Tapping a button tests the link with the media player: when it is
 * ready the Choose dialog opens, and on error the link is loaded in a hidden web view whose script
 * passes a link back through link_get to the same dialog. The dialog sets _md, and startchoose
 * opens a browser, the player activity or a messaging intent. The lifecycle code waits for the
 * first layout before it creates activityBA, runs the globals and raises activity_create and
 * activity_resume, and it turns Android callbacks into named events on processBA.
 */
package com.calvanex.app2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtrasArminkh;

/**
 * Every event handler is static and reaches views through mostCurrent, so a handler only works
 * while an instance is current.
 */
public class view extends Activity implements B4AActivity{
	/**
	 * The live instance: set in onCreate and onResume, and cleared in onPause unless dontPause is
	 * set.
	 */
	public static view mostCurrent;
	/**
	 * Reset in each onCreate and set by WaitForLayout, so afterFirstLayout runs at most once for
	 * each creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, and is passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so that a later onCreate can finish the
     * older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists; null means it has not been looked up
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds the shared processBA, loads its handler
		// table and records the screen density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calvanex.app2", "com.calvanex.app2.view");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity prev = previousOne.get();
			if (prev != null && prev != this) {
                BA.LogInfo("Killing previous instance (view).");
				prev.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the last activity's BA reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper allows it, polling begins after 5 ms; WaitForLayout posts itself
        // again until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Read by activity_create to build the header image and _id. This file only ever resets it to
 * empty, in _process_globals, so it must already hold a value when the screen is created.
 */
public static String _deslink = "";
/**
 * The text after the last slash of _deslink; it keys both the description and the link queries.
 */
public static String _id = "";
/**
 * This and the next two fields are job names. jobdone compares them with the finished job's name
 * to pick a branch, so their values must differ from one another.
 */
public static String _getmovie = "";
public static String _desloader = "";
public static String _linkloader = "";
/**
 * The back key may leave the screen only while this is true; jobdone sets it once the page has
 * fully loaded or no movie was found.
 */
public static boolean _backmode = false;
/**
 * The action that startchoose carries out: 1 opens a browser, 2 opens the player activity, 3 sends
 * a report, and 0 does nothing.
 */
public static int _md = 0;
/**
 * The link currently being tested or opened. It comes from a download button's tag, or from the
 * page script through linkget_2.
 */
public static String _downloadid = "";
public Common __c = null;
public ScrollViewWrapper _scv = null;
public TypefaceWrapper _boldt = null;
public TypefaceWrapper _normalt = null;
public ButtonWrapper _wait = null;
public WebViewWrapper _confirm = null;
public WebViewExtrasArminkh _js = null;
public AdViewWrapper _banner = null;
public AdViewWrapper.InterstitialAdWrapper _interad = null;
public ProgressBarWrapper _ratpg = null;
public LabelWrapper _lbldes = null;
public PanelWrapper _ic = null;
public SimpleExoPlayerWrapper _player1 = null;
/**
 * Provides _bannerunit, _interunit and _site, which this screen reads for its ads and queries.
 */
public main _main = null;
public player _player = null;
public viewall _viewall = null;
public search _search = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * A tap on the activity background closes the screen.
 */
public static String  _activity_click() throws Exception{
 mostCurrent._activity.Finish();
 return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
WebViewWrapper _bodyview = null;
String _bodyhtml = "";
 // Alpha 249 of 255 gives a nearly opaque black.
 mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(249),(int)(0),(int)(0),(int)(0)));
 // The inner panel starts 100dip high; each step below grows it to the bottom of the view just
 // added.
 mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int)(100)));
 mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
 //-------------webview-------------------//
 _bodyview = new WebViewWrapper();
 _bodyview.Initialize(mostCurrent.activityBA,"photo");
 _bodyview.setZoomEnabled(false);
 String _str = "";
 // loader.txt is an HTML template; each AAAAA in it becomes _deslink plus ".jpg". For example, a
 // _deslink of "a/b/42" gives "a/b/42.jpg".
 _str = Common.File.ReadString(Common.File.getDirAssets(),"loader.txt");
 _bodyhtml = _str.replace("AAAAA",_deslink+".jpg");
 // A 75dip margin on each side gives a width of 100%x minus 150dip.
 mostCurrent._scv.getPanel().AddView((android.view.View)(_bodyview.getObject()),Common.DipToCurrent((int)(75)),Common.DipToCurrent((int)(30)),Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-Common.DipToCurrent((int)(150)),Common.DipToCurrent((int)(250)));
 // These two steps give a height of 1.5 times the width: for a width of 300, the height becomes
 // 300 and then 300 + 150 = 450.
 _bodyview.setHeight(_bodyview.getWidth());
 _bodyview.setHeight((int)(_bodyview.getHeight()+(_bodyview.getWidth()/(double)2)));
 _bodyview.LoadHtml(_bodyhtml);
 mostCurrent._scv.getPanel().setHeight(_bodyview.getTop()+_bodyview.getHeight());
 //------------maincode------------------//
 _id = _deslink.substring(_deslink.lastIndexOf("/")+(int)(1));
 mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner",mostCurrent._main._bannerunit);
 mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._banner.getObject()),Common.DipToCurrent((int)(10)),(int)(_bodyview.getTop()+_bodyview.getHeight()+Common.DipToCurrent((int)(5))),Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-Common.DipToCurrent((int)(20)),Common.DipToCurrent((int)(50)));
 mostCurrent._banner.LoadAd();
 mostCurrent._scv.getPanel().setHeight((int)(mostCurrent._banner.getTop()+mostCurrent._banner.getHeight()+Common.DipToCurrent((int)(3))));
 // Starts the load chain. The reply comes back to jobdone under the name _getmovie, and single
 // quotes in the id are doubled before they go into the query text.
 _executeremotequery("SELECT  * FROM movies WHERE id='"+_id.replace("'","''")+"'",_getmovie,"sql","");
 // Blocks the back key until jobdone finishes the chain.
 _backmode = false;
 mostCurrent._wait.Initialize(mostCurrent.activityBA,"");
 // The button is centred vertically: its top is 50%y minus half of its 50dip height, with 40dip
 // margins on both sides.
 mostCurrent._activity.AddView((android.view.View)(mostCurrent._wait.getObject()),Common.DipToCurrent((int)(40)),(int)(Common.PerYToCurrent((float)(50),mostCurrent.activityBA)-Common.DipToCurrent((int)(25))),Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-Common.DipToCurrent((int)(80)),Common.DipToCurrent((int)(50)));
 anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 _cd.Initialize(Colors.Red,Common.DipToCurrent((int)(5)));
 mostCurrent._wait.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 mostCurrent._wait.setTextColor(Colors.White);
 mostCurrent._wait.setTextSize((float)(14));
 mostCurrent._wait.setText(BA.ObjectToCharSequence("wait ...."));
 // Stays hidden until dialogopen shows it while a link is resolved; the back key hides it again.
 mostCurrent._wait.setVisible(false);
 mostCurrent._confirm.Initialize(mostCurrent.activityBA,"confirm");
 // A full-screen web view kept hidden; it loads links that the player cannot open so that its page
 // script can extract a link.
 mostCurrent._activity.AddView((android.view.View)(mostCurrent._confirm.getObject()),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
 mostCurrent._confirm.setVisible(false);
 // Exposes the bridge to page scripts as B4A, which confirm_pagefinished uses to call Link_get.
 mostCurrent._js.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._confirm.getObject()),"B4A");
 mostCurrent._interad.Initialize(mostCurrent.activityBA,"interad",mostCurrent._main._interunit);
 // Loads an interstitial ad; _interad_receivead shows it as soon as it arrives.
 mostCurrent._interad.LoadAd();
 // Sets the hidden web view's user agent through reflection on its settings object, so it sends a
 // desktop browser's user agent.
 anywheresoftware.b4a.agraham.reflection.Reflection _wbr = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _wbr.Target = mostCurrent._confirm.getObject();
 _wbr.Target = _wbr.RunMethod("getSettings");
 _wbr.RunMethod2("setUserAgentString","Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.117 Safari/537.36","java.lang.String");
 return "";
}
/**
 * Returning true consumes the key. False for the back key lets HandleKeyDelayed finish the
 * activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
// The first back press while the wait button is showing only hides it.
if (mostCurrent._wait.getVisible()==true) { 
mostCurrent._wait.setVisible(false);
return true;
}else if(_backmode==false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("wait .."),false);
return true;
}else {
return false;}};
return false;
}
/**
 * Asks for another banner after every failure; the error code is only logged.
 */
public static String  _banner_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("86881281",_errorcode,0);
mostCurrent._banner.LoadAd();
return "";
}
/**
 * Opens a messaging deep link with a view intent. resolveActivity checks that some installed app
 * can handle it, and a toast is shown when none can.
 */
public static String  _btnmess_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
 _i = new anywheresoftware.b4a.objects.IntentWrapper();
 _i.Initialize(_i.ACTION_VIEW,"fb-messenger://user/000000000000000");
 if (_i.getObject().resolveActivity(BA.applicationContext.getPackageManager())!=null) { 
Common.StartActivity(processBA,(Object)(_i.getObject()));
}else {
Common.ToastMessageShow(BA.ObjectToCharSequence("you have not messenger !"),false);};
 return "";
}
/**
 * Returning true stops navigation in the hidden web view. Only URLs whose host matches the host of
 * _downloadid may load, and two null hosts count as equal.
 */
public static boolean  _confirm_overrideurl(String _url) throws Exception{
 return !java.util.Objects.equals(android.net.Uri.parse(_url).getHost(),android.net.Uri.parse(_downloadid).getHost());
}
/**
 * After each page load, the script reads the href of the first element with the classes "input
 * popsok" and passes it to Link_get through the bridge. If no such element exists, the script
 * fails inside the page and no callback follows.
 */
public static String  _confirm_pagefinished(String _url) throws Exception{
 mostCurrent._js.executeJavascript((android.webkit.WebView)(mostCurrent._confirm.getObject()),"B4A.CallSub('Link_get' ,false ,document.getElementsByClassName('input popsok')[0].href )");
 return "";
}
/**
 * Builds a modal dialog with three radio buttons in one panel, so only one of them can be checked.
 * Its response is read right after Show.
 */
public static String  _dialogopen() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _mdialog = null;
anywheresoftware.b4a.objects.PanelWrapper _dp = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radioplay = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiodownload = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radioreport = null;
 _mdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
 _dp = new anywheresoftware.b4a.objects.PanelWrapper();
 _dp.Initialize(mostCurrent.activityBA,"");
 _mdialog.AddView((android.view.View)(_dp.getObject()),Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
 _radioplay = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
 _radioplay.Initialize(mostCurrent.activityBA,"");
 _radioplay.setTextSize((float)(15));
 _radioplay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 _radioplay.setText(BA.ObjectToCharSequence("Direct play"));
 _radioplay.setChecked(true);
 // Rows are 40dip high with 2dip gaps, so their tops are 0, 42 and 84dip and the panel ends up
 // 124dip high; each row has a 10%x inset on both sides.
 _dp.AddView((android.view.View)(_radioplay.getObject()),Common.PerXToCurrent((float)(10),mostCurrent.activityBA),(int)(0),_dp.getWidth()-Common.PerXToCurrent((float)(20),mostCurrent.activityBA),Common.DipToCurrent((int)(40)));
 _radiodownload = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
 _radiodownload.Initialize(mostCurrent.activityBA,"");
 _radiodownload.setTextSize((float)(15));
 _radiodownload.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 _radiodownload.setText(BA.ObjectToCharSequence("Download movie"));
 _dp.AddView((android.view.View)(_radiodownload.getObject()),Common.PerXToCurrent((float)(10),mostCurrent.activityBA),(int)(_radioplay.getTop()+_radioplay.getHeight()+Common.DipToCurrent((int)(2))),_dp.getWidth()-Common.PerXToCurrent((float)(20),mostCurrent.activityBA),Common.DipToCurrent((int)(40)));
 _radioreport = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
 _radioreport.Initialize(mostCurrent.activityBA,"");
 _radioreport.setTextSize((float)(15));
 _radioreport.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 _radioreport.setText(BA.ObjectToCharSequence("Link report"));
 _dp.AddView((android.view.View)(_radioreport.getObject()),Common.PerXToCurrent((float)(10),mostCurrent.activityBA),(int)(_radiodownload.getTop()+_radiodownload.getHeight()+Common.DipToCurrent((int)(2))),_dp.getWidth()-Common.PerXToCurrent((float)(20),mostCurrent.activityBA),Common.DipToCurrent((int)(40)));
 _dp.setHeight(_radioreport.getTop()+_radioreport.getHeight());
 _mdialog.Show("","Choose","","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 // A cancelled dialog does nothing.
 if (_mdialog.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_radioplay.getChecked()==true) { 
_md = (int)(2);
// The link goes to startchoose only if it contains this host fragment; otherwise _md is set but
// nothing starts.
if (_downloadid.contains("mediafire.com/")) { 
mostCurrent._wait.setVisible(true);
_startchoose(_downloadid);
}};
if (_radiodownload.getChecked()==true) { 
_md = (int)(1);
if (_downloadid.contains("mediafire.com/")) { 
mostCurrent._wait.setVisible(true);
_startchoose(_downloadid);
}};
if (_radioreport.getChecked()==true) { 
 // A report opens the messaging intent directly, without going through startchoose.
 _btnmess_click();};
};
return "";
}
/**
 * Handles every download button created in jobdone; Sender tells which one was tapped.
 */
public static String  _download_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
 _btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
 // The tag holds the link's uri, which jobdone stores there.
 _downloadid = BA.ObjectToString(_btn.getTag());
 // The progress dialog cannot be cancelled; player1_ready or player1_error hides it.
 anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("wait for .."),false);
 if (mostCurrent._player1.IsInitialized()) { 
// Any earlier player is released before it is re-initialized, so only one player holds resources
// at a time.
mostCurrent._player1.Release();};
 mostCurrent._player1.Initialize(processBA,"player1");
 // Preparing the link tests whether it can be played; the result arrives as player1_ready or
 // player1_error.
 mostCurrent._player1.Prepare(mostCurrent._player1.CreateUriSource(_downloadid));
 return "";
}
/**
 * Sends a GET to main._site with q, mode and name as query parameters. The job name carries the
 * reply to the matching branch of jobdone, and the class given as target receives it. For example,
 * ("", desloader, "read", "42") requests site?q=&mode=read&name=42.
 */
public static String  _executeremotequery(String _query,String _job,String _mode,String _name) throws Exception{
httpjob _h = null;
 _h = new httpjob();
 _h._initialize(processBA,_job,getObject());
 _h._download(mostCurrent._main._site+"?q="+_query+"&mode="+_mode+"&name="+_name);
 return "";
}
/**
 * Raised through initializeGlobals on every creation, before activity_create, so each instance
 * starts with new view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._boldt = new TypefaceWrapper();
mostCurrent._normalt = new TypefaceWrapper();
// The same asset font is loaded twice and turned into a bold face and a normal face.
mostCurrent._boldt.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("z19.ttf"));
mostCurrent._boldt.setObject(mostCurrent._boldt.CreateNew(mostCurrent._boldt.getObject(),mostCurrent._boldt.STYLE_BOLD));
mostCurrent._normalt.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("z19.ttf"));
mostCurrent._normalt.setObject(mostCurrent._normalt.CreateNew(mostCurrent._normalt.getObject(),mostCurrent._normalt.STYLE_NORMAL));
mostCurrent._wait = new ButtonWrapper();
mostCurrent._confirm = new WebViewWrapper();
mostCurrent._js = new WebViewExtrasArminkh();
mostCurrent._banner = new AdViewWrapper();
mostCurrent._interad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._ratpg = new ProgressBarWrapper();
mostCurrent._lbldes = new LabelWrapper();
mostCurrent._ic = new PanelWrapper();
mostCurrent._player1 = new SimpleExoPlayerWrapper();
return "";
}
/**
 * Retries after each failure; the error code is only logged.
 */
public static String  _interad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("86815745",_errorcode,0);
mostCurrent._interad.LoadAd();
return "";
}
public static String  _interad_receivead() throws Exception{
 // Shows the interstitial as soon as it arrives.
 mostCurrent._interad.Show();
 return "";
}
/**
 * Receives every HTTP reply. Each successful branch starts the next query, in the order movie,
 * description, links, and each branch places its views below the ones before.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _array = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _name = "";
String _rating = "";
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _count = 0;
int _i = 0;
String _size = "";
String _uri = "";
anywheresoftware.b4a.objects.PanelWrapper _ic_down= null;
anywheresoftware.b4a.objects.ButtonWrapper _downbtn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _linetop = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
CSBuilder _cs = null;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
// A name matching none of the three job names falls through, and the reply is ignored.
switch (BA.switchObjectToInt(_job._jobname,_getmovie,_desloader,_linkloader)) {
case 0: {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job._getstring());
_array = new anywheresoftware.b4a.objects.collections.List();
_array = _jp.NextArray();
// An empty result means no movie was found: the back key is freed and the chain stops.
if (_array.getSize()==0) { 
_backmode = anywheresoftware.b4a.keywords.Common.True;
 break;};
_m = new anywheresoftware.b4a.objects.collections.Map();
// Only the first row of the result is used.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_array.Get((int)(0))));
_name = "";
_name = BA.ObjectToString(_m.Get((Object)("name")));
_rating = "";
_rating = BA.ObjectToString(_m.Get((Object)("rating")));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setTypeface(mostCurrent._boldt.getObject());
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title goes 4dip below the banner, inset 20dip on each side.
mostCurrent._scv.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(mostCurrent._banner.getTop()+mostCurrent._banner.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45)));
_l.setTextSize((float)(16));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(234),(int)(212),(int)(212)));
_l.setText(BA.ObjectToCharSequence(_name));
mostCurrent._scv.getPanel().setHeight((int)(_l.getTop()+_l.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3))));
mostCurrent._ic.Initialize(mostCurrent.activityBA,"");
mostCurrent._ic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star.png").getObject()));
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._ic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(_l.getTop()+_l.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15)));
mostCurrent._ratpg.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._ratpg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(53)),(int)(_l.getTop()+_l.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3))),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(200))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15)));
// The rating is scaled by 10, so "7.5" becomes 75. A rating that is not a number throws and stops
// the chain.
mostCurrent._ratpg.setProgress((int)(Double.parseDouble(_rating)*10));
mostCurrent._scv.getPanel().setHeight((int)(mostCurrent._ratpg.getTop()+mostCurrent._ratpg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3))));
// The description request sends no query text, mode "read" and the movie id as the name.
_executeremotequery("",_desloader,"read",_id);
 break; }
case 1: {
mostCurrent._lbldes.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldes.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbldes.setTypeface(mostCurrent._normalt.getObject());
mostCurrent._lbldes.setTextSize((float)(15));
mostCurrent._lbldes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The height starts at 10%y and is replaced below by the measured text height plus 10dip.
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._lbldes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(mostCurrent._ic.getTop()+mostCurrent._ic.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5))),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
// The reply body is shown as plain text.
mostCurrent._lbldes.setText(BA.ObjectToCharSequence(_job._getstring()));
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lbldes.setHeight((int)(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbldes.getObject()),BA.ObjectToCharSequence(mostCurrent._lbldes.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))));
mostCurrent._scv.getPanel().setHeight((int)(mostCurrent._lbldes.getTop()+mostCurrent._lbldes.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3))));
// Requests the movie's links; the result lands in case 2.
_executeremotequery("SELECT * FROM link WHERE id='"+_id.replace("'","''")+"'",_linkloader,"sql","");
 break; }
case 2: {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job._getstring());
_array = new anywheresoftware.b4a.objects.collections.List();
_array = _jp.NextArray();
_count = 0;
// The vertical cursor starts 3dip below the description.
_count = (int)(mostCurrent._lbldes.getTop()+mostCurrent._lbldes.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)));
if (_array.getSize()>0) { 
{
final int step76 = 1;
final int limit76 = (int)(_array.getSize()-1);
for (_i = (int)(0) ; (step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76); _i = ((int)(0 + _i + step76)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_array.Get(_i)));
_size = "";
_uri = "";
_size = BA.ObjectToString(_m.Get((Object)("size")));
_uri = BA.ObjectToString(_m.Get((Object)("uri")));
_ic_down = new anywheresoftware.b4a.objects.PanelWrapper();
_ic_down.Initialize(mostCurrent.activityBA,"");
_ic_down.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"downloadmv.png").getObject()));
// Each row is a 45dip icon at 20dip from the left, with the button beside it.
mostCurrent._scv.getPanel().AddView((android.view.View)(_ic_down.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),_count,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45)));
_downbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_downbtn.Initialize(mostCurrent.activityBA,"download");
_downbtn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_downbtn.setTextSize((float)(15));
_downbtn.setText(BA.ObjectToCharSequence(_size));
// download_click reads the link back from this tag.
_downbtn.setTag((Object)(_uri));
// Added at full screen width, the button is then narrowed twice: first by its left position, then
// by 20dip. With a left of 20 + 45 + 2 = 67dip, its width is 100%x minus 87dip, ending 20dip from
// the right edge.
mostCurrent._scv.getPanel().AddView((android.view.View)(_downbtn.getObject()),(int)(_ic_down.getLeft()+_ic_down.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),_count,(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45)));
_downbtn.setWidth((int)(_downbtn.getWidth()-_downbtn.getLeft()));
_downbtn.setWidth((int)(_downbtn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(192),(int)(255),(int)(255),(int)(255)),(int)(140));
_downbtn.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_downbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Rows are 47dip apart, so their tops are c, c+47, c+94 and so on.
_count = (int)(_count+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(47)));
 }
};
_linetop = 0;
_linetop = (int)(_count+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)));
// The panel grows only when there was at least one link.
mostCurrent._scv.getPanel().setHeight(_linetop);
 };
// The page is complete, even with no links, so back may now close the screen.
_backmode = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 }else {
// Any failed request shows a fixed yellow toast and closes the screen.
_cs = new CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence("\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039\u101c\u102d\u102f\u1004\u1039\u1038 \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b")).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Called by the page script through the bridge. CallSubDelayed2 passes the URL to linkget_2
 * through the message queue, so the view changes happen there and not inside the script's call.
 */
public static String  _link_get(String _url) throws Exception{
 anywheresoftware.b4a.keywords.Common.LogImpl("87405569",_url,0);
 anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,view.getObject(),"Linkget_2",(Object)(_url));
 return "";
}
/**
 * Hides the wait button and the web view, stores the extracted URL and opens the dialog again for
 * it.
 */
public static String  _linkget_2(String _url) throws Exception{
 mostCurrent._wait.setVisible(false);
 mostCurrent._confirm.setVisible(false);
 _downloadid = _url;
 _dialogopen();
 return "";
}
/**
 * Blocks all navigation in the header web view, so only the loaded template stays shown.
 */
public static boolean  _photo_overrideurl(String _url) throws Exception{
 return true;
}
/**
 * A link the player cannot open is loaded in the hidden web view instead; confirm_pagefinished
 * then looks for a link in that page.
 */
public static String  _player1_error(String _message) throws Exception{
 anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 mostCurrent._confirm.LoadUrl(_downloadid);
 return "";
}
/**
 * A link the player can open goes straight to the dialog.
 */
public static String  _player1_ready() throws Exception{
 anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 _dialogopen();
 return "";
}
/**
 * Runs once per process; the three job names set here must differ so jobdone can tell the replies
 * apart.
 */
public static String  _process_globals() throws Exception{
_deslink = "";
_id = "";
_getmovie = "GEtmovie";
_desloader = "desloader";
_linkloader = "linkloader";
_backmode = false;
_md = 0;
_downloadid = "";
return "";
}
/**
 * Acts on the _md chosen in dialogopen.
 */
public static String  _startchoose(String _link) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
 anywheresoftware.b4a.keywords.Common.LogImpl("87536641",_link,0);
switch (_md) {
case 1: {
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.OpenBrowser(_link)));
 break; }
case 2: {
// The link is stored in the player module before its activity starts.
mostCurrent._player._link = _link;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 break; }
case 3: {
_btnmess_click();
 break; }
default: {
 break; }
}
;
return "";
}

@Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	 super.onCreateOptionsMenu(menu);
	 try {
         // Turns on the action bar home button, through reflection, only when an
         // activity_actionbarhomeclick handler exists.
         if (processBA.subExists("activity_actionbarhomeclick")) {
             Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
         }
     } catch (Exception e) {
         e.printStackTrace();         
     }
    // A hook that returns true takes over menu creation.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	 if (menuItems == null)
	 	return false;
	 for (final B4AMenuItem bmi : menuItems) {
		 android.view.MenuItem mi = menu.add(bmi.title);
		 if (bmi.drawable != null)
		 mi.setIcon(bmi.drawable);
         // Items marked addToBar are shown in the action bar if there is room, on API 11 and
         // later.
         if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                if (bmi.addToBar) {
                	android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
             } catch (Exception e) {
            	 e.printStackTrace();
             }
         }
		 // Clicks raise the item's event name, lowercased, followed by "_click".
		 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	 }
	return true;
}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and is consumed.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Forwards a menu item click as an event carrying the item title, and always consumes the
	 * click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
							processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			
			return true;
		}
	}
	 /**
	  * Used as the target class for HTTP jobs and delayed calls.
	  */
	 public static Class<?> getObject() {
		return view.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
        // A hook that returns true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, back is consumed at once and handled later through the message
            // queue; activity_keypress then decides whether the activity finishes.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // A hook can consume key-up events first; a null or true result from activity_keyup also
        // consumes the event.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
        }
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Raises activity_keypress with the key code, either at once or later as a posted Runnable.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled. False for the back key finishes the activity; false
			// for any other key goes on to the default handling.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public void onNewIntent(android.content.Intent intent) {
        // Stores the new intent so that later getIntent calls return it.
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips the pause logic when the activity was never created or another instance is
        // current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		// The log line reports whether the user is closing the activity, or notes that the pause
		// is only an event.
		if (!dontPause)
			BA.LogInfo("** Activity (view) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (view) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		// Unless dontPause is set, the activity is marked paused and mostCurrent is cleared.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}

		// An instance that is not finishing is remembered so that the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null); 
	}
@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null while creation waits for the first layout; in that case
        // afterFirstLayout raises the resume event instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the message queue, but only if the same instance is still
     * current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            view mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			// Marks the activity as running before the resume event fires.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (view) Resume **");
			if (mc == mostCurrent)
				processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA, then to the hook, which receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
private static void initializeGlobals() {
	 // Raises the globals event, which runs _globals.
	 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, with true when it was granted.
    for (int i = 0;i < permissions.length;i++) {
    	Object[] o;
    	if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
    		o = new Object[] {permissions[i], true};
    	else
    		o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
	
}
public static void initializeProcessGlobals() {
             try {
                // Calls main.initializeProcessGlobals through reflection; any failure is rethrown
                // as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
    
}
/**
 * Polls every 5ms until the layout has a width, then fixes the layout params to the measured size
 * and starts creation.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// Stops if creation already ran, or if no instance is current.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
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
/**
 * Creation runs in this order: activity BA, globals, activity_create, then activity_resume. An
 * instance that stopped being current meanwhile skips the rest.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.calvanex.app2", "com.calvanex.app2.view");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
 // Resets the view id counter so each new instance numbers its views from 0 again.
 anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode, extra SHELL and CREATE events are raised and the activity wrapper is
    // reinitialized.
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.calvanex.app2.view", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals have to exist before the per-activity globals and activity_create run.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (view) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started a newer instance, which then handles the resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (view) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection, so that items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
	try {
		android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
	} catch (Exception e) {
		e.printStackTrace();
	} 
}
    }
}
