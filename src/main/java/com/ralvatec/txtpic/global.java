/*
 * Static helpers shared by the app's screens: substring and split utilities, URL encoding, date
 * formatting, view tweaks made through reflection, text measurement, ad banner sizing, and intents
 * that open pages or share the app link. _process_globals fills the static settings fields, and
 * until it runs they hold empty strings, so _shareapplink, _upgradeapppage and _visitauthorpage
 * read whatever the fields hold at call time. The date helpers switch the process-wide DateTime
 * format, use it, then put the previous format back. _getactionbarbackground reaches the drawables
 * module through the mostCurrent instance.
 */
package com.ralvatec.txtpic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class global {
	/**
	 * Static methods reach other modules through this instance's fields, so a field such as
	 * _moddrawables must be set before a method that uses it is called, or the call fails on null.
	 */
	private static global mostCurrent = new global();
	public static boolean _isclosing = false;
	/**
	 * These defaults are overwritten by _process_globals; for example _free_version becomes true
	 * there.
	 */
	public static boolean _free_version = false;
	public static boolean _debug_mode = false;
	public static String _app_name = "";
	public static String _app_package_id = "";
	public static String _app_link = "";
	public static String _app_version = "";
	public static String _app_settings_name = "";
	public static String _admob_pub_id = "";
	public static String _app_auth_website = "";
	public static String _save_to_folder = "";
	public Common __c = null;
	public main _main = null;
	public designerpreview _designerpreview = null;
	public designerdetails _designerdetails = null;
	public aabout _aabout = null;
	public backgroundselection _backgroundselection = null;
	public moddrawables _moddrawables = null;
	public moddesigner _moddesigner = null;

	public static Object getObject() {
		// Always throws, because this module has no instance object to hand out.
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * Calls TextView.setShadowLayer through reflection, because the label wrapper has no shadow
 * setter; the parameter type strings pick the float and int overload.
 */
public static String  _addshadow(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lblobj,int _mcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_lblobj.getObject());
// radius 1, dx 0, dy 1 in the given colour
_reflection.RunMethod4("setShadowLayer",new Object[]{(Object)(1),(Object)(0),(Object)(1),(Object)(_mcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Builds a fresh list of twelve RGB colours on each call, ordered from red through orange, yellow,
 * green and blue to purple and pink; callers may change the returned list without affecting later
 * calls.
 */
public static anywheresoftware.b4a.objects.collections.List  _arrcolor(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _colors = null;
_colors = new anywheresoftware.b4a.objects.collections.List();
_colors.Initialize();
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(237),(int)(27),(int)(36))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(243),(int)(112),(int)(32))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(247),(int)(143),(int)(30))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(255),(int)(194),(int)(15))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(254),(int)(242),(int)(0))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(142),(int)(254),(int)(8))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(0),(int)(168),(int)(143))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(0),(int)(146),(int)(206))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(1),(int)(84),(int)(164))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(107),(int)(67),(int)(155))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(166),(int)(68),(int)(153))));
_colors.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(228),(int)(64),(int)(151))));
return _colors;
}
public static String  _decodefromurl(BA _ba,String _data) throws Exception{
anywheresoftware.b4a.objects.StringUtils _utils = null;
_utils = new anywheresoftware.b4a.objects.StringUtils();
// Decodes with the UTF8 charset, so percent-escaped multi-byte characters come back as one
// character each.
return _utils.DecodeUrl(_data,"UTF8");
}
public static String  _encodetourl(BA _ba,String _data) throws Exception{
anywheresoftware.b4a.objects.StringUtils _utils = null;
_utils = new anywheresoftware.b4a.objects.StringUtils();
return _utils.EncodeUrl(_data,"UTF8");
}
public static String  _formatdatetostring(BA _ba,long _mdatetime) throws Exception{
String _olddate = "";
String _datedata = "";
// The date format is shared by the whole process, so it is saved first and restored after
// formatting to leave other callers' formats unchanged.
_olddate = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
// The output is a three-letter month, a two-digit day, a comma and a four-digit year.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMM dd, yyyy");
_datedata = anywheresoftware.b4a.keywords.Common.DateTime.Date(_mdatetime);
// restore the previous global date format
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddate);
return _datedata;
}
/**
 * Input must match yyyy-MM-dd, otherwise DateParse throws and the exception reaches the caller.
 */
