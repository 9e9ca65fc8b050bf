/*
 * Drives a four-digit PIN keypad. Each digit button fills the first empty slot of p1–p4, marks it
 * pressed and passes the digit to passwordcode, which appends it to pass. In "LayoutOne" mode, a
 * complete entry is compared with the PIN stored under "PASSWORD" in the "PROJECT_NAME"
 * preferences: a match kills the app's process, and a mismatch shakes the four slots and vibrates.
 * In "Changepincode" mode, the first complete entry is saved under "PASSWORDcon" and copied to the
 * static passset, but only while nothing is stored there yet.
 */
package com.solvitro.nafiz.custom.slider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.km.games2play.android.screenlock.R;

public class Buttonclick {
	/**
	 * Holds the digits entered through this instance. It grows with every passwordcode call and is
	 * never reset here, so starting over means building a new instance, which is what LayoutOne's
	 * clear link does.
	 */
	public String pass = "";
	/**
	 * Static, so it outlives instances. It holds the four-digit entry recorded in Changepincode
	 * mode.
	 */
	public static String passset="";
	/**
	 * Static and appended on every digit by every instance. This class never clears it, so it
	 * keeps growing across separate entries.
	 */
	public static String passset_offscreen="";
	/**
	 * Compared case-insensitively in passwordcode. Any other value makes passwordcode only record
	 * digits.
	 */
	String activityName="";
	/**
	 * p11–p44 keep the slot buttons so passwordcode can shake them on a wrong PIN.
	 */
	Button p11;
	Button p22;
	Button p33;
	Button p44;
	Context context;
	/**
	 * Calling setOnClickListener again replaces any earlier listener, so the latest instance to
	 * call this owns the keypad. activityName selects the mode used in passwordcode: "LayoutOne"
	 * checks the lock PIN, and "Changepincode" records a new one.
	 */
	public void allbuttonclick(Button button0, Button button1, Button button2,
			Button button3, Button button4, Button button5, Button button6,
			Button button7, Button button8, Button button9, final Button p1,
			final Button p2, final Button p3, final Button p4, final Context appContext,String activityName) {
		
		
		p11=p1;
		p22=p2;
		p33=p3;
		p44=p4;
		
		context=appContext;
		
		this.activityName=activityName;

		// Every listener tests the slots left to right by text length. For example, pressing 7
		// then 3 sets p1 to "7" and p2 to "3" and leaves pass as "73". Once all four slots hold
		// text, further presses do nothing, so each full set of slots gives at most four
		// passwordcode calls.
		button0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("0");
					// The digit is read back from the slot rather than passed as a literal, so
					// passwordcode receives exactly what the slot shows.
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("0");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("0");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("0");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}
			}
		});

		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("1");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("1");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("1");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("1");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}
			}


		});

		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("2");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("2");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("2");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("2");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}

			}
		});

		button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("3");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("3");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("3");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("3");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}

			}
		});

		button4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("4");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("4");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("4");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("4");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}

			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("5");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("5");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("5");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("5");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}
			}
		});

		button6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("6");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("6");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("6");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("6");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}

			}
		});
		button7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("7");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("7");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("7");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("7");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}

			}
			
		});
		button8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("8");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("8");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("8");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("8");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}
			}
		});
		button9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (p1.getText().toString().length() == 0) {
					p1.setBackgroundResource(R.drawable.pin_press);
					p1.setText("9");
					String a = p1.getText().toString();
					passwordcode(a,appContext);
				} else if (p2.getText().toString().length() == 0) {
					p2.setBackgroundResource(R.drawable.pin_press);
					p2.setText("9");
					String a = p2.getText().toString();
					passwordcode(a,appContext);
				} else if (p3.getText().toString().length() == 0) {
					p3.setBackgroundResource(R.drawable.pin_press);
					p3.setText("9");

					String a = p3.getText().toString();
					passwordcode(a,appContext);
				} else if (p4.getText().toString().length() == 0) {
					p4.setBackgroundResource(R.drawable.pin_press);
					p4.setText("9");
					String a = p4.getText().toString();
					passwordcode(a,appContext);
				}
			}
		});
	}

	// set and get Password;

	public static void savelock3(Context context, int pa) {
		// The PIN is stored as an int, so leading zeros drop out. "0123" is saved as 123, and
		// parsing the entry "0123" also gives 123, so the comparison still matches. An entry of
		// "0000" saves 0, the same value getpassword returns when nothing is stored.
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("PASSWORD", pa);
		editor.commit();
	}

	/**
	 * Returns 0 when nothing is stored, and the callers treat 0 as "no PIN set".
	 */
	public static int getpassword(Context context) {
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		int pa = settings.getInt("PASSWORD", 0);
		return pa;
	}
	/**
	 * Keeps the candidate PIN under its own key, "PASSWORDcon", apart from the lock PIN.
	 */
	public void TOchakepass(Context context, int pa) {
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("PASSWORDcon", pa);
		editor.commit();
	}

	/**
	 * Returns 0 when no candidate is stored. That is the only case in which passwordcode records a
	 * new one.
	 */
	public static int gettochakepass(Context context) {
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		int pa = settings.getInt("PASSWORDcon", 0);
		return pa;
	}
	/**
	 * Called once per digit by the keypad listeners. It accumulates the entry and acts on it only
	 * when four digits are present, choosing the action by activityName.
	 */
	private void passwordcode(String a,Context context){
		pass = pass + a;
		passset_offscreen=passset_offscreen+a;
		if(activityName.equalsIgnoreCase("LayoutOne")){
			// Only the fourth digit passes this test, because at most four digits reach one
			// instance. For example, with 1234 stored, pressing 1, 2, 3, 4 makes pass "1234",
			// which parses to 1234 and matches.
			if (pass.length() > 3) {
				if (getpassword(context) == Integer.parseInt(pass)) {
					// Ending the process removes the lock screen together with the rest of the
					// app.
					android.os.Process.killProcess(android.os.Process.myPid());

				} else if(pass.length() > 3){

					// One Animation object is started on all four slots, so they shake together.
					Animation shaker = AnimationUtils
							.loadAnimation(context, R.anim.shake);
					Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

					p11.startAnimation(shaker);
					p22.startAnimation(shaker);
					p33.startAnimation(shaker);
					p44.startAnimation(shaker);
					// Vibrates for 500 ms. pass is left as it is, and the filled slots block
					// further digits, so the user has to use clear to try again.
					vibrator.vibrate(500);
				}

			}
		}else if(activityName.equalsIgnoreCase("Changepincode")){
			// A candidate is recorded only while none is stored. While "PASSWORDcon" holds a
			// value, entries in this mode change nothing.
			if (gettochakepass(context) == 0) {
			if (pass.length() > 3) {
					TOchakepass(context, Integer.parseInt(pass));
					// Copied into the static field, so the entered PIN can still be read after
					// this instance is gone.
					passset=pass;
			}
			
			}
		}
		
	}
	

}
