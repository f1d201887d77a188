/*
 * Serializable holder of one driver record (car number, time added, phone, description, image), so
 * it can travel in an Intent extra; it has getters only, so code here cannot set its fields.
 */
package com.pelvenex.autoparts.my.bean;

import java.io.Serializable;

public class DriverBean implements Serializable {
    private String carno;
    private String addtime;
    private String phone;
    private String describ;
    private String image;

    public String getCarno() {
        return carno;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescrib() {
        return describ;
    }

    public String getImage() {
        return image;
    }
}
