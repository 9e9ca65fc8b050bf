/*
 * Runs a four-digit keypad screen used to enter a new passcode, confirm it, verify the current one
 * before a change, or turn the lock off. The digit keys and the four slot views are bound to a
 * Buttonclick instance, and the listeners read the typed digits from its pass field. onCreate sets
 * the labels of the two text buttons ("Next"/"Done" and "Clear"/"Cancel") from the stored pending
 * passcode and the static flags in Setting. The click handlers then branch on those visible
 * labels, so the label strings and the compared strings must stay identical apart from case.
 */
package com.pridenor.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.km.games2play.android.screenlock.R;
import com.solvitro.nafiz.custom.slider.Buttonclick;
import com.pridenor.wall.Thememainactivity;

public class Changepincode extends Activity {
	Changepincode changepincode;
	TextView cleartext;
	Buttonclick buttonclick;
	Button button0, button1, button2, button3, button4, button5, button6,
			button7, button8, button9, p1, p2, p3, p4;
	TextView setpic;
	TextView emergencycall;
	
	/**
	 * Ten backgrounds indexed by Thememainactivity.get_wallpaper, so that value must lie in 0..9
	 * or the lookup in onCreate throws ArrayIndexOutOfBoundsException.
	 */
	public static int themedrawable[] = { R.drawable.th1, R.drawable.th2,
		R.drawable.th3, R.drawable.th4, R.drawable.th5, R.drawable.th6,
		R.drawable.th7, R.drawable.th8, R.drawable.th9, R.drawable.th10, };


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();

		display.getWidth();
		int height = display.getHeight();
		// Heights below 800 pixels use keyphtc and all others use keypad; for example, 480 picks
		// keyphtc and 800 picks keypad. Both layouts must define every id looked up below.
		if (height < 800) {
			setContentView(R.layout.keyphtc);
		} else {
			setContentView(R.layout.keypad);

		}
		getActionBar().hide();
		// Kept so the anonymous listeners can hand this activity to Setting.Startappadd.
		changepincode = this;

		LinearLayout rs = (LinearLayout) findViewById(R.id.keypad);
		
		rs.setBackgroundResource(themedrawable[Thememainactivity.get_wallpaper(getApplicationContext())]);
		
		
		
		buttonclick = new Buttonclick();
		button0 = (Button) findViewById(R.id.pin_btn0);
		button1 = (Button) findViewById(R.id.pin_btn1);
		button2 = (Button) findViewById(R.id.pin_btn2);
		button3 = (Button) findViewById(R.id.pin_btn3);
		button4 = (Button) findViewById(R.id.pin_btn4);
		button5 = (Button) findViewById(R.id.pin_btn5);
		button6 = (Button) findViewById(R.id.pin_btn6);
		button7 = (Button) findViewById(R.id.pin_btn7);
		button8 = (Button) findViewById(R.id.pin_btn8);
		button9 = (Button) findViewById(R.id.pin_btn9);

		p1 = (Button) findViewById(R.id.pin_1);
		p2 = (Button) findViewById(R.id.pin_2);
		p3 = (Button) findViewById(R.id.pin_3);
		p4 = (Button) findViewById(R.id.pin_4);

		buttonclick.allbuttonclick(button0, button1, button2, button3, button4,
				button5, button6, button7, button8, button9, p1, p2, p3, p4,
				getApplicationContext(), "Changepincode");
		setpic = (TextView) findViewById(R.id.pin_title);

		cleartext = (TextView) findViewById(R.id.clear);
		emergencycall = (TextView) findViewById(R.id.emergencycall);

		// A nonzero value from gettochakepass makes this the confirm step. Otherwise the change
		// path shows Done/Clear and the first entry shows Next/Clear, keeping the layout's own
		// title.
		if (Buttonclick.gettochakepass(getApplicationContext()) != 0) {
			emergencycall.setText("Cancel");
			cleartext.setText("Done");
			setpic.setText("Confirm Passcode");
		} else {
			if (Setting.ischangepass) {
				cleartext.setText("Done");
				emergencycall.setText("Clear");
				if (Setting.isofflockscreen) {
					setpic.setText("Passcode Current");
				} else {
					// The flag is consumed here, so "Passcode Current" appears once and a later
					// relaunch shows "Enter Passcode".
					if (Setting.ispasscodecurrenttext) {
						Setting.ispasscodecurrenttext = false;
						setpic.setText("Passcode Current");
					} else {
						setpic.setText("Enter Passcode");
					}

				}
			} else {
				cleartext.setText("Next");
				emergencycall.setText("Clear");
			}
		}
		cleartext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String nextcontinue = cleartext.getText().toString();

