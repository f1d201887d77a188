/*
 * Static counters for buy, supply, comment, like and favorite totals, each starting at zero.
 */
package com.pelvenex.autoparts.utils;

public class BuySupplyUtils {
    /** 求购数量 */
    public static int buyNum ;
    /** 供应数量 */
    public static int supplyNum;
    /** 评论数量 */
    public static int commentNum ;
    /** 点赞数量 */
    public static int dianNum ;
    /** 收藏数量 */
    public static int cellectionNum ;
}
