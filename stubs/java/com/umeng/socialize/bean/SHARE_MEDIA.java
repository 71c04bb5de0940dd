/* Stand-in for Umeng share's bean.SHARE_MEDIA (not served here): own code, only what wanlink calls. */
package com.umeng.socialize.bean;

/** Share / sign-in platforms. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
