/*
 * Holds app-wide static state shared between classes; every field starts empty, false or null.
 */
package mobile.caller.tracker.number;

import android.os.CountDownTimer;

public class Utils {
	public static String SIZE = "";
	public static boolean settingChanged = false;
	public static String phoneNo = "";
	public static boolean chk = false;
	public static boolean onetime = false;
	public static CountDownTimer time;

}
