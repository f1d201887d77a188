/*
 * Holds a display name and an id, both set once in the constructor.
 */
package com.pelvenex.autoparts.dialog.bean;

public class HYbean {
    private String name;
    private String id;

    public HYbean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
