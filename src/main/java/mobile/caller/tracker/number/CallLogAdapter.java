/*
 * Binds CallLogModel entries to calllog_row views, filling name, call type icon, duration,
 * relative date and clock time, then looks the number up in MobileCircleDatabase. The lookup key
 * is the first four of the number's last ten digits. A three-element result supplies the location
 * text at index 0 and the operator name at index 1, which is stored in the static oprator field
 * and turned into a logo by opratorShow. Numbers shorter than ten digits, or with no usable
 * result, get the dummy picture.
 */
package mobile.caller.tracker.number;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The Class CallLogAdapter.
 */
public class CallLogAdapter extends ArrayAdapter<CallLogModel> {

	/** The context. */
	Context context;
	/** The objects. */
	private List<CallLogModel> objects;
	MobileCircleDatabase db;
	List<String>all;
	/**
	 * Static, so it is shared by every adapter instance; getView sets it just before opratorShow
	 * reads it.
	 */
	public static String oprator=null;
	Vector<String> loc;
	String num;
	int count = 0;
	/**
	 * Instantiates a new call log adapter.
	 *
	 * @param context the context
	 * @param allContactOfMyPhone the call log entries
	 */
	public CallLogAdapter(Context context, List<CallLogModel> allContactOfMyPhone) {
			super(context, R.layout.calllog_row, allContactOfMyPhone);
			this.context = context; 
			this.objects = allContactOfMyPhone;
			db=new MobileCircleDatabase(context);
			all=new ArrayList<String>();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressLint({ "DefaultLocale", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		System.gc();
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is never reused, so every call inflates a new row.
		View rowView = inflater.inflate(R.layout.calllog_row, parent, false);
		TextView name=(TextView)rowView.findViewById(R.id.contactName);
		TextView date=(TextView)rowView.findViewById(R.id.date);
		TextView time=(TextView)rowView.findViewById(R.id.time);
		ImageView contactPic=(ImageView)rowView.findViewById(R.id.contactPic);
		ImageView calltype=(ImageView)rowView.findViewById(R.id.calltype);
		TextView duration=(TextView)rowView.findViewById(R.id.duration);
		TextView contactDetails=(TextView)rowView.findViewById(R.id.contactDetails);
		String namemain=objects.get(position).name;
		String contact=objects.get(position).contact;
		String firstLetter=(namemain.trim()).substring(0, 1);
		if("Outgoing".equals(objects.get(position).callType)){
			calltype.setImageResource(R.drawable.outgoning);
		}else if("Incoming".equals(objects.get(position).callType)){
			calltype.setImageResource(R.drawable.incomming);
		}else if("Missed".equals(objects.get(position).callType)){
			calltype.setImageResource(R.drawable.missed);
		}
		name.setText(namemain);
		// A name of exactly "Unknown" is replaced by the raw number field.
		if(namemain.equals("Unknown")){
			name.setText(contact);
		}
		duration.setText("Call durartion: "+objects.get(position).duration);
		// The date view gets the relative span and the time view gets the clock time.
		date.setText(objects.get(position).relativeTime);
		time.setText(objects.get(position).clockTime);		
		// The database is opened before each row's queries, and the getAll4Digit result replaces
		// all on every call.
		db.open();
		all=db.getAll4Digit();
		// A null or empty number skips the lookup, leaving the picture from the layout.
		if(contact!=null&&!contact.isEmpty()){
		db.open();
		// Whitespace is removed first, so "98765 43210" counts as ten digits.
		String rem=contact.replaceAll("\\s", "");
		if(rem.length()>=10){
		// look up circle and operator by the first four of the last ten digits
		num = rem.substring((rem.length()-10), rem.length());
			if(num.length()<=3)
				contactPic.setImageResource(R.drawable.dummy);
			if(num.length()>=4){
				// Example: "+919876543210" becomes "9876543210" after taking the last ten
				// characters, and the key is "9876".
				String s1=num.substring(0,4);
				loc=db.getLocation(s1);
				System.out.println("Output = "+loc);
				// Only a result of exactly three entries is used; null or any other size gets the
				// dummy picture. Index 2 is not read here.
				if(loc!=null&&loc.size()==3){
					String output="Provider: "+loc.get(1);		
					System.out.println("Output = "+output);
					oprator=loc.get(1);
					contactPic=opratorShow(contactPic);
					contactDetails.setText(loc.get(0));
				}else{
					contactPic.setImageResource(R.drawable.dummy);
				}
			}
		}
		else
			contactPic.setImageResource(R.drawable.dummy);
		}				
		return rowView;
	}

	/**
	 * Compares the static oprator value, case-sensitively, with fixed operator names and sets the
	 * matching logo on the given view, which it returns. Several names share one logo, such as
	 * both CELLONE kinds, and a name with no match leaves the image unchanged.
	 */
	public ImageView opratorShow(ImageView logo){
		
	if(oprator.equals("AIRCEL")){
		logo.setImageResource(R.drawable.aircel);
	}
	if(oprator.equals("AIRTEL")){
		logo.setImageResource(R.drawable.airtel);
	}
	if(oprator.equals("CELLONE CDMA")){
		logo.setImageResource(R.drawable.bsnl);
	}
	if(oprator.equals("CELLONE GSM") ){
		logo.setImageResource(R.drawable.bsnl);
	}
	if(oprator.equals("DATACOM")){
		logo.setImageResource(R.drawable.datacom);
	}
	if(oprator.equals("DOLPHIN")){
		logo.setImageResource(R.drawable.dolphin);
	}
	if(oprator.equals("ETISALAT")){
		logo.setImageResource(R.drawable.etisalat);
	}
	if(oprator.equals("IDEA")){
		logo.setImageResource(R.drawable.idea);
	}
	if(oprator.equals("LOOP MOBILE")){
		logo.setImageResource(R.drawable.loop);
	}
	if(oprator.equals("MTS CDMA")){
		logo.setImageResource(R.drawable.mts);
	}
	if(oprator.equals("PING CDMA")){
		logo.setImageResource(R.drawable.ping);
	}
	if(oprator.equals("RELIANCE CDMA") ){
		logo.setImageResource(R.drawable.relaince);
	}
	if(oprator.equals("RELIANCE GSM")){
		logo.setImageResource(R.drawable.relaince);
	}	
	if(oprator.equals("SPICE")){
        logo.setImageResource(R.drawable.spice);
    }
    if(oprator.equals("S TEL") ){
        logo.setImageResource(R.drawable.stel);
    }
    if(oprator.equals("T24 (BIG BAZAAR)")){
        logo.setImageResource(R.drawable.ttwentyfour);
    }
    if(oprator.equals("TATA DOCOMO")){
        logo.setImageResource(R.drawable.tatadocomo);
    }
    if(oprator.equals("TATA INDICOM") ){
        logo.setImageResource(R.drawable.tataindicom);
    }
    if(oprator.equals("UNINOR")){
        logo.setImageResource(R.drawable.uninor);
    }
    if(oprator.equals("VIRGIN MOBILE CDMA") ){
        logo.setImageResource(R.drawable.virgen);
    }
    if(oprator.equals("VIRGIN MOBILE GSM")){
        logo.setImageResource(R.drawable.virgen);
    }
	if(oprator.equals("VODAFONE")){
		logo.setImageResource(R.drawable.vodafone);
	}
	return logo;
		
	}


}//end class CallLogAdapter ------
