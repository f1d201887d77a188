package com.pelvenex.autoparts.my.bean;

import java.util.List;

/**
 * The shop's users (data of /Shop/queryUserQuantity): the outer object carries the total and the
 * page of users, each user is the same class with its head portrait, shop name and phone.
 */
public class UserQuantityBean {
    private String userTotalNumber;
    private List<UserQuantityBean> userQuantity;
    private String headPortrait;
    private String shopName;
    private String phone;

    public String getUserTotalNumber() {
        return userTotalNumber;
    }

    public void setUserTotalNumber(String userTotalNumber) {
        this.userTotalNumber = userTotalNumber;
    }

    public List<UserQuantityBean> getUserQuantity() {
        return userQuantity;
    }

    public void setUserQuantity(List<UserQuantityBean> userQuantity) {
        this.userQuantity = userQuantity;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
