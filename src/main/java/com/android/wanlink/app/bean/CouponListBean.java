/*
 * Holds one page of coupons along with the total record count. Each record describes a coupon: its
 * type, its scope (category or brand), its amounts, and two time windows.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 优惠券列表（分页）
 */
public class CouponListBean {

    private List<RecordsBean> records; //当前页数据
    private int current; //当前页码
    private int pages; //总页数
    /**
     * Total number of records across all pages, unlike pages, which counts pages.
     */
    private int total; //总条数

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 一张优惠券
     */
    public static class RecordsBean {

        /**
         * This is the id of the claim record, which differs from couponId below; two claims of the
         * same coupon share a couponId but not an id.
         */
        private String id; //领取记录id
        private String couponId; //优惠券id
        /**
         * Held as text: "2" means category, "3" specific goods, "6" brand and "7" gift; any other
         * value means a store-wide coupon.
         */
        private String couponType; //类型 "2"分类券 "3"特定商品 "6"品牌券 "7"赠品券，其他全场通用
        /**
         * The category fields apply to category coupons and the brand fields to brand coupons; for
         * other types they may be empty.
         */
        private String itemClsId; //分类id
        private String itemClsName; //分类名称
        private String brandId; //品牌id
        private String brandName; //品牌名称
        private String favMoney; //优惠金额
        private String fulfilMoeny; //满多少可用
        /**
         * The claim window and the validity window below are separate: a coupon can be claimable
         * in one period and usable in another.
         */
        private String receiveBeginTime; //领取开始时间
        private String receiveEndTime; //领取结束时间
        private String effectBeginTime; //有效期开始
        private String effectEndTime; //有效期结束

        public String getId() {
            return id;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getItemClsId() {
            return itemClsId;
        }

        public String getItemClsName() {
            return itemClsName;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getFavMoney() {
            return favMoney;
        }

        public String getFulfilMoeny() {
            return fulfilMoeny;
        }

        public String getReceiveBeginTime() {
            return receiveBeginTime;
        }

        public String getReceiveEndTime() {
            return receiveEndTime;
        }

        public String getEffectBeginTime() {
            return effectBeginTime;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }
    }
}
