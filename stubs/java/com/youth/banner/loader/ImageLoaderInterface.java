/* Stand-in for Banner 1.x (com.youth.banner, not served here): own code, only what wanlink calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Creates the view of one banner page and shows an item in it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
