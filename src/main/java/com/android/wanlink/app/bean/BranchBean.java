/*
 * Holds one store that can serve as a pickup point, with its name, phone, distance and address
 * parts, all as read-only text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 门店（自提点）
 */
public class BranchBean {

    private String id; //门店id
    /**
     * Despite its name, this field holds the store's display name.
     */
    private String memo; //门店名称
    private String phone; //电话
    /**
     * Distance in kilometres, kept as text, so it must be parsed before sorting or comparing.
     */
    private String distance; //距离 km
    private String provinceName; //省
    private String cityName; //市
    private String countyName; //区县
    private String address; //详细地址

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }
}
