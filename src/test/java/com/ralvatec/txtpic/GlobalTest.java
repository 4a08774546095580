/*
 * Tests the global module's helpers against views placed on main's screen. It covers string
 * slicing and splitting, date and URL conversion, label styling and text measuring, and hiding the
 * keyboard. It also covers link and share intents, the action bar gradient and color list, and ad
 * heights by screen size and orientation.
 */
package com.ralvatec.txtpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** The global code module's calls. */
public class GlobalTest extends AppTest {
	/**
	 * A label at 0,0 sized 100x40, so measuring works on a real attached view.
	 */
	private LabelWrapper label(String text) {
		LabelWrapper l = added(new LabelWrapper(), 100, 40);
		l.setText(text);
		return l;
	}

	@Test
	public void textHelpers() throws Exception {
		assertEquals("ab", global._left(ba(), "abc", 2));
		// A count past the end returns the whole string instead of failing.
		assertEquals("abc", global._left(ba(), "abc", 9));
		assertEquals("bc", global._right(ba(), "abc", 2));
		assertEquals("abc", global._right(ba(), "abc", 9));
		// _mid counts from 1 here: start 2 and length 3 on abcdef give bcd.
		assertEquals("bcd", global._mid(ba(), "abcdef", 2, 3));
		List parts = global._split(ba(), "a, b, , c", ", ");
		// Empty fields between separators are kept, so the list has four entries.
		assertEquals(java.util.Arrays.asList("a", "b", "", "c"), parts.getObject());
		assertEquals(java.util.Arrays.asList("abc"), global._split(ba(), "abc", ",").getObject());
	}

	@Test
	public void datesKeepTheGlobalFormat() throws Exception {
		Common.DateTime.setDateFormat("MM/dd/yyyy");
		long day = Common.DateTime.DateParse("03/05/2024");
		assertEquals("Mar 05, 2024", global._formatdatetostring(ba(), day));
		assertEquals("Mar 05, 2024", global._formatdbdatetoappdate(ba(), "2024-03-05"));
		// The helpers must leave the caller's date format as it was.
		assertEquals("MM/dd/yyyy", Common.DateTime.getDateFormat());
		try {
			// A string not in the database's year-month-day form throws ParseException; the catch
			// restores the format so later code starts from it.
			global._formatdbdatetoappdate(ba(), "03/05/2024");
			fail("not a database date");
		} catch (java.text.ParseException e) {
			Common.DateTime.setDateFormat("MM/dd/yyyy");
		}
	}

	@Test
	public void urlsRoundTrip() throws Exception {
		// Spaces become plus signs, reserved characters are percent-encoded, and the accented
		// letter is encoded as its two UTF-8 bytes.
		assertEquals("a+b%26c%3D%C3%A9", global._encodetourl(ba(), "a b&c=é"));
		assertEquals("a b&c=é", global._decodefromurl(ba(), "a+b%26c%3D%C3%A9"));
	}

	@Test
	public void viewHelpers() throws Exception {
		LabelWrapper l = label("A long line of text");
		// The shadow is drawn with radius 1 and a vertical offset of 1.
		global._addshadow(ba(), l, Color.RED);
		TextView tv = l.getObject();
		assertEquals(Color.RED, tv.getShadowColor());
		assertEquals(1f, tv.getShadowRadius(), 0);
		assertEquals(1f, tv.getShadowDy(), 0);
		// MARQUEE also forces a single line and selects the view, because a marquee only scrolls
		// on a selected view.
		global._setellipsize(ba(), l, "MARQUEE");
		assertEquals(TextUtils.TruncateAt.MARQUEE, tv.getEllipsize());
		assertEquals(1, tv.getMaxLines());
		assertTrue(tv.isSelected());
		global._setellipsize2(ba(), l, "END", 3);
		assertEquals(TextUtils.TruncateAt.END, tv.getEllipsize());
		assertEquals(3, tv.getMaxLines());
		// The width is the paint's measurement of the text, cut to an int.
		assertEquals((int) tv.getPaint().measureText("A long line of text"), global._measuretextwidth(ba(), l));
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(tv);
		int one = global._measuremultilinetextheight(ba(), v, "a");
		int two = global._measuremultilinetextheight(ba(), v, "a\nb");
		assertTrue(two > one);
		// Each added line adds the same height, so the height grows linearly with the line count.
		assertEquals(two - one, global._measuremultilinetextheight(ba(), v, "a\nb\nc") - two);
	}

	@Test
	public void hideKeyboard() throws Exception {
		InputMethodManager imm = (InputMethodManager) start.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(label("x").getObject(), 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		global._hidekeyboard(ba(), start._activity);
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	private Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void linksOpenTheBrowser() throws Exception {
		global._openlink(ba(), "http://example.org/a");
		assertEquals(Uri.parse("http://example.org/a"), started().getData());
		global._upgradeapppage(ba());
		assertEquals(Uri.parse("http://www.appmaker.example"), started().getData());
		global._visitauthorpage(ba());
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		global._shareapplink(ba());
		// Sharing goes through a chooser whose wrapped intent carries the plain-text message.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Take a Look at 'Text On Photo' - https://play.google.com/store/apps/details?id=com.ralvatec.txtpic",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void facebookPageFallsBackToTheBrowser() throws Exception {
		// While activities are not checked, the page's app link starts directly.
		global._openfbpage(ba());
		assertEquals(Uri.parse("fb://page/123456789012345"), started().getData());
		// Once activities are checked, the app link has no handler, so the browser page is used.
		// When the browser is removed too, the call throws ActivityNotFoundException.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/examplepage"));
		shadowOf(start.getPackageManager()).addResolveInfoForIntent(page, browser);
		global._openfbpage(ba());
		assertEquals(page.getData(), started().getData());
		shadowOf(start.getPackageManager()).removeResolveInfosForIntent(page, "browser");
		assertThrows(ActivityNotFoundException.class, () -> global._openfbpage(ba()));
	}

	@Test
	public void actionBarBackgroundAndColors() throws Exception {
		android.graphics.drawable.GradientDrawable g = global._getactionbarbackground(ba()).getObject();
		// Both ends of the gradient are the same red, so the bar shows a flat color with square
		// corners.
		assertArrayEquals(new int[] { Color.rgb(205, 38, 38), Color.rgb(205, 38, 38) }, g.getColors());
		assertEquals(0f, g.getCornerRadius(), 0);
		List colors = global._arrcolor(ba());
		// The list holds twelve colors; only the first and last are checked.
		assertEquals(12, colors.getSize());
		assertEquals(Color.rgb(237, 27, 36), colors.Get(0));
		assertEquals(Color.rgb(228, 64, 151), colors.Get(11));
	}

	@Test
	public void adHeightOnAPhone() throws Exception {
		// 50 dip on a phone in portrait, 32 dip in landscape, and 90 dip on a 1280x800 dp screen.
		assertEquals(Common.DipToCurrent(50), global._getadheight(ba()));
	}

	@Test
	@Config(qualifiers = "land")
	public void adHeightOnAPhoneInLandscape() throws Exception {
		assertEquals(Common.DipToCurrent(32), global._getadheight(ba()));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp")
	public void adHeightOnATablet() throws Exception {
		assertEquals(Common.DipToCurrent(90), global._getadheight(ba()));
	}
}
