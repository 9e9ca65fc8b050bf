/*
 * Builds the lock-screen keypad fragment. It picks a layout by screen height, finds the ten digit
 * buttons and four PIN slots, and hands them to a Buttonclick in "LayoutOne" mode, which checks
 * the PIN. The clear link empties the slots and binds a fresh Buttonclick, so entry starts over
 * with an empty pass. It also initialises the StartApp SDK and uses a timestamp in the
 * "ChatFullAdd" preferences, cached in the static lastTime, to show an interstitial ad only after
 * enough time has passed since the last one.
 */
package com.solvitro.nafiz.custom.slider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class LayoutOne extends Fragment {

	Button button0;
	Button button1;
	Button button2;
	Button button3;
	Button button4;
	Button button5;
	Button button6;
	Button button7;
	Button button8;
	Button button9;
	Buttonclick buttonclick;
	Button p1;
	Button p2;
	Button p3;
	Button p4;
	TextView cleartext;
	TextView emergencycall;
	/**
	 * A static cache of the stored ad timestamp. getLastFullAdsTime and saveLastFullAdsTime both
	 * refresh it, so read it only after one of them has run.
	 */
	public static long lastTime;
	ViewGroup root;
	
	public static Fragment newInstance(Context context) {
		LayoutOne f = new LayoutOne();

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Display display = getActivity().getWindowManager()
				.getDefaultDisplay();

		display.getWidth();
		// The height is in pixels, and it decides between the compact and the normal keypad
		// layout.
		int height = display.getHeight();
		
		// smaller screens get the compact keypad layout
		if(height<800){
			 root = (ViewGroup) inflater.inflate(
						R.layout.keyphtc, null);
		}else{
			 root = (ViewGroup) inflater.inflate(
						R.layout.keypad, null);
		}
		getActivity().getActionBar().hide();

// The SDK is initialised before any StartAppAd is created, including the one in Startappadd.
StartAppSDK.init(getActivity(), "YOUR_STARTAPP_DEV_ID", getString(R.string.startappid), true);
		new StartAppAd(getActivity());
		buttonclick=new Buttonclick();
		button0 = (Button) root.findViewById(R.id.pin_btn0);
		button1 = (Button) root.findViewById(R.id.pin_btn1);
		button2 = (Button) root.findViewById(R.id.pin_btn2);
		button3 = (Button) root.findViewById(R.id.pin_btn3);
		button4 = (Button) root.findViewById(R.id.pin_btn4);
		button5 = (Button) root.findViewById(R.id.pin_btn5);
		button6 = (Button) root.findViewById(R.id.pin_btn6);
		button7 = (Button) root.findViewById(R.id.pin_btn7);
		button8 = (Button) root.findViewById(R.id.pin_btn8);
		button9 = (Button) root.findViewById(R.id.pin_btn9);
		p1 = (Button) root.findViewById(R.id.pin_1);
		p2 = (Button) root.findViewById(R.id.pin_2);
		p3 = (Button) root.findViewById(R.id.pin_3);
		p4 = (Button) root.findViewById(R.id.pin_4);
		// The application context is passed, so the preference reads, vibration and animation in
		// Buttonclick use the app-wide context rather than the activity.
		buttonclick.allbuttonclick(button0, button1, button2, button3, button4,
				button5, button6, button7, button8, button9, p1, p2, p3, p4,getActivity().getApplicationContext(),"LayoutOne");
		cleartext=(TextView) root.findViewById(R.id.clear);
		emergencycall=(TextView) root.findViewById(R.id.emergencycall);
	emergencycall.setVisibility(View.INVISIBLE);
		// Slot texts must be emptied because the digit listeners fill only empty slots. The new
		// Buttonclick then replaces all ten listeners and drops the old instance together with its
		// accumulated pass. The static passset_offscreen is not reset.
		cleartext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				p1.setBackgroundResource(R.drawable.pin_normal);
				p2.setBackgroundResource(R.drawable.pin_normal);
				p3.setBackgroundResource(R.drawable.pin_normal);
				p4.setBackgroundResource(R.drawable.pin_normal);
				p1.setText("");
				p2.setText("");
				p3.setText("");
				p4.setText("");
				buttonclick= new Buttonclick();
				buttonclick.allbuttonclick(button0, button1, button2, button3, button4,
						button5, button6, button7, button8, button9, p1, p2, p3, p4,getActivity().getApplicationContext(),"LayoutOne");
				
			}
		});
		emergencycall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call. The view is INVISIBLE, so it receives no taps while hidden.
				Intent dialIntent = new Intent(Intent.ACTION_DIAL);
				dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				dialIntent.setData(Uri.parse("tel:" + "911"));
				startActivity(dialIntent);

				
			}
		});
		
		// show a full-screen ad at most once every 4 hours
		getLastFullAdsTime(getActivity());
		// On the first run, the current time is only recorded, so no ad appears until a full
		// interval has passed from that moment.
		if (lastTime == 0) {
			
			saveLastFullAdsTime(getActivity(), System.currentTimeMillis());
		} else if (System.currentTimeMillis() - lastTime > 14400000) {
			System.out.println("ssss"+lastTime);
			randam(0,15);

			Startappadd(getActivity());

		} 
		
		
		return root;
	}
	
	// ///////////////////////////////////FULLAdd/////////////////////////
		public static void getLastFullAdsTime(Context context) {
			SharedPreferences settings = context.getSharedPreferences(
					"ChatFullAdd", Context.MODE_PRIVATE);
			// Returns 0 when nothing has been saved, which onCreateView treats as the first run.
			lastTime = settings.getLong("lastTime", 0);
			
		}

		public static void saveLastFullAdsTime(Context context, long time) {
			SharedPreferences settings = context.getSharedPreferences(
					"ChatFullAdd", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong("lastTime", time);
			editor.commit();
			// Reading the value back keeps lastTime in step with what was just stored.
			getLastFullAdsTime(context);
		}
		
		
		/**
		 * loadAd works asynchronously. The ad is shown and the timestamp is saved only in
		 * onReceiveAd, so after a failed load the old timestamp stays and the next onCreateView
		 * tries again.
		 */
		public void Startappadd(Activity act) {
			final StartAppAd startAppAd = new StartAppAd(act);
			startAppAd.loadAd(new AdEventListener() {
				@Override
				public void onReceiveAd(Ad ad) {
					startAppAd.showAd();
					saveLastFullAdsTime(act, System.currentTimeMillis());
				}

				@Override
				public void onFailedToReceiveAd(Ad ad) {

				}
			});
		}

		
		/**
		 * Gives a value from min up to max - 1. For example, randam(0, 15) yields a number from 0
		 * to 14, because the remainder is taken modulo 15.
		 */
		public static int randam(int min, int max) {

		Random rand = new Random();
		int randomNum = min + (Math.abs(rand.nextInt()) % (max - min));
		return randomNum;

		}
}
