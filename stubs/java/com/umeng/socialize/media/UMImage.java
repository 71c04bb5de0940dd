/* Stand-in for Umeng share's media.UMImage (not served here): own code, only what wanlink calls. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by its url. */
public class UMImage {

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
