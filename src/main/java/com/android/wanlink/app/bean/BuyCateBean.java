/*
 * Holds one shared-purchase category as an id and a name.
 */
package com.android.wanlink.app.bean;

/**
 * description: 共享采购的分类
 */
public class BuyCateBean {

    private String id; //分类id
    private String name; //分类名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
