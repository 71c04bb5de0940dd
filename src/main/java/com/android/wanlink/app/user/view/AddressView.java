/*
 * Callbacks for addresses: one delivers the list of AddressBean entries, the other a plain-text
 * result message.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface AddressView extends BaseView {

    void showAddresses(List<AddressBean> addressBeanList);

    void showAddressResult(String message);

}
