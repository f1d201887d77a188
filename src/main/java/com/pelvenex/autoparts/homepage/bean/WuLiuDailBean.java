package com.pelvenex.autoparts.homepage.bean;

public class WuLiuDailBean {
    private String start;
    private String starttime;
    private String end;
    private String endtime;
    private String carno;
    private String phone;

    public String getStart() {
        return start;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEnd() {
        return end;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCarno() {
        return carno;
    }

    public String getPhone() {
        return phone;
    }
}
