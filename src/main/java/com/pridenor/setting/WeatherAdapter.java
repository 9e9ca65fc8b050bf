/*
 * Renders the settings rows that Setting builds, each from a Weather's title and icon, reusing
 * inflated rows through a WeatherHolder stored as the view tag. Rows 1 and 2 also show an on/off
 * button pair. Row 1 toggles the stored lock-enable flag and starts UpdateService, and row 2
 * reflects whether a PIN exists and opens Changepincode after setting Setting's static flags.
 * Button visibility is recomputed on every bind because a recycled row may have shown buttons for
 * another position.
 */
package com.pridenor.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.games2play.android.screenlock.R;
import com.solvitro.nafiz.custom.slider.Buttonclick;
import com.solvitro.nafiz.custom.slider.UpdateService;

public class WeatherAdapter extends ArrayAdapter<Weather> {

	Context context;
	int layoutResourceId;
	/**
	 * The same array handed to the superclass; getView indexes it directly by position.
	 */
	Weather data[] = null;
	/**
	 * Used to start UpdateService and Changepincode, while context is used for preference reads.
	 */
	Activity activity;
	public LayoutInflater inflater;

	public WeatherAdapter(Activity activity, Context context,
			int layoutResourceId, Weather[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		this.activity = activity;
		// Fetched once here and reused for every newly inflated row.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		WeatherHolder holder = null;
		// A new row starts with all buttons hidden; the code below shows them only for the
		// positions that need them.
		if (row == null) {
			holder = new WeatherHolder();
			row = inflater
					.inflate(R.layout.listview_item_row, null);
			holder.imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
			holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
			holder.button1 = (Button) row.findViewById(R.id.button1);
			holder.button1.setVisibility(Button.INVISIBLE);
			
			holder.onbutton = (Button) row.findViewById(R.id.onbtn);
			holder.offbutton = (Button) row.findViewById(R.id.off);
			row.setTag(holder);
			holder.onbutton.setVisibility(Button.INVISIBLE);
			holder.offbutton.setVisibility(Button.INVISIBLE);

		} else {
			holder = (WeatherHolder) row.getTag();

		}

		final Weather weather = data[position];
		holder.txtTitle.setText(weather.title);
		holder.imgIcon.setImageResource(weather.icon);

		// rows 4 and 8 are spacer rows
		if (position == 4 || position == 8) {
			holder.button1.setVisibility(Button.VISIBLE);
		} else {
			holder.button1.setVisibility(Button.INVISIBLE);
		}

		if (position == 1) {

			// The lock counts as on only if the flag is saved and a PIN exists; binding in that
			// state starts UpdateService, so it is started again on every redraw of row 1.
			if (Setting.get_enablelock_Button(activity)
					&& Buttonclick.getpassword(context) != 0) {

				holder.offbutton.setVisibility(Button.INVISIBLE);
				holder.onbutton.setVisibility(Button.VISIBLE);
				activity.startService(new Intent(activity, UpdateService.class));

			} else {
				holder.offbutton.setVisibility(Button.VISIBLE);
				holder.onbutton.setVisibility(Button.INVISIBLE);
			}
			// A final copy lets the listeners update this row's buttons; they are set again on
			// each bind of this position, so a recycled row gets the current handlers.
			final WeatherHolder holder1 = holder;
			holder.onbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					holder1.offbutton.setVisibility(Button.VISIBLE);
					holder1.onbutton.setVisibility(Button.INVISIBLE);
					Setting.saveuse_enablelock_Button(false, context);

				}

			});
			holder.offbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Enabling needs a stored PIN; without one, Setting's set-PIN prompt is shown
					// and the buttons stay unchanged.
					if (Buttonclick.getpassword(context) != 0) {

						holder1.offbutton.setVisibility(Button.INVISIBLE);
						holder1.onbutton.setVisibility(Button.VISIBLE);
						Setting.saveuse_enablelock_Button(true, context);
						activity.startService(new Intent(activity,
								UpdateService.class));
					} else {
						Setting.alartbox();

					}

				}
			});

		}

		else if (position == 2) {
			Buttonclick.getpassword(context);

			// A stored PIN of 0 shows off and any other value shows on.
			if (Buttonclick.getpassword(context) == 0) {
				holder.offbutton.setVisibility(Button.VISIBLE);
				holder.onbutton.setVisibility(Button.INVISIBLE);
			} else {
				holder.offbutton.setVisibility(Button.INVISIBLE);
				holder.onbutton.setVisibility(Button.VISIBLE);
			}
			final WeatherHolder holder2 = holder;
			holder.onbutton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					System.out.println("po" + position);

					if (Buttonclick.getpassword(context) == 0) {
						holder2.offbutton.setVisibility(Button.VISIBLE);
						holder2.onbutton.setVisibility(Button.INVISIBLE);

					} else {
						holder2.offbutton.setVisibility(Button.INVISIBLE);
						holder2.onbutton.setVisibility(Button.VISIBLE);
					}
					// Unlike Setting's Change Pin row, this sets isofflockscreen to true as well
					// as ischangepass.
					Buttonclick.passset_offscreen = "";
					Setting.ischangepass = true;
					Setting.isofflockscreen = true;

					new Buttonclick().TOchakepass(context, 0);
					Intent changepinintent = new Intent(activity,
							Changepincode.class);
					activity.startActivity(changepinintent);

				}

			});
			holder.offbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Buttonclick.getpassword(context) == 0) {
						holder2.offbutton.setVisibility(Button.VISIBLE);
						holder2.onbutton.setVisibility(Button.INVISIBLE);
					} else {
						holder2.offbutton.setVisibility(Button.INVISIBLE);
						holder2.onbutton.setVisibility(Button.VISIBLE);
					}

					// Same flag combination as alartbox's Yes button; passset_offscreen is left as
					// it is.
					Setting.ischangepass = false;
					Setting.isofflockscreen = false;
					new Buttonclick().TOchakepass(context, 0);
					Intent changepinintent = new Intent(activity,
							Changepincode.class);
					activity.startActivity(changepinintent);

				}
			});

		}
		else{
			// All other rows hide the toggle pair, even when a recycled view had it visible.
			holder.offbutton.setVisibility(Button.INVISIBLE);
			holder.onbutton.setVisibility(Button.INVISIBLE);
		}

		return row;

	}

	public class WeatherHolder {
		ImageView imgIcon;
		TextView txtTitle;
		Button button1;
		Button onbutton;
		Button offbutton;

	}

}
