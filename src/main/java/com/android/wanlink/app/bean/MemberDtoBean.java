/*
 * Carries a member's profile: identity, membership level and expiry, invite details, and two
 * three-level regions, hometown and current location. Each region is stored twice, as ids that
 * have setters and as names that only have getters, so writing new ids leaves the name fields as
 * they were. Only the editable profile fields have setters; id, phone, membership and invite
 * fields are read-only through this class. Because the class is Serializable, every field type
 * must stay serializable for Java serialization to keep working.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 会员资料，UserBean.memberDto。资料页改完后由 ProfilePresenter 用 setter 写回
 */
public class MemberDtoBean implements Serializable {

    /**
     * No setter, so the id stays as first filled for the life of the object.
     */
    private String id; //会员id
    private String phone; //手机号
    private String nickName; //昵称
    private String headImg; //头像
    private String realName; //真实姓名
    private String birthday; //生日
    private String company; //公司
    /**
     * Two-character text codes, so compare with equals; a null value matches none of them, and the
     * leading zero in "00" is part of the code.
     */
    private String vipClsId; //会员等级 "00"非会员，"01"，"11"
    private String vipId; //会员编号
    /**
     * Kept as text in the noted pattern, so parse it with that exact pattern before comparing it
     * with the current time.
     */
    private String expiredTime; //会员到期时间 yyyy-MM-dd HH:mm:ss
    private String inviteCode; //邀请码
    private String introduceName; //邀请人昵称
    private String introduceHeadImg; //邀请人头像
    /**
     * Setting a hometown id does not touch homeProvinceName and the other name fields, so ids and
     * names can disagree until the object is replaced.
     */
    private String homeProvince; //家乡省id
    private String homeCity; //家乡市id
    private String homeCounty; //家乡区县id
    private String homeProvinceName; //家乡省
    private String homeCityName; //家乡市
    private String homeCountyName; //家乡区县
    /**
     * The same split applies to the current location: ids change through setters, names do not.
     */
    private String siteProvince; //所在地省id
    private String siteCity; //所在地市id
    private String siteCounty; //所在地区县id
    private String siteProvinceName; //所在地省
    private String siteCityName; //所在地市
    private String siteCountyName; //所在地区县

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Setters only store the value; this class neither checks it nor sends it anywhere.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getVipClsId() {
        return vipClsId;
    }

    public String getVipId() {
        return vipId;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIntroduceName() {
        return introduceName;
    }

    public String getIntroduceHeadImg() {
        return introduceHeadImg;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    /**
     * Changing the province does not clear homeCity or homeCounty, so set all three together to
     * keep the region consistent.
     */
    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getHomeCounty() {
        return homeCounty;
    }

    public void setHomeCounty(String homeCounty) {
        this.homeCounty = homeCounty;
    }

    /**
     * Name fields have no setters, so they change only when the whole object is replaced.
     */
    public String getHomeProvinceName() {
        return homeProvinceName;
    }

    public String getHomeCityName() {
        return homeCityName;
    }

    public String getHomeCountyName() {
        return homeCountyName;
    }

    public String getSiteProvince() {
        return siteProvince;
    }

    /**
     * As with the hometown, set province, city and county together; a new province alone keeps the
     * old city and county ids.
     */
    public void setSiteProvince(String siteProvince) {
        this.siteProvince = siteProvince;
    }

    public String getSiteCity() {
        return siteCity;
    }

    public void setSiteCity(String siteCity) {
        this.siteCity = siteCity;
    }

    public String getSiteCounty() {
        return siteCounty;
    }

    public void setSiteCounty(String siteCounty) {
        this.siteCounty = siteCounty;
    }

    public String getSiteProvinceName() {
        return siteProvinceName;
    }

    public String getSiteCityName() {
        return siteCityName;
    }

    public String getSiteCountyName() {
        return siteCountyName;
    }
}
