/*
 * Wraps an SQLite database of circles, numbering series, STD codes and ISD codes behind lookup
 * methods. Callers must call open before any query and close afterwards. open makes a fresh helper
 * each time, and every query runs through mDb. On first creation the helper fills the database by
 * running each statement of an asset SQL script. Multi-row lookups share the private column
 * helper, which returns the first column of each row as strings.
 */
package mobile.caller.tracker.number;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

/**
 * Telecom circles, the 4-digit mobile series with their operators, and STD and ISD codes. The data
 * comes from assets/mobilecircle.sql, run once when the database is first created.
 */
public class MobileCircleDatabase {

	private static final String DATABASE_NAME = "mobilecircle.db";
	private static final int DATABASE_VERSION = 1;
	private static final String DATA_FILE = "mobilecircle.sql";
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	private final Context mCtx;

	public MobileCircleDatabase(Context ctx)
	{
		this.mCtx = ctx;
	}

	/**
	 * Returns this so a query can be chained after opening. getWritableDatabase creates the file
	 * and runs onCreate on first use, so the first open also does the script import.
	 */
	public MobileCircleDatabase open()
	throws SQLException
	{
		this.mDbHelper = new DatabaseHelper(this.mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close()
	{
		// Both fields are set only in open, so calling close without a prior open throws a
		// NullPointerException.
		this.mDbHelper.close();
		mDb.close();
	}

	public List<String> getAll4Digit()
	{
		return column("SELECT SERIES FROM SERIES", null);
	}

	/**
	 * The circle's description, the operator and the operator's company of a 4-digit series, or an
	 * empty Vector for a series it does not know.
	 */
	public Vector<String> getLocation(String series)
	{
		Vector<String> location = new Vector<String>();
		// The inner join drops a series whose circle name has no CIRCLES row, so such a series
		// also yields an empty Vector.
		final String SELECT_INFORMATIONS = "SELECT C.CIRCLE_DESC, S.OPERATOR, S.COMPANY FROM SERIES S"
				+ " JOIN CIRCLES C ON C.CIRCLE_NAME = S.CIRCLE_NAME WHERE S.SERIES = ?";
		Cursor cursor = mDb.rawQuery(SELECT_INFORMATIONS, new String[] { series });
		// If the series appears more than once, only the first matching row is read.
		if (cursor.moveToFirst())
		{
			location.add(cursor.getString(0));
			location.add(cursor.getString(1));
			location.add(cursor.getString(2));
		}
		cursor.close();
		return location;
	}

	public List<String> getAllCircles()
	{
		// Ordering by _id keeps this list aligned index for index with getAllCirclesDesc.
		return column("SELECT CIRCLE_NAME FROM CIRCLES ORDER BY _id", null);
	}

	public List<String> getAllCirclesDesc()
	{
		return column("SELECT CIRCLE_DESC FROM CIRCLES ORDER BY _id", null);
	}

	/**
	 * Each place that uses an STD code, as "city, state".
	 */
	public List<String> getStdPlaces(String code)
	{
		// SQLite's || joins the columns, so a row with city Chennai and state Tamil Nadu comes
		// back as "Chennai, Tamil Nadu". A NULL city or state makes the whole value NULL.
		return column("SELECT CITY || ', ' || STATE FROM STD_CODES WHERE CODE = ?", new String[] { code });
	}

	/**
	 * The country of an ISD code, or null for a code it does not know.
	 */
	public String getIsdCountry(String code)
	{
		List<String> countries = column("SELECT COUNTRY FROM ISD_CODES WHERE CODE = ?", new String[] { code });
		// When several rows share a code, the first one returned is used.
		return countries.isEmpty() ? null : countries.get(0);
	}

	/**
	 * An empty result gives an empty list, never null. moveToFirst guards the do-while so an empty
	 * cursor is never read.
	 */
	private List<String> column(String query, String[] args)
	{
		List<String> contactRecords = new ArrayList<String>();
		Cursor cursor = mDb.rawQuery(query, args);
		if (cursor.moveToFirst())
		{
			do
			{
				contactRecords.add(cursor.getString(0));
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return contactRecords;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		private final Context context;

		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		public void onCreate(SQLiteDatabase db)
		{
			try
			{
				InputStream in = context.getAssets().open(DATA_FILE);
				// Statements split only where a semicolon is followed by optional whitespace and
				// then a newline, so a semicolon in the middle of a line does not split a
				// statement. Blank pieces are skipped by the length check below.
				Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
				while (statements.hasNext())
				{
					String statement = statements.next().trim();
					if (statement.length() > 0)
					{
						db.execSQL(statement);
					}
				}
				in.close();
			}
			catch (IOException e)
			{
				// SQLException is unchecked, which lets onCreate keep SQLiteOpenHelper's
				// signature, and the failure reaches the caller of open. The helper runs onCreate
				// inside a transaction that is then not committed and the version is not set, so
				// the next open runs the import again.
				throw new SQLException("Cannot read " + DATA_FILE, e);
			}
		}

		/**
		 * This does nothing, so raising DATABASE_VERSION alone would leave existing tables and
		 * rows as they are.
		 */
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
		}
	}
}
