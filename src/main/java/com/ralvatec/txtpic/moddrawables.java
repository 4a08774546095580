/*
 * Builds backgrounds for Android views: two-colour gradient drawables, state lists that pick a
 * drawable by pressed, focused, selected or disabled state, drawables loaded by name through
 * reflection, and tiled or scaled bitmaps. The colour button helpers pass a gradient from
 * _gradienttopbottom into _createbuttonstate. The panel helpers load system or app drawables with
 * _loaddrawable or _loaddrawable3, wrap them in a StateListDrawable and install that as the
 * panel's background. Every method is static and gets the context it needs from the BA passed in,
 * so calls need no set order and share no state.
 */
package com.ralvatec.txtpic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class moddrawables {
	/**
	 * Single instance made when the class loads; none of the static methods below read it.
	 */
	private static moddrawables mostCurrent = new moddrawables();
	/**
	 * Always throws, so this module cannot be handed out as an object.
	 */
	public static Object getObject() { throw new RuntimeException("Code module does not support this method.");}
	/**
	 * These module references start null and no method in this class reads them.
	 */
	public Common __c = null;
	public main _main = null;
	public global _global = null;
	public designerpreview _designerpreview = null;
	public designerdetails _designerdetails = null;
	public aabout _aabout = null;
	public backgroundselection _backgroundselection = null;
	public moddesigner _moddesigner = null;
	/**
	 * Each colour button method follows one pattern: a lighter colour at the top fades to a darker
	 * one at the bottom with corner radius 3, and the same radius 3 goes to _createbuttonstate so
	 * the pressed look has matching corners.
	 */
	public static StateListDrawable _btnblack(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = _gradienttopbottom(ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (52),(int) (52)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (23),(int) (23),(int) (23)),(int) (3));
return _createbuttonstate(ba,_gd,(int) (3));
}
public static StateListDrawable _btnblue(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = _gradienttopbottom(ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (68),(int) (157),(int) (239)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (47),(int) (102),(int) (153)),(int) (3));
return _createbuttonstate(ba,_gd,(int) (3));
}
public static StateListDrawable _btngreen(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = _gradienttopbottom(ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (112),(int) (198),(int) (86)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (83),(int) (147),(int) (63)),(int) (3));
return _createbuttonstate(ba,_gd,(int) (3));
}
public static StateListDrawable _btnpurple(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = _gradienttopbottom(ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (162),(int) (118),(int) (235)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (58),(int) (178)),(int) (3));
return _createbuttonstate(ba,_gd,(int) (3));
}
public static StateListDrawable _btnred(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = _gradienttopbottom(ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (68),(int) (68)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (47),(int) (47)),(int) (3));
return _createbuttonstate(ba,_gd,(int) (3));
}
/**
 * Wraps the caller's gradient as the normal look and builds its own pressed look; _c is the corner
 * radius for that pressed drawable.
 */
public static StateListDrawable  _createbuttonstate(BA ba,anywheresoftware.b4a.objects.drawable.GradientDrawable _b,int _c) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _d = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
// Both gradient ends get the same colour, so the pressed drawable is a solid fill.
_d = _gradienttopbottom(ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (174),(int) (27)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (174),(int) (27)),_c);
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_s.Initialize();
// A StateListDrawable uses the first entry that matches the view's state, so the pressed entry
// must come before the catch-all or it would never be shown.
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_d.getObject()));
_s.AddCatchAllState((android.graphics.drawable.Drawable)(_b.getObject()));
return _s;
}
/**
 * Works like _createbuttonstate, except the caller supplies the pressed drawable as well as the
 * normal one.
 */
public static StateListDrawable  _createbuttonstate2(BA ba,anywheresoftware.b4a.objects.drawable.GradientDrawable _b,anywheresoftware.b4a.objects.drawable.GradientDrawable _d) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_s.Initialize();
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_d.getObject()));
_s.AddCatchAllState((android.graphics.drawable.Drawable)(_b.getObject()));
return _s;
}
/**
 * Uses the view's current background as the normal look; the view's own background is not replaced
 * here, so the caller must install the returned list.
 */