public static String  _formatdbdatetoappdate(BA _ba,String _dbdate) throws Exception{
String _olddate = "";
String _datedata = "";
_olddate = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The parsed ticks go to a string here and back through Double.parseDouble below; millisecond
// values this size fit exactly in a double, so no precision is lost.
_datedata = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dbdate));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddate);
return _formatdatetostring(_ba,(long)(Double.parseDouble(_datedata)));
}
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _getactionbarbackground(BA _ba) throws Exception{
// Both gradient colours are the same, so the result is a solid fill; the call fails if
// mostCurrent._moddrawables has not been set.
return mostCurrent._moddrawables._gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(205),(int)(38),(int)(38)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(205),(int)(38),(int)(38)),(int)(0));
}
public static int  _getadheight(BA _ba) throws Exception{
int _height = 0;
_height = 0;
// Devices under 6 inches get 32 dip in landscape or 50 dip in portrait, and larger ones get 90
// dip, all converted to pixels; at a density of 2, the 50 dip case returns 100.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()<6) { 
// landscape phones get the smaller banner
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)) { 
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
anywheresoftware.b4a.keywords.Common.Log("AdHeight: "+BA.NumberToString(_height));
return _height;
}
public static String  _hidekeyboard(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.HideKeyboard(_act);
return "";
}
public static String  _left(BA _ba,String _data,long _tot) throws Exception{
long _new = 0L;
_new = _tot;
// The count is clamped to the length, so "abc" with 5 returns "abc" and "abcdef" with 2 returns
// "ab"; a negative count makes substring throw.
if (_tot>_data.length()) { 
_new = (long) (_data.length());};
return _data.substring((int) (0),(int) (_new));
}
public static int  _measuremultilinetextheight(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _tv,String _new) throws Exception{
anywheresoftware.b4a.objects.StringUtils _utils = null;
_utils = new anywheresoftware.b4a.objects.StringUtils();
// Returns the pixel height the text would need in that TextView, using the view's own font
// settings.
return _utils.MeasureMultilineTextHeight((android.widget.TextView)(_tv.getObject()),_new);
}
public static int  _measuretextwidth(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lblname) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
int _twidth = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas is created only to reach MeasureStringWidth; nothing is drawn.
_cvs.Initialize((android.view.View)(_lblname.getObject()));
_twidth = 0;
// Measures the label's current text with its typeface and size, and the float width is truncated
// to int.
_twidth = (int) (_cvs.MeasureStringWidth(_lblname.getText(),_lblname.getTypeface(),(float) (_lblname.getTextSize())));
return _twidth;
}
public static String  _mid(BA _ba,String _data,int _start1base,int _tot) throws Exception{
// start1base is 1-based
return _data.substring((int) ((_start1base-1)),(int) (((_start1base-1)+_tot)));
}
public static String  _openfbpage(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try { 
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Tries the app-scheme page first; if StartActivity throws because no app handles that scheme, the
// catch block opens the web address instead.
_intent.Initialize("android.intent.action.VIEW","fb://page/123456789012345");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			// no Facebook app, open the page in the browser instead
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","http://facebook.com/examplepage");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_intent.getObject()));
 };
return "";
}
public static String  _openlink(BA _ba,String _website) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_website)));
return "";
}
public static String  _process_globals() throws Exception{
_isclosing = false;
_free_version = true;
_debug_mode = false;
_app_name = "Text On Photo";
_app_package_id = "com.ralvatec.txtpic";
// Built from _app_package_id, so that field has to be assigned first, as it is on the line above.
_app_link = "https://play.google.com/store/apps/details?id="+_app_package_id;
_app_version = "Version 1.0.0";
_app_settings_name = "quotes_data.cfg";
_admob_pub_id = "XXX";
_app_auth_website = "http://www.appmaker.example";
_save_to_folder = "TextOnPhoto";
return "";
}
public static String  _right(BA _ba,String _data,long _tot) throws Exception{
long _new = 0L;
_new = _tot;
if (_tot>_data.length()) { 
_new = (long) (_data.length());};
// Clamped like _left: "abcdef" with 2 gives substring(4), that is "ef", and a count longer than
// the text returns all of it.
return _data.substring((int) (_data.length()-_new));
}
/**
 * _ta must be the name of a TextUtils.TruncateAt constant, such as END or MARQUEE; reflection
 * turns the string into that enum.
 */
public static String  _setellipsize(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _ta) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_lbl.getObject());
// One line with horizontal scrolling keeps the text from wrapping, so the truncation mode applies
// to a single line.
_reflection.RunMethod2("setLines",BA.NumberToString(1),"java.lang.int");
_reflection.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(true),"java.lang.boolean");
_reflection.RunMethod2("setEllipsize",_ta,"android.text.TextUtils$TruncateAt");
// selection is needed for the marquee to run
_reflection.RunMethod2("setSelected",BA.ObjectToString(true),"java.lang.boolean");
return "";
}
/**
 * Multi-line variant that sets the line count and truncation mode only, with no horizontal
 * scrolling or selection.
 */
public static String  _setellipsize2(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _ta,int _lines) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_lbl.getObject());
_reflection.RunMethod2("setLines",BA.NumberToString(_lines),"java.lang.int");
_reflection.RunMethod2("setEllipsize",_ta,"android.text.TextUtils$TruncateAt");
return "";
}
public static String  _shareapplink(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _msg = "";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Uses _app_name and _app_link, so it shares empty values if _process_globals has not run yet.
_msg = "Take a Look at '"+_app_name+"' - "+_app_link;
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_msg));
// Wraps the SEND intent in a chooser so the user picks the target app each time.
_intent.WrapAsIntentChooser("Share Link Via");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_intent.getObject()));
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _split(BA _ba,String _data,String _delimiter) throws Exception{
int _start = 0;
String _item = "";
anywheresoftware.b4a.objects.collections.List _items = null;
_start = (int) (0);
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_start = _data.indexOf(_delimiter);
// Each pass cuts off the text before the next delimiter and drops it from _data, so "a,b,,c" split
// on "," yields "a", "b", "" and "c".
while (_start>-1) {
_item = _data.substring((int) (0),(int) (_start));
_data = _data.substring((int) (_start+Math.max(_delimiter.length(),1)));
_items.Add((Object)(_item));
_start = _data.indexOf(_delimiter);
 }
;
// the remainder after the last delimiter
_items.Add((Object)(_data));
return _items;
}
public static String  _upgradeapppage(BA _ba) throws Exception{
// Opens the same _app_auth_website address as _visitauthorpage.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_app_auth_website)));
return "";
}
public static String  _visitauthorpage(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_app_auth_website)));
return "";
}
}
