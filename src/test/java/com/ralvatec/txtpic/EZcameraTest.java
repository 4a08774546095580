package com.ralvatec.txtpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;

import net.meldenex.ezcamera.EZcamera;

/** The EZcamera library, with main as its caller. */
public class EZcameraTest extends AppTest {
	@Test
	public void takePictureAsksTheCameraForTheFile() {
		EZcamera camera = new EZcamera();
		camera.Initialize(ba(), "Camera");
		camera.TakePicture("/sdcard/pics", "shot.jpg");
		Intent asked = shadowOf(start).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		assertEquals(Uri.parse("file:///sdcard/pics/shot.jpg"), asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	@Test
	public void aResultThatArrivesWhilePausedWaitsForTheResume() throws Exception {
		withText(start.layout, "Take Photo").performClick();
		Intent camera = shadowOf(start).getNextStartedActivity();
		app.pause();
		shadowOf(start).receiveResult(camera, Activity.RESULT_OK, null);
		assertNull(shadowOf(start).getNextStartedActivity());
		photo(100, 100).compress(android.graphics.Bitmap.CompressFormat.PNG, 100,
				new java.io.FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		app.resume();
		idleUntil(() -> main.mostCurrent != null);
		assertEquals(designerdetails.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
