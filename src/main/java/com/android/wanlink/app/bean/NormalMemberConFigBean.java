package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 普通会员配置，UserBean 的一部分；没有调用方读取其中的字段
 */
public class NormalMemberConFigBean implements Serializable {
}
