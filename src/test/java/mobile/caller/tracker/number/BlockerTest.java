/*
 * Robolectric tests that drive the Blockers screen and then broadcast a ringing phone-state intent
 * to check which calls get ended. A shadow of TelecomManager counts endCall requests in a static
 * counter, which is reset before each test. Each check measures the counter's change around one
 * broadcast. Before each test the fake phone provider is installed with one contact holding one
 * number, so that number counts as saved and any other as unsaved.
 */
package mobile.caller.tracker.number;

import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlockerTest.EndedCalls.class)
public class BlockerTest {

	/** The host's telecom service, counting the calls it is asked to end. */
	@Implements(TelecomManager.class)
	public static class EndedCalls extends ShadowTelecomManager {
		/**
		 * The count is static so the shadow instance Robolectric creates and the test read the
		 * same value.
		 */
		static int ended;

		@Implementation
		@Override
		public boolean endCall() {
			ended++;
			return true;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void phone() {
		EndedCalls.ended = 0;
		PhoneData.install();
		PhoneData.contact("1", "Ravi", "+919840012345");
	}

	private Blockers choose(int choice) {
		// setup runs create, start and resume, so the saved choice is loaded and the listener
		// attached before the click. performClick on a radio button checks it, which fires the
		// group listener and commits the preference.
		Blockers screen = Robolectric.buildActivity(Blockers.class).setup().get();
		((RadioButton) screen.findViewById(choice)).performClick();
		return screen;
	}

	private int endedWhenRinging(String number) {
		int before = EndedCalls.ended;
		// The broadcast goes through the application. Idling the main looper makes Robolectric
		// deliver it and run its receiver before the difference is taken.
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		shadowOf(getMainLooper()).idle();
		return EndedCalls.ended - before;
	}

	@Test
	public void blockAllEndsEveryCall() {
		choose(R.id.blockAll);
		// Under block all, even the saved contact's number is ended.
		assertEquals(1, endedWhenRinging("+919840012345"));
		assertEquals(1, endedWhenRinging("+919810012345"));
	}

	@Test
	public void blockUnsavedEndsOnlyNumbersNoContactHas() {
		choose(R.id.blockUnsaved);
		assertEquals(0, endedWhenRinging("+919840012345"));
		assertEquals(1, endedWhenRinging("+919810012345"));
	}

	@Test
	public void cancelBlocksNothing() {
		// Picking cancel after block all checks that the last pick overwrites the stored mode.
		choose(R.id.blockAll);
		choose(R.id.cancelBlocker);
		assertEquals(0, endedWhenRinging("+919810012345"));
	}

	@Test
	public void screenShowsSavedChoiceWhenReopened() {
		RadioGroup group = (RadioGroup) Robolectric.buildActivity(Blockers.class).setup().get()
				.findViewById(R.id.radGroup1);
		// -1 means nothing is checked: a fresh run has no saved key, so onCreate leaves the group
		// empty.
		assertEquals(-1, group.getCheckedRadioButtonId());
		choose(R.id.blockUnsaved);
		// A new activity instance reads the preference again, which shows the pick was persisted
		// and not just kept in the view.
		group = (RadioGroup) Robolectric.buildActivity(Blockers.class).setup().get().findViewById(R.id.radGroup1);
		assertEquals(R.id.blockUnsaved, group.getCheckedRadioButtonId());
	}
}
