package com.ralvatec.txtpic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Starts the app from main, as a user does, for the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<main> app;
	protected main start;

	@Before
	public void startApp() {
		// These statics outlive a test. Without the reset, later tests would skip the first-time
		// process setup.
		main.isFirst = designerdetails.isFirst = designerpreview.isFirst = true;
		StrictMode.enableDeathOnFileUriExposure(); // as Android does for apps that target 7 or later
		forgetProviderRoots();
		app = Robolectric.buildActivity(main.class).setup();
		start = app.get();
		idleUntil(() -> main.afterFirstLayout);
	}

	/** FileProvider keeps the folders it serves in a static map, and each test has folders of its own. */
	private static void forgetProviderRoots() {
		try {
			// sCache is a private field. If it is renamed, the test fails here instead of running
			// with stale roots.
			Field cache = FileProvider.class.getDeclaredField("sCache");
			cache.setAccessible(true);
			((Map<?, ?>) cache.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void idleUntil(BooleanSupplier done) {
		// This waits at most 200 steps of 5 ms, which is one second of looper time, then runs what
		// is left and fails if the condition still is not met.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}

	protected BA ba() {
		// This is null until main's first layout; startApp waits for that.
		return start.activityBA;
	}

	/** The view, new, on main's screen at 0, 0 in this size. */
	protected <T extends ViewWrapper<?>> T added(T view, int width, int height) {
		view.Initialize(ba(), "");
		start._activity.AddView(view.getObject(), 0, 0, width, height);
		return view;
	}

	/** The view under root that shows this text. */
	protected static View withText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return root;
		// The search is depth first, so the first match in child order wins.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = withText(((ViewGroup) root).getChildAt(i), text);
			if (v != null)
				return v;
		}
		return null;
	}

	/** A w x h photo, its left half red and its right half blue. */
	protected static Bitmap photo(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(Color.BLUE);
		Paint p = new Paint();
		p.setColor(Color.RED);
		// The red rectangle covers x from 0 to w/2. For w = 40 that is 0 to 20, and 20 to 40 stays
		// blue.
		c.drawRect(0, 0, w / 2f, h, p);
		return b;
	}

	/** Taps Take Photo; the camera app writes the photo where it is asked to and answers with result. */
	protected Intent takePhoto(Bitmap photo, int result) throws Exception {
		withText(start.layout, "Take Photo").performClick();
		Intent camera = shadowOf(start).getNextStartedActivity();
		if (photo != null)
			write(photo, camera);
		// The result carries no data, since the camera writes to the output URI instead.
		shadowOf(start).receiveResult(camera, result, null);
		// This is the activity main starts in answer to the result, or null if it starts none.
		return shadowOf(start).getNextStartedActivity();
	}

	/** What the camera app does: writes the photo through the URI it was handed. */
	protected void write(Bitmap photo, Intent camera) throws Exception {
		// "output" is the key of MediaStore.EXTRA_OUTPUT, the URI that main passed to the camera.
		try (OutputStream o = start.getContentResolver().openOutputStream(camera.getParcelableExtra("output"))) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	protected ActivityController<designerdetails> designer;

	protected designerdetails openDesigner(Bitmap photo) throws Exception {
		// The designer starts with the very intent main sent after the photo was taken.
		designer = Robolectric.buildActivity(designerdetails.class, takePhoto(photo, Activity.RESULT_OK)).setup();
		idleUntil(() -> designerdetails.afterFirstLayout);
		return designer.get();
	}

	/** Taps the designer's options menu item with this title. */
	protected static void menu(designerdetails d, String title) {
		// The menu is built anew each time from onCreateOptionsMenu, as Android would build it.
		RoboMenu m = new RoboMenu(d);
		d.onCreateOptionsMenu(m);
		m.findMenuItem(title).click();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
