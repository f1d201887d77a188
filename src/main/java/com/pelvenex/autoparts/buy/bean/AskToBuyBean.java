/*
 * Holds one supply-or-demand post with a plain getter and setter per field, plus a readable
 * toString. AskToBuyAdapter reads it as follows: an empty headportrait selects the placeholder
 * avatar, and phone is masked for display but passed whole to the dialer. A null image means the
 * grid gets no data.
 */
package com.pelvenex.autoparts.buy.bean;

import java.util.Arrays;

/**
 * 用途：求购求供信息查询
 */
public class AskToBuyBean {

    private String addtime; //添加时间
    private String headportrait; //求购用户头像地址
    private String shopname; //求购商家名称
    private String shopid; //求购店铺id
    private String models; //适用车型
    private String paretsname;//配件名称
    private String askdescribe; //求购描述
    private String accessoriestype; //配件类型
    private String[] image; //求购图片数组
    private String address; // 配件地址
    /**
     * Kept unmasked; masking happens only in the adapter's display text.
     */
    private String phone; // 电话号码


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

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public String getParetsname() {
        return paretsname;
    }

    public void setParetsname(String paretsname) {
        this.paretsname = paretsname;
    }

    public String getAskdescribe() {
        return askdescribe;
    }

    public void setAskdescribe(String askdescribe) {
        this.askdescribe = askdescribe;
    }

    public String getAccessoriestype() {
        return accessoriestype;
    }

    public void setAccessoriestype(String accessoriestype) {
        this.accessoriestype = accessoriestype;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it alter the bean.
     */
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

    @Override
    public String toString() {
        // Arrays.toString prints the image entries themselves, where plain concatenation would
        // print only the array's type and hash; a null array prints as "null".
        return "AskToBuyBean{" +
                "addtime='" + addtime + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopid='" + shopid + '\'' +
                ", models='" + models + '\'' +
                ", paretsname='" + paretsname + '\'' +
                ", askdescribe='" + askdescribe + '\'' +
                ", accessoriestype='" + accessoriestype + '\'' +
                ", image=" + Arrays.toString(image) +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
