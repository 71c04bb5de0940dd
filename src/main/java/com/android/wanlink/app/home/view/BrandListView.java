/*
 * Single callback that hands a loaded brand list to the screen.
 */
package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.BrandListBean;
import com.android.wanlink.base.BaseView;

public interface BrandListView extends BaseView {

    void showBrandList(BrandListBean brandListBean);
}
