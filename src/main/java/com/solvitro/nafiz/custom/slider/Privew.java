/*
 * Shows a preview of the lock-screen page as a full activity. It uses the same layout and the same
 * date, time, title and camera logic as the fragment, and adds the chosen theme background. Unlike
 * the fragment, it sets no key listener, so back behaves normally.
 */
package com.solvitro.nafiz.custom.slider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;
import com.pridenor.setting.Setting;
import com.pridenor.wall.Thememainactivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Privew extends Activity {

	SimpleDateFormat sdf;
	ImageView cameraopen;
	Typeface face;
	ShimmerTextView tv;
	RelativeLayout relativeLayout;

	/**
	 * Must stay in step with the ten theme backgrounds used by the keypad screen; get_wallpaper
	 * has to return 0..9.
	 */
	public static int themedrawable[] = { R.drawable.th1, R.drawable.th2,
			R.drawable.th3, R.drawable.th4, R.drawable.th5, R.drawable.th6,
			R.drawable.th7, R.drawable.th8, R.drawable.th9, R.drawable.th10, };

	public Shimmer shimmer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_two);
		
		getActionBar().hide();

		face = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"fonts/iosmain.otf");
		relativeLayout = (RelativeLayout) findViewById(R.id.privewac);

		relativeLayout
				.setBackgroundResource(themedrawable[Thememainactivity.get_wallpaper(getApplicationContext())]);

		TextView t1 = (TextView) findViewById(R.id.Timetext);
		TextView d = (TextView) findViewById(R.id.date);
		cameraopen = (ImageView) findViewById(R.id.cameraoption);
		t1.setTypeface(face);
		d.setTypeface(face);
		tv = (ShimmerTextView) findViewById(R.id.shimmer_tv);
		tv.setTypeface(face);
		tv.setText(Setting.get_TextTitle(getApplicationContext()));

		Calendar now = Calendar.getInstance();
		// Same precondition as the fragment: only "12" or "24" assigns sdf before it is used.
		if (Setting.get_Timeformat(getApplicationContext())
				.equalsIgnoreCase("12")) {
			sdf = new SimpleDateFormat("EEEE, d MMM, hh:mm a");
		} else if (Setting.get_Timeformat(getApplicationContext())
				.equalsIgnoreCase("24")) {
			sdf = new SimpleDateFormat("EEEE, d MMM, HH:mm");

		}
		String date1 = sdf.format(now.getTime());
		// For "Friday, 12 Jan, 18:30" the date is "Friday, 12 Jan" and the time is " 18:30".
		String[] split = date1.split(",");
		String date = split[0] + "," + split[1];
		String time = split[2];
		t1.setText("" + time);
		d.setText("" + date);

		// Diagnostic parsing only; failures are printed and swallowed.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			SimpleDateFormat dst = new SimpleDateFormat("hh:mm a");
			Date t = sdf.parse(time);
			dst.parse(time);
			System.out.println(t);
			System.out.println(dst.format(t));

		} catch (Exception e) {
			e.printStackTrace();
		}

		shimmer = new Shimmer();
		shimmer.start(tv);

		cameraopen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startCamera();
			}
		});

	}

	/**
	 * Throws ActivityNotFoundException if no camera app answers the intent.
	 */
	public void startCamera() {
		Intent i = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		startActivity(i);

	}

}
