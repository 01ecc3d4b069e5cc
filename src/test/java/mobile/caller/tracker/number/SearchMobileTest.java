/*
 * Robolectric tests for the mobile number search screen and the two lookup databases it relies on.
 * find types into the static Search_Mobile.number field and clicks the search button. Results come
 * back either as the latest dialog, holding a text block and an operator logo, or as a toast for
 * invalid input. The database tests open MobileCircleDatabase and DBA directly on the test
 * application.
 */
package mobile.caller.tracker.number;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchMobileTest {

	private Search_Mobile find(String number) {
		Search_Mobile activity = Robolectric.buildActivity(Search_Mobile.class).setup().get();
		// number is static, so it must be set after setup(), once this activity's views exist.
		Search_Mobile.number.setText(number);
		activity.findViewById(R.id.searchnumber).performClick();
		return activity;
	}

	private static Dialog result() {
		// Returns the most recently shown dialog, so each test reads only what its own find
		// produced.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void knownNumberShowsProviderStateCompanyAndLogo() {
		find("9029123456");
		TextView text = (TextView) result().findViewById(R.id.textView);
		// Each of the four lines, the last included, ends in a newline.
		assertEquals("Mobile:9029123456\nProvider: TATA DOCOMO\nState: Mumbai,INDIA\n"
				+ "Company: Tata Teleservices Ltd,INDIA\n", text.getText().toString());
		ImageView logo = (ImageView) result().findViewById(R.id.iv);
		assertEquals(R.drawable.tatadocomo, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void unknownSeriesShowsNoResult() {
		find("1234567890");
		TextView text = (TextView) result().findViewById(R.id.textView);
		// The no-result text has no trailing newline, and the input is left in the field.
		assertEquals("Mobile:1234567890\nNo result found", text.getText().toString());
		assertEquals("1234567890", Search_Mobile.number.getText().toString());
	}

	@Test
	public void emptyOrWrongLengthInputShowsToast() {
		find("");
		assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
		// Clearing the toasts makes the next check see a new toast rather than the first one left
		// over.
		ShadowToast.reset();
		// Five digits are rejected the same way as empty input.
		find("98400");
		assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void databaseKnowsCirclesInStepAndNoUnknownSeries() {
		MobileCircleDatabase db = new MobileCircleDatabase(RuntimeEnvironment.getApplication()).open();
		assertTrue(db.getLocation("1234").isEmpty());
		// A four-digit series can map to several rows: "9837" gives three, while "1234" gives
		// none.
		assertEquals(3, db.getLocation("9837").size());
		List<String> names = db.getAllCircles();
		List<String> descs = db.getAllCirclesDesc();
		// Names and descriptions are parallel lists: the same index pairs a short code such as UW
		// with its description.
		assertEquals(names.size(), descs.size());
		assertEquals(descs.indexOf("Uttar Pradesh(W)"), names.indexOf("UW"));
		assertEquals(descs.indexOf("Chennai"), names.indexOf("CH"));
		assertTrue(db.getAll4Digit().contains("9840"));
		db.close();
	}

	@Test
	public void pinListGivesNumbersAndPlaceNames() {
		DBA db = new DBA(RuntimeEnvironment.getApplication()).open();
		db.insertStateDistricPlacePinDetail("Uttar Pradesh", "Agra", "Agra Cantt", "282001");
		// Each getter returns one column of the stored pin rows, here a single row.
		assertEquals(Arrays.asList("282001"), db.getPinCodeNumber());
		assertEquals(Arrays.asList("Agra Cantt"), db.getPinCodePlaceName());
		db.close();
	}
}
