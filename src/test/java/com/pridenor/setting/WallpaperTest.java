/*
 * Checks that the wallpaper index chosen in Thememainactivity reaches the preview and the PIN
 * screen, that the preview follows the saved time format, and that opening wallpapers brings up a
 * rate prompt until the user rates. Backgrounds are compared by the resource id a drawable was
 * created from, which Robolectric records.
 */
package com.pridenor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;
import com.pridenor.wall.Thememainactivity;
import com.solvitro.nafiz.custom.slider.Privew;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WallpaperTest extends AppTest {

	private static int background(Activity screen, int id) {
		// getCreatedFromResId gives the drawable's source resource, so a background can be matched
		// to th1, th3 and so on.
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void previewShowsLockLayoutInChosenFormat() {
		Setting setting = launchSetting();
		clickRow(setting, 0);
		Privew preview = openNext(Privew.class);
		// Nothing chosen yet, so index 0 gives th1.
		assertEquals(R.drawable.th1, background(preview, R.id.privewac));
		TextView time = (TextView) preview.findViewById(R.id.Timetext);
		assertTrue(time.getText().toString().matches(" \\d\\d:\\d\\d [AaPp][Mm]"));
		assertTrue(((TextView) preview.findViewById(R.id.date)).getText().toString().contains(","));
		TextView slide = (TextView) preview.findViewById(R.id.shimmer_tv);
		assertEquals(">Slide to unlock", slide.getText().toString());

		// After switching to 24-hour format, the clock drops the AM/PM suffix.
		setting.save_Timeformat("24", setting);
		clickRow(setting, 0);
		preview = openNext(Privew.class);
		time = (TextView) preview.findViewById(R.id.Timetext);
		assertTrue(time.getText().toString().matches(" \\d\\d:\\d\\d"));
		preview.findViewById(R.id.cameraoption).performClick();
		assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, nextStarted().getAction());
	}

	@Test
	public void chosenWallpaperShowsBehindPreviewAndPinScreen() {
		Setting setting = launchSetting();
		clickRow(setting, 5);
		Thememainactivity themes = openNext(Thememainactivity.class);
		ViewGroup content = (ViewGroup) themes.findViewById(android.R.id.content);
		// The content view holds the ScrollView, whose only child is the image column.
		ViewGroup wallpapers = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(10, wallpapers.getChildCount());
		// Child 2 stores index 2, which selects th3, the third drawable.
		wallpapers.getChildAt(2).performClick();
		assertTrue(themes.isFinishing());

		clickRow(setting, 0);
		assertEquals(R.drawable.th3, background(openNext(Privew.class), R.id.privewac));
		clickRowButton(setting, 2, R.id.off);
		assertEquals(R.drawable.th3, background(openNext(Changepincode.class), R.id.keypad));
	}

	@Test
	public void ratePromptAfterWallpapersUntilRated() {
		Setting setting = launchSetting();
		clickRow(setting, 5);
		// Drains the wallpaper screen's start so later nextStarted calls see only the prompt's
		// intent.
		nextStarted();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		// Remind me later only closes the prompt, so the next visit asks again.
		clickText(prompt.getWindow().getDecorView(), "Remind me later");
		assertFalse(prompt.isShowing());

		clickRow(setting, 5);
		nextStarted();
		prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		clickText(prompt.getWindow().getDecorView(), "Rate Screen Lock");
		Intent store = nextStarted();
		assertEquals("market://details?id=com.km.games2play.android.screenlock",
				store.getDataString());

		clickRow(setting, 5);
		nextStarted();
		// After rating no new prompt is created, so the latest dialog is still the old one.
		assertEquals(prompt, ShadowDialog.getLatestDialog());
	}
}
