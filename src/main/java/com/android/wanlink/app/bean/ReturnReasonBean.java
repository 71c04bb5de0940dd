/*
 * Holds one reason for returning or cancelling, shown in a picker; the text is both the value and
 * the label, so duplicates can't be told apart.
 */
package com.android.wanlink.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * description: 退货/取消原因，作为选择器的数据
 */
public class ReturnReasonBean implements IPickerViewData {

    private String reason; //原因

    public String getReason() {
        return reason;
    }

    @Override
    public String getPickerViewText() {
        return reason;
    }
}
