/*
 * Looks up a ten-digit mobile number in the local circle database and shows the result in a popup
 * dialog with an operator logo. onCreate builds the full-screen portrait screen, starts the
 * StartApp ad SDK and preloads the four-digit prefixes. The search button's handler first opens
 * the dialog through track(), then queries the database by the number's first four digits and
 * writes the provider, state and company into the dialog. The dialog's text view and image view
 * are held in fields, so track() has to run before a result is written. opratorShow then picks the
 * logo from the static operator name.
 */
package mobile.caller.tracker.number;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Search_Mobile extends Activity {
	static AutoCompleteTextView number;
	ImageView logo;
	/**
	 * Last provider found by a lookup. It is set before opratorShow reads it, and being static it
	 * keeps its value across lookups and instances.
	 */
	public static String oprator;
	Vector<String> loc;
	TextView txt;
	List<String> all;
	MobileCircleDatabase db;
	LinearLayout layout;
	Context ctx;
	private StartAppAd startAppAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features are requested before setContentView below, since they cannot be added
		// once content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		db = new MobileCircleDatabase(Search_Mobile.this);
		
		startAppAd = new StartAppAd(this);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		
		setContentView(R.layout.mobile_locator);
		StartAppAd.showSlider(Search_Mobile.this);
		ctx = this;

		number = (AutoCompleteTextView) findViewById(R.id.enternumber);
		
		Button find = (Button) findViewById(R.id.searchnumber);

		all = new ArrayList<String>();
		// The database is opened only for the prefix query and closed right after; the click
		// handler reopens it for each lookup.
		db.open();
		all = db.getAll4Digit();
		db.close();

		find.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				
				startAppAd.showAd();
				startAppAd.loadAd();

				// Opens the result dialog first so txt and logo point at its views before any
				// branch writes to them; the dialog is shown even when the input is then rejected.
				track();

				String s = number.getText().toString();
				if ((s == null) || (s.isEmpty())) {
					Toast.makeText(getApplicationContext(),
							"Please Enter Valid Mobile Number", 500).show();
				} else if (s.length() == 10) {
					// Length is the only check here, so any ten characters reach the lookup, keyed
					// by their first four characters.
					db.open();
					// The first four digits identify the circle and operator
					String number2 = s.substring(0, 4);

					loc = db.getLocation(number2);

					System.out.println("Output = " + loc);

					String output = "Mobile:" + number.getText().toString()
							+ "\n";
					// A hit is a three-entry vector read as state at index 0, provider at 1 and
					// company at 2; a null or differently sized result reports no result.
					if ((loc != null) && (loc.size() == 3)) {
						output = output + "Provider: " + loc.get(1) + "\n";
						output = output + "State: " + loc.get(0) + ","
								+ "INDIA" + "\n";
						output = output + "Company: " + loc.get(2) + ","
								+ "INDIA" + "\n";
						// Stored before calling opratorShow, because that method matches on this
						// static field.
						oprator = loc.get(1);
						opratorShow(logo);
						// The input is cleared only on success, after the output has already
						// captured the number.
						number.setText("");
					} else {
						output = output + "No result found";
					}
					txt.setText(output);
					db.close();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Enter Valid Mobile Number", 500).show();
					number.setText("");
				}
			}
		});

	}

	/**
	 * Sets the dialog logo by exact, case-sensitive match of oprator against known provider names,
	 * with several names sharing one image. A name with no match leaves the image as it was.
	 * Returns the logo field.
	 */
	public ImageView opratorShow(ImageView operator) {

		if (oprator.equals("AIRCEL")) {

			logo.setImageResource(R.drawable.aircel);

		}

		if (oprator.equals("AIRTEL")) {

			logo.setImageResource(R.drawable.airtel);

		}

		if (oprator.equals("CELLONE CDMA")) {

			logo.setImageResource(R.drawable.bsnl);

		}
		if (oprator.equals("CELLONE GSM")) {

			logo.setImageResource(R.drawable.bsnl);

		}
		if (oprator.equals("DATACOM")) {

			logo.setImageResource(R.drawable.datacom);

		}
		if (oprator.equals("DOLPHIN")) {

			logo.setImageResource(R.drawable.dolphin);

		}
		if (oprator.equals("ETISALAT")) {

			logo.setImageResource(R.drawable.etisalat);

		}
		if (oprator.equals("IDEA")) {

			logo.setImageResource(R.drawable.idea);

		}
		if (oprator.equals("LOOP MOBILE")) {

			logo.setImageResource(R.drawable.loop);

		}
		if (oprator.equals("MTS CDMA")) {

			logo.setImageResource(R.drawable.mts);

		}
		if (oprator.equals("PING CDMA")) {

			logo.setImageResource(R.drawable.ping);

		}

		if (oprator.equals("RELIANCE CDMA")) {

			logo.setImageResource(R.drawable.relaince);

		}
		if (oprator.equals("RELIANCE GSM")) {

			logo.setImageResource(R.drawable.relaince);

		}

		if (oprator.equals("SPICE")) {

			logo.setImageResource(R.drawable.spice);

		}
		if (oprator.equals("S TEL")) {

			logo.setImageResource(R.drawable.stel);

		}
		if (oprator.equals("T24 (BIG BAZAAR)")) {

			logo.setImageResource(R.drawable.ttwentyfour);

		}
		if (oprator.equals("TATA DOCOMO")) {

			logo.setImageResource(R.drawable.tatadocomo);

		}
		if (oprator.equals("TATA INDICOM")) {

			logo.setImageResource(R.drawable.tataindicom);

		}
		if (oprator.equals("UNINOR")) {

			logo.setImageResource(R.drawable.uninor);

		}
		if (oprator.equals("VIRGIN MOBILE CDMA")) {

			logo.setImageResource(R.drawable.virgen);

		}
		if (oprator.equals("VIRGIN MOBILE GSM")) {

			logo.setImageResource(R.drawable.virgen);

		}
		if (oprator.equals("VODAFONE")) {

			logo.setImageResource(R.drawable.vodafone);

		}
		
		return logo;

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each lifecycle callback is passed on to the ad object after the framework's own
		// handling.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		// The ad object sees the back press before super, which finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	/**
	 * Builds a fresh dialog on every call and repoints txt and logo at its views, so the last
	 * dialog opened is the one a lookup writes to. Touching outside does not close it; only its
	 * back button dismisses it.
	 */
	public void track() {

		final Dialog dialog = new Dialog(Search_Mobile.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.tracker_dialog);
		dialog.setCanceledOnTouchOutside(false);
		txt = (TextView) dialog.findViewById(R.id.textView);
		logo= (ImageView) dialog.findViewById(R.id.iv);

		Button dismissButton = (Button) dialog.findViewById(R.id.back);

		dismissButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
