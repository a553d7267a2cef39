// Stand-in for the maker's web library (com.blizzard.tool), not served here: the base of a web-module protocol handler.
package com.blizzard.tool.web;

import android.content.Context;

public abstract class BaseModuleProtocolHandle {
    public abstract boolean doLaunchSelf(Context context, String json);
}
