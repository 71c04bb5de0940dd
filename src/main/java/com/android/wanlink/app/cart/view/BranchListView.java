/*
 * Screen callback that receives a list of BranchBean entries to display.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface BranchListView extends BaseView {

    void showBranches(List<BranchBean> branchBeen);

}
