/*
 * Robolectric tests of the caller-location flow: the TelecomeCircle settings screen, the toast
 * shown while a call rings from a saved circle, and the MyMap screen opened after an unanswered
 * call. The geocoder is replaced by a shadow that only knows Agra and records each name it is
 * asked for, so the tests can check which place name the map built. Circles are saved straight
 * through DBA. Phone states are simulated by broadcasting intents and idling the main looper.
 * Static fields keep their values between tests in one run, so the Utils flags are reset first.
 */
package mobile.caller.tracker.number;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallerLocationTest.PlaceGeocoder.class)
public class CallerLocationTest {
	/**
	 * Caller number used by the ringing tests; its lookup is asserted below as the Uttar
	 * Pradesh(W) entry.
	 */
	static final String UW_CALLER = "+919837012345";

	/** The blocking geocoder form, which Robolectric leaves waiting: places Agra, records each ask. */
	@Implements(Geocoder.class)
	public static class PlaceGeocoder {
		/**
		 * This static list is shared with the test and cleared in reset, so each test sees only
		 * its own requests.
		 */
		static final List<String> asked = new ArrayList<String>();

		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			asked.add(name);
			// A name that does not start with Agra resolves to nothing, as an unknown place would.
			if (!name.startsWith("Agra")) {
				return Collections.emptyList();
			}
			Address agra = new Address(Locale.getDefault());
			agra.setLatitude(27.18);
			agra.setLongitude(78.01);
			return Collections.singletonList(agra);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void reset() {
		PlaceGeocoder.asked.clear();
		Utils.chk = false;
		Utils.onetime = false;
	}

	private void saveCircles(String... circles) {
		DBA db = new DBA(app).open();
		for (String circle : circles) {
			// The same string is passed as both arguments of insertCircle.
			db.insertCircle(circle, circle);
		}
		db.close();
	}

	private void ring(String state, String number) {
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		shadowOf(getMainLooper()).idle();
	}

	private static List<Boolean> checks(TelecomeCircle activity) {
		ListView list = (ListView) activity.findViewById(R.id.alllist);
		List<Boolean> checks = new ArrayList<Boolean>();
		// Collects the checked state of each list row in order, so each index matches the row's
		// position in the circle list.
		for (int i = 0; i < list.getCount(); i++) {
			checks.add(list.isItemChecked(i));
		}
		return checks;
	}

	@Test
	public void settingsSaveAndReloadCirclesAndPosition() {
		saveCircles("Chennai", "Uttar Pradesh(W)");
		TelecomeCircle activity = Robolectric.buildActivity(TelecomeCircle.class).setup().get();
		List<Boolean> checks = checks(activity);
		// The two saved circles appear checked at rows 3 and 21 of 23, and radio2 is checked with
		// no saved position.
		assertEquals(23, checks.size());
		assertEquals(2, Collections.frequency(checks, true));
		assertTrue(checks.get(3) && checks.get(21));
		assertTrue(((RadioButton) activity.findViewById(R.id.radio2)).isChecked());

		((RadioButton) activity.findViewById(R.id.radio0)).performClick();
		activity.findViewById(R.id.activate_deactivate).performClick();
		activity = Robolectric.buildActivity(TelecomeCircle.class).setup().get();
		assertFalse(checks(activity).contains(false));
		assertTrue(((RadioButton) activity.findViewById(R.id.radio0)).isChecked());
		assertEquals("Deactivate", ((Button) activity.findViewById(R.id.activate_deactivate)).getText().toString());

		activity.findViewById(R.id.activate_deactivate).performClick();
		activity = Robolectric.buildActivity(TelecomeCircle.class).setup().get();
		assertFalse(checks(activity).contains(true));
	}

