/*
 * Declares private status, msg and a typed data payload, with no accessors.
 */
package com.pelvenex.autoparts.common;

/**
 * 用途：请求返回数据 基类
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;
}
