/*
 * Totals for the agent home team report. All seven figures are doubles with plain getters and
 * setters.
 */
package com.cp99.tz01.lottery.entity.agent;

/**
 * 代理首页-团队报表
 */

public class TeamReportEntity {
    //盈亏总计
    private double profitLossTotal;
    //总投注
    private double buyTotal;
    //总派彩
    private double prizeTotal;
    //返点总额
    private double rebateTotal;

    /**
     * Recharge total.
     */
    private double rechargeTotal;

    /**
     * Take-fee total.
     */
    private double takeFeeTotal;

    /**
     * Fanli total, held separately from rebateTotal.
     */
    private double fanliTotal;

    /**
     * Returns the stored value as received. Nothing here computes it from the other totals.
     */
    public double getProfitLossTotal() {
        return profitLossTotal;
    }

    public void setProfitLossTotal(double profitLossTotal) {
        this.profitLossTotal = profitLossTotal;
    }

    public double getBuyTotal() {
        return buyTotal;
    }

    public void setBuyTotal(double buyTotal) {
        this.buyTotal = buyTotal;
    }

    public double getPrizeTotal() {
        return prizeTotal;
    }

    public void setPrizeTotal(double prizeTotal) {
        this.prizeTotal = prizeTotal;
    }

    public double getRebateTotal() {
        return rebateTotal;
    }

    public void setRebateTotal(double rebateTotal) {
        this.rebateTotal = rebateTotal;
    }

    public double getRechargeTotal() {
        return rechargeTotal;
    }

    public void setRechargeTotal(double rechargeTotal) {
        this.rechargeTotal = rechargeTotal;
    }

    public double getTakeFeeTotal() {
        return takeFeeTotal;
    }

    public void setTakeFeeTotal(double takeFeeTotal) {
        this.takeFeeTotal = takeFeeTotal;
    }

    public double getFanliTotal() {
        return fanliTotal;
    }

    public void setFanliTotal(double fanliTotal) {
        this.fanliTotal = fanliTotal;
    }
}
