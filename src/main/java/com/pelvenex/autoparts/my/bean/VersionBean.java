/*
 * Holds a version string and a download URL, read-only.
 */
package com.pelvenex.autoparts.my.bean;

public class VersionBean {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
