/*
 * Holds advert data: a single advert's shop id, image and text, plus lists that group many
 * adverts. Image adverts are nested AdvertBean objects, and text adverts are a plain string array.
 */
package com.pelvenex.autoparts.homepage.bean;

import java.util.ArrayList;
import java.util.Arrays;

public class AdvertBean {
    private String shopId;

    private String ADImage;

    private String ADContente;

    /**
     * The elements are AdvertBean themselves, so one bean can act as the container while each
     * child carries its own shopId and ADImage.
     */
    private ArrayList<AdvertBean> imageADList;

    private String[] textADList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getADImage() {
        return ADImage;
    }

    public void setADImage(String ADImage) {
        this.ADImage = ADImage;
    }

    public String getADContente() {
        return ADContente;
    }

    public void setADContente(String ADContente) {
        this.ADContente = ADContente;
    }

    public ArrayList<AdvertBean> getImageADList() {
        return imageADList;
    }

    public void setImageADList(ArrayList<AdvertBean> imageADList) {
        this.imageADList = imageADList;
    }

    public String[] getTextADList() {
        return textADList;
    }

    public void setTextADList(String[] textADList) {
        this.textADList = textADList;
    }

    @Override
    public String toString() {
        // Arrays.toString is needed for textADList because an array's own toString prints only its
        // type and hash. The list prints its elements through their own toString.
        return "AdvertBean{" +
                "shopId='" + shopId + '\'' +
                ", ADImage='" + ADImage + '\'' +
                ", ADContente='" + ADContente + '\'' +
                ", imageADList=" + imageADList +
                ", textADList=" + Arrays.toString(textADList) +
                '}';
    }
}
