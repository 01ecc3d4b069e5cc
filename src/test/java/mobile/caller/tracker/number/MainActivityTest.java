/*
 * Robolectric test of the home screen's nine tiles and its back-press dialog. Each click records
 * the started intent on the activity's shadow, and getNextStartedActivity takes them in order, so
 * each check reads the intent from the click just made. The test also switches checkActivities on
 * to see the fallback toast when nothing handles the market link.
 */
package mobile.caller.tracker.number;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachTileOpensItsScreenAndBackOffersRateOrExit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		int[] tiles = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
				R.id.imageView6, R.id.imageView7 };
		// This array is parallel to tiles: the tile at index i must open screens[i].
		Class<?>[] screens = { CallLog.class, Search_Mobile.class, ContactActivity.class, Blockers.class,
				Search_StdCode.class, Search_IsdCode.class, TelecomeCircle.class };
		for (int i = 0; i < tiles.length; i++) {
			activity.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}

		activity.findViewById(R.id.imageView8).performClick();
		Intent more = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the prefix of the web link is checked; the developer id after it is not.
		assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
		activity.findViewById(R.id.imageView9).performClick();
		assertEquals("market://details?id=mobile.caller.tracker.number", shadow.getNextStartedActivity().getDataString());
		// With checkActivities on, Robolectric will not start an intent that no activity resolves,
		// so the market link fails and the toast shows. It is turned off again right after.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.imageView9).performClick();
		assertEquals("Need to install Google Play..", ShadowToast.getTextOfLatestToast());
		shadowOf(activity.getApplication()).checkActivities(false);

		// Back opens an AlertDialog instead of finishing at once.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate Now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Exit finishes the activity and starts the home screen. The looper is idled so the work
		// the click posts runs before the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
