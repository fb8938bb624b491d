/*
 * Holds a single play-account string, stored and returned as given with no checks.
 */
package com.cp99.tz01.lottery.entity.homepage;

public class FreeTrialEntity {
    private String playAccount;

    public String getPlayAccount() {
        return playAccount;
    }

    public void setPlayAccount(String playAccount) {
        this.playAccount = playAccount;
    }
}
