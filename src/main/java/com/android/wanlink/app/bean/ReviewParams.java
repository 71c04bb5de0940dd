/*
 * Carries one review submission for an order detail: text, three star ratings and a list of
 * picture strings. Each rating starts as "5", so a request in which the caller changes nothing
 * still sends full marks. orderDetailId, judgeContent and judgePics start as null.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class ReviewParams {

    private String orderDetailId;

    private String judgeContent;
    private String desStar = "5";
    private String speedStar = "5";
    private String serverStar = "5";
    /**
     * Stays null until set. Null and an empty list are distinct here, and nothing converts one
     * into the other.
     */
    private List<String> judgePics;

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getJudgeContent() {
        return judgeContent;
    }

    public void setJudgeContent(String judgeContent) {
        this.judgeContent = judgeContent;
    }

    public String getDesStar() {
        return desStar;
    }

    public void setDesStar(String desStar) {
        this.desStar = desStar;
    }

    public String getSpeedStar() {
        return speedStar;
    }

    public void setSpeedStar(String speedStar) {
        this.speedStar = speedStar;
    }

    public String getServerStar() {
        return serverStar;
    }

    public void setServerStar(String serverStar) {
        this.serverStar = serverStar;
    }

    public List<String> getJudgePics() {
        return judgePics;
    }

    public void setJudgePics(List<String> judgePics) {
        this.judgePics = judgePics;
    }
}
