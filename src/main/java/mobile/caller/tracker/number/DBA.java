/*
 * Wraps a SQLite file with three tables: place names and PIN codes by state and district, telecom
 * circles, and operators. Callers construct an instance, call open to get a writable handle, run
 * insert, query or delete methods, then close. The handle sits in a static field, so every
 * instance works through whatever database the latest open produced, and closing any instance
 * closes it for all. The nested helper creates the tables on first use and rebuilds them from
 * scratch when the version changes.
 */
package mobile.caller.tracker.number;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBA {

	public static final String CCOLUMN_ID = "_id";
	public static final String CCOLUMN_CIRCLE = "CIRCLE_NAME";
	public static final String CCOLUMN_DESC = "CIRCLE_DESC";
	
	public static final String OCOLUMN_ID = "_id";
	public static final String OCOLUMN_OP = "OP_NAME";
	public static final String OCOLUMN_DESC = "OP_DESC";
	
	public static final String TABLE_CLIST = "TABLE_CLIST";
	public static final String TABLE_OLIST = "TABLE_OLIST";
	public static final String TABLE_INDIAPINLIST = "TABLE_INDIAPINLIST";
	
	public static final String DISTINCT = "DISTINCT";
	
	/* India PIN List Field Variable Assign */	
	
		public static final String INDIASERIAL_ID = "SERIAL_ID";
		public static final String INDIA_STATENAME = "STATE_NAME";
		public static final String INDIA_DISTRICNAME = "DISTRIC_NAME";
		public static final String INDIACOLUMNPIN_NAME = "PINCODEPLACE_NAME";
		public static final String INDIACOLUMNPIN_NO = "PINCODEPLACE_NO";
	
	
	private static final String DATABASE_NAME = "pincode.db";
	/**
	 * Raising this makes onUpgrade drop and recreate every table, discarding all stored rows.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static and shared by all instances; every query, insert and delete method needs open to have
	 * run first.
	 */
	private static SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	private final Context mCtx;
	
	
	
	public DBA(Context ctx)
	{
    this.mCtx = ctx;
  }

	
	public DBA open()
	throws SQLException
	{
		// A new helper is built on each open; getWritableDatabase creates the file and runs
		// onCreate when it does not exist yet.
		this.mDbHelper = new DatabaseHelper(this.mCtx);
		mDb = mDbHelper.getWritableDatabase();
		System.out.println("Database opened");
		return this;
	}

	
	public void close()
	{
		// open must have run first, since mDbHelper is assigned only there; closing the shared
		// handle affects every other DBA instance too.
		this.mDbHelper.close();
		mDb.close();
		System.out.println("Database closed");
	}
	
		
	//INSERT INTO TABLE: TABLE_INDIAPINLIST
	
		public long insertStateDistricPlacePinDetail( String stateName, String districName,
			String placeName, String placepinCodeno	)
				{				
					ContentValues values = new ContentValues();
					values.put(INDIA_STATENAME, stateName);
					values.put(INDIA_DISTRICNAME, districName);
					values.put(INDIACOLUMNPIN_NAME, placeName);
					values.put(INDIACOLUMNPIN_NO, placepinCodeno);
					// insert returns the new row's SERIAL_ID, or -1 when SQLite rejects the row.
					long insertIdd = mDb.insert(TABLE_INDIAPINLIST, null, values);    
						return insertIdd;
				} 	
	
		public List<String> getPinCodeNumber()
		
	{
			List<String> contactRecords = new ArrayList<String>();
			
			// DISTINCT applies to the whole selected row; both columns are the PIN, so each PIN
			// appears once, read from column 0.
			final String SELECT_INFORMATIONS = "SELECT DISTINCT(PINCODEPLACE_NO),PINCODEPLACE_NO FROM TABLE_INDIAPINLIST";
			
			Cursor cursor = mDb.rawQuery(SELECT_INFORMATIONS, null);
			// moveToFirst is false for an empty table, so the result is then an empty list, not
			// null.
			if (cursor.moveToFirst())
			{
			    do
			    {  
			        contactRecords.add(cursor.getString(0).toString());    
			    }
			    while (cursor.moveToNext());
			}
			cursor.close();
	
			return contactRecords;
	}
		
          	/**
          	 * Rows are distinct per PIN and place-name pair, so a place listed twice under one PIN
          	 * appears once, while a PIN shared by several places gives each name.
          	 */
          	public List<String> getPinCodePlaceName()
		
	{
			List<String> contactRecords = new ArrayList<String>();
			
			// Column 1 is PINCODEPLACE_NAME, so this returns the place names.
			final String SELECT_INFORMATIONS = "SELECT DISTINCT(PINCODEPLACE_NO),PINCODEPLACE_NAME FROM TABLE_INDIAPINLIST";
			
			Cursor cursor = mDb.rawQuery(SELECT_INFORMATIONS, null);
			if (cursor.moveToFirst())
			{
			    do
			    {  
			        contactRecords.add(cursor.getString(1).toString());    
			    }
			    while (cursor.moveToNext());
			}
			cursor.close();
	
			return contactRecords;
	}

	       /**
	        * Runs the same query as getPinCodePlaceName but reads column 0, so it returns PIN
	        * codes, one per distinct PIN and place pair; a PIN shared by two places appears twice.
	        */
	       public List<String> getAll4DigitNumber() {
		   
		   List<String> contactRecords = new ArrayList<String>();
		   
		   final String SELECT_INFORMATIONS = "SELECT DISTINCT(PINCODEPLACE_NO),PINCODEPLACE_NAME FROM TABLE_INDIAPINLIST";
		   
		   Cursor cursor = mDb.rawQuery(SELECT_INFORMATIONS, null);
		   
		   if (cursor.moveToFirst())
			{
			    do
			    {  
			        contactRecords.add(cursor.getString(0).toString());    
			    }
			    while (cursor.moveToNext());
			}
			cursor.close();
			return contactRecords;		
           }		
	
	
	public long insertCircle(String circle, String desc)
	{	
		
		ContentValues values = new ContentValues();
		
		values.put(CCOLUMN_CIRCLE, circle);
		values.put(CCOLUMN_DESC, desc);
		
			// Returns the new _id, or -1 when the insert fails.
			long insertId = mDb.insert(TABLE_CLIST, null, values);
			return insertId;
	}
	
	
	public long insertOperator(String operator, String desc)
	{
		
		ContentValues values = new ContentValues();
		
		values.put(OCOLUMN_OP, operator);
		values.put(OCOLUMN_DESC, desc);
		
			long insertId = mDb.insert(TABLE_OLIST, null, values);
			return insertId;
	}
	
	
	public List<String> getSavedCirclesDesc()
	{
	
		List<String> contactRecords = new ArrayList<String>();
		// SELECT * yields columns in table order _id, CIRCLE_NAME, CIRCLE_DESC, so index 2 below
		// is the description.
		final String SELECT_INFORMATIONS = "SELECT * FROM TABLE_CLIST";
		Cursor cursor = mDb.rawQuery(SELECT_INFORMATIONS, null);
		
		if (cursor.moveToFirst()) 
		{
		    do 
		    {
		        contactRecords.add( cursor.getString(2).toString());      
		    } 
		    while (cursor.moveToNext());
		    
		}
		
		cursor.close();
		return contactRecords;
	}
	
	public List<String> getSavedOperatorsDesc()
	{
	
		List<String> contactRecords = new ArrayList<String>();
		final String SELECT_INFORMATIONS = "SELECT * FROM TABLE_OLIST";
		Cursor cursor = mDb.rawQuery(SELECT_INFORMATIONS, null);
		
		if (cursor.moveToFirst()) 
		{
		    do 
		    {
		        // Index 2 is OP_DESC.
		        contactRecords.add( cursor.getString(2).toString());      
		    } 
		    while (cursor.moveToNext());
		    
		}
		
		cursor.close();
		return contactRecords;
	}
	
	
	public void delete_Saved_Circles()
	{
		// A null where clause removes every row; AUTOINCREMENT does not reuse old ids, so later
		// inserts continue above the highest id used.
		mDb.delete(TABLE_CLIST, null, null);
	}
	
	
	public void delete_Saved_Operators()
	{
		mDb.delete(TABLE_OLIST, null, null);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		public void onCreate(SQLiteDatabase db)
		{
			// Runs only when the file is first created; the three create statements are static
			// strings defined below, set before any helper exists.
			db.execSQL(DTABLE_TABLE_INDIAPINLIST);
			db.execSQL(DBTABLE_CIRCLE);
			db.execSQL(DBTABLE_OPERATOR);
		}
		
		
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// Tables are dropped before onCreate recreates them, since the create statements have
			// no IF NOT EXISTS guard.
			db.execSQL("DROP TABLE IF EXISTS TABLE_INDIAPINLIST");
			db.execSQL("DROP TABLE IF EXISTS TABLE_CLIST");
			db.execSQL("DROP TABLE IF EXISTS TABLE_OLIST");
			
			onCreate(db);
		}
    }


	
	/* Table India PIN list */	
	private static final String DTABLE_TABLE_INDIAPINLIST = " create table " + TABLE_INDIAPINLIST + " ("+ INDIASERIAL_ID + " integer primary key autoincrement, " + INDIA_STATENAME + " text , " + INDIA_DISTRICNAME + " text , " + INDIACOLUMNPIN_NAME + " text , " + INDIACOLUMNPIN_NO + " text);";
	
    static final String DBTABLE_CIRCLE = " create table " + TABLE_CLIST + " (" + CCOLUMN_ID + " integer primary key autoincrement, " + CCOLUMN_CIRCLE + " text , " + CCOLUMN_DESC + " text);";
	
	private static final String DBTABLE_OPERATOR = " create table " + TABLE_OLIST + " (" + OCOLUMN_ID + " integer primary key autoincrement, " + OCOLUMN_OP + " text , " + OCOLUMN_DESC + " text);";
}
