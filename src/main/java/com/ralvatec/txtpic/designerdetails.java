/*
 * An Android screen where the user types a quote and credits, picks alignment, font, size, light
 * or dark text and rotation, and renders them over a chosen picture. The lifecycle code creates
 * one process-wide BA, waits for the root layout to be measured, then builds the per-screen BA and
 * raises the globals, activity_create and activity_resume events that reach the static underscore
 * methods below. Those methods share state through mostCurrent's view fields and through static
 * fields. _nselectedimage must already hold a bitmap, _globals records its size, _rotate redraws
 * it, and _makepicturequotes draws text onto whatever the image view shows. Preview, save and
 * share each render first, then hand the bitmap to moddesigner to write a file.
 */
package com.ralvatec.txtpic;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity whose Android callbacks are relayed as named events through processBA. The static
 * fields keep one current instance per process, so handlers raised by name reach its views through
 * mostCurrent.
 */
public class designerdetails extends Activity implements B4AActivity{
	/**
	 * Instance the static handlers operate on. It is set in onCreate and onResume and cleared in
	 * onPause, so a handler running while the screen is paused sees null.
	 */
	public static designerdetails mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout. Each onCreate resets it, so every new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It decides whether
	 * onCreate builds processBA or instead finishes a lingering previous instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only on the first onCreate and reused by later instances; every
	 * event in this class is raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout,
     * which lets onResume tell a first start from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem during activity_create and read when the options menu is built; it
     * stays null if no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First creation in the process: build processBA, look up its event subs on this class,
        // and pass the screen density to BALayout for scaling.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.ralvatec.txtpic", "com.ralvatec.txtpic.designerdetails");
        	processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (designerdetails).");
				p.finish();
			}
		}
		// Android only accepts requestFeature before content is set, so this call must precede
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clearing the shared reference marks that no screen BA exists until afterFirstLayout sets
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Building the views needs real sizes, so creation is deferred to WaitForLayout, which is
        // polled every 5 ms on the main handler.
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a nonzero width, fixes its layout params to the measured
	 * size, and then runs afterFirstLayout once. It returns without doing anything if the screen
	 * has paused (mostCurrent is null) or if the work is already done.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout is not measured yet, so the task re-posts itself and
            // tries again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Freezes the root layout at its first measured pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the screen BA and ActivityWrapper, then raises globals, activity_create and
	 * activity_resume in that order. Globals must come first, because _globals constructs the
	 * wrappers that _activity_create then initializes.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only the
        // current one proceeds.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvatec.txtpic", "com.ralvatec.txtpic.designerdetails");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the CREATE event hands this screen's objects to the runtime and the
        // wrapper is reinitialized against it; SHELL is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralvatec.txtpic.designerdetails", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-level globals are initialized through the main class before this screen's own
        // globals run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (designerdetails) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to activity_create before it is cleared, so the handler sees true only
        // once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, resume is skipped for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (designerdetails) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11 and up, so the items
        // added during activity_create are picked up by onCreateOptionsMenu. A failure is only
        // logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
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
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		 if (menuItems == null)
			return false;
		 for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are asked to show in the bar through reflection;
				        // any failure is printed and the item stays in the menu.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so mnuPreview raises mnupreview_click, which
			// matches _mnupreview_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to activity_actionbarhomeclick; every other item gets the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
    /**
     * Focus changes are relayed only when a handler sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as sender, and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so other code can start or reference this screen, as _createactionbar
     * does.
     */
    public static Class<?> getObject() {
		return designerdetails.class;
	}
	/**
	 * Lazily cached subExists results for the key handlers; null means the check has not run yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, the back key is handled on a later handler turn and reported as
			// consumed at once, so the keypress handler and any finish run after onKeyDown
			// returns. Other keys are handled synchronously.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A true result consumes the key; false falls through to the default behaviour.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler for one key code, either posted with kc set or called
	 * directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key. False on the back key finishes the screen,
			// and false on any other key lets the default handling run.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as for keypress: null or true consumes the key, and false falls back to
			// the default.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the screen.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the screen pauses before afterFirstLayout has run; then no pause
        // event is raised, matching the create event that never fired.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (designerdetails) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed; _activity_pause uses it to clean temp files only
        // when the screen is really closing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here, static handlers see no current screen until onResume or a new onCreate.
        mostCurrent = null;
        // Only a screen that is kept alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a later handler turn, and ResumeMessage drops it if a pause or
        	// another instance came in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds its target activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (designerdetails) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Forwards every activity result to processBA without calling super.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which reaches _globals and recreates this screen's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
	 * including a missing class or method, is rethrown unchecked and stops creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.ralvatec.txtpic.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttop = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcredits = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optlight = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optdark = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cboalign = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfontname = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbofonts = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfontsize = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _skfontsize = null;
/**
 * Offset added to the seek bar value. Both the size shown and the size drawn are value + 20, so
 * the 0..60 bar gives 20..80; _globals sets it.
 */
