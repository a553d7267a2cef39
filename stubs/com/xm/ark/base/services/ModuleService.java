// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: hands out the SDK's service implementations.
package com.xm.ark.base.services;

public final class ModuleService {
    private static final String SDK_VERSION_NAME = "1.0.0-stand-in";
    private static final IModuleSceneAdService SCENE_AD_SERVICE = () -> SDK_VERSION_NAME;

    private ModuleService() {
    }

    // Only the SDK's own service is served; any other type gives null.
    public static <T> T getService(Class<T> type) {
        if (type == IModuleSceneAdService.class) {
            return type.cast(SCENE_AD_SERVICE);
        }
        return null;
    }
}
