/*
 * Each public method tags a TrackStatisticsBean with its stage's event name: begin, loaded or
 * submit. It hands the bean to a single private track method, which sends it through the Sensors
 * Data SDK. The shared Gson instance serialises the bean's fields into the event properties.
 */
package unnamed;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.ad.statistics.bean.TrackStatisticsBean;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the ad request tracking records to analytics, one event per stage. */
public final class MTrackReporter {
    private static final String EVENT_BEGIN = "m_track_begin";
    private static final String EVENT_LOADED = "m_track_loaded";
    private static final String EVENT_SUBMIT = "m_track_submit";
    private static final Gson GSON = new Gson();

    private MTrackReporter() {
    }

    public static void reportBegin(TrackStatisticsBean bean) {
        track(EVENT_BEGIN, bean);
    }

    public static void reportLoaded(TrackStatisticsBean bean) {
        track(EVENT_LOADED, bean);
    }

    public static void reportSubmit(TrackStatisticsBean bean) {
        track(EVENT_SUBMIT, bean);
    }

    private static void track(String event, TrackStatisticsBean bean) {
        try {
            // The bean goes to JSON text through Gson and is parsed back into a JSONObject,
            // because the SDK's track call takes a JSONObject.
            SensorsDataAPI.sharedInstance().track(event, new JSONObject(GSON.toJson(bean)));
        } catch (JSONException e) {
            // Gson's output is JSON, so a parse failure here is not expected; it surfaces as an
            // unchecked exception rather than a silently dropped event.
            throw new IllegalStateException("gson wrote invalid JSON", e);
        }
    }
}
