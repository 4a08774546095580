/*
 * Tests EZcamera when it is driven from main's activity BA. A picture request must start the image
 * capture action with a content URI for the target file and must grant write permission. A camera
 * result that arrives while main is paused must start nothing until main resumes.
 */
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
		camera.TakePicture(start.getFilesDir().getPath(), "shot.jpg");
		Intent asked = shadowOf(start).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		// The app's files folder is served under the provider's files path, so shot.jpg maps to
		// this content URI.
		assertEquals(Uri.parse("content://com.ralvatec.txtpic.provider/files/shot.jpg"), asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertTrue((asked.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
	}

	@Test
	public void aResultThatArrivesWhilePausedWaitsForTheResume() throws Exception {
		withText(start.layout, "Take Photo").performClick();
		Intent camera = shadowOf(start).getNextStartedActivity();
		app.pause();
		shadowOf(start).receiveResult(camera, Activity.RESULT_OK, null);
		// Nothing starts while main is paused; the photo is written only after the result has been
		// received.
		assertNull(shadowOf(start).getNextStartedActivity());
		write(photo(100, 100), camera);
		app.resume();
		idleUntil(() -> main.mostCurrent != null);
		assertEquals(designerdetails.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
