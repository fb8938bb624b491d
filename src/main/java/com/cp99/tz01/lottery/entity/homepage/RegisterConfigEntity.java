/*
 * Holds a single boolean flag, config, which is false until set.
 */
package com.cp99.tz01.lottery.entity.homepage;

public class RegisterConfigEntity {

    private boolean config;

    public boolean isConfig() {
        return config;
    }

    public void setConfig(boolean config) {
        this.config = config;
    }
}
