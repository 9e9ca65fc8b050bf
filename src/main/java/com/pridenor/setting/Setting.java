/*
 * Serves as the app's settings screen, gated by a terms-accepted flag kept in the PROJECT_NAME
 * shared preferences. Until that flag is true, it shows the terms layout, whose accept button
 * stores the flag and restarts the activity. Once the terms are accepted, it builds a fixed list
 * of rows through WeatherAdapter, adds splash and banner ads, and dispatches row taps by position
 * to preview, wallpaper, time-format, slide-text, rating, share, PIN and policy actions. The same
 * preferences file also holds the time format, slide text and lock-enable flag, read through
 * static getters that WeatherAdapter also uses. Static flags and the static setting reference
 * carry state to the PIN screen and to the adapter.
 */
package com.pridenor.setting;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.km.games2play.android.screenlock.R;
import com.solvitro.nafiz.custom.slider.AppRater;
import com.solvitro.nafiz.custom.slider.Buttonclick;
import com.solvitro.nafiz.custom.slider.Privew;
import com.solvitro.nafiz.custom.slider.ViewPagerStyle1Activity;
import com.pridenor.wall.Thememainactivity;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

@SuppressWarnings("deprecation")
public class Setting extends Activity {
	private ListView listView1;
	StartAppAd startAppAd;
	/**
	 * Cleared whenever the time-format dialog opens.
	 */
	public static boolean adshow = true;
	/**
	 * Mode flags for Changepincode: the row-3 handler, alartbox and WeatherAdapter's row-2 buttons
	 * each set their own combination just before starting it.
	 */
	public static boolean ischangepass = false;
	public static boolean isofflockscreen = false;
	public static boolean ispasscodecurrenttext = false;
	/**
	 * Holds the most recently created instance; static helpers such as alartbox use it as their
	 * Context, so they need a Setting that has already run onCreate.
	 */
	public static Setting setting;
	private static final int DIALOG_SLIDE_TEXT = 1;
	/**
	 * Checked in onCreate to decide whether the splash ad is shown; nothing in this class changes
	 * it.
	 */
	public static boolean splshAdd = true;
	/**
	 * Name of the single preferences file used by every getter and saver here, holding the keys
	 * FORMAT, NAME, ON_OFF_OUTG and ISTC.
	 */
	private static final String PROJECT_NAME = "PROJECT_NAME";
	private static final String privacy_policy_url = "http://www.policy-site.example/privacypolicy.php";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned first so the adapter, the ad helper and alartbox can use this instance as their
		// Activity.
		setting = this;
		actionbardigine();
		// the settings list is shown only after the terms have been accepted
		if (get_TC(getApplicationContext())) {
			setContentView(R.layout.contactnumber);
			new AppRater();
			// Row order is fixed: the click handler below and WeatherAdapter both branch on these
			// indices (0 Preview, 1 Enable, 2 Set Pin, 3 Change Pin, 4 and 8 spacers, 12 EULA), so
			// inserting a row shifts every case.
			Weather[] data = new Weather[] {
					new Weather(R.drawable.ic_preview, "Preview"),
					new Weather(R.drawable.ic_enable, "Enable Screen Lock"),
					new Weather(R.drawable.ic_password, "Set Pin"),
					new Weather(R.drawable.ic_changepin, "Change Pin"),
					new Weather(R.drawable.ic_changewall, "space"),
					new Weather(R.drawable.ic_changewall, "Wallpapers"),
					new Weather(R.drawable.ic_dateformat, "Date Format"),
					new Weather(R.drawable.ic_settextslide, "Set Text Slide"),
					new Weather(R.drawable.ic_changewall, "space"),
					new Weather(R.drawable.ic_rateus, "Rate us"),
					new Weather(R.drawable.ic_sharefriend, "Share"),
					new Weather(R.drawable.ela, "Privacy Policy"),
					new Weather(R.drawable.ela, "EULA")

			};

			// Both arguments are this same instance; the adapter uses the Activity one to start
			// services and activities.
			WeatherAdapter adapter = new WeatherAdapter(setting, this,
					R.layout.listview_item_row, data);
			listView1 = (ListView) findViewById(R.id.listView1);
			// Initialises the ad SDK with the app id from resources before any ad object below is
			// created.
			StartAppSDK.init(this, "YOUR_DEVELOPER_ID",
					getString(R.string.startappid), true);
			startAppAd = new StartAppAd(setting);
			if (splshAdd) {
				StartAppAd.showSplash(this, savedInstanceState,
						new SplashConfig().setTheme(SplashConfig.Theme.GLOOMY)
								.setLogo(R.drawable.icon)
								.setAppName("Screen Lock"));
			}
			RelativeLayout re = (RelativeLayout) this.findViewById(R.id.setting);
			Banner startAppBanner = new Banner(this);
			RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			re.addView(startAppBanner,bannerParameters);
			listView1.setAdapter(adapter);

			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {



				@SuppressLint("NewApi")
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1,
						int position, long id) {

					// Branches cover rows 0, 1, 3, 5, 6, 7, 9, 10, 11 and 12; tapping row 2 or the
					// spacer rows 4 and 8 does nothing here, since row 2 acts through its own
					// buttons in WeatherAdapter.
					if (position == 5) {
					
						Startappadd(setting);
						Intent thememainintent = new Intent(Setting.this,
								Thememainactivity.class);
						// callreview defers the rating check by 100 ms, so it runs after this
						// handler has returned and the theme screen has been requested.
						callreview();
						startActivity(thememainintent);
						
						
					}
					else if (position == 1) {
						Intent thememainintent = new Intent(Setting.this,
								ViewPagerStyle1Activity.class);
						startActivity(thememainintent);
					}
				
					else if (position == 6) {
						timeformatdialog();
					} else if (position == 7) {
						showDialog(DIALOG_SLIDE_TEXT);

					} else if (position == 9) {
						reteapp();

					} else if (position == 0) {
						
						Startappadd(setting);
						Intent previewintext = new Intent(Setting.this,
								Privew.class);
						startActivity(previewintext);

					} else if (position == 10) {
						shareapp();
					} else if (position == 3) {
						// A stored PIN of 0 means none is set, so the user gets the set-PIN prompt
						// instead of the change screen.
						if (Buttonclick.getpassword(getApplicationContext()) != 0) {
							// This flag combination selects the change flow: ischangepass and
							// ispasscodecurrenttext are true and isofflockscreen is false.
							// WeatherAdapter's row 2 sets a different combination before opening
							// the same screen.
							ischangepass = true;
							isofflockscreen = false;
							Buttonclick.passset_offscreen = "";
							ispasscodecurrenttext = true;

							new Buttonclick()
									.TOchakepass(getApplicationContext(), 0);
							Intent changepinintent = new Intent(
									Setting.this, Changepincode.class);
							startActivity(changepinintent);
						} else {
							alartbox();
						}
					}
					else if(position==11){
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_policy_url));
						startActivity(browserIntent);
					}
					else if(position==12){
						new SimpleEula(setting).show();

					}
				}
			});
		} else {

	// Terms not yet accepted, so no list, ads or menu are set up; privacy_policy_layout wires the
	// terms screen's controls.
	setContentView(R.layout.terme_and_condation);
			privacy_policy_layout();

		}
	}

	@SuppressLint("NewApi")
	private void actionbardigine() {
		// The action bar exists only from Honeycomb on; older devices keep the default title bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			ActionBar ac = getActionBar();
			ac.setIcon(android.R.color.transparent);
			getActionBar().setTitle(
					Html.fromHtml("<font color='#ffffff'>Screen Lock</font>"));
			ac.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
					.decodeResource(getResources(), R.drawable.acbg)));

		}
	}

	/**
	 * Pre-selects the stored format and saves a choice as soon as it is tapped, showing an
	 * interstitial each time; setCancelable(false) means only a choice or Cancel closes it.
	 */
	public void timeformatdialog() {
		adshow = false;

		final CharSequence[] items = { "12 Hours Format", "24 Hours Format" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		int checkedItem;
		// A stored "24" selects item 1; "12" or any other value selects item 0, so an unexpected
		// value shows as 12-hour.
		if (get_Timeformat(getApplicationContext()).equalsIgnoreCase("12")) {
			checkedItem = 0;
		} else {
			if (get_Timeformat(getApplicationContext()).equalsIgnoreCase("24")) {
				checkedItem = 1;
			} else {
				checkedItem = 0;
			}
		}
		builder.setTitle("Date & Time");
		builder.setSingleChoiceItems(items, checkedItem,

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				if (item == 0) {
					Startappadd(setting);
					save_Timeformat("12", getApplicationContext());

					dialog.cancel();

				} else if (item == 1) {
					Startappadd(setting);
					save_Timeformat("24", getApplicationContext());
					dialog.cancel();

				}

			}

		});
		builder.setCancelable(false);
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();

					}
				});
		builder.show();

	}

	/**
	 * Returns "12" if no format has ever been saved.
	 */
	public static String get_Timeformat(Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		return appSharedPrefs.getString("FORMAT", "12");

	}

	public void save_Timeformat(String text, Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putString("FORMAT", text);
		// commit writes synchronously, so the new value is stored before the dialog closes.
		prefsEditor.commit();
	}

	public static String get_TextTitle(Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		// Falls back to the built-in slide text until the user saves one.
		return appSharedPrefs.getString("NAME", ">Slide to unlock");

	}

	public void save_texttitle(String text, Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putString("NAME", text);
		prefsEditor.commit();
	}

	/**
	 * Called through the managed-dialog API by showDialog the first time an id is shown; any id
	 * other than DIALOG_SLIDE_TEXT yields null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DIALOG_SLIDE_TEXT: {
			final LayoutInflater factory = LayoutInflater.from(this);
			final View view = factory.inflate(R.layout.comment_layout, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);
			dialog = builder.create();
			// Installs the dialog's views now, for hosts that prepare a dialog before showing it.
			dialog.create();
		}

			break;
		}
		return dialog;
	}

	/**
	 * Runs before every display of the managed dialog, so the field is reset to the stored text
	 * and the listeners are reattached each time it opens.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {

		switch (id) {
		case DIALOG_SLIDE_TEXT: {
			final AlertDialog alertDialog = (AlertDialog) dialog;
			final Button btn_ok1 = (Button) alertDialog
					.findViewById(R.id.btn_ok1);
			final Button btn_cancel1 = (Button) alertDialog
					.findViewById(R.id.btn_cancel1);
			final TextView commente = (TextView) alertDialog
					.findViewById(R.id.commetedittext);
			commente.setText(get_TextTitle(getApplicationContext()));
			btn_cancel1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// btn_cancel1 only dismisses; saving happens only in btn_ok1's handler.
					Startappadd(setting);
					alertDialog.dismiss();

				}

			});
			btn_ok1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String name = commente.getText().toString();
				

					// Empty input leaves the stored text unchanged; whitespace-only input is still
					// saved.
					if (!name.equalsIgnoreCase("")) {
						save_texttitle(name, getApplicationContext());

					}
					alertDialog.dismiss();
				}
			});

		}
			break;
		}
	}

	/**
	 * Opens the store listing through the market: scheme only when a connection is reported; if no
	 * app handles that scheme, a toast is shown instead.
	 */
	private void reteapp() {
		if (isNetworkAvaliable(getApplicationContext())) {
			Uri uri = Uri.parse("market://details?id=" + getPackageName());

			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "No application can handle this request.",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"check your internet connection", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Checks only mobile and Wi-Fi networks, so any other connected type returns false. If the lookup
	 * throws, it returns true and callers proceed as if online.
	 */
	public static boolean isNetworkAvaliable(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Each getNetworkInfo result is null-checked first, because it returns null for a
			// network type the device does not support.
			if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
					&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
				return true;
			} else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
					&& connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		} catch (Exception e) {
			return true;
		}
		return false;
	}

	/**
	 * Stores whether the user switched the lock on; get_enablelock_Button reads it back with false
	 * as the default.
	 */
	public static void saveuse_enablelock_Button(Boolean bool, Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean("ON_OFF_OUTG", bool);
		prefsEditor.commit();
	}

	public static boolean get_enablelock_Button(Context context) {
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		return appSharedPrefs.getBoolean("ON_OFF_OUTG", false);
	}

	/**
	 * Static so WeatherAdapter can call it. On Yes, it clears both ischangepass and
	 * isofflockscreen, the same combination as the adapter's row-2 off button, then opens
	 * Changepincode from the setting instance.
	 */
	public static void alartbox() {
		new AlertDialog.Builder(setting)
				.setMessage("Plase set pin")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						ischangepass = false;
						isofflockscreen = false;
						new Buttonclick().TOchakepass(setting, 0);
						Intent changepinintent = new Intent(setting,
								Changepincode.class);
						setting.startActivity(changepinintent);

					}
				}).setNegativeButton("No", null).show();

	}

	/**
	 * Each call creates a fresh ad object and shows the ad only once loading succeeds; a failed
	 * load is dropped, so callers never wait on it.
	 */
	public static void Startappadd(Activity activity) {
		final StartAppAd startAppAd = new StartAppAd(activity);
		startAppAd.loadAd(new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				startAppAd.showAd();
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0) {

			}
		});
	}

	/**
	 * Sends a plain-text store link built from the package name through the system chooser, using
	 * the app name as the chooser title.
	 */
	private void shareapp() {

		final PackageManager pm = getPackageManager();

		try {
			pm.getPackageInfo(getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		final String appName = getString(R.string.app_name);

		final Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		final String shareSub = appName;
		final String shareBody = "Download the app for free and enjoy https://play.google.com/store/apps/details?id="
				+ getPackageName();
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		startActivity(Intent.createChooser(sendIntent, shareSub));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only after the terms are accepted, so the terms screen shows no
		// menu items, though true is still returned.
		if (get_TC(getApplicationContext())) {
		getMenuInflater().inflate(R.menu.main, menu);
		}
		return true;
	}

	/**
	 * Handles the "more apps" and "rate" menu items.
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.moreapp:
			try {
				final Intent rateIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en"));
				startActivity(rateIntent);
			} catch (final ActivityNotFoundException e) {
				Toast.makeText(
						this,
						"No application can handle this request."
								+ " Please install a webbrowser", Toast.LENGTH_LONG)
						.show();
				e.printStackTrace();
			}
			return true;
		case R.id.rate:
			reteapp();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The Handler is created on the calling thread, which is the UI thread when called from
	 * onItemClick, so app_launched runs there 100 ms later.
	 */
	public void callreview() {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AppRater.app_launched(Setting.this);
			}
		}, 100);

	}

	@Override
	public void onBackPressed() {

		finish();

	}

	private boolean isPackageInstalled(String packagename, Context context) {

		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/**
	 * Wires the terms screen: both terms views open the EULA dialog, both policy views open the
	 * policy page in a browser, exit finishes the activity, and accept records acceptance.
	 */
	private void privacy_policy_layout(){
		Button  accessbutton=(Button)findViewById(R.id.eccessbutton);
		TextView  exittext=(TextView)findViewById(R.id.exittext);
		TextView  TC=(TextView)findViewById(R.id.tc);
		TextView  PP=(TextView)findViewById(R.id.pp);
		View  BPP=findViewById(R.id.bpp);
		View  BTC=findViewById(R.id.btc);
		BTC.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SimpleEula(setting).show();
				
			}
		});
		TC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new SimpleEula(setting).show();
			}
		});
		PP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_policy_url));
				startActivity(browserIntent);
			}
		});
		BPP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_policy_url));
				startActivity(browserIntent);
			}
		});
		exittext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		accessbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveuse_TC(true,getApplicationContext());
				// Relaunching makes onCreate run again with get_TC now true, so the list branch is
				// taken; finish removes the terms instance from the back stack.
				Intent thememainintent= new Intent(Setting.this,Setting.class);
				startActivity(thememainintent);
				finish();

			}
		});
	}
	public static void saveuse_TC(Boolean bool,Context context){
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean("ISTC", bool);
		prefsEditor.commit();
	}
	/**
	 * Defaults to false, so an install with no saved acceptance starts on the terms screen.
	 */
	public static boolean get_TC(Context context){
		SharedPreferences appSharedPrefs = context.getSharedPreferences(
				PROJECT_NAME, Activity.MODE_PRIVATE);
		return appSharedPrefs.getBoolean("ISTC", false);
	}
}
