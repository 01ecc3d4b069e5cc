/*
 * Looks up the country for an ISD code the user types and shows the result in a popup dialog. Each
 * tap of the find button first shows an ad and loads the next one. Empty input then gets a toast;
 * any other input opens the dialog, queries the database and fills the dialog's two labels.
 * codeText and country are assigned only in track, so track must run before they are written. The
 * database is opened and closed around each single query.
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

/**
 * ISD code search: shows the country of the code entered.
 */
public class Search_IsdCode extends Activity {
	EditText code;
	TextView codeText, country;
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
		db = new MobileCircleDatabase(Search_IsdCode.this);

		startAppAd = new StartAppAd(this);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.isdfinder);
		StartAppAd.showSlider(Search_IsdCode.this);

		code = (EditText) findViewById(R.id.enterisdcode);

		Button find = (Button) findViewById(R.id.isdcode);

		find.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startAppAd.showAd();
				startAppAd.loadAd();

				String s = code.getText().toString();
				// Only empty text is rejected. Spaces or other characters still go to the query,
				// which matches the stored code exactly and otherwise finds nothing.
				if (s.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Please Enter Valid ISD Code", 500).show();
				} else {
					// track must come first because it assigns codeText and country from the new
					// dialog's layout. Text set after show still updates the visible dialog.
					track();
					db.open();
					String name = db.getIsdCountry(s);
					db.close();

					// The plus sign is added for display only, while the query used the raw text;
					// input 91 shows "ISD Code: +91".
					codeText.setText("ISD Code: +" + s);
					// getIsdCountry returns null for an unknown code, which selects the no-result
					// text.
					country.setText(name != null ? "Country: " + name : "No result found");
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
		final Dialog dialog = new Dialog(Search_IsdCode.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.isd_dialog);
		dialog.setCanceledOnTouchOutside(false);
		codeText = (TextView) dialog.findViewById(R.id.text);
		country = (TextView) dialog.findViewById(R.id.isd);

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
