// Stand-in for the scanner module (com.extra), not rebuilt here: opens the camera capture screen instead.
package com.extra;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

public class ScanLauncher {
    public static final String TAG = "ScanLauncher";

    public void launchScan(JSONObject msg) {
        Log.i(TAG, "launchScan " + msg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no camera app", e);
        }
    }
}