public static StateListDrawable  _createbuttonstate3(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _b,anywheresoftware.b4a.objects.drawable.GradientDrawable _d) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_s.Initialize();
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_d.getObject()));
_s.AddCatchAllState(_b.getBackground());
return _s;
}
/**
 * Each argument is optional: a null one adds no entry, and a null default leaves the list without
 * a catch-all. Focused is added before pressed, so a view that is both focused and pressed shows
 * the focused drawable.
 */
public static StateListDrawable  _createcustombackgroundfromsystem(BA ba,Object _defaultd,Object _d,Object _p) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_s.Initialize();
if (_d!= null) { 
_s.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_d));
 };
if (_p!= null) { 
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_p));
 };
if (_defaultd!= null) { 
_s.AddCatchAllState((android.graphics.drawable.Drawable)(_defaultd));
 };
return _s;
}
/**
 * Makes a new bitmap the size of the icon, draws the back arrow from the assets folder into a
 * smaller rectangle on the left, then draws the icon over the whole area, so the arrow shows only
 * where the icon is transparent.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createiconwithback(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _back = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b2.InitializeMutable(_b.getWidth(),_b.getHeight());
_c1.Initialize2(_b2.getObject());
_back = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_back.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_back.png");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// back arrow first, then the icon itself drawn over the full area
_r.Initialize((int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_b.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-4),(int) (_b.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
// Worked example at a density of 1 with a 48 by 48 icon: the arrow rectangle is left -4, top 12,
// right 48-24-4=20, bottom 36, so it sits a little past the left edge and is centred vertically.
_c1.DrawBitmap((android.graphics.Bitmap)(_back.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_r.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_b.getWidth()),(int) (_b.getHeight()));
_c1.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
return _c1.getBitmap();
}
/**
 * Replaces the panel's background with a state list built from the platform's default button
 * drawables for the chosen theme. The panel looks pressed on touch and uses the disabled drawable
 * when the panel is disabled.
 */
public static String  _createpanelasbutton(BA ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _theme,int _frombackground) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
Object _dd = null;
Object _dp = null;
Object _df = null;
Object _dds = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_dd = new Object();
_dp = new Object();
_df = new Object();
_dds = new Object();
// Only themes 0, 1 and 2 load drawables; any other value leaves the placeholders as plain Objects,
// and the Drawable casts below then fail.
switch (BA.switchObjectToInt(_theme,(int) (0),(int) (1),(int) (2))) {
case 0: {
_dd = _loaddrawable(ba,"btn_default_normal");
_dp = _loaddrawable(ba,"btn_default_pressed");
_df = _loaddrawable(ba,"btn_default_selected");
_dds = _loaddrawable(ba,"btn_default_normal_disable");
 break; }
case 1: {
_dd = _loaddrawable(ba,"btn_default_normal_holo_light");
_dp = _loaddrawable(ba,"btn_default_pressed_holo_light");
_df = _loaddrawable(ba,"btn_default_focused_holo_light");
_dds = _loaddrawable(ba,"btn_default_disabled_holo_light");
 break; }
case 2: {
_dd = _loaddrawable(ba,"btn_default_normal_holo_dark");
_dp = _loaddrawable(ba,"btn_default_pressed_holo_dark");
_df = _loaddrawable(ba,"btn_default_focused_holo_dark");
_dds = _loaddrawable(ba,"btn_default_disabled_holo_dark");
 break; }
}
;
_s.Initialize();
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dp));
// a negated state id matches when the view is disabled
_s.AddState((int) (-android.R.attr.state_enabled),(android.graphics.drawable.Drawable)(_dds));
// With 1 the panel's existing background stays as the normal look; any other value uses the
// theme's normal button drawable.
if (_frombackground==1) { 
_s.AddCatchAllState(_p.getBackground());
 }else {
_s.AddCatchAllState((android.graphics.drawable.Drawable)(_dd));
 };
// Must come after the catch-all is read, because this call replaces the background that
// getBackground returned above.
_p.setBackground((android.graphics.drawable.Drawable)(_s.getObject()));
return "";
}
/**
 * Names refer to drawables in the app's own resources; an empty string skips that state. Pressed
 * is added before selected, so pressed wins when both hold.
 */
public static String  _createpanelasbutton2(BA ba,anywheresoftware.b4a.objects.PanelWrapper _p,String _frombackground,String _fromp,String _fromf) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
Object _d = null;
Object _dp = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d = new Object();
_dp = new Object();
_s.Initialize();
if ((_fromp).equals("") == false) { 
_dp = _loaddrawable3(ba,_fromp);
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dp));
 };
