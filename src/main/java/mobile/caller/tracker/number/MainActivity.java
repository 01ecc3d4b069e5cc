/*
 * Runs the launcher screen: it sets up a full-screen portrait window, starts the StartApp ad SDK
 * and wires each home-screen image to a feature activity, a store page or the rating page. Six of
 * the nine image handlers start their activity and then show an ad and load the next one through
 * the shared startAppAd. At the end of onCreate it opens DBA, prints the saved operator
 * descriptions to standard output and closes it. onPause and onResume forward to the ad object,
 * and the back key opens a dialog to rate the app or leave.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class MainActivity extends Activity {
	ImageView calllog,tracker, contact,block,std,isd,setting,more,rate;
	 Button i1;
	 Button i2;
	 Button i3;
	 Button i4;

	/**
	 * Shared by the navigation handlers; each reassigns it just before starting its activity.
	 */
	Intent intent;
	  Context context;
	  DBA db;
	  MobileCircleDatabase dbm;
	  
	  SharedPreferences sharedPreferences;
	  
	  /**
	   * Created in onCreate and then used by click handlers, the back dialog and the pause and
	   * resume hooks, so it must exist before any of them run.
	   */
	  private StartAppAd startAppAd ;


	  
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		 // Window features must be requested before setContentView adds content, which is why this
		 // comes first, even ahead of super.onCreate.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		 startAppAd = new StartAppAd(this);

	        // Initialization comes before the splash and slider calls below.
	        StartAppSDK.init(this, "YOUR_DEV_ID", "YOUR_APP_ID", true);

	        StartAppAd.showSplash(this, savedInstanceState);

		 
		setContentView(R.layout.start);
		 
		
		 StartAppAd.showSlider(this);

		
		calllog = (ImageView) findViewById(R.id.imageView1);
		tracker = (ImageView) findViewById(R.id.imageView2);
		contact = (ImageView) findViewById(R.id.imageView3);
		
		 block = (ImageView) findViewById(R.id.imageView4);
		 std = (ImageView) findViewById(R.id.imageView5);
		 isd = (ImageView) findViewById(R.id.imageView6);
		 setting = (ImageView) findViewById(R.id.imageView7);
		 more = (ImageView) findViewById(R.id.imageView8);
		 rate = (ImageView) findViewById(R.id.imageView9);
		 
		 
		context = this;
		db=new DBA(context);
		
		
		
		tracker.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 intent = new Intent(getApplicationContext(), Search_Mobile.class);
				startActivity(intent);
				
				// Shows an ad, then loads another for the next click; tracker, std, isd, call log,
				// setting and block all repeat this pair.
				startAppAd.showAd();
		        startAppAd.loadAd();
			}
		});

		
		
		std.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 intent = new Intent(getApplicationContext(), Search_StdCode.class);
				startActivity(intent);
				startAppAd.showAd();
		        startAppAd.loadAd();
			}
		});

		
		
		isd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 intent = new Intent(getApplicationContext(), Search_IsdCode.class);
				startActivity(intent);
				startAppAd.showAd();
		        startAppAd.loadAd();
			}
		});

		
		calllog.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 intent = new Intent(getApplicationContext(), CallLog.class);
				startActivity(intent);
				startAppAd.showAd();
		        startAppAd.loadAd();
			}
		});

		setting.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 intent = new Intent(getApplicationContext(), TelecomeCircle.class);
				startActivity(intent);
				startAppAd.showAd();
		        startAppAd.loadAd();
			}
		});

		block.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 intent = new Intent(getApplicationContext(), Blockers.class);
				startActivity(intent);
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		});
		
		contact.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 // Unlike the other feature screens, opening contacts shows no ad.
				 intent = new Intent(getApplicationContext(), ContactActivity.class);
				startActivity(intent);
			}
		});
		
				

      // Opens the developer's store listing through an ACTION_VIEW intent.
      more.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent mores;
				mores = new Intent(Intent.ACTION_VIEW);
				mores.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(mores);
				
			}
		});
      
       rate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent rate;
				rate = new Intent(Intent.ACTION_VIEW);
				// The market URI names this app's own package; if no installed app can handle it,
				// startActivity throws ActivityNotFoundException and a toast appears instead.
				rate.setData(Uri.parse("market://details?id=" + getPackageName()));
				try {
					startActivity(rate);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), "Need to install Google Play..", Toast.LENGTH_LONG).show();
				}
			}
		});
       
      
       
       // A fresh DBA replaces the one made earlier; the open, read, close sequence keeps the
       // connection only for this printout.
       db=new DBA(context);
   	   db.open();
   	 List<String> savedOperatorDescs = db.getSavedOperatorsDesc();
   	    	 
   	  for (int i = 0; i < savedOperatorDescs.size(); i++)
	    {
   		  System.out.println("arr["+i+"] = " +savedOperatorDescs.get(i));
	    }
   	   
   	  
   	   // Closing releases DBA's shared static handle, so any later user must call open again.
   	   db.close();
	}
	
	 
	    public void onPause() {
	        super.onPause();
	        // Forwarding the lifecycle lets the ad object pause and resume together with the
	        // activity.
	        startAppAd.onPause();
	    }
	 
	    public void onResume() {
	        super.onResume();
	        startAppAd.onResume();
	    }
 

    @Override
    public void onBackPressed() {
    	// Replaces the default back action; the dialog is cancelable, so pressing back again or
    	// tapping outside dismisses it without leaving.
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    	alertDialogBuilder.setIcon(R.drawable.app_icon);
    	alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
    	alertDialogBuilder.setMessage("Would you like to rate it!!")
    	     .setCancelable(true)
    	     .setPositiveButton(getResources().getString(R.string.Rate_Now),new DialogInterface.OnClickListener() {
	    	          
	    	    	
	    	    	// Shows an ad, dismisses the dialog, then opens this app's store page; any
	    	    	// exception from starting it is caught and reported in a toast.
	    	    	public void onClick(DialogInterface dialog,int id) {
	    	    	
	    	    					startAppAd.showAd();
	    	    			        startAppAd.loadAd();
	    	        	
			  				    dialog.cancel();
		    					try {
		    	        		Intent rate;
		    		        	rate = new Intent(Intent.ACTION_VIEW);
		    		  			rate.setData(Uri.parse("market://details?id=" + getPackageName()));
		    					startActivity(rate);
		    					 } catch (Exception e) {  Toast.makeText(getApplicationContext(), "Need to install Google Play..", Toast.LENGTH_LONG).show();
		    				    }
	    	        	  
	    	            }
	    	        })
	    	     .setNegativeButton(getResources().getString(R.string.Exit),new DialogInterface.OnClickListener() {
	    	          	    	        	
	    	    	// Finishes this activity, shows an ad, then starts the home screen as a new
	    	    	// task so the device returns to the launcher.
	    	    	public void onClick(DialogInterface dialog,int id) {
	    	    					dialog.cancel();
	    	    					finish();
	    	    				       startAppAd.showAd();
	    	    			           startAppAd.loadAd();
	    	    				    
	  				                Intent intent = new Intent(Intent.ACTION_MAIN);
	    	                        intent.addCategory(Intent.CATEGORY_HOME);
	    	                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	                        startActivity(intent);
	    	            }
	    	        });
    	
    	alertDialogBuilder.show();
    }
    
}
