/*
 * Builds a paged draw-history query for one lottery id. Paging uses the keys pageNum and pageSize
 * here, unlike the current and size keys of the other paged requests.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged draw history query.
 */
public class LotteryReq {

    @SerializedName("lotteryId")
    private String lotteryId;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