public static int _font_size_inc = 0;
public anywheresoftware.b4a.objects.collections.List _fontlist = null;
/**
 * Process-wide source picture. This screen only reads it and always rotates from this original, so
 * rotations never build on an already rotated copy.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nselectedimage = null;
/**
 * Size of the source picture, captured in _globals; _rotate sizes its canvas from these two
 * values.
 */
public static int _img_w = 0;
public static int _img_h = 0;
/**
 * Cumulative rotation in degrees. Each rotate changes it by plus or minus 90, and each run of
 * _globals resets it to 0.
 */
public static int _img_angle = 0;
public com.ralvatec.txtpic.main _main = null;
public com.ralvatec.txtpic.global _global = null;
public com.ralvatec.txtpic.designerpreview _designerpreview = null;
public com.ralvatec.txtpic.aabout _aabout = null;
public com.ralvatec.txtpic.backgroundselection _backgroundselection = null;
public com.ralvatec.txtpic.moddrawables _moddrawables = null;
public com.ralvatec.txtpic.moddesigner _moddesigner = null;
/**
 * Builds the screen top-down inside the scroll view. Each control's top is the bottom of the one
 * above it, so the order of the AddView calls is the layout order, and reordering them moves
 * controls. It ends by fixing the panel height and registering the menu items.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _arrstr = "";
int _cwidth = 0;
int _buttondivide = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnrotateleft = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnrotateright = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
mostCurrent._activity.Initialize(mostCurrent.activityBA,"Activity");
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._gradienttopbottom(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (232),(int) (232)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (232),(int) (232)),(int) (0)).getObject()));
mostCurrent._activity.setTitle((Object)(mostCurrent._global._app_name));
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// A 50 dip bar across the full width; the scroll view below starts at 50 dip so it sits under the
// bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// _createactionbar reads the panel's height, so it must run after the panel has been added with
// its size.
_createactionbar();
// The inner panel starts 1000 dip tall and is resized to fit the content at the end.
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Controls inside the panel are inset 5 dip on each side: left at 5 dip, width equal to the scroll
// view's width minus 10 dip.
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl.setTextColor(mostCurrent._moddrawables._getlabelcolor(mostCurrent.activityBA));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setText((Object)("Quote/Message"));
mostCurrent._txttop.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._txttop.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbl.getTop()+_lbl.getHeight()),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._txttop.setHint("Quote or message");
mostCurrent._txttop.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txttop.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
if (mostCurrent._global._debug_mode) { 
mostCurrent._txttop.setText((Object)("The way to get started is to quit talking and begin doing."));
 };
// Re-initializing _lbl gives it a fresh label for the next heading, while the earlier label stays
// in the panel.
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._txttop.getTop()+mostCurrent._txttop.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setTextColor(mostCurrent._moddrawables._getlabelcolor(mostCurrent.activityBA));
_lbl.setText((Object)("Credits"));
mostCurrent._txtcredits.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._txtcredits.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbl.getTop()+_lbl.getHeight()),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._txtcredits.setHint("Created by...");
if (mostCurrent._global._debug_mode) { 
mostCurrent._txtcredits.setText((Object)("~ Walt Disney"));
 };
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._txtcredits.getTop()+mostCurrent._txtcredits.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setTextColor(mostCurrent._moddrawables._getlabelcolor(mostCurrent.activityBA));
_lbl.setText((Object)("Alignment"));
mostCurrent._cboalign.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._cboalign.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbl.getTop()+_lbl.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The nine entries are in grid order: three rows, each left, center, right. _makepicturequotes
// switches on the index, so reordering them changes placement. Index 4, Middle Center, is the
// default.
mostCurrent._cboalign.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Top Left","Top Center","Top Right","Middle Left","Middle Center","Middle Right","Bottom Left","Bottom Center","Bottom Right"}));
mostCurrent._cboalign.setSelectedIndex((int) (4));
mostCurrent._lblfontname.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._lblfontname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._cboalign.getTop()+mostCurrent._cboalign.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lblfontname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblfontname.setTextColor(mostCurrent._moddrawables._getlabelcolor(mostCurrent.activityBA));
mostCurrent._lblfontname.setText((Object)("Font"));
mostCurrent._cbofonts.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._cbofonts.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._lblfontname.getTop()+mostCurrent._lblfontname.getHeight()),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
try {
// fonts.txt in assets lists font file names, one per line. Blank lines are skipped and .ttf is
// dropped for display, while _fontlist keeps the raw lines that _makepicturequotes loads fonts
// from.
mostCurrent._fontlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fonts.txt");
{
final int step = 1;
final int limit = (int) (mostCurrent._fontlist.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_arrstr = BA.ObjectToString(mostCurrent._fontlist.Get(_i));
_arrstr = _arrstr.trim();
if (_arrstr.length()!=0) { 
mostCurrent._cbofonts.Add(_arrstr.replace(".ttf",""));
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
mostCurrent._cbofonts.setSelectedIndex((int) (0));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Error",mostCurrent.activityBA);
 };
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._cbofonts.getTop()+mostCurrent._cbofonts.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setTextColor(mostCurrent._moddrawables._getlabelcolor(mostCurrent.activityBA));
_lbl.setText((Object)("Font Size / Color"));
// The event prefix skFontSize routes value changes to _skfontsize_valuechanged.
mostCurrent._skfontsize.Initialize(mostCurrent.activityBA,"skFontSize");
// The seek bar leaves 60 dip at its right for the size label placed next to it.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._skfontsize.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbl.getTop()+_lbl.getHeight()),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._skfontsize.setMax((int) (60));
// The initial value 4 is shown as 24 once the 20 offset is added.
mostCurrent._skfontsize.setValue((int) (4));
mostCurrent._lblfontsize.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._lblfontsize.getObject()),(int) (mostCurrent._skfontsize.getLeft()+mostCurrent._skfontsize.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._skfontsize.getTop(),(int) (mostCurrent._sv.getWidth()-(mostCurrent._skfontsize.getLeft()+mostCurrent._skfontsize.getWidth())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lblfontsize.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblfontsize.setTextColor(mostCurrent._moddrawables._getlabelcolor(mostCurrent.activityBA));
mostCurrent._lblfontsize.setText((Object)(mostCurrent._skfontsize.getValue()+_font_size_inc));
// Each radio button is half the scroll width minus 15 dip; for example, 720 px wide at density 2
// gives 360 − 30 = 330 px.
_cwidth = (int) ((mostCurrent._sv.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._optlight.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._optlight.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._skfontsize.getTop()+mostCurrent._skfontsize.getHeight()),_cwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._optlight.setText((Object)("Light Font"));
mostCurrent._optlight.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Light is checked by default, which gives white text with a black shadow in _makepicturequotes.
mostCurrent._optlight.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._optdark.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._optdark.getObject()),(int) (mostCurrent._optlight.getLeft()+mostCurrent._optlight.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._skfontsize.getTop()+mostCurrent._skfontsize.getHeight()),_cwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._optdark.setText((Object)("Dark Font"));
mostCurrent._optdark.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._imageview1.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._imageview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._optdark.getTop()+mostCurrent._optdark.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
// Shows the unrotated source picture. The rotate buttons replace this bitmap, and rendering reads
// it back.
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(_nselectedimage.getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Two buttons share the width less 10 dip. At 720 px and density 2, the width is (720 − 20) / 2 =
// 350, so Rotate Right starts at 720 − 10 − 350 = 360, just where Rotate Left ends.
_buttondivide = (int) (((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)2));
_btnrotateleft = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnrotateleft.Initialize(mostCurrent.activityBA,"btnRotateLeft");
mostCurrent._sv.getPanel().AddView((android.view.View)(_btnrotateleft.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_buttondivide,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_btnrotateleft.setText((Object)("Rotate Left"));
_btnrotateright = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnrotateright.Initialize(mostCurrent.activityBA,"btnRotateRight");
mostCurrent._sv.getPanel().AddView((android.view.View)(_btnrotateright.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-_buttondivide),(int) (mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_buttondivide,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_btnrotateright.setText((Object)("Rotate Right"));
_btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnext.Initialize(mostCurrent.activityBA,"btnNext");
mostCurrent._sv.getPanel().AddView((android.view.View)(_btnnext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_btnrotateright.getTop()+_btnrotateright.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_btnnext.setText((Object)("Next"));
// The panel height fits the content: the bottom of Next plus 80 dip of space.
mostCurrent._sv.getPanel().setHeight((int) (_btnnext.getTop()+_btnnext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// Each menu event is named by the second argument; for example, mnuSave reaches _mnusave_click
// through the lowercase rule in onCreateOptionsMenu.
mostCurrent._activity.AddMenuItem("Preview","mnuPreview");
mostCurrent._activity.AddMenuItem("Save","mnuSave");
mostCurrent._activity.AddMenuItem("Share Picture","mnuSharePicture");
mostCurrent._activity.AddMenuItem("Rotate Left","mnuRotateLeft");
mostCurrent._activity.AddMenuItem("Rotate Right","mnuRotateRight");
mostCurrent._activity.AddMenuItem("Back","mnuBack");
return "";
}
/**
 * Temp files are cleared only when the screen is finishing, not on an ordinary pause such as
 * opening the preview.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._moddesigner._cleantemp(mostCurrent.activityBA);
 };
return "";
}
/**
 * Finishes this screen whenever it resumes while the global _isclosing flag is true.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._isclosing==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnnext_click() throws Exception{
_mnupreview_click();
return "";
}
/**
 * Shows the source picture turned a further 90 degrees the other way, using the cumulative angle
 * kept in _rotate.
 */
