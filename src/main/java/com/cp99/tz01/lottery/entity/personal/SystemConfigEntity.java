/*
 * One system setting, stored as a key-value pair of Strings that are both read-only.
 */
package com.cp99.tz01.lottery.entity.personal;

/**
 * A system setting.
 */
public class SystemConfigEntity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
