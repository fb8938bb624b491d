/*
 * Groups three lists: banners, lotteries and prizes. The lottery list is typed as ArrayList while
 * the other two use List, so setLotteryList accepts only an ArrayList, whose HomeHotEntity
 * elements are Parcelable.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.ArrayList;
import java.util.List;

public class HomeEntity {
    private List<HomeBannerEntity> bannerList;
    private ArrayList<HomeHotEntity> lotteryList;
    private List<HomePrizeEntity> prizeList;

    public List<HomeBannerEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<HomeHotEntity> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(ArrayList<HomeHotEntity> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public List<HomePrizeEntity> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<HomePrizeEntity> prizeList) {
        this.prizeList = prizeList;
    }
}
