/*
 * Nests province, city and county as lists, giving a three-level tree for a picker. Each level
 * implements IPickerViewData and returns its name as the displayed text, while areaId is the value
 * a caller keeps for the choice. Lists at each level read null if never assigned, so walk the tree
 * with null checks.
 */
package com.android.wanlink.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * description: 省市区三级地址的省，作为选择器的数据
 */
public class ProviceEntity implements IPickerViewData {

    private String areaId; //省id
    private String areaName; //省名
    /**
     * Null if never assigned, so guard before building the city level.
     */
    private List<CitiesBean> cities; //下属市

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }

    /**
     * 市
     */
    public static class CitiesBean implements IPickerViewData {

        private String areaId; //市id
        private String areaName; //市名
        /**
         * Null if never assigned, so a city without counties needs a guard before building the
         * third level.
         */
        private List<CountiesBean> counties; //下属区县

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<CountiesBean> getCounties() {
            return counties;
        }

        @Override
        public String getPickerViewText() {
            return areaName;
        }

        /**
         * 区县
         */
        public static class CountiesBean implements IPickerViewData {

            /**
             * Counties are the leaf level and hold no children.
             */
            private String areaId; //区县id
            private String areaName; //区县名

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            @Override
            public String getPickerViewText() {
                return areaName;
            }
        }
    }
}
