/*
 * Reads the device call log on a worker thread, newest call first, and turns each row into a
 * CallLogModel with a clock time, a relative time, a duration string and a call type label. Then,
 * on the UI thread, it hands the list to a CallLogAdapter and closes the progress dialog. The
 * callLogs list is filled by the worker and read by the row click listener, which dials the tapped
 * entry's number with ACTION_CALL and shows a toast when that fails.
 */
package mobile.caller.tracker.number;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class CallLog.
 */
public class CallLog extends  Activity {
	
	/** The list vi. */
	ListView listVi;
	
	/** The ada. */
	CustemContactAdapter ada;
	
	/** The call log entries. */
	List<CallLogModel>callLogs;
	EditText editText;
	/**
	 * Shown before the worker thread starts and dismissed only from getCallDetails once the
	 * adapter is set; it cannot be cancelled, so the screen stays blocked until loading ends.
	 */
	ProgressDialog dia;
	private StartAppAd startAppAd;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd = new StartAppAd(this);
		StartAppSDK.init(CallLog.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.call_log);
		StartAppAd.showSlider(CallLog.this);
		dia=new ProgressDialog(CallLog.this);
		dia.setCancelable(false);
		dia.setMessage("Please wait");
		callLogs=new ArrayList<CallLogModel>();
		listVi=(ListView)findViewById(R.id.contactList);
		listVi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				try{
					// The position indexes callLogs directly, which matches the row order because
					// the adapter is built from this same list.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callLogs.get(position).contact));
					startActivity(intent);
				}
				catch(Exception e){
					Toast.makeText(getApplicationContext(), "Your call has failed...", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}
		});
		dia.show();
		Thread t=new Thread(new Runnable() {
			@Override
			public void run() {
				getCallDetails();
			}
		});
		t.start();
	}//end onCreate method -----


	/**
	 * Gets the duration string: "0:ss", "mm:ss" or "hh:mm:ss".
	 *
	 * @param seconds the seconds
	 * @return the duration string
	 */
	private String getDurationString(int seconds) {
		// Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 65 gives
		// "01:05"; 7 gives "0:07".
		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;
		seconds = seconds % 60;
		if (twoDigitString(hours).equals("00") && twoDigitString(minutes).equals("00")) {
			return "0:" + twoDigitString(seconds);
		} else if (twoDigitString(hours).equals("00")) {
			return twoDigitString(minutes) + ":" + twoDigitString(seconds);
		}
		return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds);
	}//end getDurationString method -----
	
	/**
	 * Two digit string.
	 *
	 * @param number the number
	 * @return the string
	 */
	private String twoDigitString(int number) {
		// Pads one-digit values with a leading zero, so 0 gives "00", 7 gives "07" and 42 gives
		// "42"; values of 100 or more come back unpadded.
		if (number == 0) {
			return "00";
		}
		if (number / 10 == 0) {
			return "0" + number;
		}
		return String.valueOf(number);
	}//end twoDigitString method -----
	/*
	 * converting a timestamp in milliseconds to a time string (hh:mm a)
	 */
	public String convertDateFromLongToCompleteString(long dateFromLong) {
		Date d= new Date(dateFromLong);
		// Formats with the default locale and time zone in 12-hour form with an AM/PM marker, such
		// as "03:45 PM"; the date part is dropped.
		SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm a");
		String formattedDateFromLong = dateformat.format(d);
		return formattedDateFromLong;
	}//end convertDateFromLongToCompleteString method  -----

	/**
	 * Reads the call log and shows it in the list.
	 */
	private void getCallDetails() {
		StringBuffer sb1 = new StringBuffer();
		// Sorting by DATE descending puts the newest call at the top of the list.
		String strOrder = android.provider.CallLog.Calls.DATE + " DESC";
		Cursor managedCursor = managedQuery(android.provider.CallLog.Calls.CONTENT_URI,null, null,null,strOrder);
		// Column indexes are looked up once by name and reused for every row.
		int number = managedCursor.getColumnIndex( android.provider.CallLog.Calls.NUMBER );
		int type = managedCursor.getColumnIndex( android.provider.CallLog.Calls.TYPE );
		int date = managedCursor.getColumnIndex( android.provider.CallLog.Calls.DATE);
		int duration = managedCursor.getColumnIndex( android.provider.CallLog.Calls.DURATION);
		int name = managedCursor.getColumnIndex( android.provider.CallLog.Calls.CACHED_NAME);
		sb1.append( "Call Log :");
		while (managedCursor.moveToNext()) {
			String phNum = managedCursor.getString(number);
			String callTypeCode = managedCursor.getString(type);
			String nameSt = managedCursor.getString(name);
			String strcallDate = managedCursor.getString(date);
			Date callDate = new Date(Long.valueOf(strcallDate));
			String clockTime= convertDateFromLongToCompleteString(Long.valueOf(strcallDate));
			// Measured against the current time when the row is read, at second granularity,
			// giving strings like "5 minutes ago".
			String relativeTime = (String)DateUtils.getRelativeTimeSpanString(Long.valueOf(strcallDate), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
			int callDuration = managedCursor.getInt(duration);
			String du=getDurationString(callDuration);
			String callType=null;
			// Any type code other than outgoing, incoming or missed leaves callType null, and the
			// adapter then sets no type icon.
			int callcode = Integer.parseInt(callTypeCode);
			switch (callcode) {
				case android.provider.CallLog.Calls.OUTGOING_TYPE:
					callType = "Outgoing";
					break;

				case android.provider.CallLog.Calls.INCOMING_TYPE:
					callType = "Incoming";
					break;

				case android.provider.CallLog.Calls.MISSED_TYPE:
					callType = "Missed";
					break;
			}
			CallLogModel call=new CallLogModel();
			// A missing or empty cached name falls back to the number, or to "Unknown" when a
			// withheld caller leaves the number empty too, so the name is never empty.
			if(nameSt==null||nameSt.equals(""))
				nameSt=(phNum==null||phNum.trim().equals(""))?"Unknown":phNum;
			call.name=nameSt;
			call.callType=callType;
			call.clockTime=clockTime;
			call.relativeTime=relativeTime;
			call.duration=du;
			call.contact=phNum;
			callLogs.add(call);
		}
		System.out.println();
		// The adapter is created and attached on the UI thread because views may only be touched
		// there; by now the loop has finished filling callLogs.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CallLogAdapter ada=new CallLogAdapter(CallLog.this, callLogs);
				listVi.setAdapter(ada);
				dia.dismiss();
			}
		});

		// The cursor is taken out of the activity's management before it is closed here.
		stopManagingCursor(managedCursor);
		managedCursor.close();
	}//end getCallDetails method ------
}//end class CallLog ------
