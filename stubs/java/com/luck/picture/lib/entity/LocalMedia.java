/* Stand-in for PictureSelector's entity.LocalMedia (not served here): own code, only what wanlink calls. */
package com.luck.picture.lib.entity;

/**
 * One picked image. The stand-in neither crops nor compresses, so isCut()/isCompressed() stay
 * false and callers use getPath(): a local file path, or the uri string when no copy was made.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCutPath() {
        return cutPath;
    }
}
