package mobile.caller.tracker.number;

//This is the model class that define the object of call log that cane be showed in the list

public class CallLogModel{
	//the name of callers
	public String name;
	
	//time of day of the call, and how long ago it was
	public String clockTime;
	public String relativeTime;
	//incoming outgoing or missed call
	public String callType;
	//call duration
	public String duration;
	//caller's number
	public String contact;
	
	public boolean isCheck;
	
	@Override
	public String toString(){
		// Throws if name is null; CallLog fills name with the number when no cached name exists.
		return name.toString();
	}
}//end class CallLogModel-------
