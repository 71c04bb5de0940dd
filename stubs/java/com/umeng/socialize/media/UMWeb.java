/* Stand-in for Umeng share's media.UMWeb (not served here): own code, only what wanlink calls. */
package com.umeng.socialize.media;

/** A web page to share: url, title, thumbnail and description. */
public class UMWeb {

    final String url;
    String title;
    String description;
    UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
