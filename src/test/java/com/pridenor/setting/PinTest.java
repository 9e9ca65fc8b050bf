/*
 * Drives Changepincode through setting a PIN in two steps, rejecting short or unmatched entries,
 * changing a PIN once the current one matches, and turning the PIN off. One layout serves every
 * step, its clear button acting as Next or Done and its emergency-call button as Cancel or erase,
 * so steps are told apart by title and button text.
 */
package com.pridenor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.km.games2play.android.screenlock.R;
import com.solvitro.nafiz.custom.slider.Buttonclick;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PinTest extends AppTest {

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** The set flow: the PIN, Next, the PIN again, Done. */
	private static void setPin(Changepincode first, String pin) {
		// On the first step the clear button reads Next, so pressing it submits the entry instead
		// of erasing it.
		assertEquals("Next", text(first, R.id.clear));
		type(first, pin);
		click(first, R.id.clear);
		Changepincode confirm = openNext(Changepincode.class);
		assertEquals("Confirm Passcode", text(confirm, R.id.pin_title));
		type(confirm, pin);
		click(confirm, R.id.clear);
		assertNextStarted(Setting.class);
	}

	@Test
	public void setPinFromRowTwo() {
		Setting setting = launchSetting();
		clickRowButton(setting, 2, R.id.off);
		setPin(openNext(Changepincode.class), "1234");
		assertEquals(1234, Buttonclick.getpassword(setting));
	}

	@Test
	public void setPinRejectsShortEntryAndDifferentConfirm() {
		Setting setting = launchSetting();
		clickRowButton(setting, 2, R.id.off);
		Changepincode first = openNext(Changepincode.class);
		type(first, "12");
		// A short entry must be wiped, not kept for the next attempt.
		click(first, R.id.clear);
		assertEquals("plase enter 4 digit passcode", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(first, R.id.pin_1));
		assertNull(nextStarted());

		type(first, "1234");
		click(first, R.id.clear);
		Changepincode confirm = openNext(Changepincode.class);
		type(confirm, "4321");
		click(confirm, R.id.clear);
		assertEquals("passcode dose not match", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(confirm, R.id.pin_1));
		// A failed confirm stores nothing; 0 is what getpassword gives when no PIN is stored.
		assertEquals(0, Buttonclick.getpassword(setting));
		assertEquals("Cancel", text(confirm, R.id.emergencycall));
		click(confirm, R.id.emergencycall);
		assertNextStarted(Setting.class);
	}

	@Test
	public void changePinAsksForCurrentOrForANewOne() {
		Setting setting = launchSetting();
		clickRow(setting, 3);
		// With no PIN stored, row 3 asks for one to be set first, and its positive button leads
		// into the set flow.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Plase set pin", shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		setPin(openNext(Changepincode.class), "1234");
		// Leaving the turn-off screen by back must not make Change Pin turn the PIN off.
		clickRowButton(setting, 2, R.id.onbtn);
		openNext(Changepincode.class).onBackPressed();
		assertNextStarted(Setting.class);

		// With a PIN stored, row 3 asks for the current one, and only a match leads on to the set
		// flow for the new one.
		clickRow(setting, 3);
		Changepincode current = openNext(Changepincode.class);
		assertEquals("Passcode Current", text(current, R.id.pin_title));
		type(current, "9999");
		click(current, R.id.clear);
		assertEquals("passcode dose not match", ShadowToast.getTextOfLatestToast());
		type(current, "1234");
		click(current, R.id.clear);
		setPin(openNext(Changepincode.class), "5678");
		assertEquals(5678, Buttonclick.getpassword(setting));
	}

	@Test
	public void turnPinOffAfterWrongEntryAndClear() {
		Buttonclick.savelock3(RuntimeEnvironment.getApplication(), 1234);
		Setting setting = launchSetting();
		// Row 2's on button starts the turn-off flow, which also begins with the current PIN.
		clickRowButton(setting, 2, R.id.onbtn);
		Changepincode off = openNext(Changepincode.class);
		assertEquals("Passcode Current", text(off, R.id.pin_title));
		type(off, "4321");
		click(off, R.id.clear);
		assertEquals("Passcode dose not match", ShadowToast.getTextOfLatestToast());
		assertEquals(1234, Buttonclick.getpassword(setting));

		type(off, "5");
		// Here the emergency-call button erases the partial entry instead of cancelling.
		click(off, R.id.emergencycall);
		assertEquals("", text(off, R.id.pin_1));
		type(off, "1234");
		click(off, R.id.clear);
		// A correct entry removes the PIN, which then reads back as 0, and returns to Setting.
		assertEquals(0, Buttonclick.getpassword(setting));
		assertNextStarted(Setting.class);
	}
}
