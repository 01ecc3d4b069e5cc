/*
 * Backs the call_log and contacts authorities with an in-memory SQLite database so tests can
 * supply the rows the app reads through its content resolver. install must run first in each test:
 * it creates a fresh database with calls, contacts and data tables and registers this provider
 * under both authorities. call and contact insert rows. query maps the first URI path segment to
 * the table of the same name and treats phone_lookup specially. Writes through the provider are
 * ignored.
 */
package mobile.caller.tracker.number;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.ListView;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's own call log and contacts, which Robolectric lacks: one provider for the
 * authorities call_log and com.android.contacts, answering from the rows a test gives.
 */
public class PhoneData extends ContentProvider {
	/**
	 * Static because Robolectric creates the provider instances; every instance reads the database
	 * from the latest install.
	 */
	static SQLiteDatabase db;

	static void install() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE calls (number TEXT, type TEXT, date INTEGER, duration INTEGER, name TEXT)");
		db.execSQL("CREATE TABLE contacts (_id TEXT, display_name TEXT, has_phone_number TEXT)");
		db.execSQL("CREATE TABLE data (contact_id TEXT, data1 TEXT)");
		Robolectric.setupContentProvider(PhoneData.class, "call_log");
		Robolectric.setupContentProvider(PhoneData.class, "com.android.contacts");
	}

	static void call(String number, int type, long date, int duration, String name) {
		db.execSQL("INSERT INTO calls VALUES (?, ?, ?, ?, ?)", new Object[] { number, type, date, duration, name });
	}

	static void contact(String id, String name, String... numbers) {
		// has_phone_number holds the count of numbers as text, so a contact given no numbers
		// stores "0".
		db.execSQL("INSERT INTO contacts VALUES (?, ?, ?)", new Object[] { id, name, String.valueOf(numbers.length) });
		for (String number : numbers) {
			db.execSQL("INSERT INTO data VALUES (?, ?)", new Object[] { id, number });
		}
	}

	/** Waits for a screen's worker thread to hand its list to the main looper. */
	static void waitForList(ListView list) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart (about five seconds), idling the looper so posted
		// results run. It returns without error when time runs out, leaving the adapter null.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String table = uri.getPathSegments().get(0);
		if (table.equals("phone_lookup")) {
			// phone_lookup/<number> compares the last path segment exactly with the stored
			// numbers, so a number in another form finds no contact. The id column is renamed _id.
			return db.rawQuery("SELECT contact_id AS _id FROM data WHERE data1 = ?", new String[] { uri.getLastPathSegment() });
		}
		// Projection, selection and sort order pass straight through, so the column names the app
		// uses must match these test tables.
		return db.query(table, projection, selection, args, null, null, sortOrder);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
