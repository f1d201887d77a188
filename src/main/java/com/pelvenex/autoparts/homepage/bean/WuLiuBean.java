package com.pelvenex.autoparts.homepage.bean;

public class WuLiuBean {
    private String logisticsid;
    private String logisticsname;
    private String image;
    private String address;

    public String getLogisticsid() {
        return logisticsid;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }
}
