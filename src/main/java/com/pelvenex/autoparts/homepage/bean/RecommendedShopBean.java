/*
 * Describes one recommended shop as strings: its identity, business range, head portrait, area,
 * three counters and a red-envelope status. RecommendedShopAdapter reads the name, range, portrait
 * and the three counters. shopId, areaName and redEnvelopeStatus are carried but not read by that
 * adapter.
 */
package com.pelvenex.autoparts.homepage.bean;

public class RecommendedShopBean {
    private String shopName;

    private String shopId;

    private String shopRange;

    /**
     * Must be non-null when bound, because the adapter checks its length. An empty value selects
     * the placeholder image.
     */
    private String headPortrait;

    private String areaName;

    /**
     * The counters are strings, so they are displayed exactly as given, and any arithmetic on them
     * needs parsing first.
     */
    private String numberOfAppreciation;//点赞数量

    private String numberOfComments;//评论数量

    private String browerNumber;//浏览数量

    /**
     * The status is kept as an opaque string; this class interprets none of its values.
     */
    private String redEnvelopeStatus;//红包状态

    /**
     * These accessors use the shopname spelling but read and write the shopName field.
     */
    public String getShopname() {
        return shopName;
    }

    public void setShopname(String shopname) {
        this.shopName = shopname;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopRange() {
        return shopRange;
    }

    public void setShopRange(String shopRange) {
        this.shopRange = shopRange;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getNumberOfAppreciation() {
        return numberOfAppreciation;
    }

    public void setNumberOfAppreciation(String numberOfAppreciation) {
        this.numberOfAppreciation = numberOfAppreciation;
    }

    public String getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public String getBrowerNumber() {
        return browerNumber;
    }

    public void setBrowerNumber(String browerNumber) {
        this.browerNumber = browerNumber;
    }

    public String getRedEnvelopeStatus() {
        return redEnvelopeStatus;
    }

    public void setRedEnvelopeStatus(String redEnvelopeStatus) {
        this.redEnvelopeStatus = redEnvelopeStatus;
    }

    @Override
    public String toString() {
        // Lists all nine fields, with the name printed under the shopname label.
        return "RecommendedShopBean{" +
                "shopname='" + shopName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopRange='" + shopRange + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", areaName='" + areaName + '\'' +
                ", numberOfAppreciation='" + numberOfAppreciation + '\'' +
                ", numberOfComments='" + numberOfComments + '\'' +
                ", browerNumber='" + browerNumber + '\'' +
                ", redEnvelopeStatus='" + redEnvelopeStatus + '\'' +
                '}';
    }
}
