/*
 * Robolectric tests that call ClassicDialog.show on a fresh activity and inspect the alert dialog
 * it leaves as the latest one. They check its texts, colours, shared typeface, rounded inset
 * background and screen-relative width, and what the buttons do. Every test calls the show helper
 * first, because it fills the activity and tf fields that later assertions read.
 */
package dialog.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.InsetDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassicDialogTest {

	private Activity activity;
	private Typeface tf;

	private AlertDialog show() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// show returns an Object; the test keeps it as the typeface that the dialog's views are
		// expected to share.
		tf = (Typeface) ClassicDialog.show(activity);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private TextView view(AlertDialog d, int id) {
		return (TextView) d.findViewById(id);
	}

	@Test
	@Config(qualifiers = "w360dp-xxhdpi")
	public void showsDecodedStyledDialog() {
		AlertDialog d = show();
		TextView title = view(d, activity.getResources().getIdentifier("alertTitle", "id", "android"));
		TextView msg = view(d, android.R.id.message);
		assertEquals("WEB: sample-site.example", title.getText().toString());
		assertEquals("M\u00e1s Juegos H en el Canal de Telegram", msg.getText().toString());
		assertEquals(Gravity.START, msg.getGravity() & Gravity.START);
		assertEquals(Color.parseColor("#FF00FF49"), title.getCurrentTextColor());
		assertEquals(Color.parseColor("#FFFEFEFE"), msg.getCurrentTextColor());
		assertEquals(Color.parseColor("#FF07A1F9"), view(d, android.R.id.button1).getCurrentTextColor());
		assertEquals(Color.parseColor("#FF2997D4"), view(d, android.R.id.button3).getCurrentTextColor());
		for (int id : new int[] {android.R.id.message, android.R.id.button1, android.R.id.button3}) {
			assertSame(tf, view(d, id).getTypeface());
		}
		// The title is only checked for matching boldness, not for being the same typeface
		// instance.
		assertEquals(tf.isBold(), title.getTypeface().isBold());
		InsetDrawable bg = (InsetDrawable) d.getWindow().getDecorView().getBackground();
		CustomBackground cb = (CustomBackground) bg.getDrawable();
		assertEquals(Color.parseColor("#FF0D0D0D"), cb.getColor().getDefaultColor());
		assertEquals(20f, cb.getCornerRadius(), 0f);
		Rect pad = new Rect();
		bg.getPadding(pad);
		// The inset of 50 on each side is read back as the drawable's padding.
		assertEquals(new Rect(50, 50, 50, 50), pad);
		// 360dp at xxhdpi (density 3) is 1080 px, and 1080 × 0.9 truncates to 972.
		assertEquals(972, d.getWindow().getAttributes().width);
		d.onBackPressed();
		// Back does not cancel the dialog.
		assertTrue(d.isShowing());
	}

	@Test
	public void widthShrinksOnDenserScreens() {
		// Denser screens get a smaller share of the screen width.
		String[] densities = {"mdpi", "xxxhdpi", "960dpi"};
		float[] factors = {0.9f, 0.8f, 0.7f};
		for (int i = 0; i < densities.length; i++) {
			RuntimeEnvironment.setQualifiers(densities[i]);
			AlertDialog d = show();
			int screen = activity.getResources().getDisplayMetrics().widthPixels;
			// The int cast truncates, as the width is expected to be computed; the density name
			// labels any failure.
			assertEquals(densities[i], (int) (screen * factors[i]), d.getWindow().getAttributes().width);
		}
	}

	@Test
	public void joinOpensTheSite() {
		AlertDialog d = show();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the posted click work before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://sample-site.example", started.getDataString());
		// The dialog is expected to be closed after the site is opened.
		assertFalse(d.isShowing());
	}

	@Test
	public void playClosesTheDialog() {
		AlertDialog d = show();
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
