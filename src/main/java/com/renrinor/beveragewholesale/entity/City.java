package com.renrinor.beveragewholesale.entity;

/**
 * A province, city or district row of the region table.
 */
public class City {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
