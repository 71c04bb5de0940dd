/*
 * Describes one courier that can be chosen, exposed to the option picker through its name.
 */
package com.android.wanlink.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * description: 快递公司，作为选择器的数据
 */
public class ExpressBean implements IPickerViewData {

    private String id; //快递公司id
    private String name; //名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
