/*
 * Shows on a map where the last caller's number is registered, using the location list and number
 * that PhoneCallReceiver keeps in static fields. onCreate turns the first location entry into a
 * place query, geocodes it to coordinates and centers a normal map on a titled marker at zoom
 * level 9. When no location is stored it shows a toast and closes instead.
 */
package mobile.caller.tracker.number;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MyMap extends Activity {
	private GoogleMap googleMap;
	TextView tv;
	/**
	 * Fields default to 0.0 and keep that value when geocoding throws or finds nothing, so the
	 * marker is then placed at latitude and longitude 0.
	 */
	double lat;
	double lon;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapconfirmation);
	tv = (TextView) findViewById(R.id.loc_tv);

	if(PhoneCallReceiver.loc!=null && PhoneCallReceiver.loc.size()!=0)
	{

		String locname=PhoneCallReceiver.loc.get(0);
        	  
              // Only the first two words are used; a one-word entry gets an empty second word,
              // e.g. "Kerala" gives firstname "Kerala" and secondName "".
              String loaArr[] = locname.split(" ");
              String firstname = loaArr[0];
              String secondName = loaArr.length > 1 ? loaArr[1] : "";
              String finalStringLocation="";
              tv.setText("You Have Called From : "+PhoneCallReceiver.lastIncomingNumber+" "+ PhoneCallReceiver.loc);
              
              // Pradesh states keep both words, so "Madhya Pradesh" becomes "Madhya Pradesh,
              // India"; the (W) and (E) variants map to fixed city queries, and every other entry
              // uses only its first word plus ", India".
              if(secondName.equalsIgnoreCase("Pradesh"))
              {
            	   finalStringLocation=firstname+" "+secondName+", India";
              }
              else if(secondName.equalsIgnoreCase("Pradesh(W)"))
              {
            	  finalStringLocation="Agra, Uttar Pradesh, India";
              }
               else if(secondName.equalsIgnoreCase("Pradesh(E)"))
               {
            	  finalStringLocation="Lucknow, Uttar Pradesh, India";
                }
                    else
                  {
            	     finalStringLocation=firstname+", India";
                    }
              
              
    
                 Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {            
            // Asks for at most one match; an empty list leaves lat and lon unchanged.
            List<Address> addresses = geocoder.getFromLocationName(finalStringLocation, 1);
            if(addresses.size() > 0) 
            {
                 lat= addresses.get(0).getLatitude();
                 lon= addresses.get(0).getLongitude();
            }
        }
        
        catch(IOException e)
        {
            e.printStackTrace();
        }    
        
		
        LatLng pos = new LatLng(lat,lon);
        
        try {
        	
            // If google map object is not instantiated then get google map 
            if (googleMap == null) {
                // The map comes from the fragment in this layout, fetched only while googleMap is
                // still null; any exception in this block is printed, and the screen stays open.
                googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
            }
            
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 9));
            googleMap.addMarker(new MarkerOptions().position(pos).title("Tracker Position"));
          
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	else
	{
		// Finishing right after the toast returns the user to the previous screen.
		Toast.makeText(getApplicationContext(), "Map not Found", 500).show();
		finish();
	}
    }


	
}
