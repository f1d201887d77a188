/*
 * Holds one global mutable upload flag, false until some code sets it.
 */
package com.pelvenex.autoparts.utils;

public class AboutSettings {
    public static Boolean IsUpload = false ;
}
