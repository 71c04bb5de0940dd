/*
 * Single callback through which the presenter hands the loaded subjects to the screen;
 * HomeFragment turns each one into a tab.
 */
package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.SubjectBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface SubjectListView extends BaseView {

    void showSubjects(List<SubjectBean> subjectBeanList);
}
