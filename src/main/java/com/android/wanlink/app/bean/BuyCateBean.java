package com.android.wanlink.app.bean;

/**
 * description: 共享采购的分类；调用方只把列表传给界面，不读取字段
 */
public class BuyCateBean {
}