public static String  _btnrotateleft_click() throws Exception{
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(_rotate((float) (-90)).getObject()));
return "";
}
public static String  _btnrotateright_click() throws Exception{
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(_rotate((float) (90)).getObject()));
return "";
}
/**
 * Sets up the custom bar inside _pnlactionbar using the panel's current height, styles the title
 * and subtitle, and adds three buttons whose click and long-click events land on the handlers
 * below.
 */
public static String  _createactionbar() throws Exception{
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (mostCurrent._pnlactionbar.getHeight()),designerdetails.getObject());
mostCurrent._ab._setbackground((android.graphics.drawable.Drawable)(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject()));
// The title and subtitle are shifted right by the bar height plus 5 dip; for example, 100 px + 10
// px at density 2.
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)(mostCurrent._global._app_name));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setText((Object)("New Image"));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (14));
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_ab_back.png").getObject()),"Back",(byte) (5),(short) (1),"Home_Click","Home_LongClick");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_ab_preview.png").getObject()),"Preview",(byte) (5),(short) (-1),"Preview_Click","Preview_LongClick");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_action_overflow.png").getObject()),"Menu",(byte) (5),(short) (-1),"OverFlow_Click","OverFlow_LongClick");
return "";
}
/**
 * Recreates every view wrapper for a new screen instance and reads the source picture's size. It
 * dereferences _nselectedimage, so a bitmap must be in place before the screen is created.
 * Resetting _img_angle matches the image view, which activity_create fills with the unrotated
 * source.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.ralvatec.txtpic.clsactionbar();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txttop = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcredits = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._optlight = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optdark = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cboalign = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblfontname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cbofonts = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblfontsize = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skfontsize = new anywheresoftware.b4a.objects.SeekBarWrapper();
_font_size_inc = (int) (20);
mostCurrent._fontlist = new anywheresoftware.b4a.objects.collections.List();
_img_w = _nselectedimage.getWidth();
_img_h = _nselectedimage.getHeight();
_img_angle = (int) (0);
return "";
}
/**
 * The bar's back button closes this screen, as the Back menu item does.
 */
