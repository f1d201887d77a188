/*
 * Holds one complaint record as six strings: shop name, result, complaint id, reason, times and
 * head portrait. Each getter returns exactly what its setter stored, and nothing is trimmed,
 * parsed or checked.
 */
package com.pelvenex.autoparts.my.bean;

public class ComplaintBean {

    private String shopname;
    /**
     * Kept as free text, so this class does not restrict which result values a complaint may
     * carry.
     */
    private String result;
    private String complaintid;
    private String reason;
    /**
     * Kept as a string and never parsed here, so any date or count it holds is only checked by
     * whatever code reads it.
     */
    private String times;
    private String headportrait;


    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getComplaintid() {
        return complaintid;
    }

    public void setComplaintid(String complaintid) {
        this.complaintid = complaintid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    @Override
    public String toString() {
        return "ComplaintBean{" +
                "shopname='" + shopname + '\'' +
                ", result='" + result + '\'' +
                ", complaintid='" + complaintid + '\'' +
                ", reason='" + reason + '\'' +
                ", times='" + times + '\'' +
                ", headportrait='" + headportrait + '\'' +
                '}';
    }
}
