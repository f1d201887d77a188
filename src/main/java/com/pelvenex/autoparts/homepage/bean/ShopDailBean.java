/*
 * Holds a shop's detail record: identity, range, browse counter, red-envelope status, deposit,
 * star level, mobile and landline numbers with call counts, address and image. It also has the
 * boolean flags whetherCollect and whetherAdmire, a preferential text, a product list and a nested
 * shopMaps of the same type. Most values are strings passed through unparsed. The product list
 * holds GoodsBean items, the same type ShopDailAdapter renders as image rows. Because shopMaps is
 * another ShopDailBean, instances nest, and a reader must know which level holds the populated
 * fields before calling getters.
 */
package com.pelvenex.autoparts.homepage.bean;

import com.pelvenex.autoparts.my.bean.GoodsBean;

import java.util.ArrayList;

public class ShopDailBean {
    private String shopId;

    private String shopName;

    private String shopRange;

    private String browerNumber;

    private String redEnvelopeStatus;

    /**
     * cashPledge and starLevel are strings, so a caller comparing or summing them must parse them
     * first.
     */
    private String cashPledge;

    private String starLevel;

    private String mobilePhoneNumber;

    private String landlineNumber;

    /**
     * Call counts are kept separately for the mobile and landline numbers, both as strings.
     */
    private String numberOfPhoneCalls;

    private String numberOfLandlineCalls;

    private String detailedAddress;

    private String storeImage;

    /**
     * Both flags start false until set, and their getters use the is prefix of the JavaBean
     * boolean convention.
     */
    private boolean whetherCollect;

    private boolean whetherAdmire;

    /**
     * The preferential text has its accessors placed directly here, ahead of the remaining field
     * declarations.
     */
    private String perferential;

    public String getPerferential() {
        return perferential;
    }

    public void setPerferential(String perferential) {
        this.perferential = perferential;
    }

    /**
     * Starts null, so callers must check it before iterating or handing it to an adapter.
     */
    private ArrayList<GoodsBean> productList;

    /**
     * Self-typed nesting: this value's own shopMaps may be set in turn, so the type itself places
     * no limit on depth.
     */
    private ShopDailBean shopMaps;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopRange() {
        return shopRange;
    }

    public void setShopRange(String shopRange) {
        this.shopRange = shopRange;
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

    public String getCashPledge() {
        return cashPledge;
    }

    public void setCashPledge(String cashPledge) {
        this.cashPledge = cashPledge;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public String getNumberOfPhoneCalls() {
        return numberOfPhoneCalls;
    }

    public void setNumberOfPhoneCalls(String numberOfPhoneCalls) {
        this.numberOfPhoneCalls = numberOfPhoneCalls;
    }

    public String getNumberOfLandlineCalls() {
        return numberOfLandlineCalls;
    }

    public void setNumberOfLandlineCalls(String numberOfLandlineCalls) {
        this.numberOfLandlineCalls = numberOfLandlineCalls;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public ShopDailBean getShopMaps() {
        return shopMaps;
    }

    public void setShopMaps(ShopDailBean shopMaps) {
        this.shopMaps = shopMaps;
    }

    public ArrayList<GoodsBean> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<GoodsBean> productList) {
        this.productList = productList;
    }

    public boolean isWhetherCollect() {
        return whetherCollect;
    }

    public void setWhetherCollect(boolean whetherCollect) {
        this.whetherCollect = whetherCollect;
    }

    public boolean isWhetherAdmire() {
        return whetherAdmire;
    }

    public void setWhetherAdmire(boolean whetherAdmire) {
        this.whetherAdmire = whetherAdmire;
    }

    @Override
    public String toString() {
        // Prints every field and calls toString on productList and shopMaps. A nested shopMaps is
        // therefore printed in full inside this one, and each GoodsBean is printed by its own
        // toString.
        return "ShopDailBean{" +
                "shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopRange='" + shopRange + '\'' +
                ", browerNumber='" + browerNumber + '\'' +
                ", redEnvelopeStatus='" + redEnvelopeStatus + '\'' +
                ", cashPledge='" + cashPledge + '\'' +
                ", starLevel='" + starLevel + '\'' +
                ", mobilePhoneNumber='" + mobilePhoneNumber + '\'' +
                ", landlineNumber='" + landlineNumber + '\'' +
                ", numberOfPhoneCalls='" + numberOfPhoneCalls + '\'' +
                ", numberOfLandlineCalls='" + numberOfLandlineCalls + '\'' +
                ", detailedAddress='" + detailedAddress + '\'' +
                ", storeImage='" + storeImage + '\'' +
                ", whetherCollect=" + whetherCollect +
                ", whetherAdmire=" + whetherAdmire +
                ", perferential='" + perferential + '\'' +
                ", productList=" + productList +
                ", shopMaps=" + shopMaps +
                '}';
    }
}
