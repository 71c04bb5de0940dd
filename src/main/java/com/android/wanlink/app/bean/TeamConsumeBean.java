/*
 * Arranges ConsumeBean lists in a fixed grid of three levels by three periods: level1 to level3
 * each hold all, day and month lists. Every reference starts as null, so reading a list such as
 * getLevel2().getDay() needs a null check at both steps. Lists are returned as stored, not copied.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class TeamConsumeBean {

    private LevelBean level1;
    private LevelBean level2;
    private LevelBean level3;

    public LevelBean getLevel1() {
        return level1;
    }

    public void setLevel1(LevelBean level1) {
        this.level1 = level1;
    }

    public LevelBean getLevel2() {
        return level2;
    }

    public void setLevel2(LevelBean level2) {
        this.level2 = level2;
    }

    public LevelBean getLevel3() {
        return level3;
    }

    public void setLevel3(LevelBean level3) {
        this.level3 = level3;
    }

    /**
     * A static nested class, so callers can create it without a TeamConsumeBean instance and
     * attach it through any of the three level setters.
     */
    public static class LevelBean {
        private List<ConsumeBean> all;
        private List<ConsumeBean> day;
        private List<ConsumeBean> month;

        public List<ConsumeBean> getAll() {
            return all;
        }

        public void setAll(List<ConsumeBean> all) {
            this.all = all;
        }

        public List<ConsumeBean> getDay() {
            return day;
        }

        public void setDay(List<ConsumeBean> day) {
            this.day = day;
        }

        public List<ConsumeBean> getMonth() {
            return month;
        }

        public void setMonth(List<ConsumeBean> month) {
            this.month = month;
        }
    }
}
