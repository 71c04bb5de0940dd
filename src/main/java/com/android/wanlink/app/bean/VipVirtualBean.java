/*
 * Backs the membership page with two banner image addresses, a list of purchasable membership
 * items and a list of recent sign-ups, each sign-up holding an avatar, a nickname and a level. The
 * two nested classes are the element types of those lists. No field has a setter, and neither list
 * is initialized here, so each stays null until populated.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 会员页：会员商品和最近开通的会员
 */
public class VipVirtualBean {

    private String vipUrl; //会员图片
    private String partnerUrl; //合伙人图片
    private List<VipItemListBean> vipItemList; //会员商品
    private List<VipOpenListBean> vipOpenList; //最近开通

    public String getVipUrl() {
        return vipUrl;
    }

    public String getPartnerUrl() {
        return partnerUrl;
    }

    public List<VipItemListBean> getVipItemList() {
        return vipItemList;
    }

    public List<VipOpenListBean> getVipOpenList() {
        return vipOpenList;
    }

    /**
     * 一件会员商品
     */
    public static class VipItemListBean {

        private String itemId; //商品id
        /**
         * Only the value 1 has a stated meaning; any other number is left for callers to
         * interpret.
         */
        private int itemType; //商品类型，1 为虚拟商品
        private String picUrl; //图片
        private String itemName; //名称
        private String price; //价格

        public String getItemId() {
            return itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * 一条开通记录
     */
    public static class VipOpenListBean {

        private String headImg; //头像
        private String nickName; //昵称
        /**
         * Level codes are strings such as "01", so compare them with equals, not as numbers.
         */
        private String vipClsId; //会员等级 "01"

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getVipClsId() {
            return vipClsId;
        }
    }
}
