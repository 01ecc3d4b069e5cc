/*
 * Builds one list row per phone contact, showing its name and number and picking a carrier logo
 * from the number's prefix. getView inflates a fresh row and strips the number. It looks up the
 * first four of the last ten digits through MobileCircleDatabase. When that lookup yields three
 * values, it stores the second in the static oprator field and calls opratorShow, which maps that
 * name to a drawable. The logo and oprator fields are shared by both methods, so opratorShow acts
 * on whichever row getView last bound.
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

public class CustemContactAdapter extends ArrayAdapter<PhoneContactNumbers> {
	ImageView logo;
	/**
	 * Result of the last prefix lookup; getView counts only exactly three entries as a hit, with
	 * the operator name at index 1.
	 */
	Vector<String>loc;
	Context context;
	MobileCircleDatabase db;
	/**
	 * The same list given to the ArrayAdapter superclass; getView reads each row's name and number
	 * from it by position.
	 */
	private List<PhoneContactNumbers> objects;
	List<String>all;
	/**
	 * Static, so every adapter instance shares one value; getView must assign it before calling
	 * opratorShow, which reads it.
	 */
	public static String oprator;
	String num;
	int count=0;
	public CustemContactAdapter(Context context, List<PhoneContactNumbers> allContactOfMyPhone) {
		super(context, R.layout.contact_row, allContactOfMyPhone);
		this.context=context;
		this.objects=allContactOfMyPhone;
		db=new MobileCircleDatabase(context);
	    all=new ArrayList<String>();
		
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		System.gc();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false so the ListView attaches it itself; convertView is not
		// reused, so each call builds a new row.
		View rowView = inflater.inflate(R.layout.contact_row, parent, false);
		TextView name=(TextView) rowView.findViewById(R.id.contactName);
		TextView contactText=(TextView) rowView.findViewById(R.id.contact);
		logo=(ImageView)rowView.findViewById(R.id.contactpic);
		String namemain=objects.get(position).name;
		  String  contact=objects.get(position).contact;
		

		 
		 
			db.open();
	 		 all=db.getAll4Digit();
			 
			 if (contact!= null)
			{
				if (!contact.isEmpty())
				{	 
					db.open();
					// Removes all whitespace, e.g. "+91 98765 43210" becomes "+919876543210",
					// thirteen characters.
					String rem=contact.replaceAll("\\s", "");
					// Numbers shorter than ten characters after stripping go to the else branch
					// and get the placeholder logo.
					if (rem.length()>=10)
					{	
					 // Keeps the last ten characters and drops any country prefix: "+919876543210"
					 // yields "9876543210", so num is exactly ten characters here.
					 num=rem.substring((rem.length()-10),rem.length());
					if (num.length()<=3)
					 {	 	
						 logo.setImageResource(R.drawable.dummy); 
					 }
					if (num.length()>=4)
					{
							 
					// The four-character prefix, "9876" in the example, is the key for the
					// location and carrier lookup.
					String s1=num.substring(0,4);
					loc=db.getLocation(s1);
					System.out.println("Output = "+loc);
					
					
					// A null result or any other size falls back to the placeholder logo.
					if (loc!=null && loc.size()==3)
					{
						String output;
						output="Provider: "+loc.get(1);
						System.out.println("Output = "+output);
	    					oprator=loc.get(1);
						opratorShow(logo);
					}
						else
						{
							logo.setImageResource(R.drawable.dummy);
					    }
					
					}
					
					}
					
					else
					 {
						logo.setImageResource(R.drawable.dummy);
					
					 }
					
				}
				

					 }
		
				
		
		
		// Text is set on every path; for a null or empty contact the logo keeps whatever image the
		// layout gives it.
		name.setText(namemain);
		contactText.setText(contact);
		
				
		return rowView;
	}
	
	/**
	 * Compares the static oprator against fixed carrier names and sets the matching drawable on
	 * the logo field, not on the parameter; getView passes that same view, so both point at the
	 * current row. Matching is exact and case-sensitive, and a name with no match leaves the image
	 * unchanged. CDMA and GSM variants of one carrier share a drawable.
	 */
	public ImageView opratorShow(ImageView operator)
	{		
			
			if (oprator.equals("AIRCEL"))
			{ 
				logo.setImageResource(R.drawable.aircel);
			}
			if (oprator.equals("AIRTEL"))  
			{
				logo.setImageResource(R.drawable.airtel);
			} 
			if (oprator.equals("CELLONE CDMA"))
			{
				logo.setImageResource(R.drawable.bsnl);
			}
			if (oprator.equals("CELLONE GSM"))
			{
				logo.setImageResource(R.drawable.bsnl); 
			}
			if (oprator.equals("DATACOM"))
			{
				logo.setImageResource(R.drawable.datacom);
			}
			if (oprator.equals("DOLPHIN"))
			{
				logo.setImageResource(R.drawable.dolphin);
			}
			if (oprator.equals("ETISALAT"))
			{
				logo.setImageResource(R.drawable.etisalat);
			}
			if (oprator.equals("IDEA"))
			{
				logo.setImageResource(R.drawable.idea);
			}
			if (oprator.equals("LOOP MOBILE"))
			{
				logo.setImageResource(R.drawable.loop);
			}
			if (oprator.equals("MTS CDMA"))
			{
				logo.setImageResource(R.drawable.mts);
			}
			if (oprator.equals("PING CDMA"))
			{
				logo.setImageResource(R.drawable.ping);
			}
			if (oprator.equals("RELIANCE CDMA"))
			{
				logo.setImageResource(R.drawable.relaince); 
			}
			if (oprator.equals("RELIANCE GSM"))
			{
				logo.setImageResource(R.drawable.relaince);
			}
			if (oprator.equals("SPICE"))
			{
				logo.setImageResource(R.drawable.spice); 
			}
			if (oprator.equals("S TEL"))
			{
				logo.setImageResource(R.drawable.stel); 
			}
			if (oprator.equals("T24 (BIG BAZAAR)"))
			{
				logo.setImageResource(R.drawable.ttwentyfour);
			}
			if (oprator.equals("TATA DOCOMO"))
			{
				logo.setImageResource(R.drawable.tatadocomo); 
			}
			if (oprator.equals("TATA INDICOM"))
			{
				logo.setImageResource(R.drawable.tataindicom);
			}
			if (oprator.equals("UNINOR"))
			{
				logo.setImageResource(R.drawable.uninor);
			}
			if (oprator.equals("VIRGIN MOBILE CDMA"))
			{
				logo.setImageResource(R.drawable.virgen);
			}
			if (oprator.equals("VIRGIN MOBILE GSM"))
			{
				logo.setImageResource(R.drawable.virgen);
			}

			if (oprator.equals("VODAFONE"))
			{
				logo.setImageResource(R.drawable.vodafone); 
			}
				
		  return logo;		
	}
}
