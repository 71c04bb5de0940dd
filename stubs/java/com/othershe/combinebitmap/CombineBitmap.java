/* Stand-in for CombineBitmap (com.othershe.combinebitmap, not served here): own code, only what wanlink calls. */
package com.othershe.combinebitmap;

import android.content.Context;

import com.othershe.combinebitmap.helper.Builder;

/** Entry point: CombineBitmap.init(context)...build() draws several images as one. */
public class CombineBitmap {
    public static Builder init(Context context) {
        return new Builder(context);
    }
}