if ((_fromf).equals("") == false) { 
_dp = _loaddrawable3(ba,_fromf);
_s.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_dp));
 };
// The loaded drawable is set on the panel first and then read back through getBackground, so the
// catch-all is whatever the panel now holds.
if ((_frombackground).equals("") == false) { 
_d = _loaddrawable3(ba,_frombackground);
_p.setBackground((android.graphics.drawable.Drawable)(_d));
_s.AddCatchAllState(_p.getBackground());
 };
// Runs even when every name is empty, and the panel then gets a state list with no entries.
_p.setBackground((android.graphics.drawable.Drawable)(_s.getObject()));
return "";
}
/**
 * Keeps the panel's current background as the normal look and adds the system list-selector
 * drawables for pressed and selected. The result is the state list's string form, not the list
 * itself.
 */
public static String  _createpanelpressedstate(BA ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
Object _dd = null;
Object _df = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_dd = new Object();
_df = new Object();
_dd = _loaddrawable(ba,"list_selector_background_pressed");
_df = _loaddrawable(ba,"list_selector_background_focus");
_s.Initialize();
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dd));
_s.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_df));
_s.AddCatchAllState(_p.getBackground());
_p.setBackground((android.graphics.drawable.Drawable)(_s.getObject()));
return BA.ObjectToString(_s);
}
/**
 * Builds the same list as _createpanelpressedstate but returns it. The panel's background is
 * replaced only when _keepbackground is true; otherwise the caller receives the list and the panel
 * is left unchanged.
 */
public static StateListDrawable  _createpanelpressedstate2(BA ba,anywheresoftware.b4a.objects.PanelWrapper _p,boolean _keepbackground) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _s = null;
Object _dd = null;
Object _df = null;
_s = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_dd = new Object();
_df = new Object();
_dd = _loaddrawable(ba,"list_selector_background_pressed");
_df = _loaddrawable(ba,"list_selector_background_focus");
_s.Initialize();
_s.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dd));
_s.AddState(android.R.attr.state_selected,(android.graphics.drawable.Drawable)(_df));
_s.AddCatchAllState(_p.getBackground());
if (_keepbackground) { 
_p.setBackground((android.graphics.drawable.Drawable)(_s.getObject()));
 };
return _s;
}
/**
 * Paints the bitmap repeatedly into a new bitmap the size of the view and sets that as the view's
 * background image. The view must already have a positive width and height, and the bitmap a
 * positive width and height, for the loops to advance.
 */
public static String  _drawtiledimage(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _x = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rd = null;
int _y = 0;
_bo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The result is fixed to the view's current size, so a later resize will not retile it.
_bo.InitializeMutable(_v.getWidth(),_v.getHeight());
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2(_bo.getObject());
_x = 0;
_y = 0;
_rs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rd = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rs.Initialize((int) (0),(int) (0),_b.getWidth(),_b.getHeight());
_rd.Initialize((int) (0),(int) (0),_b.getWidth(),_b.getHeight());
// tile the bitmap across the whole view
for (_x = (int) (0) ; _x < _v.getWidth(); _x = _b.getWidth() + _x) {
_rd.setLeft(_x);
_rd.setRight((int) (_rd.getLeft()+_b.getWidth()));
// Worked example: a 100 wide view with a 30 wide bitmap gives x = 0, 30, 60, 90, and the last
// column covers 90 to 120, with the part past 100 clipped by the canvas.
for (_y = (int) (0) ; _y < _v.getHeight(); _y = _b.getHeight() + _y) {
_rd.setTop(_y);
_rd.setBottom((int) (_rd.getTop()+_b.getHeight()));
_c.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),(android.graphics.Rect)(_rs.getObject()),(android.graphics.Rect)(_rd.getObject()));
 }
 }
_v.SetBackgroundImage((android.graphics.Bitmap)(_bo.getObject()));
return "";
}
/**
 * Sets the bitmap on a drawable that repeats it in both directions when drawn, so the tiling
 * follows the view's size at draw time and no larger bitmap is built. setTileModeXY is reached
 * through reflection with the enum value REPEAT for both axes.
 */
