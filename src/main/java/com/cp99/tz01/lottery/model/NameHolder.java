/*
 * Holds one mutable name string, which is null until setName is called.
 */
package com.cp99.tz01.lottery.model;

public class NameHolder {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
