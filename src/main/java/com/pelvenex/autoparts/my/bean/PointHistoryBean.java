/*
 * Holds one appreciation-history record as three plain strings (shop name, store image and
 * appreciate time), stored and returned without checks.
 */
package com.pelvenex.autoparts.my.bean;

public class PointHistoryBean {

    private String shopName;
    private String storeImage;
    /**
     * Stored as given text and never parsed, so its format is whatever the setter received.
     */
    private String appreciateTime;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getAppreciateTime() {
        return appreciateTime;
    }

    public void setAppreciateTime(String appreciateTime) {
        this.appreciateTime = appreciateTime;
    }

    @Override
    public String toString() {
        return "PointHistoryBean{" +
                "shopName='" + shopName + '\'' +
                ", storeImage='" + storeImage + '\'' +
                ", appreciateTime='" + appreciateTime + '\'' +
                '}';
    }
}
