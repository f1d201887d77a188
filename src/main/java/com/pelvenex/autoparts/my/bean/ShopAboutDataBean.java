/*
 * Holds a shop's summary figures (browse times, admire count, comments and red total) as strings
 * exactly as set, with no conversion.
 */
package com.pelvenex.autoparts.my.bean;

public class ShopAboutDataBean {

    /**
     * These figures are strings, so any sum or comparison must parse them first. Integer.parseInt
     * fails on null or non-numeric text at that point, not when the value is set here.
     */
    private String browsetimes;
    private String admirenums;
    private String comments;
    private String redTotal;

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

    public String getRedTotal() {
        return redTotal;
    }

    public void setRedTotal(String redTotal) {
        this.redTotal = redTotal;
    }

    @Override
    public String toString() {
        return "ShopAboutDataBean{" +
                "browsetimes='" + browsetimes + '\'' +
                ", admirenums='" + admirenums + '\'' +
                ", comments='" + comments + '\'' +
                ", redTotal='" + redTotal + '\'' +
                '}';
    }
}
