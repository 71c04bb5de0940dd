/*
 * Holds topic page data: the topic itself, its banner images with link targets, and its categories
 * with images. It reuses SubjectBean for the topic, so name and color come from there. Each list
 * reads null if never assigned.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 专题详情：专题、轮播和分类
 */
public class SubjectDetailBean {

    private SubjectBean subject; //专题
    private List<subjectBannerListBean> subjectBannerList; //轮播
    private List<SubjectClsDtoListBean> subjectClsDtoList; //分类

    public SubjectBean getSubject() {
        return subject;
    }

    public List<subjectBannerListBean> getSubjectBannerList() {
        return subjectBannerList;
    }

    public List<SubjectClsDtoListBean> getSubjectClsDtoList() {
        return subjectClsDtoList;
    }

    /**
     * 一张专题轮播图（类名小写开头，调用方就这样写）
     */
    public static class subjectBannerListBean {

        private String imgUrl; //图片
        private String linkUrl; //跳转链接

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * 专题下的一个分类
     */
    public static class SubjectClsDtoListBean {

        /**
         * Category id as text; each entry pairs it with a name and image for display.
         */
        private String itemClsId; //分类id
        private String name; //名称
        private String imgUrl; //图片

        public String getItemClsId() {
            return itemClsId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
