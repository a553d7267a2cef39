/*
 * Sends one analytics event whose only parameter, "value", holds the given string.
 */
package unnamed;

import com.renrilin.stepaward.base.utils.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter {
    public static void report(String event, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put("value", value);
        } catch (JSONException e) {
            // JSONObject.put fails only for a null name or a non-finite number, and neither can
            // occur with this fixed key and string, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        AnalyticsTracker.track(event, params);
    }
}
