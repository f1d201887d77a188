/*
 * Holds one process-wide area id string, null until some code assigns it.
 */
package com.pelvenex.autoparts.utils;

public class ConmonUtils {
    public static String areaid;
}
