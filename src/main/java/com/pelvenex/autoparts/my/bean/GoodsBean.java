package com.pelvenex.autoparts.my.bean;

/**
 * A product picture of a shop (element of /Product/productLists data and ShopDailBean.productList).
 */
public class GoodsBean {
    private String imageurl;
    private String productid;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
