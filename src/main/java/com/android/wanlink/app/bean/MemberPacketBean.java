/*
 * Holds one member's profile data together with a nested income record, as a plain mutable bean
 * read and written through matching getters and setters. No method here checks, converts or
 * computes anything: each setter stores its argument as given, null included, and each getter
 * returns the stored value. The income figures in IncomeBean are kept as strings, so callers must
 * do any arithmetic or formatting on them.
 */
package com.android.wanlink.app.bean;

public class MemberPacketBean {

    private String headImg;
    /**
     * Stays null until setIncome is called, so callers reading income figures through getIncome
     * must handle a null result before calling its getters.
     */
    private IncomeBean income;
    private String inviteCode;
    private boolean isGift;
    private String memberId;
    private String nickName;
    /**
     * Stored as a raw int with no range check, so any value the caller passes is kept, and an
     * unset bean reports 0.
     */
    private int roleType;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public IncomeBean getIncome() {
        return income;
    }

    public void setIncome(IncomeBean income) {
        this.income = income;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Named isIsGift rather than isGift, so any code that finds this property by accessor name
     * must use this exact name.
     */
    public boolean isIsGift() {
        return isGift;
    }

    public void setIsGift(boolean isGift) {
        this.isGift = isGift;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * A static nested class, so it can be created without a MemberPacketBean instance. All five
     * figures are strings rather than numbers, and none of them is parsed, rounded or checked
     * against the others here.
     */
    public static class IncomeBean {

        private String currentIncome;
        private String incomeAmountCount;
        private String incomeAmountCountMonth;
        private String incomeAmountCountToday;
        private String incomeAmountCountYesterday;

        public String getCurrentIncome() {
            return currentIncome;
        }

        public void setCurrentIncome(String currentIncome) {
            this.currentIncome = currentIncome;
        }

        public String getIncomeAmountCount() {
            return incomeAmountCount;
        }

        public void setIncomeAmountCount(String incomeAmountCount) {
            this.incomeAmountCount = incomeAmountCount;
        }

        public String getIncomeAmountCountMonth() {
            return incomeAmountCountMonth;
        }

        public void setIncomeAmountCountMonth(String incomeAmountCountMonth) {
            this.incomeAmountCountMonth = incomeAmountCountMonth;
        }

        public String getIncomeAmountCountToday() {
            return incomeAmountCountToday;
        }

        public void setIncomeAmountCountToday(String incomeAmountCountToday) {
            this.incomeAmountCountToday = incomeAmountCountToday;
        }

        public String getIncomeAmountCountYesterday() {
            return incomeAmountCountYesterday;
        }

        public void setIncomeAmountCountYesterday(String incomeAmountCountYesterday) {
            this.incomeAmountCountYesterday = incomeAmountCountYesterday;
        }
    }
}
