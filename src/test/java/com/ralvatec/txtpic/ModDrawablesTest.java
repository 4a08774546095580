/*
 * Exercises the moddrawables module by unwrapping each state list it builds and asking which
 * drawable it shows for a pressed, a normal or an empty state set. The in() helper sets that state
 * on the framework StateListDrawable and returns its current child. The panel() helper gives the
 * helpers that read or replace a view's background a panel with a chosen background. Tests use
 * assertSame where the module must place the caller's own drawable, and only type or size checks
 * where it loads system or app resources.
 */
package com.ralvatec.txtpic;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import org.junit.Test;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** The moddrawables code module's calls. */
public class ModDrawablesTest extends AppTest {
	private static final int[] PRESSED = { android.R.attr.state_pressed, android.R.attr.state_enabled };
	private static final int[] NORMAL = { android.R.attr.state_enabled };
	/**
	 * An empty set has neither pressed nor enabled, so only an entry that needs neither of them
	 * can match.
	 */
	private static final int[] DISABLED = {};

	/**
	 * Setting the state changes the drawable itself, so each query sets its state anew rather than
	 * relying on the last one.
	 */
	private static Drawable in(Object states, int[] state) {
		StateListDrawable s = (StateListDrawable) states;
		s.setState(state);
		return s.getCurrent();
	}

	private PanelWrapper panel(Drawable background) {
		// The tiling test relies on the 25 by 15 size passed here when it expects a 25-wide bitmap
		// with a red pixel at 24,14.
		PanelWrapper p = added(new PanelWrapper(), 25, 15);
		p.setBackground(background);
		return p;
	}

	@Test
	public void buttonsAreGradientsThatTurnOrangeWhenPressed() throws Exception {
		Object[][] buttons = { { moddrawables._btnblack(ba()), Color.rgb(52, 52, 52) }, { moddrawables._btnblue(ba()), Color.rgb(68, 157, 239) },
				{ moddrawables._btngreen(ba()), Color.rgb(112, 198, 86) }, { moddrawables._btnpurple(ba()), Color.rgb(162, 118, 235) },
				{ moddrawables._btnred(ba()), Color.rgb(239, 68, 68) } };
		for (Object[] b : buttons) {
			Object s = ((anywheresoftware.b4a.objects.drawable.StateListDrawable) b[0]).getObject();
			GradientDrawable normal = (GradientDrawable) in(s, NORMAL);
			assertEquals(b[1], normal.getColors()[0]);
			assertEquals(3f, normal.getCornerRadius(), 0);
			assertEquals(Color.rgb(243, 174, 27), ((GradientDrawable) in(s, PRESSED)).getColors()[0]);
		}
	}

