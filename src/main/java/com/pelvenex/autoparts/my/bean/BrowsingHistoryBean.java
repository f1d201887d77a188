/*
 * Holds one browsing-history record as three plain strings (shop name, store image and browsing
 * time), stored and returned unchanged with no checks, so each field stays null until its setter
 * runs.
 */
package com.pelvenex.autoparts.my.bean;

public class BrowsingHistoryBean {

    private String shopName;
    private String storeImage;
    private String browsingTime;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * getStoreImagel and setStoreImagel read and write the storeImage field, and toString labels
     * that value storeImagel.
     */
    public String getStoreImagel() {
        return storeImage;
    }

    public void setStoreImagel(String storeImagel) {
        this.storeImage = storeImagel;
    }

    public String getBrowsingTime() {
        return browsingTime;
    }

    public void setBrowsingTime(String browsingTime) {
        this.browsingTime = browsingTime;
    }

    @Override
    public String toString() {
        return "BrowsingHistoryBean{" +
                "shopName='" + shopName + '\'' +
                ", storeImagel='" + storeImage + '\'' +
                ", browsingTime='" + browsingTime + '\'' +
                '}';
    }
}
