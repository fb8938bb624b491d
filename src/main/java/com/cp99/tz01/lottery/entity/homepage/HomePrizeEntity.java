package com.cp99.tz01.lottery.entity.homepage;

/**
 * An entry of the home page's prizeList; the app reads none of its fields.
 */
public class HomePrizeEntity {
}
