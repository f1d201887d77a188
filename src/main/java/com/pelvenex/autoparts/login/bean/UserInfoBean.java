/*
 * Holds the signed-in user's account and shop profile as plain string fields with getters and
 * setters, and can be stored as a row through xUtils, keyed on phonenum. Other screens read it
 * through MyApplacation.getIntence().getUserInfoBean(). For example, the comment and complaint
 * lists use getShopid() as their query key, and the complaint list compares getShoptype() with
 * "S_PROVIDER" to pick its endpoint.
 */
package com.pelvenex.autoparts.login.bean;

import com.lidroid.xutils.db.annotation.Id;

/**
 * Every field is a String, counters and star level included, so numeric values arrive as text and
 * whoever reads them must parse them. A field that was never set is null, not empty.
 */
public class UserInfoBean {
    @Id
    private String phonenum;// 电话号码
    /**
     * Because it is transient, Java serialization and Gson with default settings both leave the
     * password out. After such a round trip, getPassword() returns null.
     */
    private transient String password;// 口令
    private String userid;// ID
    private String areaid;// 城市
    private String token;// 令牌
    private String areaname;
    private String shopid;// 店铺 ID
    private String shopname;
    private String industryid;
    private String auditstatus;//认证状态
    /**
     * The complaint list compares this with "S_PROVIDER" to choose the shop-side endpoint; any
     * other value takes the general path.
     */
    private String shoptype;// 用户类型
    private String imageurl;// 图片
    private String shoprange;//服务范围
    private String telephone;//固话
    private String address;// 地址
    private String phone;//手机
    private String browsetimes;//浏览次数
    private String admirenums;//赞
    private String comments;// 评论
    private String starlevel;//星级
    private String redtotal;// 消息数量
    private String headportrait;//头像
    private String bond;//保证金

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getIndustryid() {
        return industryid;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getShoprange() {
        return shoprange;
    }

    public void setShoprange(String shoprange) {
        this.shoprange = shoprange;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getBrowsetimes() {
        return browsetimes;
    }

    public void setBrowsetimes(String browsetimes) {
        this.browsetimes = browsetimes;
    }

    public String getAdmirenums() {
        return admirenums;
    }

    public void setAdmirenums(String admirenums) {
        this.admirenums = admirenums;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(String starlevel) {
        this.starlevel = starlevel;
    }

    public String getRedtotal() {
        return redtotal;
    }

    public void setRedtotal(String redtotal) {
        this.redtotal = redtotal;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    /**
     * Concatenates every field in declaration order. A null field prints as the word null between
     * the quotes, so an empty value and a missing one read differently, e.g. shopid='' versus
     * shopid='null'.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "phonenum='" + phonenum + '\'' +
                ", password='" + password + '\'' +
                ", userid='" + userid + '\'' +
                ", areaid='" + areaid + '\'' +
                ", token='" + token + '\'' +
                ", areaname='" + areaname + '\'' +
                ", shopid='" + shopid + '\'' +
                ", shopname='" + shopname + '\'' +
                ", industryid='" + industryid + '\'' +
                ", auditstatus='" + auditstatus + '\'' +
                ", shoptype='" + shoptype + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", shoprange='" + shoprange + '\'' +
                ", telephone='" + telephone + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", browsetimes='" + browsetimes + '\'' +
                ", admirenums='" + admirenums + '\'' +
                ", comments='" + comments + '\'' +
                ", starlevel='" + starlevel + '\'' +
                ", redtotal='" + redtotal + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", bond='" + bond + '\'' +
                '}';
    }
}
