/*
 * Holds one page of headline results and its paging position, with each headline as a nested
 * read-only record of title, author, time, HTML body, image and view count. No field has a setter,
 * so values can only be filled from outside the class by reflection.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 头条列表（分页）
 */
public class TopLineBean {

    /**
     * Nothing initializes this list, so it stays null until populated; check it before iterating.
     */
    private List<RecordsBean> records; //当前页数据
    private int current; //当前页码
    private int pages; //总页数

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 一条头条
     */
    public static class RecordsBean {

        private String id; //头条id
        private String toplineName; //标题
        private String toplineAuthor; //作者
        private String createTime; //时间
        private String toplineContent; //正文 html
        private String imageUrl; //图片
        /**
         * The count is held as text, so parse it before doing any arithmetic.
         */
        private String lookCount; //浏览数

        public String getId() {
            return id;
        }

        public String getToplineName() {
            return toplineName;
        }

        public String getToplineAuthor() {
            return toplineAuthor;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getToplineContent() {
            return toplineContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLookCount() {
            return lookCount;
        }
    }
}
