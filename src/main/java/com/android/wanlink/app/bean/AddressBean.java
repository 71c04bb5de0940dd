/*
 * Holds one shipping address and is Serializable so it can travel as an Intent extra. The
 * province, city and county are each stored twice, once as a code and once as a display name.
 * Every field except id has a setter, so an address can be edited in place, but the id can only be
 * read.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 收货地址。经 Intent 传递，所以可序列化
 */
public class AddressBean implements Serializable {

    /**
     * Only a getter exists, so the id is never changed through this class's methods.
     */
    private String id; //地址id
    private String consignee; //收货人
    private String phone; //联系电话
    /**
     * These region codes pair with the province, city and county names below; when editing, a code
     * and its name must be set together or they will disagree.
     */
    private String provinceCode; //省id
    private String cityCode; //市id
    private String countyCode; //区县id
    /**
     * Display names for the region; they mirror the codes above and are not derived from them.
     */
    private String provinceName; //省
    private String cityName; //市
    private String countyName; //区县
    private String address; //详细地址
    /**
     * A text flag rather than a boolean: "1" marks the default address and "0" marks any other
     * address.
     */
    private String isDefault; //是否默认地址 1是 0否

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Takes the text flag "1" or "0", not a boolean.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
