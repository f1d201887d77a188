/*
 * Holds the network callback interface; onResult's type T is chosen per call.
 */
package com.pelvenex.autoparts.common;

/**
 * 用途：网络请求数据 回调
 */
public class BaseListener {

    public interface OnResponseListener {
        <T> void onResult(T json, String msg);
    }
}
