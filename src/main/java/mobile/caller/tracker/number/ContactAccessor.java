/*
 * Abstract access to the phone's contacts: building intents to view contacts or add a number, and
 * opening one number's contact.
 */
package mobile.caller.tracker.number;

import android.content.Context;
import android.content.Intent;

/**
 * Reaches the phone's contacts; ContactAccessorNewApi and ContactAccessorOldApi fill it in.
 */
public abstract class ContactAccessor {

	public abstract Intent getViewContactIntent();

	public abstract Intent getAddToContactIntent(String number);

	public abstract void viewContact(Context mContext, String _number);
}
