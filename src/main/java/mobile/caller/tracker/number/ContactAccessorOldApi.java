/*
 * A ContactAccessor whose methods do nothing useful: viewing gives an empty intent, adding gives
 * null, and viewContact does nothing.
 */
package mobile.caller.tracker.number;

import android.content.Context;
import android.content.Intent;

public class ContactAccessorOldApi extends ContactAccessor {
	
	@Override
	public Intent getViewContactIntent() {
		return new Intent();
	}
	
	@Override
	public Intent getAddToContactIntent(String number) {
		return null;
	}

	@Override
	public void viewContact(Context mContext, String _number) {
	}

}
