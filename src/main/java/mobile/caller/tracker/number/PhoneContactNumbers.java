/*
 * Plain holder for one contact's name, number, check state and ids; toString gives the name.
 */
package mobile.caller.tracker.number;

public class PhoneContactNumbers {

	public String name;
	public String contact;
	public boolean isCheck;
	public String id;
	public String phoneId;

	@Override
	public String toString() {
		return name.toString();
	}
}
