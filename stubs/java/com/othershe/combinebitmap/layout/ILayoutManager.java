/* Stand-in for CombineBitmap (com.othershe.combinebitmap, not served here): own code, only what wanlink calls. */
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

/** Arranges the loaded images (null where one failed) in a size x size square. */
public interface ILayoutManager {
    Bitmap combineBitmap(int size, int gap, Bitmap[] bitmaps);
}
