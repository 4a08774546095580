/*
 * Tests the moddesigner module's file handling. It checks which folders are chosen with and
 * without mounted external storage, and that they are created on demand. It also covers saving
 * bitmaps as PNG files under timestamped names, emptying the temp folder, and the scan broadcast
 * and share intent for a saved picture.
 */
package com.ralvatec.txtpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** The moddesigner code module's calls. */
public class ModDesignerTest extends AppTest {
	private static CanvasWrapper.BitmapWrapper picture() {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		// A 40x30 two-color picture; its width of 40 is checked after a save.
		b.setObject(photo(40, 30));
		return b;
	}

	@Test
	public void foldersAreOnExternalStorageWhenItIsWritable() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With storage mounted, photos go under the external root and temp files under the app's
		// external files folder. When storage is unmounted, both fall back to the internal files
		// folder.
		assertEquals(Environment.getExternalStorageDirectory().toString(), moddesigner._gettargetdir(ba()));
		assertEquals(start.getExternalFilesDir(null).toString(), moddesigner._gettargettempdir(ba()));
		File photos = new File(Environment.getExternalStorageDirectory(), "TextOnPhoto");
		// _getphotodir creates the folder on its first call and returns it with a trailing slash.
		assertFalse(photos.exists());
		assertEquals(photos + "/", moddesigner._getphotodir(ba()));
		assertTrue(photos.isDirectory());
		assertEquals(new File(start.getExternalFilesDir(null), "temp") + "/", moddesigner._gettempdir(ba()));
		assertTrue(new File(start.getExternalFilesDir(null), "temp").isDirectory());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(start.getFilesDir().toString(), moddesigner._gettargetdir(ba()));
		assertEquals(start.getFilesDir().toString(), moddesigner._gettargettempdir(ba()));
		assertEquals(start.getFilesDir() + "/TextOnPhoto/", moddesigner._getphotodir(ba()));
		assertTrue(new File(start.getFilesDir(), "TextOnPhoto").isDirectory());
	}

	@Test
	public void savingPictures() throws Exception {
		String dir = start.getFilesDir().toString();
		assertTrue(moddesigner._savebitmap(ba(), picture(), dir, "a.png"));
		// Saving again under the same name succeeds, replacing the file.
		assertTrue(moddesigner._savebitmap(ba(), picture(), dir, "a.png"));
		assertEquals(40, BitmapFactory.decodeFile(dir + "/a.png").getWidth());
		// A missing folder returns false and shows a toast that names the path.
		assertFalse(moddesigner._savebitmap(ba(), picture(), dir + "/missing", "a.png"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("missing"));
		CanvasWrapper.BitmapWrapper recycled = picture();
		recycled.getObject().recycle();
		// A recycled bitmap cannot be written, so the save returns false and leaves no partial
		// file.
		assertFalse("a failed write leaves no file", moddesigner._savebitmap(ba(), recycled, dir, "b.png"));
		assertFalse(new File(dir, "b.png").exists());

		String temp = moddesigner._saveimageasfile(ba(), true, picture());
		// Names are a date made of two-digit, two-digit and four-digit parts, then three two-digit
		// time parts, ending in .PNG.
		assertTrue(temp.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d-\\d\\d-\\d\\d\\.PNG"));
		assertTrue(new File(moddesigner._gettempdir(ba()), temp).exists());
		// false sends the file to the photo folder and true to the temp folder.
		String kept = moddesigner._saveimageasfile(ba(), false, picture());
		assertTrue(new File(moddesigner._getphotodir(ba()), kept).exists());
		moddesigner._cleantemp(ba());
		// _cleantemp empties the temp folder but leaves saved photos in place.
		assertEquals(0, new File(moddesigner._gettempdir(ba())).list().length);
		assertTrue(new File(moddesigner._getphotodir(ba()), kept).exists());
	}

	@Test
	public void galleryAndSharing() throws Exception {
		moddesigner._addtogallery(ba(), "/sdcard/TextOnPhoto", "a.PNG");
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// The scan broadcast carries a file URI built from the folder plus the name.
		assertEquals(Uri.parse("file:///sdcard/TextOnPhoto/a.PNG"), scan.getData());

		moddesigner._shareimagevia(ba(), moddesigner._getphotodir(ba()) + "a.PNG");
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals("Share Image Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		IntentFilter pngOnly = new IntentFilter(Intent.ACTION_SEND, "image/png");
		// The send intent must match a PNG-only filter, so its type has to be image/png.
		assertTrue("an app that takes PNG pictures is offered", pngOnly.match(start.getContentResolver(), send, false, "") >= 0);
		// The stream is the provider's content URI for the photo path.
		assertEquals(Uri.parse("content://com.ralvatec.txtpic.provider/files/TextOnPhoto/a.PNG"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Write Text on Images using this App: https://play.google.com/store/apps/details?id=com.ralvatec.txtpic",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
