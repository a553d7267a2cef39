/*
 * getChannel prefers the channel stored in PushConfig under KEY_CHANNEL. It falls back to the
 * CHANNEL meta-data entry of the app's manifest when the stored value is null or empty.
 * getRawChannel never returns null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blizzard.tool.utils.PushConfig;

/** The install channel: the one stored for this install, else the one packaged in the manifest. */
public final class ChannelUtils {
    public static final String KEY_CHANNEL = "channel";
    private static final String META_CHANNEL = "CHANNEL";

    public static String getChannel(Context context) {
        String channel = PushConfig.getString(KEY_CHANNEL);
        // TextUtils.isEmpty covers both null and "", so either falls through to the manifest
        // value.
        return TextUtils.isEmpty(channel) ? getRawChannel(context) : channel;
    }

    public static String getRawChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null when the entry is missing or not held as a string, and
            // the next line maps that to "".
            String channel = info.metaData == null ? null : info.metaData.getString(META_CHANNEL);
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached if the package manager cannot find this app's own package name; the result
            // is treated like a missing channel.
            return "";
        }
    }
}
