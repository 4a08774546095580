/*
 * Builds main through Robolectric's activity lifecycle and advances the main looper in 5 ms steps
 * until main sets its static afterFirstLayout flag. It then runs whatever is due and prints the
 * content view tree depth first.
 */
package com.ralvatec.txtpic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: opens main as Android does and prints what its screen shows. Not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		main a = Robolectric.buildActivity(main.class).setup().get();
		while (!main.afterFirstLayout)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen of " + a.getTitle() + ":");
		print(a.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	/**
	 * The indent grows by two spaces per level. Left and top are relative to the parent view, and
	 * only TextViews and their subclasses show their text.
	 */
	private static void print(View v, String indent) {
		System.out.println(indent + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
				+ " at " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
