/*
 * Looks up every place that uses an STD code the user types and shows them in a popup dialog. Each
 * tap of the find button first shows an ad and loads the next one. Empty input then gets a toast;
 * any other input opens the dialog, queries the database and writes all places into one label. The
 * txt field is assigned only in track, so track must run before it is written. The database is
 * opened and closed around each single query.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

/**
 * STD code search: shows the places, city and state, that use the code entered.
 */
public class Search_StdCode extends Activity {
	EditText code;
	TextView txt;
	MobileCircleDatabase db;
	private StartAppAd startAppAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		// This only constructs the wrapper; the database is not opened until a search.
		db = new MobileCircleDatabase(Search_StdCode.this);

		startAppAd = new StartAppAd(this);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.stdfinder);
		StartAppAd.showSlider(Search_StdCode.this);

		code = (EditText) findViewById(R.id.entercode);

		Button find = (Button) findViewById(R.id.stdcode);

		find.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startAppAd.showAd();
				startAppAd.loadAd();

				String s = code.getText().toString();
				// Only empty text is rejected. Any other text is matched exactly against the
				// stored codes.
				if (s.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Please Enter Valid STD Code", 500).show();
				} else {
					// track must come first because it assigns txt from the new dialog's layout.
					track();
					db.open();
					List<String> places = db.getStdPlaces(s);
					db.close();

					// Builds the text line by line. Code 044 with one place gives "STD Code:
					// 044\nChennai, Tamil Nadu\n". With no places it gives "STD Code: 044\nNo
					// result found", with no trailing newline.
					String output = "STD Code: " + s + "\n";
					if (places.isEmpty()) {
						output = output + "No result found";
					}
					// Each place ends with a newline, so when places exist the text always ends
					// with one.
					for (String place : places) {
						output = output + place + "\n";
					}
					txt.setText(output);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	public void track() {

		// A new dialog is built for every search. Touching outside it does not close it; the back
		// button in its layout dismisses it.
		final Dialog dialog = new Dialog(Search_StdCode.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.std_dialog);
		dialog.setCanceledOnTouchOutside(false);
		// The whole multi-line result goes into this single label.
		txt = (TextView) dialog.findViewById(R.id.std);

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
