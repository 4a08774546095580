/*
 * Wraps the Android image-capture intent for a B4A activity. Initialize must run first to store
 * the BA and event name. TakePicture then opens a camera app that writes to the given file and
 * raises the picturetaken event with true only on RESULT_OK.
 */
package net.meldenex.ezcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import java.io.File;

@BA.Author("Sample Author")
@BA.ShortName("EZcamera")
@BA.Version(1.0F)
@BA.ActivityObject
public class EZcamera {
	private BA ba;
	private String eventName;
	/**
	 * Replaced on every TakePicture call.
	 */
	private IOnActivityResult ion;

	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		// An event name of "Cam" yields "cam_picturetaken".
		this.eventName = EventName.toLowerCase(BA.cul);
	}

	public void TakePicture(String Directory, String FileName) {
		Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
		// a content URI from the app's FileProvider: Android 7 and later refuse a file URI handed to another app
		Uri fileUri = FileProvider.getUriForFile(this.ba.context, this.ba.context.getPackageName() + ".provider", new File(Directory, FileName));

		// Under the "output" key, the camera app saves the full image to this URI.
		i.putExtra("output", fileUri);
		// Lets the camera app write through the content URI.
		i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		this.ion = new IOnActivityResult() {
			@Override
			public void ResultArrived(int result, Intent resultData) {
				// Cancel, or any other result code, raises the event with false.
				if (result == Activity.RESULT_OK) {
					EZcamera.this.ba.raiseEvent(EZcamera.this, EZcamera.this.eventName + "_picturetaken", true);
				} else {
					EZcamera.this.ba.raiseEvent(EZcamera.this, EZcamera.this.eventName + "_picturetaken", false);
				}
			}
		};
		this.ba.startActivityForResult(this.ion, i);
	}
}