public static String  _home_click(com.ralvatec.txtpic.clsactionbar _t,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _home_longclick(com.ralvatec.txtpic.clsactionbar _t,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Back",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Renders the quote and credits over the image view's current bitmap and returns the result. It
 * copies the bitmap onto a same-size mutable canvas, derives the font size and a per-line
 * character budget, picks the start point and alignment from the spinner, then draws each wrapped
 * line twice. A progress dialog covers the work, and DoEvents lets it update.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _makepicturequotes() throws Exception{
_textwordwrap _wrapped = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcanvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
int _img_width = 0;
int _img_height = 0;
int _fontsize = 0;
int _charwidth = 0;
int _charlength = 0;
int _fontcolor = 0;
int _fontshadow = 0;
int _y = 0;
int _x = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
int _fontheight = 0;
anywheresoftware.b4a.objects.collections.List _savedlines = null;
String _arrstr = "";
int _i = 0;
String _align = "";
_textwordwrap _wrapped1 = null;
anywheresoftware.b4a.objects.collections.List _savedlines2 = null;
String _arrstr2 = "";
int _i1 = 0;
// Old temp output is removed before a new image is made.
mostCurrent._moddesigner._cleantemp(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Generating Image...",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_wrapped = new _textwordwrap();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmpcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Reads the displayed bitmap, so any rotation the user applied is kept in the output.
_bm.setObject((android.graphics.Bitmap)(mostCurrent._imageview1.getBitmap()));
_img_width = _bm.getWidth();
_img_height = _bm.getHeight();
_bmpcanvas.InitializeMutable(_img_width,_img_height);
_cv.Initialize2((android.graphics.Bitmap)(_bmpcanvas.getObject()));
_r1.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_img_width,_img_height);
_cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A null source rect draws the whole bitmap into a rect of its own size, so the copy is not
// scaled.
_cv.DrawBitmap((android.graphics.Bitmap)(_bm.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
_fontsize = (int) (mostCurrent._skfontsize.getValue()+_font_size_inc);
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font.setObject((android.graphics.Typeface)(_font.CreateNew(_font.LoadFromAssets(BA.ObjectToString(mostCurrent._fontlist.Get(mostCurrent._cbofonts.getSelectedIndex()))),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD)));
// The line advance is the measured height of a digit string plus 3 px.
_fontheight = (int) (_cv.MeasureStringHeight("12345",_font.getObject(),_fontsize)+3);
_charwidth = (int) (_cv.MeasureStringWidth("A",_font.getObject(),_fontsize));
// Line width in characters, estimated from the width of "A". For example, 1000 px wide, a 20 px
// margin at density 2 and 40 px per "A" give 980 / 40 = 24.5, truncated to 24.
_charlength = (int) ((_img_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)_charwidth);
_fontcolor = 0;
_fontshadow = 0;
// The shadow colour is always the opposite of the text colour.
if (mostCurrent._optlight.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_fontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_fontshadow = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_fontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_fontshadow = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
// Default start point. Every case 0..8 below overwrites it, so only an index outside the switch
// keeps it.
_y = (int) (_fontsize+_fontheight);
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_wrapped = _wordwraptext(mostCurrent._txttop.getText().trim(),_charlength);
_savedlines = new anywheresoftware.b4a.objects.collections.List();
// Lines come from splitting the wrapped text on Chr(10), the newline that _wordwraptext inserts.
_savedlines = mostCurrent._global._split(mostCurrent.activityBA,_wrapped.strText,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
_arrstr = "";
_align = "LEFT";
// Cases follow the spinner order: 0-2 top, 3-5 middle, 6-8 bottom, and within each row left,
// center, right. x is the anchor for Paint.Align, so CENTER uses mid-width and RIGHT uses the
// right edge less 10 dip.
switch (mostCurrent._cboalign.getSelectedIndex()) {
case 0: {
_y = (int) (_fontsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_align = "LEFT";
 break; }
case 1: {
_y = (int) (_fontsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_align = "CENTER";
_x = (int) (_img_width/(double)2);
 break; }
case 2: {
_y = (int) (_fontsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_x = (int) (_img_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_align = "RIGHT";
 break; }
case 3: {
// Middle rows raise the first baseline by one line height per extra line. Height 800, 3 lines and
// a line height of 50 give 800 − 400 − 100 = 300.
_y = (int) (_img_height-(_img_height/(double)2)-((_savedlines.getSize()-1)*_fontheight));
_align = "LEFT";
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 break; }
case 4: {
_y = (int) (_img_height-(_img_height/(double)2)-((_savedlines.getSize()-1)*_fontheight));
_align = "CENTER";
_x = (int) (_img_width/(double)2);
 break; }
case 5: {
_y = (int) (_img_height-(_img_height/(double)2)-((_savedlines.getSize()-1)*_fontheight));
_x = (int) (_img_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_align = "RIGHT";
 break; }
case 6: {
// Bottom rows leave room for every quote line plus two more. 800 − 3·50 − 100 = 550, so the lines
// fall at 550, 600 and 650, and the credits start at 750.
_y = (int) (_img_height-(_savedlines.getSize()*_fontheight)-(_fontheight*2));
_align = "LEFT";
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 break; }
case 7: {
_y = (int) (_img_height-(_savedlines.getSize()*_fontheight)-(_fontheight*2));
_x = (int) (_img_width/(double)2);
_align = "CENTER";
 break; }
case 8: {
_y = (int) (_img_height-(_savedlines.getSize()*_fontheight)-(_fontheight*2));
_x = (int) (_img_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_align = "RIGHT";
 break; }
}
;
{
final int step = 1;
final int limit = (int) (_savedlines.getSize()-1);
// Only non-empty lines advance y, so blank quote lines leave no gap.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_arrstr = BA.ObjectToString(_savedlines.Get(_i)).trim();
if (_arrstr.length()!=0) { 
// shadow first, 2px offset, then the text on top
_cv.DrawText(mostCurrent.activityBA,_arrstr,(int) (_x+2),(int) (_y+2),_font.getObject(),_fontsize,_fontshadow,BA.getEnumFromString(android.graphics.Paint.Align.class,_align));
_cv.DrawText(mostCurrent.activityBA,_arrstr,_x,_y,_font.getObject(),_fontsize,_fontcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,_align));
_y = (int) (_y+_fontheight);
};
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Credits are wrapped with the same character budget and drawn with the same anchor and alignment
// as the quote.
_wrapped1 = _wordwraptext(mostCurrent._txtcredits.getText(),_charlength);
_savedlines2 = new anywheresoftware.b4a.objects.collections.List();
_savedlines2 = mostCurrent._global._split(mostCurrent.activityBA,_wrapped1.strText,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
_arrstr2 = "";
// One line height separates the quote from the credits.
_y = (int) (_y+_fontheight);
{
final int step = 1;
final int limit = (int) (_savedlines2.getSize()-1);
for (_i1 = (int) (0) ; (step > 0 && _i1 <= limit) || (step < 0 && _i1 >= limit); _i1 = ((int)(0 + _i1 + step)) ) {
_arrstr2 = BA.ObjectToString(_savedlines2.Get(_i1)).trim();
if (_arrstr2.length()!=0) { 
_cv.DrawText(mostCurrent.activityBA,_arrstr2,(int) (_x+2),(int) (_y+2),_font.getObject(),_fontsize,_fontshadow,BA.getEnumFromString(android.graphics.Paint.Align.class,_align));
_cv.DrawText(mostCurrent.activityBA,_arrstr2,_x,_y,_font.getObject(),_fontsize,_fontcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,_align));
};
// Unlike the quote loop, this loop advances y for every credits line, blank or not.
_y = (int) (_y+_fontheight);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Returns the canvas's bitmap. The dialog is hidden only when drawing reaches this point.
return _cv.getBitmap();
}
public static String  _mnuback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Closes the menu and lets it close through DoEvents, renders, and saves with the True flag. On a
 * non-empty file name it passes that name and the temp dir to designerpreview before starting it;
 * an empty name means nothing is started.
 */
public static String  _mnupreview_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
String _filename = "";
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm = _makepicturequotes();
_filename = mostCurrent._moddesigner._saveimageasfile(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,_bm);
if ((_filename).equals("") == false) { 
mostCurrent._designerpreview._tempimagename = _filename;
mostCurrent._designerpreview._tempimagepath = mostCurrent._moddesigner._gettempdir(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._designerpreview.getObject()));
 };
return "";
}
public static String  _mnurotateleft_click() throws Exception{
_btnrotateleft_click();
return "";
}
public static String  _mnurotateright_click() throws Exception{
_btnrotateright_click();
return "";
}
/**
 * Renders and saves with the False flag; a non-empty name is confirmed with a toast naming the
 * photo directory.
 */
public static String  _mnusave_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
String _filename = "";
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm = _makepicturequotes();
_filename = "";
_filename = mostCurrent._moddesigner._saveimageasfile(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_bm);
if ((_filename).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Picture quote was saved to "+mostCurrent._moddesigner._getphotodir(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Renders and saves with the False flag, then shares the file found by joining the photo directory
 * and the returned name.
 */
public static String  _mnusharepicture_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
String _filename = "";
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm = _makepicturequotes();
_filename = "";
_filename = mostCurrent._moddesigner._saveimageasfile(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,_bm);
if ((_filename).equals("") == false) { 
mostCurrent._moddesigner._shareimagevia(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._moddesigner._getphotodir(mostCurrent.activityBA),_filename));
 };
return "";
}
public static String  _overflow_click(com.ralvatec.txtpic.clsactionbar _t,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
mostCurrent._activity.OpenMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _overflow_longclick(com.ralvatec.txtpic.clsactionbar _t,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Open Menu",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _preview_click(com.ralvatec.txtpic.clsactionbar _t,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
_mnupreview_click();
return "";
}
public static String  _preview_longclick(com.ralvatec.txtpic.clsactionbar _t,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Preview Image",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once per process and gives _nselectedimage an empty wrapper; the bitmap itself must be
 * assigned before this screen is created.
 */
public static String  _process_globals() throws Exception{
_nselectedimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Adds the angle to _img_angle and draws the original source turned by the total. The canvas swaps
 * width and height whenever the total is not a multiple of 180, and the destination rect keeps the
 * source size, centered on the canvas.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _rotate(float _angle) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcanvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmpcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_img_angle = (int) (_img_angle+_angle);
// Java's % keeps the sign, so -90 % 180 is -90 and counts as turned, while 360 or -180 count as
// upright.
if (_img_angle%180==0) { 
_bmpcanvas.InitializeMutable(_img_w,_img_h);
 }else {
_bmpcanvas.InitializeMutable(_img_h,_img_w);
 };
_cv.Initialize2((android.graphics.Bitmap)(_bmpcanvas.getObject()));
// For a 400×300 source at 90 degrees, the canvas is 300×400 and the rect runs from (-50, 50) to
// (350, 350). That is a 400×300 box centered on the canvas, and turning it fills the canvas.
_r1.Initialize((int) ((_bmpcanvas.getWidth()-_img_w)/2),(int) ((_bmpcanvas.getHeight()-_img_h)/2),(int) ((_bmpcanvas.getWidth()-_img_w)/2+_img_w),(int) ((_bmpcanvas.getHeight()-_img_h)/2+_img_h));
_cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cv.DrawBitmapRotated((android.graphics.Bitmap)(_nselectedimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()),_img_angle);
return _cv.getBitmap();
}
public static String  _skfontsize_valuechanged(int _value,boolean _userchanged) throws Exception{
// The label shows value + 20, which is the size _makepicturequotes will draw with.
mostCurrent._lblfontsize.setText((Object)(mostCurrent._skfontsize.getValue()+_font_size_inc));
return "";
}
/**
 * Greedy word wrap by character count. Words split on spaces are appended until the current line
 * plus the next word reaches the width, and then a newline starts a new line. With width 10, "the
 * quick brown fox" gives "the quick " and "brown fox ", and nLines is 2.
 */
public static _textwordwrap  _wordwraptext(String _texttowordwrap,int _width) throws Exception{
_textwordwrap _wrapped = null;
anywheresoftware.b4a.objects.collections.List _words = null;
String _tmpstr = "";
String _currentline = "";
String _word = "";
int _i = 0;
_wrapped = new _textwordwrap();
_wrapped.Initialize();
_words = new anywheresoftware.b4a.objects.collections.List();
_words = mostCurrent._global._split(mostCurrent.activityBA,_texttowordwrap," ");
// nLines starts at 1 and grows by one for each newline inserted.
_wrapped.nLines = (int) (1);
_tmpstr = "";
_currentline = "";
{
final int step = 1;
final int limit = (int) (_words.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_word = BA.ObjectToString(_words.Get(_i)).trim();
// break once the current line would reach the width
if ((_currentline+_word).length()<_width) { 
_tmpstr = _tmpstr+_word+" ";
_currentline = _currentline+_word+" ";
 }else {
// A word too long for an empty line is not split; it starts the line without a leading newline.
if (_currentline.length()!=0) { 
_tmpstr = _tmpstr+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_wrapped.nLines = (int) (_wrapped.nLines+1);
 };
_tmpstr = _tmpstr+_word+" ";
_currentline = _word+" ";
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Each line keeps its trailing space, which the callers remove with trim before drawing.
_wrapped.strText = _tmpstr;
return _wrapped;
}
/**
 * Result of _wordwraptext: strText holds the lines joined by Chr(10), and nLines holds their
 * count.
 */
public static class _textwordwrap{
public boolean IsInitialized;
public String strText;
public int nLines;
public void Initialize() {
IsInitialized = true;
strText = "";
nLines = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
