/* Stand-in for PictureSelector's config.PictureConfig (not served here): own code, only what wanlink calls. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the callers use for the picker (they also write it as 188). */
    public static final int CHOOSE_REQUEST = 188;
    /** selectionMode values (callers also write MULTIPLE as 2). */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
