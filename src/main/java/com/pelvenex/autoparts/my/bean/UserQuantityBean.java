/*
 * Reads a user-count result: the outer object carries the total as a string and a list of entries
 * of this same type, each entry using the shop name, phone and head portrait fields.
 */
package com.pelvenex.autoparts.my.bean;

import java.util.List;

public class UserQuantityBean {
    private String userTotalNumber;
    private List<UserQuantityBean> userQuantity;
    private String headPortrait;
    private String shopName;
    private String phone;

    public String getUserTotalNumber() {
        return userTotalNumber;
    }

    public List<UserQuantityBean> getUserQuantity() {
        return userQuantity;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPhone() {
        return phone;
    }
}
