/*
 * Builds a custom bar inside a parent panel the caller supplies: an optional title label and
 * subtitle label share the bar's height, and square image buttons are added from either edge.
 * _initialize must run first. It creates the BA, resets the fields through class_globals, and
 * stores the panel, height and callback module that every later call reads. Each button keeps a
 * two-element array of sub names in its tag. A click or long click on it reaches
 * _raisebuttonevent, which reads that tag from the sender and calls the named sub on the callback
 * module, passing this bar and the button view.
 */
package com.ralvatec.txtpic;

import anywheresoftware.b4a.BA;

public class clsactionbar {
    /**
     * Sub lookup table shared by all instances; it is loaded by reflection on first use and then
     * reused, so later instances skip the scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, but class_globals is raised on every call, so
        // initializing again replaces the title, subtitle and panel fields and zeroes the widths.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvatec.txtpic.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
public Object _module = null;
/**
 * Bar height in pixels, which is also the side of each square button.
 */
public int _height = 0;
/**
 * Running total of the width taken by buttons on the left edge; it only grows, as no code here
 * removes buttons.
 */
public int _leftwidth = 0;
public int _rightwidth = 0;
public anywheresoftware.b4a.objects.PanelWrapper  _addbutton(android.graphics.Bitmap _bmp,String _text,byte _padding,short _position,String _clickevent,String _longclickevent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _left = 0;
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_btn.Initialize(ba,"btn");
// position 1 stacks the buttons from the left, -1 from the right
if (_position==1) { 
// With _height 48, the first left button goes at 0 and the second at 48, after which _leftwidth is
// 96.
_left = _leftwidth;
_leftwidth = (int) (_leftwidth+_height);
 }else {
// Any position other than 1 stacks from the right. The width is added before subtracting: on a
// 320-wide bar with height 48, the first button goes at 272 and the second at 224.
_rightwidth = (int) (_rightwidth+_height);
// The panel's width is read at call time, so buttons are placed against whatever width the panel
// has when they are added.
_left = (int) (_pnlbar.getWidth()-_rightwidth);
 };
_pnlbar.AddView((android.view.View)(_btn.getObject()),_left,(int) (0),_height,_height);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
// The image is inset by the padding, in dip, on every side: a height of 48 px with padding 4 at
// density 1 gives a 40x40 image at 4,4.
_btn.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_padding)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_padding)),(int) (_height-2*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_padding))),(int) (_height-2*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_padding))));
_img.setBitmap(_bmp);
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The label is added only for non-empty text, and it covers the whole button on top of the image.
if ((_text).equals("") == false) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_btn.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_height,_height);
_lbl.setText((Object)(_text));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (10));
 };
// Index 0 holds the click sub and index 1 the long click sub; _raisebuttonevent chooses between
// them by that index.
_btn.setTag((Object)(new String[]{_clickevent,_longclickevent}));
return _btn;
}
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _pnlbar;
}
/**
 * Every button was initialized with the event name btn, so all buttons share these two handlers.
 */
public String  _btn_click() throws Exception{
_raisebuttonevent((int) (0));
return "";
}
public String  _btn_longclick() throws Exception{
_raisebuttonevent((int) (1));
return "";
}
public String  _class_globals() throws Exception{
_pnlbar = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_module = new Object();
_height = 0;
_leftwidth = 0;
_rightwidth = 0;
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,boolean _showtitle,boolean _showsubtitle,int _barheight,Object _callbackmodule) throws Exception{
int _titleheight = 0;
innerInitialize(_ba);
_pnlbar = _parent;
_height = _barheight;
_module = _callbackmodule;
_titleheight = _height;
// With a subtitle, the height is split in two. A 48 bar gives rows of 24 and 24, and a 49 bar
// gives 24 for the title and 25 for the subtitle. Without a subtitle, the title takes the whole
// height.
if (_showsubtitle) { 
_titleheight = (int) (_height/(double)2);};
_title.Initialize(ba,"");
_pnlbar.AddView((android.view.View)(_title.getObject()),(int) (0),(int) (0),_pnlbar.getWidth(),_titleheight);
_title.setVisible(_showtitle);
_subtitle.Initialize(ba,"");
// Both labels are added even when hidden, so their rows stay reserved.
_pnlbar.AddView((android.view.View)(_subtitle.getObject()),(int) (0),_titleheight,_pnlbar.getWidth(),(int) (_height-_titleheight));
_subtitle.setVisible(_showsubtitle);
return "";
}
public String  _raisebuttonevent(int _which) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _b = null;
String[] _events = null;
_b = new anywheresoftware.b4a.objects.PanelWrapper();
// the sender is the button: its tag holds the click and long click events
_b.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_events = (String[])(_b.getTag());
// The sender must be a button made by _addbutton. _which 0 or 1 selects the click or long click
// sub name from its tag.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_module,_events[_which],this,(Object)(_b.getObject()));
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _d) throws Exception{
_pnlbar.setBackground(_d);
return "";
}
}
