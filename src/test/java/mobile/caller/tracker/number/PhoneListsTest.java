/*
 * Robolectric tests for the call log screen, the contact list screen and the contact accessor.
 * Each test first seeds calls or contacts through PhoneData, then builds the activity and waits
 * for its list to fill. It then renders rows with getView and a null convertView, and compares
 * their text and drawable resource ids. Clicking a row must start an ACTION_CALL intent, which the
 * helpers read back from the activity's shadow.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import static android.provider.CallLog.Calls.INCOMING_TYPE;
import static android.provider.CallLog.Calls.MISSED_TYPE;
import static android.provider.CallLog.Calls.OUTGOING_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneListsTest {

	/**
	 * Runs before every test, so PhoneData.install always happens ahead of the PhoneData.call or
	 * PhoneData.contact seeding each test does.
	 */
	@Before
	public void phone() {
		PhoneData.install();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id the row's drawable was built from, as recorded by Robolectric's
	 * drawable shadow, so rows can be compared with R.drawable constants.
	 */
	private static int image(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The adapter is read only after PhoneData.waitForList returns, which is why callers must
	 * handle InterruptedException.
	 */
	private static ListView list(Activity activity) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.contactList);
		PhoneData.waitForList(list);
		return list;
	}

	/**
	 * Passes the position as both position and id, with no view. getNextStartedActivity removes
	 * the intent it returns, and the number must appear in the tel: URI exactly as stored.
	 */
	private static void assertDials(Activity activity, ListView list, int position, String number) {
		list.performItemClick(null, position, position);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
	}

	@Test
	public void callLogListsCallsNewestFirstWithDurationsAndOperators() throws Exception {
		// The real clock is used, so relative labels such as "5 minutes ago" depend on now.
		// 86400000 ms is a day, 3600000 an hour and 60000 a minute. The four calls are inserted
		// out of time order, and the list must sort them as 5 minutes, 2 hours, 3 days, then 7
		// days ago.
		long now = System.currentTimeMillis();
		// 3725 s is 1 h 2 min 5 s, which the row must show as 01:02:05.
		PhoneData.call("+91 98370 12345", OUTGOING_TYPE, now - 3 * 86400000L, 3725, "Ravi");
		// With a null cached name the row falls back to showing the number itself.
		PhoneData.call("8961012345", MISSED_TYPE, now - 5 * 60000L, 45, null);
		// An empty name also falls back to the number; 125 s must show as 02:05.
		PhoneData.call("12345", INCOMING_TYPE, now - 2 * 3600000L, 125, "");
		// An empty number with zero duration must still get a row; only its call type icon is
		// checked.
		PhoneData.call("", MISSED_TYPE, now - 7 * 86400000L, 0, null);
		CallLog activity = Robolectric.buildActivity(CallLog.class).setup().get();
		ListView list = list(activity);
		ListAdapter adapter = list.getAdapter();
		assertEquals(4, adapter.getCount());

		View missed = adapter.getView(0, null, list);
		assertEquals("8961012345", text(missed, R.id.contactName));
		assertEquals("5 minutes ago", text(missed, R.id.date));
		assertEquals(new SimpleDateFormat("hh:mm a").format(now - 5 * 60000L), text(missed, R.id.time));
		// The duration shapes differ by size: 45 s gives 0:45 with no leading zero, minutes give
		// 02:05, and hours give 01:02:05.
		assertEquals("Call durartion: 0:45", text(missed, R.id.duration));
		assertEquals(R.drawable.missed, image(missed, R.id.calltype));
		assertEquals("Kolkata", text(missed, R.id.contactDetails));
		assertEquals(R.drawable.ttwentyfour, image(missed, R.id.contactPic));

		View incoming = adapter.getView(1, null, list);
		assertEquals("12345", text(incoming, R.id.contactName));
		assertEquals("2 hours ago", text(incoming, R.id.date));
		assertEquals("Call durartion: 02:05", text(incoming, R.id.duration));
		assertEquals(R.drawable.incomming, image(incoming, R.id.calltype));
		// A five-digit number gets the dummy picture rather than an operator logo.
		assertEquals(R.drawable.dummy, image(incoming, R.id.contactPic));

		View outgoing = adapter.getView(2, null, list);
		assertEquals("Ravi", text(outgoing, R.id.contactName));
		assertEquals("3 days ago", text(outgoing, R.id.date));
		assertEquals("Call durartion: 01:02:05", text(outgoing, R.id.duration));
		assertEquals(R.drawable.outgoning, image(outgoing, R.id.calltype));
		// The "+91 " prefix and spaces must not stop the lookup: "+91 98370 12345" still resolves
		// to Uttar Pradesh(W) and the idea logo.
		assertEquals("Uttar Pradesh(W)", text(outgoing, R.id.contactDetails));
		assertEquals(R.drawable.idea, image(outgoing, R.id.contactPic));

		View withheld = adapter.getView(3, null, list);
		assertEquals(R.drawable.missed, image(withheld, R.id.calltype));

		// Row 2 is the outgoing call, so the dial keeps its stored form, spaces and prefix
		// included.
		assertDials(activity, list, 2, "+91 98370 12345");
		// The activity must leave no cursor registered through managedQuery or
		// startManagingCursor.
		assertTrue(shadowOf(activity).getManagedCursors().isEmpty());
	}

	@Test
	public void contactListShowsEachNameOnceSortedIgnoringCase() throws Exception {
		// Contacts 2 and 5 share the exact name "Alice", contact 3 differs only in case, and Carl
		// has no number. Three rows are expected: Carl is dropped, the two "Alice" entries merge,
		// and "alice" stays separate.
		PhoneData.contact("1", "bob", "9840012345");
		PhoneData.contact("2", "Alice", "+91 9212012345");
		PhoneData.contact("3", "alice", "9810012345");
		PhoneData.contact("4", "Carl");
		PhoneData.contact("5", "Alice", "9444012345");
		ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
		ListView list = list(activity);
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());

		View alice = adapter.getView(0, null, list);
		assertEquals("Alice", text(alice, R.id.contactName));
		// The merged "Alice" row must show contact 2's number, the one inserted first.
		assertEquals("+91 9212012345", text(alice, R.id.contact));
		assertEquals(R.drawable.tataindicom, image(alice, R.id.contactpic));
		// A case-insensitive sort puts Alice, alice and bob in that order, with the capitalised
		// name first.
		assertEquals("alice", text(adapter.getView(1, null, list), R.id.contactName));
		View bob = adapter.getView(2, null, list);
		assertEquals("bob", text(bob, R.id.contactName));
		assertEquals(R.drawable.aircel, image(bob, R.id.contactpic));

		assertDials(activity, list, 2, "9840012345");
	}

	@Test
	public void contactAccessorAddsAndViewsContacts() {
		// The accessor is used directly, with no activity, so any intents it starts land on the
		// application's shadow.
		ContactAccessor accessor = new ContactAccessorNewApi();
		Intent add = accessor.getAddToContactIntent("9840012345");
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, add.getAction());
		assertEquals("9840012345", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

		// viewContact must find the contact by number and open its URI, which ends in the id given
		// here (7).
		PhoneData.contact("7", "Ravi", "9840012345");
		accessor.viewContact(RuntimeEnvironment.getApplication(), "9840012345");
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("content://com.android.contacts/contacts/7", view.getDataString());
		accessor.viewContact(RuntimeEnvironment.getApplication(), "9810012345");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
