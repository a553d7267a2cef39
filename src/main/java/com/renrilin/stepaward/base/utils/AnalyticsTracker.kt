/*
 * Sends named events to the Sensors Data SDK and logs each one first; trackWithParams turns a flat
 * key, value, key, value list of strings into a JSON object and hands it to track.
 */
package com.renrilin.stepaward.base.utils

import com.blizzard.tool.utils.LogUtils2
import com.book.step.StringDecryptor
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AnalyticsTracker {
    @JvmField
    val LOG_TAG = StringDecryptor.decrypt("")

    @JvmStatic
    fun track(eventName: String, params: JSONObject?) {
        LogUtils2.logWithTag(
            StringDecryptor.decrypt(""),
            "$eventName${StringDecryptor.decrypt("")}${params?.toString()}"
        )
        // A null params object sends the event with no properties at all, rather than with an
        // empty JSON object.
        if (params == null) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, params)
        }

    }

    @JvmStatic
    fun trackWithParams(eventName: String, vararg params: String) {
        val paramsList = params.asList().toMutableList()
        // An odd count gets an empty trailing value, so ("a", "1", "b") becomes {a: "1", b: ""}
        // and i + 1 never runs past the end.
        if (paramsList.size % 2 != 0) {
            paramsList.add("")
        }
        // Any exception from building the JSON or from track is caught and dropped without
        // logging.
        try {
            val json = JSONObject()
            for (i in 0..paramsList.size - 1 step 2) {
                json.put(paramsList[i], paramsList[i + 1])
            }
            track(eventName, json)
        } catch (e: Exception) {
        }

    }

    private var secondaryTag = StringDecryptor.decrypt("")
}
