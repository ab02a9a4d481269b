/*
 * Builds a sliding side menu on a given panel: a dark 75dip action bar at the top holding a Menu
 * button, a title label and an optional Back button, with a hidden list panel beneath it. Call
 * _initialize first, then _set_title, _addto_actionbar and _additem in any order. New list rows
 * stack downward from the shared _itemtop, while action views fill leftward from _actionleft.
 * Tapping Menu slides the list in or out over 250 ms. Tapping a row hides the list and raises the
 * event prefix plus "_click" with that row's return value; Back raises the prefix plus "_back".
 */
package com.calvanex.app2;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class hpslide {
public BA ba;
public PanelWrapper _base = null;
public PanelWrapper _bar = null;
public ButtonWrapper _btnmenu = null;
public ButtonWrapper _btnback = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _list = null;
public Object _module = null;
public String _eventname = "";
/**
 * When true, the list is placed against the right edge and slides in from the right; otherwise it
 * slides in from the left.
 */
public boolean _fromright = false;
public int _width = 0;
/**
 * Left x of the most recently placed action-bar view. It starts at the bar's right edge and only
 * moves left.
 */
public int _actionleft = 0;
/**
 * Y offset for the next list row. It grows by 50dip with each _additem call.
 */
public int _itemtop = 0;
/**
 * Must run before every other method, because they all use _bar, _lbltitle or _list, which are
 * created here. The event prefix is stored lower-cased and reused for both the _back and _click
 * events.
 */
public String  _initialize(BA _ba,PanelWrapper _panel,int _listwidth,Object _callback,String _event,boolean _showback,boolean _slidefromright) throws Exception{
ba = _ba;
_base = _panel;
_width = _listwidth;
_module = _callback;
_eventname = _event.toLowerCase(BA.cul);
_fromright = _slidefromright;
_bar = new PanelWrapper();
_bar.Initialize(ba,"");
_bar.setColor((int) (0xFF1E1E1E));
_base.AddView((View)(_bar.getObject()),(int) (0),(int) (0),_base.getWidth(),Common.DipToCurrent((int) (75)));
// A clickable bar takes touches on its empty area, so they don't fall through to views beneath it.
_bar.getObject().setClickable(Common.True);
_btnmenu = new ButtonWrapper();
_btnmenu.Initialize(ba,"");
_btnmenu.setText(BA.ObjectToCharSequence("Menu"));
_btnmenu.setTextSize((float) (12));
_bar.AddView((View)(_btnmenu.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (45)));
_btnmenu.getObject().setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
_btnmenu_click();
}
});
_lbltitle = new LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setTextColor(Common.Colors.White);
_lbltitle.setTextSize((float) (18));
_lbltitle.setGravity(Common.Gravity.CENTER_VERTICAL);
_bar.AddView((View)(_lbltitle.getObject()),Common.DipToCurrent((int) (70)),(int) (0),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (75)));
// _actionleft starts at the bar's full width. With Back shown it drops by 65dip, so a 400px-wide
// base at scale 1 puts the Back button's left edge at 335.
_actionleft = _base.getWidth();
if (_showback) {
_btnback = new ButtonWrapper();
_btnback.Initialize(ba,"");
_btnback.setText(BA.ObjectToCharSequence("Back"));
_btnback.setTextSize((float) (12));
_actionleft = (int) (_actionleft-Common.DipToCurrent((int) (65)));
_bar.AddView((View)(_btnback.getObject()),_actionleft,Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (45)));
_btnback.getObject().setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
ba.raiseEvent(null,_eventname+"_back");
}
});
};
_list = new PanelWrapper();
_list.Initialize(ba,"");
_list.setColor((int) (0xFF2B2B2B));
// The list is _width wide and fills the height below the 75dip bar. When it slides from the right
// its left edge is the base width minus _width, e.g. 400 - 250 = 150.
_base.AddView((View)(_list.getObject()),(int) (_fromright ? _base.getWidth()-_width : 0),Common.DipToCurrent((int) (75)),_width,(int) (_base.getHeight()-Common.DipToCurrent((int) (75))));
_list.getObject().setClickable(Common.True);
_list.setVisible(Common.False);
return "";
}
public String  _set_title(String _title) throws Exception{
_lbltitle.setText(BA.ObjectToCharSequence(_title));
return "";
}
/**
 * Each added view gets a 45dip square placed 50dip left of the previous one, and the title is
 * narrowed so it ends at that new edge. With _actionleft at 335 and scale 1, the view goes at 285
 * and the title width becomes 285 - 70 = 215.
 */
public String  _addto_actionbar(ConcreteViewWrapper _v) throws Exception{
_actionleft = (int) (_actionleft-Common.DipToCurrent((int) (50)));
_lbltitle.setWidth((int) (_actionleft-Common.DipToCurrent((int) (70))));
_bar.AddView((View)(_v.getObject()),_actionleft,Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (45)));
return "";
}
/**
 * Adds one 50dip row at _itemtop. The text is padded 50dip on the left to leave room for an
 * optional 30dip icon drawn at (10, _itemtop + 10). _returnvalue is final so the click listener
 * can capture it.
 */
public String  _additem(Object _text,CanvasWrapper.BitmapWrapper _icon,final int _returnvalue) throws Exception{
LabelWrapper _item = null;
PanelWrapper _img = null;
_item = new LabelWrapper();
_item.Initialize(ba,"");
_item.setText(BA.ObjectToCharSequence(_text));
_item.setTextColor(Common.Colors.White);
_item.setTextSize((float) (16));
_item.setGravity(Common.Gravity.CENTER_VERTICAL);
_item.setPadding(new int[]{Common.DipToCurrent((int) (50)),(int) (0),(int) (0),(int) (0)});
_list.AddView((View)(_item.getObject()),(int) (0),_itemtop,_width,Common.DipToCurrent((int) (50)));
// An uninitialized bitmap means no icon is drawn, but the text row is still added.
if (_icon.IsInitialized()) { 
_img = new PanelWrapper();
_img.Initialize(ba,"");
_img.SetBackgroundImageNew(_icon.getObject());
_list.AddView((View)(_img.getObject()),Common.DipToCurrent((int) (10)),(int) (_itemtop+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
 };
_item.getObject().setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
_item_click(_returnvalue);
}
});
_itemtop = (int) (_itemtop+Common.DipToCurrent((int) (50)));
return "";
}
/**
 * If the list is visible this animates it out. Otherwise it shows the list shifted by its own
 * width past the chosen edge, then animates translationX back to 0 over 250 ms.
 */
public String  _btnmenu_click() {
if (_list.getVisible()) { 
_hidelist();
 }else {
_list.setVisible(Common.True);
// Setting the offset before the animation starts makes the list begin fully off-edge, e.g. at -250
// for a 250px list sliding from the left.
_list.getObject().setTranslationX(_fromright ? _width : -_width);
_list.getObject().animate().translationX(0).setDuration(250);
 };
return "";
}
public String  _hidelist() {
// Visibility is cleared only in the end action. During the 250 ms slide the list still counts as
// visible, so another Menu tap during that time calls _hidelist again.
_list.getObject().animate().translationX(_fromright ? _width : -_width).setDuration(250).withEndAction(new Runnable() {
public void run() {
_list.setVisible(Common.False);
}
});
return "";
}
/**
 * Hides the list before raising the event, and passes the row's return value as the event's single
 * argument.
 */
public String  _item_click(int _returnvalue) {
_hidelist();
ba.raiseEvent(null,_eventname+"_click",(Object)(_returnvalue));
return "";
}
}
