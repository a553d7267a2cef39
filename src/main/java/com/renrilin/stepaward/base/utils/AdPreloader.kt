/*
 * Builds an ad worker for one scene id on the application instance, logs the id, then asks the
 * worker to load its push cache.
 */
package com.renrilin.stepaward.base.utils

import com.blizzard.tool.utils.LogUtils2
import com.book.step.StringDecryptor
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 预加载指定场景的广告
 */
object AdPreloader {
    fun preload(sceneId: String) {
        val adWorker = AdWorker(CommonApp.getInstance().getApplication(), SceneAdRequest(sceneId))
        LogUtils2.logMessage(StringDecryptor.decrypt("") + sceneId)
        adWorker.loadPushCacheSafe()
    }
}
