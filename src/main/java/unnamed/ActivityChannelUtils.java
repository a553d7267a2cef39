/*
 * Reads the value stored in PushConfig under KEY_ACTIVITY_CHANNEL on each call; nothing here
 * writes it.
 */
package unnamed;

import com.blizzard.tool.utils.PushConfig;

/** The channel of the campaign that brought the user, as stored for this install. */
public final class ActivityChannelUtils {
    public static final String KEY_ACTIVITY_CHANNEL = "activity_channel";

    public static String getActivityChannel() {
        return PushConfig.getString(KEY_ACTIVITY_CHANNEL);
    }
}
