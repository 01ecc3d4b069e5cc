/*
 * Robolectric tests of the STD and ISD search screens. Each test starts a screen, types a code,
 * presses find and reads the text of the dialog the screen showed. The expected texts rely on rows
 * in the bundled SQL asset, such as STD code 044 and ISD code 91.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CodeSearchTest {

	private static Dialog find(Class<? extends Activity> screen, int input, int button, String code) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		((EditText) activity.findViewById(input)).setText(code);
		activity.findViewById(button).performClick();
		// This is the latest dialog shown during the test, so null means no dialog has been shown
		// since the test began.
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void stdCodeShowsItsPlaces() {
		Dialog dialog = find(Search_StdCode.class, R.id.entercode, R.id.stdcode, "044");
		// There is one place for 044, so the text is a single place line with a trailing newline.
		assertEquals("STD Code: 044\nChennai, Tamil Nadu\n", text(dialog, R.id.std));
	}

	@Test
	public void isdCodeShowsItsCountry() {
		Dialog dialog = find(Search_IsdCode.class, R.id.enterisdcode, R.id.isdcode, "91");
		assertEquals("ISD Code: +91", text(dialog, R.id.text));
		assertEquals("Country: India", text(dialog, R.id.isd));
	}

	@Test
	public void unknownCodesShowNoResult() {
		// An unknown STD code ends with the no-result text and no trailing newline. An unknown ISD
		// code replaces the country line entirely.
		assertEquals("STD Code: 0999\nNo result found",
				text(find(Search_StdCode.class, R.id.entercode, R.id.stdcode, "0999"), R.id.std));
		assertEquals("No result found",
				text(find(Search_IsdCode.class, R.id.enterisdcode, R.id.isdcode, "999"), R.id.isd));
	}

	@Test
	public void emptyCodesShowToastAndNoDialog() {
		// Empty input returns before track runs, so no dialog exists and only the toast appears.
		assertNull(find(Search_StdCode.class, R.id.entercode, R.id.stdcode, ""));
		assertEquals("Please Enter Valid STD Code", ShadowToast.getTextOfLatestToast());
		assertNull(find(Search_IsdCode.class, R.id.enterisdcode, R.id.isdcode, ""));
		assertEquals("Please Enter Valid ISD Code", ShadowToast.getTextOfLatestToast());
	}
}
