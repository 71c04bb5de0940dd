package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 会员卡配置，UserBean 的一部分；没有调用方读取其中的字段
 */
public class WanlinMemberConfigBean implements Serializable {
}
