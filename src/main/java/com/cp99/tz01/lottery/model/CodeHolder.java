/*
 * Wraps one int code, fixed at construction since there is no setter.
 */
package com.cp99.tz01.lottery.model;

public class CodeHolder {

    private int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
