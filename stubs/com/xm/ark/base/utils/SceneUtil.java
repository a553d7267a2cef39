// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: new session ids.
package com.xm.ark.base.utils;

import java.util.UUID;

public final class SceneUtil {
    private SceneUtil() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
