package com.pelvenex.autoparts.homepage.bean;

public class CarTypeBean {
    private String typeName;
    private String icon;

    public String getTypeName() {
        return typeName;
    }

    public String getIcon() {
        return icon;
    }
}
