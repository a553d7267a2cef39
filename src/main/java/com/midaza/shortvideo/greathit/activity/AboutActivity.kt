/*
 * Builds the About screen: a version label, a back button, agreement and privacy links, and a
 * hidden panel of channel, device and ad SDK details that appears after repeated taps on the app
 * name. onCreate inflates the layout first, then showAppVersion fills the version and calls
 * setClickListeners, so the views exist before listeners are attached. Every click handler does
 * its action and then reports the tapped view to SensorsData. clickCountdown is the only state
 * kept between taps, and tapping the revealed panel copies its text to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.utils.ClipboardUtils
import com.midaza.shortvideo.greathit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.support.functions.FunctionEntrance

import unnamed.ChannelUtils
import unnamed.DeviceUtils
import unnamed.ActivityChannelUtils

class AboutActivity : Activity() {
    /**
     * Taps still needed on the app name; starting at 8, taps 1 to 8 count it down to 0 and the
     * ninth tap reveals the panel.
     */
    private var clickCountdown: Int = 8

    /**
     * Returns without copying or toasting when there is no view or its text is empty.
     */
    private fun copyText(tv: TextView?) {
        if (tv == null || TextUtils.isEmpty(tv.text)) {
            return
        }
        ClipboardUtils.copyText(this@AboutActivity, tv.text.toString())
        ToastUtils.showShort("复制成功")
    }

    fun showAppVersion() {
        val versionText = findViewById<TextView>(R.id.about_app_version)
        val verString = String.format("Version %s", AppUtils.getAppVersionName())
        versionText.setText(verString)
        // Called here rather than from onCreate directly, so listeners are wired right after the
        // version text is set.
        setClickListeners()
    }

    fun setClickListeners() {
        val backView = findViewById<ImageView>(R.id.about_back)
        backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            
        }
        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener {
            FunctionEntrance.launchAgreementPage(this@AboutActivity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            
        }
        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener {
            FunctionEntrance.launchPolicyPage(this@AboutActivity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            

        }
        findViewById<TextView>(R.id.about_app_name).setOnClickListener {
            // Once the countdown reaches 0 it stays there, so every later tap rebuilds the panel
            // with fresh channel, device and SDK values.
            if (clickCountdown == 0) {
                findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                val moduleSceneAdService = ModuleService.getService(IModuleSceneAdService::class.java)
                findViewById<TextView>(R.id.app_info).text = String.format(
                    "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                    ChannelUtils.getChannel(this@AboutActivity), ChannelUtils.getRawChannel(this@AboutActivity), ActivityChannelUtils.getActivityChannel(), DeviceUtils.getDeviceId(this@AboutActivity),
                    moduleSceneAdService.sdkVersionName
                )
            } else {
                // Decrements before the check, so toasts show 3, 2, 1 and 0 on taps five through
                // eight.
                clickCountdown--
                if (clickCountdown <= 3) {
                    val countdownText = String.format("还有%s展示设备信息", clickCountdown)
                    ToastUtils.showShort(countdownText)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.app_info).setOnClickListener {
            // copyText skips empty text, so a tap on an unfilled panel copies nothing.
            copyText(findViewById<TextView>(R.id.app_info))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showAppVersion()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the push tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
