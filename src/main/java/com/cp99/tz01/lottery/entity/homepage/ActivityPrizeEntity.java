package com.cp99.tz01.lottery.entity.homepage;

/**
 * Balance after a promotion prize was taken.
 */
public class ActivityPrizeEntity {

    /**
     * The new balance, so the shown balance can be replaced without another request.
     */
    private double balance;

    public double getBalance() {
        return balance;
    }
}
