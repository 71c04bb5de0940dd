/*
 * Supplies id-and-name pairs to picker widgets through IPickerViewData, whose getPickerViewText
 * gives the text shown for each row. Each static factory builds a new ArrayList on every call, so
 * callers can change the returned list without affecting later calls. Ids are strings assigned in
 * insertion order, so the index a user selects maps to an entry whose id can be passed on.
 */
package com.android.wanlink.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class PickerEntity implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name directly, so an entry whose name was never set shows null as its text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Builds eight entries with ids "1" to "8" in list order, so list index i maps to id i + 1;
     * for example, selecting index 2 yields id "3".
     */
    public static List<PickerEntity> getCancelData() {
        List<PickerEntity> data = new ArrayList<>();
        PickerEntity bean1 = new PickerEntity();
        bean1.setId("1");
        bean1.setName("订单不能按预计时间送达");
        data.add(bean1);
        PickerEntity bean2 = new PickerEntity();
        bean2.setId("2");
        bean2.setName("操作有误(商品、地址等选错)");
        data.add(bean2);
        PickerEntity bean3 = new PickerEntity();
        bean3.setId("3");
        bean3.setName("重复下单/误下单");
        data.add(bean3);
        PickerEntity bean4 = new PickerEntity();
        bean4.setId("4");
        bean4.setName("其他渠道价格更低");
        data.add(bean4);
        PickerEntity bean5 = new PickerEntity();
        bean5.setId("5");
        bean5.setName("该商品京东降价了");
        data.add(bean5);
        PickerEntity bean6 = new PickerEntity();
        bean6.setId("6");
        bean6.setName("不想买了");
        data.add(bean6);
        PickerEntity bean7 = new PickerEntity();
        bean7.setId("7");
        bean7.setName("商品无货");
        data.add(bean7);
        PickerEntity bean8 = new PickerEntity();
        bean8.setId("8");
        bean8.setName("其他原因");
        data.add(bean8);
        return data;
    }

    /**
     * Builds five entries numbered from "1", so, as in the cancel list, the id is one more than
     * the selected index.
     */
    public static List<PickerEntity> getReasonData() {
        List<PickerEntity> data = new ArrayList<>();
        PickerEntity bean1 = new PickerEntity();
        bean1.setId("1");
        bean1.setName("七天无理由退货");
        data.add(bean1);
        PickerEntity bean2 = new PickerEntity();
        bean2.setId("2");
        bean2.setName("商品本身质量问题");
        data.add(bean2);
        PickerEntity bean3 = new PickerEntity();
        bean3.setId("3");
        bean3.setName("商品错发与购买商品不符");
        data.add(bean3);
        PickerEntity bean4 = new PickerEntity();
        bean4.setId("4");
        bean4.setName("商品因物流原因导致破损");
        data.add(bean4);
        PickerEntity bean5 = new PickerEntity();
        bean5.setId("5");
        bean5.setName("其他原因");
        data.add(bean5);
        return data;
    }

    /**
     * Ids start at "0" here, unlike the cancel and reason lists, so the selected index equals the
     * numeric id: index 1 gives "1".
     */
    public static List<PickerEntity> getWayData() {
        List<PickerEntity> data = new ArrayList<>();
        PickerEntity bean1 = new PickerEntity();
        bean1.setId("0");
        bean1.setName("邮寄快递");
        data.add(bean1);

        PickerEntity bean2 = new PickerEntity();
        bean2.setId("1");
        bean2.setName("门店自提");
        data.add(bean2);
        return data;
    }

    /**
     * Also zero-based, so index 0 maps to id "0" and index 1 to id "1".
     */
    public static List<PickerEntity> getSexData() {
        List<PickerEntity> data = new ArrayList<>();
        PickerEntity bean1 = new PickerEntity();
        bean1.setId("0");
        bean1.setName("男");
        data.add(bean1);

        PickerEntity bean2 = new PickerEntity();
        bean2.setId("1");
        bean2.setName("女");
        data.add(bean2);
        return data;
    }
}
