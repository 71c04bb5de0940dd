/*
 * Holds one brand offered as a filter choice under a category, identified by id and shown by name.
 */
package com.android.wanlink.app.bean;

/**
 * description: 分类下的品牌（筛选）
 */
public class ItemBrandBean {

    private String id; //品牌id
    private String name; //品牌名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
