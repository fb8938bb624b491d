package com.cp99.tz01.lottery.entity.homepage;

/**
 * Reply of a recharge order; the app reads none of its fields.
 */
public class ReChargeEntity {
}