	@Test
	public void ringingShowsToastAtChosenPositionForSavedCircles() {
		saveCircles("Chennai", "Uttar Pradesh(W)");
		String[] positions = { "top", "middle", "bottom" };
		int[] gravities = { Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM };
		for (int i = 0; i < positions.length; i++) {
			// The position is written straight to MyPref under "radio", bypassing the settings
			// screen. top, middle and bottom are expected to give TOP, CENTER and BOTTOM gravity.
			app.getSharedPreferences("MyPref", 0).edit().putString("radio", positions[i]).commit();
			ShadowToast.reset();
			ring(TelephonyManager.EXTRA_STATE_RINGING, UW_CALLER);
			Toast toast = ShadowToast.getLatestToast();
			assertEquals(gravities[i], toast.getGravity());
			TextView label = (TextView) toast.getView().findViewById(R.id.label_text);
			// The label shows the location Vector's toString, hence the brackets around circle,
			// operator and company.
			assertEquals("Calling from[Uttar Pradesh(W), IDEA, Idea Cellular Ltd]", label.getText().toString());
		}
		ShadowToast.reset();
		// A caller whose number does not match the saved circles gets no toast.
		ring(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void unansweredRingOpensMapOfCallersPlace() {
		ring(TelephonyManager.EXTRA_STATE_RINGING, UW_CALLER);
		// Ringing followed by idle, with no offhook in between, counts as unanswered and starts
		// MyMap.
		ring(TelephonyManager.EXTRA_STATE_IDLE, null);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MyMap.class.getName(), next.getComponent().getClassName());

		MyMap map = Robolectric.buildActivity(MyMap.class, next).setup().get();
		assertEquals("You Have Called From : " + UW_CALLER + " [Uttar Pradesh(W), IDEA, Idea Cellular Ltd]",
				((TextView) map.findViewById(R.id.loc_tv)).getText().toString());
		// The map asked the geocoder for exactly one name, built from Uttar Pradesh(W). The shadow
		// answers it with Agra's coordinates, which become both the marker and the camera target.
		assertEquals(Arrays.asList("Agra, Uttar Pradesh, India"), PlaceGeocoder.asked);
		GoogleMap googleMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMap();
		LatLng marker = googleMap.getMarkers().get(0).getPosition();
		assertEquals(27.18, marker.latitude, 1e-9);
		assertEquals(78.01, marker.longitude, 1e-9);
		assertEquals(marker, googleMap.getCameraTarget());

		// A ring that goes offhook before idle was answered, so no activity starts.
		ring(TelephonyManager.EXTRA_STATE_RINGING, UW_CALLER);
		ring(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		ring(TelephonyManager.EXTRA_STATE_IDLE, null);
		assertNull(shadowOf(app).getNextStartedActivity());

		// A ring with no incoming number still leads to MyMap. MyMap then cannot place the caller,
		// shows the toast and finishes itself.
		ring(TelephonyManager.EXTRA_STATE_RINGING, null);
		ring(TelephonyManager.EXTRA_STATE_IDLE, null);
		map = Robolectric.buildActivity(MyMap.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals("Map not Found", ShadowToast.getTextOfLatestToast());
		assertTrue(map.isFinishing());
	}

	@Test
	public void mapBuildsPlaceNamesFromCircles() {
		String[] circles = { "Madhya Pradesh & Chhattisgarh", "Uttar Pradesh(E)", "Tamil Nadu" };
		for (String circle : circles) {
			// Sets the static location the map reads, so the map can be tested without a call.
			// Each setup asks the geocoder once.
			PhoneCallReceiver.loc = new Vector<String>(Arrays.asList(circle, "AIRTEL", "Bharti Airtel Ltd"));
			Robolectric.buildActivity(MyMap.class).setup();
		}
		// These expected names show how a circle becomes a place name; for example "Uttar
		// Pradesh(E)" becomes "Lucknow, Uttar Pradesh, India".
		assertEquals(Arrays.asList("Madhya Pradesh, India", "Lucknow, Uttar Pradesh, India", "Tamil, India"),
				PlaceGeocoder.asked);

		// With no stored location the map shows "Map not Found" and finishes.
		PhoneCallReceiver.loc = null;
		MyMap map = Robolectric.buildActivity(MyMap.class).setup().get();
		assertEquals("Map not Found", ShadowToast.getTextOfLatestToast());
		assertTrue(map.isFinishing());
	}
}
