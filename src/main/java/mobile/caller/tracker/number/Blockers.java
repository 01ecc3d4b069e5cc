/*
 * Lets the user pick one of three call-blocking modes with a radio group and stores the pick as a
 * string under the "blocker" key of the private "BlockedList" preferences. onCreate restores the
 * saved pick into the group before it attaches the listener, so restoring the pick does not write
 * it back. After that, every check change writes the matching constant. The ad object is created
 * in onCreate and must exist before the pause, resume and back callbacks forward to it.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * Call blocker: block all calls, block numbers no contact has, or block nothing. The choice is
 * saved under "blocker" in the "BlockedList" preferences, which PhoneCallReceiver reads.
 */
public class Blockers extends Activity {

	/**
	 * These are the values stored under "blocker", and loading compares against these exact
	 * strings. A stored value matching neither BLOCK_ALL nor BLOCK_UNSAVED falls to the last
	 * branch on load.
	 */
	public static final String BLOCK_ALL = "all";
	public static final String BLOCK_UNSAVED = "unsaved";
	public static final String BLOCK_NONE = "none";

	private RadioGroup radioGroup;
	SharedPreferences pref;
	private StartAppAd startAppAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature and flags are set before setContentView, because requestWindowFeature
		// throws once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		startAppAd = new StartAppAd(this);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.blocker);

		radioGroup = (RadioGroup) findViewById(R.id.radGroup1);
		pref = getSharedPreferences("BlockedList", MODE_PRIVATE);

		// With no saved key the default is BLOCK_NONE, yet no button is checked, because the last
		// branch also needs the key to exist. A stored "none" or any unknown string checks
		// cancelBlocker.
		String blocker = pref.getString("blocker", BLOCK_NONE);
		if (blocker.equals(BLOCK_ALL)) {
			radioGroup.check(R.id.blockAll);
		} else if (blocker.equals(BLOCK_UNSAVED)) {
			radioGroup.check(R.id.blockUnsaved);
		} else if (pref.contains("blocker")) {
			radioGroup.check(R.id.cancelBlocker);
		}

		// Each change is committed straight away under the "blocker" key.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than the two block buttons maps to BLOCK_NONE, including
				// cancelBlocker and the -1 that a cleared group reports.
				String choice = BLOCK_NONE;
				if (checkedId == R.id.blockAll) {
					choice = BLOCK_ALL;
				} else if (checkedId == R.id.blockUnsaved) {
					choice = BLOCK_UNSAVED;
				}
				// commit writes synchronously, so the new mode is stored before the listener
				// returns.
				pref.edit().putString("blocker", choice).commit();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
