/*
 * Drives the app as a user would, through AppTest helpers that take a photo on main, open the
 * designer, click menu items and find views by text. It then checks the designer's views, preview
 * bitmaps counted pixel by pixel, and the files saved and shared. The static
 * designerdetails._nselectedimage carries the scaled photo from main's camera result into the
 * designer. The static designerpreview.afterFirstLayout flag tells preview() when the preview has
 * been laid out.
 */
package com.ralvatec.txtpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the user does, from main on, through the app's own code. */
public class UserFlowTest extends AppTest {
	@Test
	public void aPhotoReachesTheDesignerScaled() throws Exception {
		// 2000 by 1000 becomes 727 by 500, matching getscaleresult's expectations in the drawables
		// test: 2000 gives 727 and 1000 gives 500.
		Intent next = takePhoto(photo(2000, 1000), Activity.RESULT_OK);
		assertEquals(designerdetails.class.getName(), next.getComponent().getClassName());
		assertEquals(727, designerdetails._nselectedimage.getWidth());
		assertEquals(500, designerdetails._nselectedimage.getHeight());
	}

	@Test
	public void cancellingTheCameraStaysOnMain() throws Exception {
		assertNull(takePhoto(null, Activity.RESULT_CANCELED));
		assertFalse(start.isFinishing());
	}

	@Test
	public void theDesignerPlacesEachView() throws Exception {
		designerdetails d = openDesigner(photo(400, 300));
		assertEquals(35, d._txttop.getTop());
		assertEquals(d._txttop.getTop() + 150 + 5 + 25, d._txtcredits.getTop());
		assertEquals(d._skfontsize.getTop(), d._lblfontsize.getTop());
		assertEquals(d._skfontsize.getLeft() + d._skfontsize.getWidth() + 5, d._lblfontsize.getLeft());
		assertEquals("24", d._lblfontsize.getText());
		d._skfontsize.setValue(30);
		assertEquals("50", d._lblfontsize.getText());
		// The image view shows the very bitmap held in the static field, not a copy.
		assertSame(designerdetails._nselectedimage.getObject(), d._imageview1.getBitmap());
	}

