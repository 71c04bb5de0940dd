/*
 * Holds the home page modules: a top carousel, a home banner, a company-essentials block with
 * banners, categories and goods, and quick entries. Each module is a nested object holding one or
 * more lists, so a module or its list may be null when the response leaves it out.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 首页各模块
 */
public class IndexBean {

    /**
     * The snake_case field names and their matching getters name each home module, so renaming a
     * field changes which module fills it.
     */
    private BannerModuleBean top_banner; //顶部轮播
    private BannerModuleBean home_banner; //首页横幅
    private CompanyMustBean company_must; //企业必备
    private QuickEntryBean quick_entry; //快捷入口

    public BannerModuleBean getTop_banner() {
        return top_banner;
    }

    public BannerModuleBean getHome_banner() {
        return home_banner;
    }

    public CompanyMustBean getCompany_must() {
        return company_must;
    }

    public QuickEntryBean getQuick_entry() {
        return quick_entry;
    }

    /**
     * 轮播模块
     */
    public static class BannerModuleBean {

        /**
         * Has no initializer; an absent list stays null.
         */
        private List<BannerListBean> bannerList; //轮播图

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }
    }

    /**
     * 企业必备模块
     */
    public static class CompanyMustBean {

        private List<BannerListBean> bannerList; //横幅
        private List<ItemClsListBean> itemClsList; //分类
        /**
         * Goods in this block reuse GoodsBean, the same type used by the goods lists.
         */
        private List<GoodsBean> itemList; //商品

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<ItemClsListBean> getItemClsList() {
            return itemClsList;
        }

        public List<GoodsBean> getItemList() {
            return itemList;
        }
    }

    /**
     * 快捷入口模块
     */
    public static class QuickEntryBean {

        private List<QuickEntryListBean> quickEntryList; //入口

        public List<QuickEntryListBean> getQuickEntryList() {
            return quickEntryList;
        }
    }

    /**
     * 一张轮播图
     */
    public static class BannerListBean {

        private String imgUrl; //图片
        private String linkUrl; //跳转链接
        private String bannerName; //名称
        /**
         * Not part of the server data: the screen writes each banner's index in its carousel here,
         * for example 0 for the first banner, so a click can be traced back to it.
         */
        private int position; //在轮播中的位置，界面填写

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getBannerName() {
            return bannerName;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Called by the screen while building the carousel to record each banner's slot.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * 一个快捷入口
     */
    public static class QuickEntryListBean {

        private String iconUrl; //图标
        private String quickName; //名称
        private String linkUrl; //跳转链接

        public String getIconUrl() {
            return iconUrl;
        }

        public String getQuickName() {
            return quickName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * 一个分类
     */
    public static class ItemClsListBean {

        private String imgUrl; //图片
        /**
         * Links this category image to its parent category id, which is the navigation target
         * instead of an id of its own.
         */
        private String parentId; //父分类id

        public String getImgUrl() {
            return imgUrl;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