				if (nextcontinue.equalsIgnoreCase("Next")) {

					// Needs at least four digits (length above 3). It opens a fresh instance of
					// this screen without finishing this one, and the new instance picks its
					// labels from state in its own onCreate.
					if (buttonclick.pass.length() > 3) {

						Intent i = new Intent(Changepincode.this,
								Changepincode.class);
						startActivity(i);

					} else {
						Toast.makeText(getApplicationContext(),
								"plase enter 4 digit passcode",
								Toast.LENGTH_LONG).show();
						clearpassword();

					}
				} else if (nextcontinue.equalsIgnoreCase("Done")
						&& Setting.isofflockscreen) {

					// Turn-off path: the entry is compared as an integer with the stored password,
					// so "0123" parses to 123. On a match, 0 is saved through savelock3 and
					// Setting opens. An empty entry only shows a toast and leaves the slots
					// untouched.
					if (!Buttonclick.passset_offscreen.equalsIgnoreCase("")) {
						if (Buttonclick.getpassword(getApplicationContext()) == Integer
								.parseInt(Buttonclick.passset_offscreen)) {

							Buttonclick
									.savelock3(getApplicationContext(), 0);
							Intent i = new Intent(Changepincode.this,
									Setting.class);
							startActivity(i);
							Setting.splshAdd = false;
							finish();

						} else {
							Buttonclick.passset_offscreen = "";
							Toast.makeText(getApplicationContext(),
									"Passcode dose not match",
									Toast.LENGTH_LONG).show();
							clearpassword();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"passcode dose not match", Toast.LENGTH_LONG)
								.show();
					}
				} else if (nextcontinue.equalsIgnoreCase("Done")
						&& !Setting.ischangepass) {

					// Confirm path: the entry must numerically equal the pending passcode. On a
					// match that value is saved through savelock3, Setting opens, and the pending
					// value is reset to 0 through TOchakepass.
					if (buttonclick.pass.length() > 3) {

						if (Buttonclick.gettochakepass(
								getApplicationContext()) == Integer
								.parseInt(buttonclick.pass)) {

							Buttonclick.savelock3(getBaseContext(),
									Buttonclick.gettochakepass(getApplicationContext()));
							// Setting.Startappadd runs on every outcome of this branch, match or
							// not.
							Setting.Startappadd(changepincode);

							Intent i = new Intent(Changepincode.this,
									Setting.class);
							startActivity(i);
							Setting.splshAdd = false;
							buttonclick.TOchakepass(getApplicationContext(), 0);

						} else {
							Setting.Startappadd(changepincode);
							Toast.makeText(getApplicationContext(),
									"passcode dose not match", Toast.LENGTH_LONG)
									.show();
							clearpassword();
						}

					} else {
						Setting.Startappadd(changepincode);
						Toast.makeText(getApplicationContext(),
								"passcode dose not match", Toast.LENGTH_LONG)
								.show();
						clearpassword();
					}

				} else {
					if (nextcontinue.equalsIgnoreCase("Done")
							&& Setting.ischangepass) {

						// Change path: a match with the stored password clears ischangepass and
						// the pending value before a new instance opens, so that instance no
						// longer takes the change-path labels.
						if (!buttonclick.pass.equalsIgnoreCase("")) {
							if (Buttonclick
									.getpassword(getApplicationContext()) == Integer
									.parseInt(buttonclick.pass)) {

								Setting.ischangepass = false;
								Buttonclick clearsp = new Buttonclick();
								clearsp.TOchakepass(getApplicationContext(), 0);
								Intent i = new Intent(Changepincode.this,
										Changepincode.class);
								startActivity(i);
								clearsp.TOchakepass(getApplicationContext(), 0);

							} else {
								Toast.makeText(getApplicationContext(),
										"passcode dose not match",
										Toast.LENGTH_LONG).show();
								clearpassword();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									"enter passcode", Toast.LENGTH_LONG)
									.show();
							clearpassword();
						}
					}
				}
			}
		});

		emergencycall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String getclear = emergencycall.getText().toString();

				// "Clear" restarts entry. "Cancel" opens Setting without finishing this screen.
				if (getclear.equalsIgnoreCase("Clear")) {
					clearpassword();
				} else if (getclear.equalsIgnoreCase("Cancel")) {
					Intent i = new Intent(Changepincode.this, Setting.class);
					Setting.splshAdd = false;
					startActivity(i);

				}
			}

		});
	}

	/**
	 * Resets the four pin slots and the turn-off entry, and binds a fresh Buttonclick to the keys, so
	 * entry starts over instead of continuing from the old instance.
	 */
	private void clearpassword() {
		Buttonclick.passset_offscreen = "";
		p1.setBackgroundResource(R.drawable.pin_normal);
		p2.setBackgroundResource(R.drawable.pin_normal);
		p3.setBackgroundResource(R.drawable.pin_normal);
		p4.setBackgroundResource(R.drawable.pin_normal);
		p1.setText("");
		p2.setText("");
		p3.setText("");
		p4.setText("");

		buttonclick = new Buttonclick();

		buttonclick.allbuttonclick(button0, button1, button2, button3, button4,
				button5, button6, button7, button8, button9, p1, p2, p3, p4,
				getApplicationContext(), "Changepincode");
	}

	@Override
	public void onBackPressed() {
		// Back always leads to Setting and clears splshAdd, the same as the other exits.
		super.onBackPressed();
		Intent i = new Intent(Changepincode.this, Setting.class);
		startActivity(i);
		Setting.splshAdd = false;
		finish();
	}

	

}
