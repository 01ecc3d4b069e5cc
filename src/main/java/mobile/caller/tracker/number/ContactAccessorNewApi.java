/*
 * A ContactAccessor built on the ContactsContract provider. getViewContactIntent returns null, and
 * getAddToContactIntent returns an insert-or-edit intent with the number prefilled as a phone.
 * viewContact resolves a number through PhoneLookup to a contact and opens it in the system
 * contacts viewer.
 */
package mobile.caller.tracker.number;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts.People;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;

public class ContactAccessorNewApi extends ContactAccessor {
	
	@Override
	public Intent getViewContactIntent() {
		return null;
	}

	@Override
	public Intent getAddToContactIntent(String number) {
		Intent l_intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        l_intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        l_intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
		return l_intent;
	}

	@Override
	public void viewContact(Context mContext, String _number) {

		/*
		 Opens the contact matching the number in the system contacts application.
		 */ 
		
        String[] PHONES_PROJECTION = new String[] 
        		{ 
        			People._ID,  //_ID
		            People.DISPLAY_NAME,  //DISPLAY_NAME
		            People.Phones.TYPE,
		            People.Phones.LABEL,
		            People.Phones.NUMBER 
            	};

        // The number is URI-encoded so characters such as "+" or spaces form a valid filter path
        // segment.
        Uri phoneUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(_number)); 

        Cursor l_phoneCursor = mContext.getContentResolver().query(phoneUri, PHONES_PROJECTION, null, null,null); 

        Uri l_personUri=null;
        try 
        {
            if(null!=l_phoneCursor && l_phoneCursor.moveToFirst())
            {
	            // Column 0 is the _ID of the matched lookup row, used as the contact ID; only the
	            // first match is taken.
	            long personId = l_phoneCursor.getLong(0); 
	            l_personUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, personId);
            }
        }
        finally
        {
        	// Closed in finally so the cursor is released even if reading it throws.
        	if(null!=l_phoneCursor)
            {        		
	            l_phoneCursor.close();
            }
        }
        // With no matching contact nothing is started and no error is reported.
        if(null!=l_personUri)
        {
        	//this expects the contact uri to be an implicit intent to display the contact in the default system contacts application.
        	Intent l_intent = new Intent(Intent.ACTION_VIEW, l_personUri);

        	// Required when mContext is not an Activity, since starting an activity from another
        	// context without a new task throws.
        	l_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        	mContext.startActivity(l_intent);
        }
	}

}
