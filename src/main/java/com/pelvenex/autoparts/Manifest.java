/*
 * Holds the app's custom push message permission name as a string constant.
 */
package com.pelvenex.autoparts;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pelvenex.autoparts.permission.JPUSH_MESSAGE";
  }
}
