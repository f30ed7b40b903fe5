/*
 * Drives the app through Robolectric as a user would, starting from its launch intent. Robolectric
 * only records the activities an activity starts, so the helpers build each next screen from that
 * recorded intent. They also hand gallery results back to the editor by hand. The editor shows
 * changes to the shared state only after a pause and resume, so the tests cycle it the way
 * returning from another screen would.
 */
package com.jalsanex.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Uses the card app as a user does, from the launcher activity on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAppTest {

	/** Starts the activity that the app started last from the given one. */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> next(Activity from) throws Exception {
		// Takes the recorded intent off the activity's queue. The next screen is built from that
		// same intent, so its extras reach it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs the activity through create, start, resume and becoming visible.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Starts the launcher activity and lets the splash's delay pass; returns what shows then. */
	static ActivityController<Activity> launch() throws Exception {
		// A plain activity acts as the home screen, so that the package's real launcher intent is
		// what gets started.
		Activity home = Robolectric.setupActivity(Activity.class);
		home.startActivity(home.getPackageManager().getLaunchIntentForPackage("com.jalsanex.cards"));
		return afterSplash(next(home).get());
	}

	private static ActivityController<Activity> afterSplash(Activity splash) throws Exception {
		assertTrue(splash instanceof SplashScreen);
		// Advancing the main looper by exactly SPLASH_DELAY runs the splash's delayed post.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY));
		assertTrue(splash.isFinishing());
		return next(splash);
	}

	private static Activity click(ActivityController<Activity> editor, int id) throws Exception {
		editor.get().findViewById(id).performClick();
		return next(editor.get()).get();
	}

	private static TextView message(Activity activity) {
		return (TextView) activity.findViewById(R.id.txtMessageDet);
	}

	private static int picture(Activity activity, int id) {
		// Compares only the top-left pixel of the background, which must be a BitmapDrawable.
		return ((BitmapDrawable) activity.findViewById(id).getBackground()).getBitmap().getPixel(0, 0);
	}

	/** Insert Text, then a tap on the quote at position; returns that quote. */
	private static String pickQuote(ActivityController<Activity> editor, int position) throws Exception {
		Activity list = click(editor, R.id.btnInsertText);
		// A progress dialog must be showing while the quotes load.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		ListView listView = (ListView) list.findViewById(R.id.ListView01);
		// Polls up to 500 times at 10 ms each, about five seconds. Each round idles the main
		// looper so that work posted from the loader runs.
		for (int i = 0; listView.getAdapter() == null && i < 500; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals(10, listView.getAdapter().getCount());
		shadowOf(listView).performItemClick(position);
		assertTrue(list.isFinishing());
		// The pause and resume make the editor re-read the picked message.
		editor.pause().resume();
		return (String) listView.getAdapter().getItem(position);
	}

	/** Insert Photo; returns the gallery that the editor started for a result. */
	private static Activity gallery(ActivityController<Activity> editor) throws Exception {
		Activity gallery = click(editor, R.id.btnInsertPhoto);
		// The editor must have started the gallery for a result, with request code 30.
		assertEquals(30, shadowOf(editor.get()).getNextStartedActivityForResult().requestCode);
		return gallery;
	}

	/** Hands the closed gallery's result back to the editor. */
	private static void answer(ActivityController<Activity> editor, Activity gallery) {
		assertTrue(gallery.isFinishing());
		// Passes the gallery's own intent, result code and data, as Android would on return.
		shadowOf(editor.get()).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(),
				shadowOf(gallery).getResultIntent());
	}

	@Test
	public void startShowsSplashThenEditorWithBanner() throws Exception {
		Activity main = launch().get();
		assertTrue(main instanceof MainScreen);
		// The banner slot's first child must be an AdView.
		assertTrue(((ViewGroup) main.findViewById(R.id.frmAdMob)).getChildAt(0) instanceof AdView);
		// The Done button must still be visible on screen with the banner present.
		assertTrue(main.findViewById(R.id.btnDone).getGlobalVisibleRect(new Rect()));
	}

	@Test
	public void pickedQuoteShowsInEditorAndListBackKeepsIt() throws Exception {
		ActivityController<Activity> editor = launch();
		String quote = pickQuote(editor, 3);
		assertTrue(quote.startsWith("The best of all gifts"));
		assertEquals(quote, message(editor.get()).getText().toString());

		Activity list = click(editor, R.id.btnInsertText);
		list.findViewById(R.id.btnBack).performClick();
		assertTrue(list.isFinishing());
		editor.pause().resume();
		assertEquals(quote, message(editor.get()).getText().toString());
	}

	@Test
	public void bundledPictureAndRedQuoteMakeTheCard() throws Exception {
		ActivityController<Activity> editor = launch();
		Activity gallery = gallery(editor);
		// Backing out of the gallery sets no result, so the editor gets no background.
		gallery.findViewById(R.id.btnBack).performClick();
		answer(editor, gallery);
		assertNull(editor.get().findViewById(R.id.FrameLayout01).getBackground());

		gallery = gallery(editor);
		// Position 4 is the fifth cell, so the expected picture is pic5.
		shadowOf((GridView) gallery.findViewById(R.id.gridview)).performItemClick(4);
		assertEquals(2, shadowOf(gallery).getResultCode());
		answer(editor, gallery);
		int pic5 = BitmapFactory.decodeResource(gallery.getResources(), R.drawable.pic5).getPixel(0, 0);
		assertEquals(pic5, picture(editor.get(), R.id.FrameLayout01));

		// Done with only a picture shows a toast and starts nothing.
		editor.get().findViewById(R.id.btnDone).performClick();
		assertEquals("Image and Text both should be selected", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor.get()).getNextStartedActivity());

		String quote = pickQuote(editor, 6);
		click(editor, R.id.btnEditText).findViewById(R.id.btnRed).performClick();
		editor.pause().resume();
		Activity done = click(editor, R.id.btnDone);
		assertTrue(done instanceof DoneScreen);
		assertEquals(pic5, picture(done, R.id.frmFinal));
		assertEquals(quote, message(done).getText().toString());
		assertEquals(message(editor.get()).getCurrentTextColor(), message(done).getCurrentTextColor());
		// Masking off the alpha checks that the colour is red, whatever the transparency.
		assertEquals(0xFF0000, message(done).getCurrentTextColor() & 0xFFFFFF);
	}

	@Test
	public void browsedPictureFileMakesTheCard() throws Exception {
		ActivityController<Activity> editor = launch();
		Activity gallery = gallery(editor);
		gallery.findViewById(R.id.btnBrowse).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(gallery).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertFalse(gallery.isFinishing());

		// A picture in the device's media store, as the picker answers with it.
		ContentValues values = new ContentValues();
		// Inserts a row into the media store and writes a one-colour 8 by 8 PNG to it. The picker
		// is then answered with that row's uri.
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri picked = gallery.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 120, 0));
		try (OutputStream out = gallery.getContentResolver().openOutputStream(picked)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// Result code 1 marks a browsed file rather than a bundled picture.
		assertEquals(1, shadowOf(gallery).getResultCode());
		answer(editor, gallery);
		assertEquals(Color.rgb(200, 120, 0), picture(editor.get(), R.id.FrameLayout01));

		pickQuote(editor, 0);
		Activity done = click(editor, R.id.btnDone);
		// A type of false sends DoneScreen down the file-path branch.
		assertFalse(done.getIntent().getBooleanExtra("type", true));
		assertEquals(Color.rgb(200, 120, 0), picture(done, R.id.frmFinal));
	}

	@Test
	public void styleFromSettingsShowsInEditor() throws Exception {
		ActivityController<Activity> editor = launch();
		Activity settings = click(editor, R.id.btnEditText);
		settings.findViewById(R.id.btnRed).performClick();
		((SeekBar) settings.findViewById(R.id.barTranperent)).setProgress(128);
		((SeekBar) settings.findViewById(R.id.barSize)).setProgress(40);
		settings.findViewById(R.id.radio0).performClick();
		editor.pause().resume();
		TextView text = message(editor.get());
		// A transparency of 128 gives alpha 0x80, and red gives 0xFF0000.
		assertEquals(0x80FF0000, text.getCurrentTextColor());
		// setTextSize takes scaled pixels and getTextSize returns pixels, so dividing by
		// scaledDensity recovers 40.
		assertEquals(40f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		assertEquals(Gravity.TOP | Gravity.LEFT, text.getGravity());

		settings = click(editor, R.id.btnEditText);
		// The reopened settings screen seeds its slider from the shared value.
		assertEquals(128, ((SeekBar) settings.findViewById(R.id.barTranperent)).getProgress());
		settings.findViewById(R.id.rdbMiddle).performClick();
		editor.pause().resume();
		assertEquals(Gravity.CENTER | Gravity.LEFT, text.getGravity());
		settings.findViewById(R.id.radio1).performClick();
		editor.pause().resume();
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, text.getGravity());
	}

	@Test
	public void helpOpensHelpPage() throws Exception {
		assertTrue(click(launch(), R.id.btnHelp) instanceof HelpScreen);
	}

	@Test
	public void backClearsCardAndStartsOver() throws Exception {
		ActivityController<Activity> editor = launch();
		pickQuote(editor, 1);
		Activity splash = click(editor, R.id.btnBack);
		// Back clears the shared message, so the editor opened after the splash shows empty text.
		assertEquals("", CommonFunctions.message);
		assertTrue(editor.get().isFinishing());
		assertEquals("", message(afterSplash(splash).get()).getText().toString());
	}
}
