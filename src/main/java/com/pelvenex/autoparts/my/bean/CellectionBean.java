/*
 * Holds one collected-shop entry as five strings, passed in and out unchanged. No field is checked
 * for null or format. Because shopId and collectionId are strings, two entries must be compared
 * with equals rather than ==.
 */
package com.pelvenex.autoparts.my.bean;

public class CellectionBean {

    /**
     * shopName : 商铺名称
     * shopHead : 商铺头像
     * shopId : 商铺id
     * collectionId : 收藏id
     * shopRange : 商铺经营范围
     */

    private String shopName;
    private String shopHead;
    private String shopId;
    private String collectionId;
    private String shopRange;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopHead() {
        return shopHead;
    }

    public void setShopHead(String shopHead) {
        this.shopHead = shopHead;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getShopRange() {
        return shopRange;
    }

    public void setShopRange(String shopRange) {
        this.shopRange = shopRange;
    }


    @Override
    public String toString() {
        // An unset field appears here as the text null, so shopHead='null' in a log line means the
        // setter never ran, not that an empty string was stored.
        return "CellectionBean{" +
                "shopName='" + shopName + '\'' +
                ", shopHead='" + shopHead + '\'' +
                ", shopId='" + shopId + '\'' +
                ", collectionId='" + collectionId + '\'' +
                ", shopRange='" + shopRange + '\'' +
                '}';
    }
}
