/*
 * Shows a long toast pinned to the top of the screen, using the toast_top layout with the message
 * put in its label_text view.
 */
package mobile.caller.tracker.number;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class CallingCustomToast {
    public void showToast(Context context, String message) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the toast, not a view hierarchy, owns the layout.
        View layout = inflater.inflate(R.layout.toast_top, null);

        // set the text in the view
        TextView tv = (TextView) layout.findViewById(R.id.label_text);
        tv.setText(message);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