public static String  _drawtiledimage2(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_b.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _bd.getObject();
_r.RunMethod3("setTileModeXY","REPEAT","android.graphics.Shader$TileMode","REPEAT","android.graphics.Shader$TileMode");
_v.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
return "";
}
/**
 * A freshly created label has the theme's default text colour, and reading it back here gives that
 * default without touching any visible view.
 */
public static int  _getlabelcolor(BA ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
return _lbl.getTextColor();
}
/**
 * Sizes of 600 or less come back unchanged; above that, the first band that matches sets the
 * divisor, and the result is truncated toward zero. Examples: 3000/3.75 = 800, 1800/2.75 = 654.5
 * becomes 654, 601/2 = 300.5 becomes 300, and 600 stays 600.
 */
public static long  _getscaleresult(BA ba,long _k) throws Exception{
// larger sizes are divided by larger factors
if (_k>2500) { 
_k = (long) (_k/(double)3.75);
 }else if(_k>2000) { 
_k = (long) (_k/(double)3.5);
 }else if(_k>1500) { 
_k = (long) (_k/(double)2.75);
 }else if(_k>1000) { 
_k = (long) (_k/(double)2.5);
 }else if(_k>600) { 
_k = (long) (_k/(double)2);
 };
return _k;
}
/**
 * The radius is applied as given, in pixels, with no dip conversion.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _gradienttopbottom(BA ba,int _c1,int _c2,int _roundradius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[]{_c1,_c2};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_gd.setCornerRadius(_roundradius);
return _gd;
}
/**
 * Looks up the id of a platform drawable by name in the "android" package, then loads it through
 * the app context's resources. The context comes from processBA when it is set, and otherwise from
 * ba.
 */
public static Object  _loaddrawable(BA ba,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(ba.processBA == null ? ba : ba.processBA);
// the id is looked up among the system resources
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getSystem");
// getIdentifier returns 0 when no drawable of that name exists, and loading id 0 then throws.
_i = (int)(BA.ObjectToNumber(_r.RunMethod4("getIdentifier",new Object[]{(Object)(_name),(Object)("drawable"),(Object)("android")},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
// the drawable itself is loaded through the context's resources
_r.Target = _r.GetContext(ba.processBA != null ? ba.processBA : ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_i),"java.lang.int");
}
/**
 * Reads the id from the static field of android.R.drawable whose name matches; a name with no such
 * field makes the reflection call fail.
 */
public static Object  _loaddrawable2(BA ba,String _idname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
_id = (int)(BA.ObjectToNumber(_r.GetStaticField("android.R$drawable",_idname)));
_r.Target = _r.GetContext(ba.processBA != null ? ba.processBA : ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
}
/**
 * Same loading path as _loaddrawable2, but the id comes from the app's own generated drawable
 * class, so only drawables packaged with the app can be found.
 */
public static Object  _loaddrawable3(BA ba,String _idname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
// resolves the id in the app's own R$drawable class
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_idname)));
_r.Target = _r.GetContext(ba.processBA != null ? ba.processBA : ba);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shrinks the bitmap by drawing it into a new mutable bitmap whose sizes come from
 * _getscaleresult, and logs the sizes before and after.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
long _w = 0L;
long _h = 0L;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_w = 0L;
_h = 0L;
try {
_w = _bmp.getWidth();
_h = _bmp.getHeight();
anywheresoftware.b4a.keywords.Common.Log("before w: "+BA.NumberToString(_w));
anywheresoftware.b4a.keywords.Common.Log("before h: "+BA.NumberToString(_h));
// Width and height are scaled on their own, so the aspect ratio can change: 2600 by 1200 becomes
// 693 by 480.
_w = _getscaleresult(ba,_w);
_h = _getscaleresult(ba,_h);
anywheresoftware.b4a.keywords.Common.Log("after w: "+BA.NumberToString(_w));
anywheresoftware.b4a.keywords.Common.Log("after h: "+BA.NumberToString(_h));
_b2.InitializeMutable((int) (_w),(int) (_h));
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2(_b2.getObject());
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),(int) (_w),(int) (_h));
_c.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
 } 
       catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.False);
// Any failure is stored as the last exception and shown in a short toast, and the caller gets a
// wrapper around a null bitmap instead of an exception.
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
;
return _b2;
}
}
