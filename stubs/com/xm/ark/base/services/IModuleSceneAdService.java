// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the SDK's own service.
package com.xm.ark.base.services;

public interface IModuleSceneAdService {
    String getSdkVersionName();
}
