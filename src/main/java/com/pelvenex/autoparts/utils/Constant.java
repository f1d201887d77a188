/*
 * Shared constants: user-facing error texts, integer JSON status codes, shop type and audit status
 * strings, the external storage image directory, and a set of I_ string codes.
 */
package com.pelvenex.autoparts.utils;

import android.os.Environment;

import java.io.File;

/**
 * 常量类
 */
public class Constant {
    // json返回状态
    /** 解析异常 */
    public static final String JSON_STATUS_EEOR = "数据解析异常";
    /** 服务器异常 */
    public static final String SERVICER_EEOR = "服务器异常";
    /**
     * Status codes are ints, compared against the numeric status in server replies.
     */
    public static final int JSON_STATUS_SUCCEED = 1 ;// 成功
    public static final int JSON_STATUS_FAIL = 0 ;// 失败
    public static final int JSON_STATUS_ABATE = -1 ;// 出错
    /** 店铺类型：S_GARAGE-汽修店，S_PROVIDER-配件商 */
    public static final String SHOP_TYPE_S_GARAGE = "S_GARAGE" ;
    public static final String SHOP_TYPE_S_PROVIDER = "S_PROVIDER" ;
    /** 审核状态：S_UNVERIFIED -未认证,S_WAIT--待审核，S_PASS--通过，S_NOTPASS-不通过 */
    public static final String S_UNVERIFIED = "S_UNVERIFIED" ;
    public static final String S_WAIT = "S_WAIT" ;
    /**
     * SupplyAdapter compares the user's audit status with this value to allow phone dialing.
     */
    public static final String S_PASS = "S_PASS" ;
    public static final String S_NOTPASS = "S_NOTPASS" ;

    /** 图片的路径 */
    public static final File file = new File(Environment.getExternalStorageDirectory() + File.separator + "AntoParts");
    /** 图片的路径 */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "AntoParts";
    public static final String I_CARS = "I_CARS";
    public static final String I_LOGISTICS = "I_LOGISTICS";
    public static final String I_ENGINEER = "I_ENGINEER";
    public static final String I_TRUCK = "I_TRUCK";
    public static final String I_PRODUCT = "I_PRODUCT";
    public static final String I_USE = "I_USE";
    public static final String I_TOOL = "I_TOOL";
    public static final String I_LUBE = "I_LUBE";

}