	/** Counts pixels of the colour in the rectangle of the bitmap. */
	private static int count(Bitmap b, int color, int left, int top, int right, int bottom) {
		// Right and bottom are exclusive, and a pixel counts only on an exact ARGB match, so
		// anti-aliased edge pixels are left out.
		int n = 0;
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++)
				n += b.getPixel(x, y) == color ? 1 : 0;
		return n;
	}

	private static Bitmap preview(Intent shown) {
		designerpreview p = Robolectric.buildActivity(designerpreview.class, shown).setup().get();
		idleUntil(() -> designerpreview.afterFirstLayout);
		return p._imgpreview.getBitmap();
	}

	@Test
	public void thePreviewShowsTheTextWhereTheAlignmentPutsIt() throws Exception {
		designerdetails d = openDesigner(photo(600, 400));
		d._txttop.setText("HELLO WORLD");
		d._txtcredits.setText("~ ME");
		// Index 0 puts the text at the top left, as the counts below check; index 8 later puts it
		// at the bottom right.
		d._cboalign.setSelectedIndex(0);
		d._cbofonts.setSelectedIndex(1);
		d._skfontsize.setValue(30);
		d._optdark.getObject().performClick();
		withText(d.layout, "Next").performClick();
		// getNextStartedActivity consumes the intent, so each click is followed by its own fetch.
		Bitmap b = preview(shadowOf(d).getNextStartedActivity());
		assertEquals(600, b.getWidth());
		int dark = count(b, Color.BLACK, 0, 0, 300, 130);
		assertTrue("dark text at the top left: " + dark, dark > 500);
		// No black may fall in the lower half or in the rightmost quarter of the upper half.
		assertEquals(0, count(b, Color.BLACK, 0, 200, 600, 400) + count(b, Color.BLACK, 450, 0, 600, 200));
		assertEquals(0, count(b, Color.WHITE, 0, 200, 600, 400));
		assertTrue("text of size 50", count(b, Color.BLACK, 200, 45, 400, 60) > 0);
		d._cbofonts.setSelectedIndex(0);
		withText(d.layout, "Next").performClick();
		assertNotEquals("another font", dark, count(preview(shadowOf(d).getNextStartedActivity()), Color.BLACK, 0, 0, 300, 130));

		d._cboalign.setSelectedIndex(8);
		d._optlight.getObject().performClick();
		menu(d, "Preview");
		b = preview(shadowOf(d).getNextStartedActivity());
		assertTrue(count(b, Color.WHITE, 300, 200, 600, 400) > 500);
		assertEquals(0, count(b, Color.WHITE, 0, 0, 600, 200) + count(b, Color.WHITE, 0, 200, 150, 400));

		// Words keep their trailing space, and a line breaks before a word that would pass width
		// 8. ONE TWO is 8 characters with its space, and adding THREE would make 14.
		designerdetails._textwordwrap w = designerdetails._wordwraptext("ONE TWO THREE FOUR FIVE", 8);
		assertEquals("each line stays under the width", "ONE TWO \nTHREE \nFOUR \nFIVE ", w.strText);
		assertEquals(4, w.nLines);
	}

	@Test
	public void rotatingTurnsThePhoto() throws Exception {
		designerdetails d = openDesigner(photo(400, 300));
		// Turning 400 by 300 to the right gives 300 by 400, with the red part of the photo on top.
		withText(d.layout, "Rotate Right").performClick();
		Bitmap b = d._imageview1.getBitmap();
		assertEquals(300, b.getWidth());
		assertEquals(400, b.getHeight());
		assertEquals(Color.RED, b.getPixel(2, 2));
		assertEquals(Color.RED, b.getPixel(150, 50));
		assertEquals(Color.BLUE, b.getPixel(150, 350));
		assertEquals(Color.BLUE, b.getPixel(297, 397));
		// Two left turns after one right leave the photo turned left once, so red and blue swap
		// ends.
		menu(d, "Rotate Left");
		menu(d, "Rotate Left");
		b = d._imageview1.getBitmap();
		assertEquals(Color.BLUE, b.getPixel(150, 50));
		assertEquals(Color.RED, b.getPixel(150, 350));
	}

	/** The one picture in the photo folder. */
	private static File saved() {
		File dir = new File(Environment.getExternalStorageDirectory(), "TextOnPhoto");
		File[] files = dir.listFiles();
		// Exactly one file must be there; listFiles gives null if the folder does not exist.
		assertEquals(1, files.length);
		return files[0];
	}

	@Test
	public void savingWritesThePngToThePhotoFolder() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		designerdetails d = openDesigner(photo(400, 300));
		d._txttop.setText("SAVED");
		menu(d, "Save");
		File png = saved();
		assertTrue(png.getName().endsWith(".PNG"));
		assertEquals(400, BitmapFactory.decodeFile(png.getPath()).getWidth());
		assertEquals("Picture quote was saved to " + png.getParent() + "/", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharingOffersTheSavedPng() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		designerdetails d = openDesigner(photo(400, 300));
		menu(d, "Share Picture");
		Intent chooser = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream is a content URI under the provider authority ending in the encoded file
		// name, and reading it back through the resolver must give the 400-wide image.
		assertEquals(Uri.parse("content://com.ralvatec.txtpic.provider/external/TextOnPhoto/" + Uri.encode(saved().getName())), stream);
		try (InputStream shared = d.getContentResolver().openInputStream(stream)) {
			assertEquals(400, BitmapFactory.decodeStream(shared).getWidth());
		}
	}

	@Test
	public void theActionBarButtons() throws Exception {
		designerdetails d = openDesigner(photo(400, 300));
		// Children 2, 3 and 4 of the action bar panel are the home button, a button whose long
		// click toasts Preview Image, and the overflow button.
		View home = d._ab._aspanel().getObject().getChildAt(2);
		View overflow = d._ab._aspanel().getObject().getChildAt(4);
		assertNotNull("a word on the image", withText(home, "Back"));
		Bitmap art = ((BitmapDrawable) ((ImageView) ((ViewGroup) home).getChildAt(0)).getDrawable()).getBitmap();
		assertEquals("the art shows", 255, Color.alpha(art.getPixel(24, 24)));
		d._ab._aspanel().getObject().getChildAt(3).performLongClick();
		assertEquals("Preview Image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(d).getOptionsMenu());
		overflow.performClick();
		assertEquals("Save", shadowOf(d).getOptionsMenu().getItem(1).getTitle());
		home.performClick();
		assertTrue(d.isFinishing());
		// The first designer's controller is taken through pause, stop and destroy before a second
		// designer is opened to try the Back menu item.
		designer.pause().stop().destroy();
		designerdetails back = openDesigner(photo(400, 300));
		menu(back, "Back");
		assertTrue(back.isFinishing());
	}

	@Test
	public void leavingTheDesignerEmptiesTheTempFolder() throws Exception {
		designerdetails d = openDesigner(photo(400, 300));
		menu(d, "Preview");
		File temp = new File(moddesigner._gettempdir(d.activityBA));
		assertEquals(1, temp.list().length);
		d.finish();
		designer.pause();
		// The temp folder is emptied once the finishing designer is paused.
		assertEquals(0, temp.list().length);
	}
}
