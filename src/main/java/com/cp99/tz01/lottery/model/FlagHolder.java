/*
 * Holds one mutable boolean flag, which stays false until setEnabled is called.
 */
package com.cp99.tz01.lottery.model;

public class FlagHolder {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
