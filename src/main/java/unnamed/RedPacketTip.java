/*
 * Shows a long toast whose view is a TextView with the given text and a left icon. Only one tip is
 * kept: showing a new one cancels the last, and hideTip cancels and forgets it.
 */
package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** The red-packet tip shown over a playing reward video. */
public final class RedPacketTip {
    private static final RedPacketTip INSTANCE = new RedPacketTip();
    /**
     * The tip currently shown, or null after hideTip or before the first showTip.
     */
    private Toast toast;

    public static RedPacketTip getInstance() {
        return INSTANCE;
    }

    public void showTip(String text, int iconRes) {
        // Cancelling first keeps two tips from queueing one behind the other.
        hideTip();
        // Built on the application context from Utils, so no Activity is needed.
        TextView view = new TextView(Utils.getApp());
        view.setText(text);
        // iconRes goes in the left slot; 0 there means no icon.
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        toast = new Toast(Utils.getApp());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void hideTip() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
