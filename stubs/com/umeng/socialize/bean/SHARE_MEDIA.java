// Stand-in for the Umeng share SDK (a sign-in service not rebuilt here): the one platform used.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
