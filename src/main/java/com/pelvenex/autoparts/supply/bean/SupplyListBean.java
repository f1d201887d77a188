/*
 * Plain data holder for one entry in the supply list, made of string fields plus an array of image
 * URLs, each with a getter and setter. SupplyAdapter reads these fields to fill a row. It puts the
 * avatar, shop name, time, details, address, phone and dial count into views, passes the phone and
 * shop id to the call dialog, and feeds the image array to the nested grid. toString prints every
 * field, including the contents of the image array.
 */
package com.pelvenex.autoparts.supply.bean;

import java.util.Arrays;

/**
 * Descrip: '供应'列表的bean
 */
public class SupplyListBean {
    private String addtime ;
    /**
     * Avatar URL; SupplyAdapter calls length() on it and treats an empty string as having no
     * avatar.
     */
    private String headportrait ;
    private String shopname ;
    private String shopid ;
    /**
     * Image URLs for the listing; SupplyAdapter leaves its grid without data when this is null.
     */
    private String[] image ;
    private String address ;
    private String phone ;
    private String infodetail ;
    private String supplyid ;
    /**
     * Kept as a string and shown exactly as stored inside the dial-count label.
     */
    private String dialnum ;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String[] getImage() {
        return image;
    }

    public void setImage(String[] image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInfodetail() {
        return infodetail;
    }

    public void setInfodetail(String infodetail) {
        this.infodetail = infodetail;
    }

    public String getSupplyid() {
        return supplyid;
    }

    public void setSupplyid(String supplyid) {
        this.supplyid = supplyid;
    }

    public String getDialnum() {
        return dialnum;
    }

    public void setDialnum(String dialnum) {
        this.dialnum = dialnum;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's elements, so {"a","b"} appears as [a, b], and a null
        // array prints as null.
        return "SupplyListBean{" +
                "addtime='" + addtime + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopid='" + shopid + '\'' +
                ", image=" + Arrays.toString(image) +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", infodetail='" + infodetail + '\'' +
                ", supplyid='" + supplyid + '\'' +
                ", dialnum='" + dialnum + '\'' +
                '}';
    }
}
