// Stand-in for permissionx (an AAR): the granted check only.
package com.permissionx.guolindev;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionX {
    private PermissionX() {}

    public static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
