/* Stand-in for PictureSelector's config.PictureMimeType (not served here): own code, only what wanlink calls. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Gallery type: images only (the picker asks for image/*). */
    public static int ofImage() {
        return 1;
    }
}
