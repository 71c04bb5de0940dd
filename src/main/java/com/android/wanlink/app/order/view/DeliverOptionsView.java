/*
 * Callbacks for a screen that picks delivery options: it receives express, branch and address
 * lists and is told when a submission or a return shipment succeeds.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.ExpressBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface DeliverOptionsView extends BaseView {

    void showExpresses(List<ExpressBean> expresses);

    void showBranches(List<BranchBean> branches);

    void showAddresses(List<AddressBean> addresses);

    void onSubmitSuccess();

    void onReturnShipped();
}
