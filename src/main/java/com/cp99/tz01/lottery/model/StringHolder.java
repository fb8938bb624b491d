/*
 * Holds one mutable string value, which is null until setValue is called.
 */
package com.cp99.tz01.lottery.model;

public class StringHolder {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
