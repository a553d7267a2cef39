package unnamed;

import com.blizzard.tool.utils.PushConfig;

/** The start parameter stored for this install, handed to the ad SDK. */
public final class ParamSource {
    public static final String KEY_PARAM = "launch_param";

    public static String getParam() {
        return PushConfig.getString(KEY_PARAM);
    }
}
