/*
 * Reacts to phone-state broadcasts to block calls, show where a ringing number is from, and open a
 * map after an unanswered call. On RINGING it resets the Utils flags and ends the call if the
 * saved blocker choice asks for it. It then looks the number up in MobileCircleDatabase. When the
 * result matches a circle saved in DBA, it shows a toast at the position stored under "radio" and
 * repeats it with a timer kept in Utils.time. OFFHOOK sets Utils.chk, and a later IDLE with chk
 * false and Utils.onetime true cancels that timer and starts MyMap.
 */
package mobile.caller.tracker.number;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract.PhoneLookup;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

public class PhoneCallReceiver extends BroadcastReceiver {
	private static final String TAG = "Phone call";
	/**
	 * Preferences from "MyPref", read only for the toast position under key "radio".
	 */
	SharedPreferences prefsGet;
	private ITelephony telephonyService;
	String state;
	/**
	 * Static so values outlive this receiver instance; lastIncomingNumber keeps the last non-null number
	 * because later broadcasts can omit it.
	 */
	public static String incommingNumber, lastIncomingNumber;
	Context context = null;
	private AudioManager amanager;
	public DBA db;
	MobileCircleDatabase dbc;
	Toast toast;
	public static Vector<String> loc;

	@Override
	public void onReceive(Context context, Intent intent) {

		// A broadcast without extras is ignored entirely.
		Bundle b = intent.getExtras();

		if (b != null) {
			prefsGet = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE); 
			incommingNumber = b.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

			if (incommingNumber != null) {
				lastIncomingNumber = incommingNumber;
			}
			
				
			state = b.getString(TelephonyManager.EXTRA_STATE);

			
			// Marks the call as answered, so the IDLE that follows does not open the map.
			if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
				Utils.chk = true;
				System.out.println("helloo");
				
			}
	

