/*
 * Loads the phone's contacts on a worker thread and queries the phone numbers of each contact that
 * has any, keeping one entry per display name. It sorts the list case-insensitively, then on the
 * UI thread sets a CustemContactAdapter and dismisses the progress dialog. The allContactOfMyPhone
 * list is filled by the worker and read by the click listener, which dials the tapped entry's
 * number with ACTION_CALL and shows a toast when that fails.
 */
package mobile.caller.tracker.number;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactActivity extends Activity
{

    ListView listVi;
    CustemContactAdapter ada;
    List<PhoneContactNumbers> allContactOfMyPhone;
    ProgressDialog bar;
    String name1 = "";
    String numbers = "";
    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startAppAd = new StartAppAd(this);
        StartAppSDK.init(ContactActivity.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        setContentView(R.layout.contact_activity);
        StartAppAd.showSlider(ContactActivity.this);
        // Shown before the loading thread starts and dismissed by displayContacts once the adapter
        // is set.
        bar = new ProgressDialog(ContactActivity.this);
        bar.setMessage("Please wait..");
        bar.show();
        listVi = (ListView) findViewById(R.id.contactList);

        listVi.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3)
            {
                try
                {
                    // The position indexes the sorted list, matching the adapter's order.
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + allContactOfMyPhone.get(position).contact));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(), "Your call has failed...", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        allContactOfMyPhone = new ArrayList<PhoneContactNumbers>();
        allContactOfMyPhone.clear();
        Thread t = new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                displayContacts();
            }
        });

        t.start();

    }


    public void displayContacts()
    {
        ContentResolver cr = null;
        try
        {
            cr = getContentResolver();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            System.out.println("" + e1);
        }

        // Queries every contact with all columns and no set order; ordering comes from the sort
        // after the loop.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        System.out.println("curcer size is " + cur.getCount());
        int contactsize = cur.getCount();
        // With no contacts the loop is skipped and an empty list still reaches the adapter, so the
        // dialog is still dismissed.
        if (contactsize > 0)
        {
            int i = 0;
            while (cur.moveToNext())
            {

                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                PhoneContactNumbers phone = new PhoneContactNumbers();
                String name = (cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME)));
                phone.name = name;
                phone.phoneId = id;

                // HAS_PHONE_NUMBER is read as a string and parsed; contacts without a number are
                // never added.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0)
                {
                    // One extra query per contact fetches its phone rows by CONTACT_ID.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext())
                    {
                        try
                        {
                            String no = pCur.getString(pCur.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                            boolean isRepeat = false;
                            // The same phone object is reused for all numbers of a contact, so
                            // after it is added each later number overwrites its contact field.
                            // Example: a contact with numbers A then B is added holding A, then
                            // ends up holding B, and the name check stops a second entry.
                            phone.contact = no;
                            // a contact is added only once per display name
                            if (allContactOfMyPhone.size() == 0)
                            {
                                allContactOfMyPhone.add(phone);
                            }
                            else
                            {
                                // A linear scan for each number, so building the list grows
                                // quadratically with the number of contacts.
                                for (int j = 0; j < allContactOfMyPhone.size(); j++)
                                {
                                    if (allContactOfMyPhone.get(j).name.equals(name))
                                    {
                                        isRepeat = true;
                                        break;
                                    }
                                }
                                if (!isRepeat)
                                {
                                    allContactOfMyPhone.add(phone);
                                }
                            }
                        }
                        catch (Exception e)
                        {

                            System.out.println("" + e);
                            e.printStackTrace();
                        }
                    }
                    // Each phone cursor is closed after its rows are read; the contacts cursor is
                    // closed after the outer loop.
                    pCur.close();
                }
                i++;
            }
        }
        cur.close();
        IgnoreCaseComparator icc = new IgnoreCaseComparator();
        // Sorted on the worker thread before the list is handed to the UI thread.
        Collections.sort(allContactOfMyPhone, icc);

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ada = new CustemContactAdapter(ContactActivity.this, allContactOfMyPhone);
                listVi.setAdapter(ada);
                bar.dismiss();
            }
        });
    }

    /**
     * Orders entries by their toString() text ignoring case, so "alice" sorts before "Bob".
     */
    class IgnoreCaseComparator implements Comparator<PhoneContactNumbers>
    {
        @Override
        public int compare(PhoneContactNumbers arg0, PhoneContactNumbers arg1)
        {
            return arg0.toString().compareToIgnoreCase(arg1.toString());
        }
    }

}// end class ContactActivity ------
