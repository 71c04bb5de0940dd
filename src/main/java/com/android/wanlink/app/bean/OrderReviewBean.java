/*
 * Describes one order item awaiting review: id and picUrl arrive filled, while the public fields
 * collect the user's input, starting at 5 stars, empty text and no images.
 */
package com.android.wanlink.app.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 待评价的订单商品；评分、文字和图片由界面写入公开字段
 */
public class OrderReviewBean {

    private String id; //订单明细id
    private String picUrl; //商品图片
    public List<LocalMedia> imgList = new ArrayList<>(); //已选图片
    public String content = ""; //评价内容
    public int star = 5; //描述评分 1-5

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
