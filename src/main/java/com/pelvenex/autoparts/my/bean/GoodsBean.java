/*
 * Holds a product's image URL and id as strings, with getters only.
 */
package com.pelvenex.autoparts.my.bean;

public class GoodsBean {
    private String imageurl;
    private String productid;

    public String getImageurl() {
        return imageurl;
    }

    public String getProductid() {
        return productid;
    }
}
