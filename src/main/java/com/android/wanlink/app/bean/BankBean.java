/*
 * Describes one bank that can be bound, exposed to the option picker through IPickerViewData.
 */
package com.android.wanlink.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * description: 可绑定的银行，作为选择器的数据
 */
public class BankBean implements IPickerViewData {

    private String id; //银行id
    private String bankName; //银行名称

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public String getPickerViewText() {
        return bankName;
    }
}
