package com.pelvenex.autoparts.my.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A truck-repair record (element of /Repair/list data). Serializable because the list screen
 * passes it to the detail screen as an Intent extra.
 */
public class DriverBean implements Serializable {
    private String carno;
    private String addtime;
    private String phone;
    /** The description; the upload form names it "describe", so both keys are read. */
    @SerializedName(value = "describ", alternate = {"describe"})
    private String describ;
    private String image;

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
