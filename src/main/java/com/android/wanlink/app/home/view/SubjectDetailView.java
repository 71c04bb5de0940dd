/*
 * Callbacks for a subject page: one delivers the subject's details, the other its goods list.
 */
package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.SubjectDetailBean;
import com.android.wanlink.base.BaseView;

public interface SubjectDetailView extends BaseView {

    void showSubjectDetail(SubjectDetailBean subjectDetailBean);

    void showGoods(GoodsListBean goodsListBean);
}
