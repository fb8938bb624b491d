package com.cp99.tz01.lottery.entity.game;

/**
 * App release: how the home page lists the lotteries.
 */
public class GamebackEntity {

    /**
     * Kept as text, so codes such as "03" keep their leading zero.
     */
    private String indexWay;  // "03" shows the game entry

    public String getIndexWay() {
        return indexWay;
    }
}
