/*
 * Carries shop profile data as eleven strings: name and contact numbers, industry and area ids and
 * names, address and image fields. Implementing Serializable lets instances travel through Java
 * serialization, for example as a Bundle or Intent extra. That works because every field is a
 * String, which is itself serializable.
 */
package com.pelvenex.autoparts.homepage.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
    /**
     * All eleven fields are declared together and start as null. Each has a plain getter and
     * setter below, with lower-case names that match the accessors.
     */
    private String shopname,phone,businessimg,industryid,telephone,areaid,address,imageurlimg,shoprange,industryname,addressname;

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public String getIndustryname() {
        return industryname;
    }

    public void setIndustryname(String industryname) {
        this.industryname = industryname;
    }

    public String getShopname() {
        return shopname;
    }
    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getIndustryid() {
        return industryid;
    }
    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }
    /**
     * Kept separate from phone, so a shop can hold two different numbers.
     */
    public String getTelephone() {
        return telephone;
    }
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    /**
     * The ids are held as strings. The separate name fields are not derived from them, so each
     * must be set on its own.
     */
    public String getAreaid() {
        return areaid;
    }
    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getShoprange() {
        return shoprange;
    }
    public void setShoprange(String shoprange) {
        this.shoprange = shoprange;
    }

    public String getBusinessimg() {
        return businessimg;
    }

    public void setBusinessimg(String businessimg) {
        this.businessimg = businessimg;
    }

    public String getImageurlimg() {
        return imageurlimg;
    }

    public void setImageurlimg(String imageurlimg) {
        this.imageurlimg = imageurlimg;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in their declaration order.
        return "ShopBean{" +
                "shopname='" + shopname + '\'' +
                ", phone='" + phone + '\'' +
                ", businessimg='" + businessimg + '\'' +
                ", industryid='" + industryid + '\'' +
                ", telephone='" + telephone + '\'' +
                ", areaid='" + areaid + '\'' +
                ", address='" + address + '\'' +
                ", imageurlimg='" + imageurlimg + '\'' +
                ", shoprange='" + shoprange + '\'' +
                ", industryname='" + industryname + '\'' +
                ", addressname='" + addressname + '\'' +
                '}';
    }
}
