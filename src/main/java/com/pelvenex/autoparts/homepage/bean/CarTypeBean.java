package com.pelvenex.autoparts.homepage.bean;

/**
 * A sub-type of an industry (element of /Type/dynamicQueryType data): its name and icon URL.
 */
public class CarTypeBean {
    private String typeName;
    private String icon;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
