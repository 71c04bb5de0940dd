/*
 * Holds one trending search word.
 */
package com.android.wanlink.app.bean;

/**
 * description: 热门搜索词
 */
public class HotWordBean {

    private String word; //搜索词

    public String getWord() {
        return word;
    }
}