			// Call ended without being answered: stop the toast timer and open the map confirmation
			if (!Utils.chk && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE) && Utils.onetime) {

				if (Utils.time != null) {
					Utils.time.cancel();
					
				
				}

				Intent i = new Intent();
				i.setClassName("mobile.caller.tracker.number",
						"mobile.caller.tracker.number.MyMap");
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);

				// Clearing onetime stops a repeated IDLE broadcast from opening the map again
				// until the next ring sets it back.
				Utils.onetime = false;

			}

			// Each new ring resets both flags and the last caller's location before lookup.
			if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
				Utils.chk = false;
				Utils.onetime = true;
				loc = null;
				TelephonyManager telephony = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				Class c = null;
				boolean opened = false;
				try {
					// Reflection reaches the hidden getITelephony method of the TelephonyManager
					// implementation; if it throws, the catch skips blocking, lookup and toast
					// alike.
					c = Class.forName(telephony.getClass().getName());

					Method m = c.getDeclaredMethod("getITelephony");
					m.setAccessible(true);
					telephonyService = (ITelephony) m.invoke(telephony);

					db = new DBA(context);
					dbc = new MobileCircleDatabase(context);
					amanager = (AudioManager) context.getSystemService (Context.AUDIO_SERVICE);
		 	 		 
					SharedPreferences prefs = context.getSharedPreferences("BlockedList", Context.MODE_PRIVATE);
					// The choice that Blockers saved: all calls, or those of numbers no contact has.
					String blocker = prefs.getString("blocker", Blockers.BLOCK_NONE);
					if (blocker.equals(Blockers.BLOCK_ALL)
							|| (blocker.equals(Blockers.BLOCK_UNSAVED) && !isContact(context, incommingNumber))) {
						((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
					}
					dbc.open();
					db.open();
					// Tells the catch block whether the two databases need closing.
					opened = true;
					List<String> savedCircles = db.getSavedCirclesDesc();
					String output;
					
					 // Characters 3 to 6 of the number key the lookup, e.g. "+919812345678" gives
					 // "9812"; a null number or one under 7 characters throws, and the catch ends
					 // handling.
					 loc=dbc.getLocation(incommingNumber.substring(3, 7));
					// Only a three-element result counts as a hit, and its first element is what
					// is compared against the saved circles.
					if (loc != null && loc.size()==3) {

						output= loc.get(0);
					}
					else
					{
						output="No result found";
					}
					 // The default is "bottom"; any value other than top, middle or bottom shows
					 // no toast.
					 String adiSelected = prefsGet.getString("radio", "bottom");
					  if(adiSelected.equals("top"))
					  {
						  // A toast appears only if output equals a saved entry, so a number with
						  // no location shows nothing unless "No result found" itself was saved.
						  for(int i=0;i<savedCircles.size();i++){
							  
							  if(output.equals(savedCircles.get(i).toString()))
							  {
								  LayoutInflater mInflater = LayoutInflater.from(context);
								  View layout = mInflater.inflate(R.layout.toast_top,null);
								
								    TextView text = (TextView) layout.findViewById(R.id.label_text);
									// The whole vector is appended via its toString, e.g. "Calling
									// from[a, b, c]".
									text.setText("Calling from"+loc);
									
									toast = new Toast(context);

									toast.setGravity(Gravity.TOP, 0, 0);
									
									toast.setView(layout);
							
									// Re-shows the toast on every 1000 ms tick for 5000 ms, and is
									// stored in Utils.time so the IDLE branch can cancel it early.
									Utils.time = new CountDownTimer(5000, 1000) {

										public void onTick(long millisUntilFinished) {

											toast.show();

										}

										public void onFinish() {
											Utils.time.cancel();
										}
									}.start();
								
							  }
						  }
						  
					  }
					  else if(adiSelected.equals("middle"))
					  {
						  for(int i=0;i<savedCircles.size();i++){

							  if(output.equals(savedCircles.get(i).toString())) {

								  LayoutInflater mInflater = LayoutInflater.from(context);
								  View layout = mInflater.inflate(R.layout.toast_middle,null);
								
								    TextView text = (TextView) layout.findViewById(R.id.label_text);
									text.setText("Calling from"+loc);
									
									toast = new Toast(context);
									
									toast.setDuration(1000);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.setView(layout);
									// This branch and the bottom one show the toast once before
									// the timer starts; the top one relies on the timer alone.
									toast.show();
								
									Utils.time = new CountDownTimer(5000, 1000) {

										public void onTick(long millisUntilFinished) {

											toast.show();

										}

										public void onFinish() {
											Utils.time.cancel();
										}
									}.start();
								
							  }
						  }
						  
					}
					  else if(adiSelected.equals("bottom"))
					  {
						  for(int i=0;i<savedCircles.size();i++)
						  {
							  if(output.equals(savedCircles.get(i).toString()))
							  {
								  LayoutInflater mInflater = LayoutInflater.from(context);
								  View layout = mInflater.inflate(R.layout.toast_bottom,null);
								  TextView text = (TextView) layout.findViewById(R.id.label_text);
									text.setText("Calling from"+loc);
									
									toast = new Toast(context);
									toast.setDuration(1000);
									toast.setGravity(Gravity.BOTTOM, 0, 0);
									toast.setView(layout);
									toast.show();
								
									Utils.time = new CountDownTimer(5000, 1000) {

										public void onTick(long millisUntilFinished) {

											toast.show();

										}

										public void onFinish() {
											Utils.time.cancel();
										}
									}.start();
								
							  }
						  }
					  }
					  // Closes the databases on the normal path; the catch below covers the
					  // failure path.
					  dbc.close();
						db.close();
					  
					  
					
				} catch (Exception e) {
					// Any failure here ends handling without a toast, closing the databases if
					// they were opened.
					e.printStackTrace();
					if (opened) {
						dbc.close();
						db.close();
					}
				}
				
			}

		}
	}

	/**
	 * Whether a contact has the number, looked up as ContactAccessorNewApi.viewContact does.
	 */
	private static boolean isContact(Context context, String number) {
		// The number is URL-encoded and matched through the PhoneLookup filter URI, asking only
		// for the _ID column.
		Uri phoneUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		Cursor cursor = context.getContentResolver().query(phoneUri, new String[] { PhoneLookup._ID }, null, null, null);
		if (cursor == null) {
			return false;
		}
		// One matching row is enough; a null cursor counts as no contact.
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}
}
