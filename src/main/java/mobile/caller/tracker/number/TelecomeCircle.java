/*
 * Lets the user pick which telecom circles are saved. The circles are shown as a multiple-choice
 * list of descriptions from MobileCircleDatabase, and the saved set is kept in DBA. updateList
 * fills the list and checks each row whose description matches a saved one. The single button
 * toggles the whole list on or off, records the toggle under the "name" key of the "MyPref"
 * preferences, and rewrites the saved circles from the checked rows. A radio group stores a top,
 * middle or bottom choice under the "radio" key of the same preferences.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class TelecomeCircle extends Activity implements OnClickListener {

	List<String> circles;
	List<String> circleDescs;
	ListView myList;
	Button but_save, but_cancel, select_all;
	SparseBooleanArray sparseBooleanArray;
	int cntChoice;
	DBA db1;
	MobileCircleDatabase db;

	String selected = "";
	/**
	 * Static handle to the same "MyPref" file as pref, assigned in onCreate.
	 */
	public static SharedPreferences prefsGet;

	@SuppressWarnings("unused")
	private RadioButton top, bottom, middle;
	private RadioGroup radioGroup;
	Context context;
	Intent i;
	SharedPreferences pref;
	Editor editor;
	private StartAppAd startAppAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This is allowed after super.onCreate as long as it precedes setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		startAppAd = new StartAppAd(this);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.all_region);

		context = this;
		myList = (ListView) findViewById(R.id.alllist);

		radioGroup = (RadioGroup) findViewById(R.id.rg);
		top = (RadioButton) findViewById(R.id.radio0);
		middle = (RadioButton) findViewById(R.id.radio1);
		bottom = (RadioButton) findViewById(R.id.radio2);
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

		prefsGet = getSharedPreferences("MyPref", MODE_PRIVATE);
		// These defaults make a first run behave as if "Activated" and "bottom" were stored.
		String Activated = prefsGet.getString("name", "Activated");
		String adiSelected = prefsGet.getString("radio", "bottom");

		but_save = (Button) findViewById(R.id.activate_deactivate);
		but_save.setOnClickListener(this);

		db1 = new DBA(this);
		db = new MobileCircleDatabase(this);

		// Runs after but_save is found, because an empty circle list disables that button.
		updateList();

		// The stored value matches the label the button carries: "Activated" gives "Activate" and
		// "Deactivated" gives "Deactivate". Any other value leaves the layout's own text.
		if (Activated.equals("Activated")) {
			but_save.setText("Activate");

		} else if (Activated.equals("Deactivated")) {
			but_save.setText("Deactivate");

		}

		if (adiSelected.equals("top")) {
			top.setChecked(true);
		} else if (adiSelected.equals("middle")) {
			middle.setChecked(true);
		} else if (adiSelected.equals("bottom")) {
			bottom.setChecked(true);
		}

		// Each change rewrites the "radio" key; commit writes synchronously, so the value is
		// stored before the handler returns.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// find which radio button is selected
				if (top.isChecked()) {

					editor = pref.edit();
					editor.putString("radio", "top");
					editor.commit();

				} else if (middle.isChecked()) {

					editor = pref.edit();
					editor.putString("radio", "middle");
					editor.commit();

				} else if (bottom.isChecked()) {

					editor = pref.edit();
					editor.putString("radio", "bottom");
					editor.commit();

				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activate_deactivate:
			startAppAd.showAd();
			startAppAd.loadAd();

			// Row 0 serves as the toggle flag. If it is checked, every row is cleared; otherwise
			// every row is checked. A partial selection therefore becomes all or nothing depending
			// on row 0.
			int size = myList.getAdapter().getCount();

			if (myList.isItemChecked(0)) {

				for (int i = 0; i < size; i++) {
					myList.setItemChecked(i, false);
				}

				// Stores "Activated" when clearing, matching the "Activate" label set next, which
				// onCreate restores on the next launch.
				editor = pref.edit();
				editor.putString("name", "Activated");
				editor.commit();

				but_save.setText("Activate");
				Toast.makeText(this, "Mobile Caller Location is Deactivated",
						Toast.LENGTH_LONG).show();

			} else {

				for (int i = 0; i < size; i++) {
					myList.setItemChecked(i, true);
				}

				editor = pref.edit();
				editor.putString("name", "Deactivated");
				editor.commit();

				but_save.setText("Deactivate");
				Toast.makeText(this, " Mobile Caller Location is Activated",
						Toast.LENGTH_LONG).show();
			}

			// The saved set is rebuilt from the list state just set. List position i must line up
			// with index i of both getAllCircles and getAllCirclesDesc, since the adapter was
			// built from the descriptions in that order.
			selected = "";
			cntChoice = myList.getCount();
			db.open();
			List<String> circles = db.getAllCircles();
			List<String> circleDescs = db.getAllCirclesDesc();
			SparseBooleanArray sparseBooleanArray = myList.getCheckedItemPositions();

			// An empty array leaves the saved circles untouched. Otherwise they are all deleted
			// and each checked position is inserted as a circle and description pair, with
			// selected collecting the descriptions one per line.
			if (sparseBooleanArray.size() == 0) {

			} else {

				db1.open();
				db1.delete_Saved_Circles();
				for (int i = 0; i < cntChoice; i++) {
					if (sparseBooleanArray.get(i)) {

						selected += circleDescs.get(i).toString() + "\n";
						db1.insertCircle(circles.get(i).toString(),
								circleDescs.get(i).toString());

					}
				}

				db1.close();
			}
			db.close();
			break;
		}
	}

	// Fills the list with all circles and checks the saved ones
	public void updateList() {
		db.open();
		List<String> circleDescs = db.getAllCirclesDesc();

		// With no circles, the list is hidden and the button disabled, so onClick, which reads the
		// adapter and row 0, cannot run on an empty list.
		if (circleDescs.size() < 1) {
			myList.setVisibility(View.GONE);
			but_save.setEnabled(false);
			db.close();
		} else {
			but_save.setEnabled(true);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_checked,
					circleDescs);
			// Multiple choice mode is what lets setItemChecked and getCheckedItemPositions track
			// several rows at once.
			myList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

			myList.setAdapter(adapter);
			db.close();

			db1.open();
			// Matching is by description text, comparing every row against every saved entry. For
			// example, 22 rows and 3 saved entries take 66 comparisons, and a saved description
			// checks every row with equal text.
			List<String> savedCircleDescs = db1.getSavedCirclesDesc();
			if (savedCircleDescs.size() > 0) {
				for (int i = 0; i < circleDescs.size(); i++) {

					System.out.println("Blocked_CircleDesc1"
							+ circleDescs.get(i));
					for (int j = 0; j < savedCircleDescs.size(); j++) {

						if (circleDescs.get(i).toString()
								.equals(savedCircleDescs.get(j).toString())) {
							myList.setItemChecked(i, true);
						}

					}

				}
			}
			db1.close();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each lifecycle callback is passed on to the ad object after the framework's own
		// handling.
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		// The ad object sees the back press before super, which finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
