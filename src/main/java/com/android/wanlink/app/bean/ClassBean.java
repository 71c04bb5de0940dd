/*
 * Holds a top-level goods category, with its banner and its list of sub-categories, each of which
 * has an id, a name and an image.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 一级商品分类及其子分类
 */
public class ClassBean {

    private String id; //分类id
    private String name; //名称
    private String banner; //横幅
    /**
     * Has no initializer, so it is null when the response omits it; callers must check before
     * iterating.
     */
    private List<ItemClsListBean> itemClsList; //子分类

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public List<ItemClsListBean> getItemClsList() {
        return itemClsList;
    }

    /**
     * 子分类
     */
    public static class ItemClsListBean {

        private String id; //分类id
        private String name; //名称
        private String picUrl; //图片

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
