/*
 * Groups reward records into four lists, one per reward category. Each list holds RewardBean
 * entries that say who earned a reward, how much and when. All four lists start null, so a
 * category the caller never set reads as null, not empty. RewardBean is a static nested class, so
 * entries can be built without an outer instance.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 积分赠送奖励实体类
 */
public class DistributionRewardBean {

    /**
     * 燃烧商城vip用户系数
     */
    private List<RewardBean> burnVip;

    /**
     * 燃烧商城商家系数
     */
    private List<RewardBean> burnManager;
    /**
     * 邀请vip系数
     */
    private List<RewardBean> inviteVip;
    /**
     * 燃烧商城合伙人系数
     */
    private List<RewardBean> burnPartner;

    public List<RewardBean> getBurnManager() {
        return burnManager;
    }

    public void setBurnManager(List<RewardBean> burnManager) {
        this.burnManager = burnManager;
    }

    public List<RewardBean> getBurnPartner() {
        return burnPartner;
    }

    public void setBurnPartner(List<RewardBean> burnPartner) {
        this.burnPartner = burnPartner;
    }

    public List<RewardBean> getBurnVip() {
        return burnVip;
    }

    public void setBurnVip(List<RewardBean> burnVip) {
        this.burnVip = burnVip;
    }

    public List<RewardBean> getInviteVip() {
        return inviteVip;
    }

    public void setInviteVip(List<RewardBean> inviteVip) {
        this.inviteVip = inviteVip;
    }

    /**
     * One reward line: the amount and the time are strings, while the kind of reward is an int
     * code.
     */
    public static class RewardBean {
        private String createTime;
        /**
         * 邀请者头像
         */
        private String headImg;
        /**
         * 邀请者名称
         */
        private String nickName;
        /**
         * 返利数量
         */
        private String rewardAmount;
        /**
         * 1、邀请商家 2、邀请vip 3、邀请小区合伙人 4：推荐人奖励
         */
        private int rewardType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * The amount is a string, so summing a list means parsing each entry and skipping null
         * entries or null amounts first.
         */
        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        /**
         * Returns the stored int as-is; an unset value keeps the primitive default 0, which
         * matches none of the codes 1 to 4 listed on the field.
         */
        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }
    }
}
