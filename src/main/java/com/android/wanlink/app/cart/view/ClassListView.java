/*
 * Screen callbacks that display a list of ClassBean entries and mark one as selected by its
 * position in that list.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.ClassBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface ClassListView extends BaseView {

    void showClasses(List<ClassBean> classBeen);

    void showSelectedClass(int position);

}