	@Test
	public void stateLists() throws Exception {
		anywheresoftware.b4a.objects.drawable.GradientDrawable b = moddrawables._gradienttopbottom(ba(), Color.RED, Color.BLUE, 4);
		assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, b.getObject().getOrientation());
		assertArrayEquals(new int[] { Color.RED, Color.BLUE }, b.getObject().getColors());
		anywheresoftware.b4a.objects.drawable.GradientDrawable d = moddrawables._gradienttopbottom(ba(), Color.GREEN, Color.GREEN, 0);
		// The assertSame checks below show that the helper puts the given drawables themselves
		// into the list: d for pressed, b for normal.
		Object s = moddrawables._createbuttonstate2(ba(), b, d).getObject();
		assertSame(d.getObject(), in(s, PRESSED));
		assertSame(b.getObject(), in(s, NORMAL));
		ColorDrawable own = new ColorDrawable(Color.GRAY);
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(panel(own).getObject());
		// Given a view instead of a drawable, the helper takes the view's current background, here
		// own, as the normal drawable.
		s = moddrawables._createbuttonstate3(ba(), v, d).getObject();
		assertSame(own, in(s, NORMAL));
		ColorDrawable def = new ColorDrawable(Color.BLACK), pressed = new ColorDrawable(Color.WHITE);
		s = moddrawables._createcustombackgroundfromsystem(ba(), def, null, pressed).getObject();
		assertSame(pressed, in(s, PRESSED));
		assertSame(def, in(s, new int[] { android.R.attr.state_focused }));
	}

	@Test
	public void panelsAsButtonsTakeTheSystemDrawables() throws Exception {
		ColorDrawable own = new ColorDrawable(Color.GRAY);
		PanelWrapper p = panel(own);
		// With 1, 1 the panel's own background stays the normal drawable. The 0, 0 call below
		// replaces it with a drawable distinct from both own and the disabled one.
		moddrawables._createpanelasbutton(ba(), p, 1, 1);
		Resources sys = Resources.getSystem();
		int pressedId = sys.getIdentifier("btn_default_pressed_holo_light", "drawable", "android");
		// getIdentifier returns 0 for an unknown name, so this makes sure the comparison below is
		// against a real system drawable.
		assertNotEquals(0, pressedId);
		Drawable pressed = in(p.getBackground(), PRESSED);
		assertTrue(pressed instanceof android.graphics.drawable.NinePatchDrawable);
		// A separately loaded drawable need not be the same object, so the check compares
		// intrinsic heights.
		assertEquals(sys.getDrawable(pressedId).getIntrinsicHeight(), pressed.getIntrinsicHeight());
		assertNotNull(in(p.getBackground(), DISABLED));
		assertSame(own, in(p.getBackground(), NORMAL));
		PanelWrapper bare = panel(own);
		moddrawables._createpanelasbutton(ba(), bare, 0, 0);
		Drawable idle = in(bare.getBackground(), NORMAL);
		assertNotSame(own, idle);
		assertNotSame(in(bare.getBackground(), DISABLED), idle);
		assertNotNull(in(bare.getBackground(), PRESSED));

		moddrawables._createpanelpressedstate(ba(), p = panel(own));
		assertSame(own, in(p.getBackground(), NORMAL));
		assertNotNull(in(p.getBackground(), PRESSED));
		// Passing false leaves the panel's background as it was, and the list is only returned.
		StateListDrawable kept = moddrawables._createpanelpressedstate2(ba(), p = panel(own), false).getObject();
		assertSame(own, p.getBackground());
		assertSame(own, in(kept, NORMAL));
	}

	@Test
	public void drawablesByName() throws Exception {
		assertNotNull(moddrawables._loaddrawable(ba(), "list_selector_background_pressed"));
		assertNotNull(moddrawables._loaddrawable2(ba(), "ic_menu_add"));
		BitmapDrawable icon = (BitmapDrawable) moddrawables._loaddrawable3(ba(), "icon");
		assertEquals(48, icon.getBitmap().getWidth());
		// The two loaders fail differently on a missing name: NoSuchFieldException here and
		// Resources.NotFoundException below.
		assertThrows(NoSuchFieldException.class, () -> moddrawables._loaddrawable3(ba(), "no_such_drawable"));
		assertThrows(Resources.NotFoundException.class, () -> moddrawables._loaddrawable(ba(), "no_such_drawable"));

		PanelWrapper p = panel(null);
		moddrawables._createpanelasbutton2(ba(), p, "icon", "icon", "");
		assertTrue(in(p.getBackground(), PRESSED) instanceof BitmapDrawable);
		assertTrue(in(p.getBackground(), NORMAL) instanceof BitmapDrawable);
	}

	private static CanvasWrapper.BitmapWrapper red(int w, int h) {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeMutable(w, h);
		b.getObject().eraseColor(Color.RED);
		return b;
	}

	@Test
	public void tilingAndIcons() throws Exception {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(panel(null).getObject());
		moddrawables._drawtiledimage(ba(), red(10, 10), v);
		Bitmap tiled = ((BitmapDrawable) v.getBackground()).getBitmap();
		// A 10 by 10 tile over the 25 by 15 panel fills a 25-wide bitmap. Pixel 24,14 lies in the
		// partial third column and second row of tiles, so the cut tiles are drawn too.
		assertEquals(25, tiled.getWidth());
		assertEquals(Color.RED, tiled.getPixel(24, 14));
		moddrawables._drawtiledimage2(ba(), red(10, 10), v);
		assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) v.getBackground()).getTileModeX());
		Bitmap icon = moddrawables._createiconwithback(ba(), red(32, 32)).getObject();
		assertEquals(32, icon.getWidth());
		assertEquals(Color.RED, icon.getPixel(16, 16));
		assertEquals(new TextView(start).getCurrentTextColor(), moddrawables._getlabelcolor(ba()));
	}

	@Test
	public void largerPhotosAreScaledDownMore() throws Exception {
		// Each pair is a size and its expected result. They fit division by 3.75, 3.5, 2.75, 2.5
		// or 2 for sizes above 2500, 2000, 1500, 1000 or 600, rounded down, with 600 or less
		// unchanged: 2500 / 3.5 = 714.28 gives 714, and 601 / 2 = 300.5 gives 300.
		long[][] cases = { { 2501, 666 }, { 2500, 714 }, { 2001, 571 }, { 2000, 727 }, { 1501, 545 }, { 1500, 600 },
				{ 1001, 400 }, { 1000, 500 }, { 601, 300 }, { 600, 600 } };
		for (long[] c : cases)
			assertEquals("size " + c[0], c[1], moddrawables._getscaleresult(ba(), c[0]));
		// The expectations fit each side going through that rule on its own: width 1200 / 2.5 =
		// 480 and height 300 stays, so the aspect ratio changes.
		CanvasWrapper.BitmapWrapper scaled = moddrawables._scalebitmap(ba(), red(1200, 300));
		assertEquals(480, scaled.getWidth());
		assertEquals(300, scaled.getHeight());
		assertEquals(Color.RED, scaled.getObject().getPixel(479, 299));
		assertNull(moddrawables._scalebitmap(ba(), new CanvasWrapper.BitmapWrapper()).getObject());
		assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
	}
}
