/*
 * Declares the contract between the home screen presenter and its view. The presenter side offers
 * load and check actions, plus getters for values it caches from server responses. The view side
 * receives the results: data to display, loading and error states, and update or popup prompts.
 * HomePresenter implements Presenter and calls the View2 methods from main-thread callbacks.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.HomeBannerEntity;
import com.cp99.tz01.lottery.entity.homepage.HomeHotEntity;
import com.cp99.tz01.lottery.entity.homepage.HomePrizeEntity;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.entity.homepage.PrizeRankingEntity;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {
    interface Presenter extends BasePresenter {
        void checkLogin();
        void loadHome();
        void loadConfig();
        void refreshToken();
        void checkGameIndex();
        /**
         * Builds a display string from the locally stored balance rather than from a fresh server
         * value.
         */
        String getBalanceText();
        String getH5Url();
        String getActivityTitle();
        String getActivityRuleUrl();
        void checkVersion();
        String getActivityImageUrl();
    }

    interface View2 {

        /**
         * needForce is true when the server marks the update as mandatory.
         */
        void showUpdateDialog(boolean needForce, String newVersion, String softUrl, String versionDesc);
        void showLoggedIn();
        void showPopupNotices(List<NoticeEntity> noticeList);
        void showLoggedOut();
        void showError();
        void showContent();
        void hideLoading();
        void showPrizeRanking(ArrayList<PrizeRankingEntity> prizeList);
        void showNotices(List<NoticeEntity> noticeList);
        /**
         * The lottery list must be an ArrayList, while banners and prizes may be any List.
         */
        void showHomeData(List<HomeBannerEntity> bannerList, ArrayList<HomeHotEntity> lotteryList, List<HomePrizeEntity> prizeList);
        void showActivityBanner(String  pic,String url);
        void showRedPacket(boolean show);

    }
}
