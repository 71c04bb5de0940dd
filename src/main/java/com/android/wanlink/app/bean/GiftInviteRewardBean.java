package com.android.wanlink.app.bean;

/**
 * description: 礼包邀请奖励；调用方不读取其中的字段
 */
public class GiftInviteRewardBean {
}
