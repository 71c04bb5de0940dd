/*
 * Holds a brand's banner image, logo image and name for its detail page.
 */
package com.android.wanlink.app.bean;

/**
 * description: 品牌详情
 */
public class BrandBean {

    private String bannerUrl; //横幅
    private String picUrl; //标志
    private String name; //品牌名称

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }
}
