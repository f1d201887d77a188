package com.pelvenex.autoparts.dialog.bean;

/**
 * A choice of the picker dialog: the label shown and the code handed back.
 */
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

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
