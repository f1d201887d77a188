/*
 * Holds one call-history record as four plain strings (shop name, store image, cellPhoneShops and
 * call time), stored and returned unchanged with no validation or format conversion.
 */
package com.pelvenex.autoparts.my.bean;

public class CallHistoryBean {

    private String shopName;
    private String storeImage;
    private String cellPhoneShops;
    private String callTime;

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

    public String getCellPhoneShops() {
        return cellPhoneShops;
    }

    public void setCellPhoneShops(String cellPhoneShops) {
        this.cellPhoneShops = cellPhoneShops;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the text null inside the quotes, so a
        // record with no call time ends with callTime='null'.
        return "CallHistoryBean{" +
                "shopName='" + shopName + '\'' +
                ", storeImage='" + storeImage + '\'' +
                ", cellPhoneShops='" + cellPhoneShops + '\'' +
                ", callTime='" + callTime + '\'' +
                '}';
    }
}
