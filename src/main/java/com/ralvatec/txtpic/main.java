/*
 * Runs an Android activity as the host for B4A-style event subs. onCreate builds the process-wide
 * BA once and loads this class's subs into it. It then polls on the main handler until the root
 * layout has a size, after which afterFirstLayout creates the activity BA and raises globals,
 * activity_create and activity_resume in that order. Lifecycle, menu, key and activity-result
 * callbacks are forwarded to subs through processBA, with onPause and the posted resume toggling
 * its paused state. The static mostCurrent marks the instance whose events count; the subs at the
 * end use it to add a Take Photo button, save a camera picture to a temp folder and start
 * designerdetails with the scaled bitmap.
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

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose events count: set in onCreate and onResume and cleared in onPause. The
	 * static subs and the delayed runnables read it, and afterFirstLayout and ResumeMessage give
	 * up when it no longer points at their instance.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a size, so the
	 * polling stops after one successful pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout finishes. Until then onCreate builds processBA,
	 * and activity_create receives the value as its firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the modules' process globals are set once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created in onCreate while isFirst is true and used by every raiseEvent call in this class,
	 * so it must exist before any other callback runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused, unfinished instance, held weakly so it can still be collected. The next non-first
     * onCreate finishes it if it is still alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
        	// Built from the application context with no layout, so it is not tied to this
        	// particular activity instance.
        	processBA = new BA(this.getApplicationContext(), null, null, "com.ralvatec.txtpic", "com.ralvatec.txtpic.main");
        	processBA.loadHtSubs(this.getClass());
	        // The display density scale, such as 2.0 on a 320 dpi screen, is handed to BALayout
	        // once per process.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes an older instance that is still alive, so only one copy of this activity
			// keeps running.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// requestFeature has to be called before setContentView, which is why this step comes
        	// before the layout is set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the previous activity BA reference until afterFirstLayout publishes one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Views report zero size until Android lays them out, so creation continues in
        // WaitForLayout, polled every 5 ms on the main handler.
        BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if layout already completed, or if onPause cleared mostCurrent before a size
			// was known.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means no layout pass has happened yet, so the check is retried 5 ms
            // later.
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
        // An instance that a newer onCreate has replaced, or that paused before its layout was
        // ready, does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvatec.txtpic", "com.ralvatec.txtpic.main");
        // Published weakly in the shared process state, so holding it there does not keep this
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralvatec.txtpic.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once, before this instance's globals sub. _globals creates the
        // camera that activity_create initializes; without it, _camera would still be null there.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Allowed during pause because setActivityPaused(false) only follows below; isFirst tells
        // the sub whether this is the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips the resume step when this instance stopped being current while activity_create
		// ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11, so it is reached by reflection to rebuild
        // the menu from items that activity_create may have added through addMenuItem; any failure
        // is only printed.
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
		// Items are collected lazily here and become Android menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the app defines activity_actionbarhomeclick;
            // ActionBar is reached by reflection, and failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		 // With no items added, returning false shows no menu.
		 if (menuItems == null)
			return false;
		 for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar ask to appear in the action bar, and only on API
                    // 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Lowercased with the fixed US locale so that building the event name does not depend
			// on the device language; a click raises eventname_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id raises activity_actionbarhomeclick and consumes the selection; every other id gets
    // the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, and allowed even while paused.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu entry to its sub; onCreateOptionsMenu creates one listener for each item.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title becomes the event sender, and the click is always reported as
			// consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached on the first key press; null means subExists has not been asked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled in a later handler message and is reported
			// consumed at once. If the sub then returns false, that message calls finish().
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, or Back below API 18, run the sub at once; a false result falls
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A result of null or true consumes the key. False on Back finishes the activity, and
			// false on any other key lets Android handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// Same rule as for activity_keypress: null or true consumes the key-up, and false
			// passes it on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns the latest launch instead of the first
		// one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout ran; no pause
        // event is raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the sub whether the activity is closing (true) or only going to the
        // background (false); the event is allowed during pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage for this instance
        // do nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        	// Resume is posted instead of raised here, and ResumeMessage checks on arrival that
        	// this instance is still current.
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
			// Drops the resume if the instance paused again or another one took over before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Allowed during pause and not required to exist, because the sub-missing flag is false.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		// Runs once per process, main first and then the other modules in the listed order. A
		// failure is rethrown unchecked, and because the flag is already set, later calls do not
		// retry.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				global._process_globals();
				designerpreview._process_globals();
				designerdetails._process_globals();
				moddrawables._process_globals();
				moddesigner._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public net.meldenex.ezcamera.EZcamera _camera = null;
/**
 * Set to "photo.jpg" by _process_globals; the same name is used to save the picture and to load it
 * again.
 */
public static String _photo_name = "";
public com.ralvatec.txtpic.global _global = null;
public com.ralvatec.txtpic.designerpreview _designerpreview = null;
public com.ralvatec.txtpic.designerdetails _designerdetails = null;
public com.ralvatec.txtpic.aabout _aabout = null;
public com.ralvatec.txtpic.backgroundselection _backgroundselection = null;
public com.ralvatec.txtpic.moddrawables _moddrawables = null;
public com.ralvatec.txtpic.moddesigner _moddesigner = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btntakephoto = null;
mostCurrent._activity.setTitle((Object)(mostCurrent._global._app_name));
// Relies on _globals having created the camera; the "camera" prefix ties its events to
// _camera_picturetaken below.
mostCurrent._camera.Initialize(mostCurrent.activityBA,"camera");
_btntakephoto = new anywheresoftware.b4a.objects.ButtonWrapper();
_btntakephoto.Initialize(mostCurrent.activityBA,"btnTakePhoto");
// Places a button with 20 dip margins, centred on half the height. With Density 1 and a 1080 by
// 1920 layout, it is at left 20, top 960 - 25 = 935, width 1080 - 40 = 1040 and height 50.
mostCurrent._activity.AddView((android.view.View)(_btntakephoto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_btntakephoto.setText((Object)("Take Photo"));
_btntakephoto.setBackground((android.graphics.drawable.Drawable)(mostCurrent._moddrawables._btnblue(mostCurrent.activityBA).getObject()));
_btntakephoto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _btntakephoto_click() throws Exception{
// Saves into moddesigner's temp folder under _photo_name; _camera_picturetaken handles the
// outcome.
mostCurrent._camera.TakePicture(mostCurrent._moddesigner._gettempdir(mostCurrent.activityBA),_photo_name);
return "";
}
public static String  _camera_picturetaken(boolean _success) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// A failed capture returns without loading or starting anything.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._moddesigner._gettempdir(mostCurrent.activityBA),_photo_name);
// Reloads the same temp file, scales it through moddrawables and stores it in designerdetails
// before starting that component, so the image is in place when it opens.
mostCurrent._designerdetails._nselectedimage = mostCurrent._moddrawables._scalebitmap(mostCurrent.activityBA,_bmp);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._designerdetails.getObject()));
return "";
}
public static String  _globals() throws Exception{
// Runs from afterFirstLayout for each new instance, so each one gets a fresh camera object.
mostCurrent._camera = new net.meldenex.ezcamera.EZcamera();
return "";
}
public static String  _process_globals() throws Exception{
_photo_name = "photo.jpg";
return "";
}
}
