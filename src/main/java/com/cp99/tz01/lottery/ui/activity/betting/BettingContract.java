/*
 * Declares both sides of the betting screen's presenter split as nested interfaces.
 * BettingViewCallback is what a presenter may call on the screen: it pushes draws, lists, balance,
 * countdown and error states, and it pulls back values the screen keeps, such as track multiple,
 * period and unit amount text. View adds three more screen calls to that set. Presenter, built on
 * BasePresenter, is what the screen calls: loading lotteries, plays and periods, editing the
 * selection and the cart, and submitting. It also keeps the row, group and item indices and hands
 * out the data it has loaded. BettingView extends Presenter and adds nothing.
 */
package com.cp99.tz01.lottery.ui.activity.betting;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRowEntity;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.model.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the contract between the betting screen and its presenter.
 */
public interface BettingContract {

    /**
     * What the presenter calls on the betting screen.
     */
    interface BettingViewCallback {
        /**
         * One call carries everything the screen gets about the last draw: two mode flags, an
         * attribute text, the numbers as strings and a long time value.
         */
        void showLastDraw(boolean liuhe, boolean alternating, String attribute, List<String> list, long date);

        void initShakeSensor();

        void focusShakeButton();

        void showLotteryPicker();

        void buildFloatingMenu();

        void refreshRecentDraws();

        /**
         * The bet list can change in four ways: the whole list with the selected count and its
         * limit, the whole list alone, a range given by position and length, or one entry by
         * index.
         */
        void updateBettingList(List<BettingEntity> list, int selectedCount, int limit);

        void setBettingList(List<BettingEntity> list);

        void appendBettingList(List<BettingEntity> list, int position, int length);

        void updateBetting(int index, BettingEntity entity);

        /**
         * setLayout delivers the entries and their buttons together, and getButtons lets the
         * presenter read the current buttons back from the screen.
         */
        void setLayout(boolean isHc, List<BettingEntity> list, List<BetLayoutBtnEntity> buttons);

        List<BetLayoutBtnEntity> getButtons();

        void showLoading();

        void hideLoading();

        void setBalanceText(int size, SpannableStringBuilder str);

        void setPlayName(String name);

        /**
         * A play can be set up from its id through loadPlayScript or from a full address through
         * loadScriptUrl.
         */
        void loadPlayScript(String playId);

        void loadScriptUrl(String url);

        void setSimpleFragment(String code);

        void showBetNumber(String betNumber);

        void setAmount(double amount);

        /**
         * Getters on this callback are how the presenter reads state the screen holds; the unit
         * amount comes back as text, not as a number.
         */
        String getUnitAmountText();

        /**
         * Slips travel as ArrayList rather than List, the type that Android bundles and
         * parcelable-list extras take.
         */
        void setSlips(ArrayList<BettingSlipsEntity> list);

        void confirmSlips(ArrayList<BettingSlipsEntity> list);

        void replaceSlips(ArrayList<BettingSlipsEntity> list);

        void startCountdown(String time, long sysTime, boolean hasChanged);

        void onSubmitResult(boolean show, String tip);

        void selectColumn(int index);

        void setSelectLimit(int limit);

        void showPlayNetworkError(boolean show);

        void showNetworkError(boolean show);

        void setTrackPeriod(int count);

        void setOddsTip(String tip);

        void setSelNumberVisible(boolean isVisible);

        void setEnabledState(boolean isEnabled);

        /**
         * Tracking multiple, period count, stop-on-win and single bet amount are read from the
         * screen, so the screen holds these settings, not the presenter.
         */
        int getTrackMultiple();

        int getTrackPeriod();

        boolean isTrackStopWhenWin();

        int getSingleBetAmount();

        void resetSimpleFragment();

        void clearBetList();

        boolean isTrackingShown();

        void setConfirmText(int resId);

        /**
         * Pairs with showPlayNetworkError, so the presenter can check the state it last set.
         */
        boolean isPlayNetworkErrorShown();

        String getLotteryIdText();

        void setPlayDesc(String tip);

        void setShakeTipVisible(boolean show);

        void setPlayTipVisible(boolean isVisible);

        boolean isLoggedIn();

        void showMessageDialog();

        void onBetUnavailable();

        void onSimpleCleared();
    }

    /**
     * View adds three calls to the callback set; a presenter typed against BettingViewCallback
     * alone cannot reach them.
     */
    interface View extends BettingViewCallback {
        void simpleClearAll();

        void setBallsString(String s);

        void showPanel(int num, int numCount, int numRange, int tip);
    }

    /**
     * What the betting screen calls on its presenter.
     */
    interface Presenter extends BasePresenter {
        void setLotteryCode(String code);

        void applyBetMode(String code);

        void clearTrackingRecords();

        void clearCart();

        void setTrackMultiple(int multiple);

        void setSingleBetIndex(int count);

        void setColumnCount(int row, int col);

        void setMultiple(int times);

        void clearSelection();

        void submitBet();

        void clearPendingRequests();

        void resetBets();

        void loadLotteryPlays(String lotteryId);

        void showDetail(RecordInfo info);

        void loadPeriodRecord(boolean isRandomModeOn, String lotteryId, int periodCount, boolean needProgress, boolean isTracking);

        void loadLotteriesAndShowPicker();

        void loadTrackingPeriods(String lotteryId, int periodCount);

        void tickTimeOffset();

        boolean isConfirmMode();

        int getBetCount();

        void dismissBetDialog();

        void applySelectLimit(int limit);

        void setSelectedLotteryIndex(int pos);

        int getSelectedLotteryIndex();

        /**
         * These getters expose data the presenter keeps after loading, for the screen to read.
         */
        List<AllLotteryEntity> getAllLotteries();

        List<LotteryDetailEntity> getLotteryDetails();

        void setBetCount(int count);

        void applyRandomBalls(String ball);

        String getPlayDesc();

        String getPrizeDesc();

        String getPlayExample();

        /**
         * The row, group and item indices live in the presenter, and the screen reads and writes
         * them through these pairs.
         */
        int getRowIndex();

        void setRowIndex(int index);

        int getGroupIndex();

        void setGroupIndex(int index);

        int getItemIndex();

        void setItemIndex(int index);

        void refreshPlay(String lotteryId);

        /**
         * getSlips and showSlips use ArrayList for the same reason as the view's slip calls.
         */
        ArrayList<BettingSlipsEntity> getSlips();

        void showSlips(ArrayList<BettingSlipsEntity> slips);

        String getLotteryPlayId();

        String getLayoutBalls();

        List<LotteryHistotryEntity> getRecentLotteries();

        LotteryEntity getLotteryEntity();

        LotteryRecordEntity getRecord();

        boolean isSingleLevelPlay();

        List<BetLayoutRateEntity> getRateList();

        ArrayList<BetLayoutRowEntity> getLayoutRows();

        void setConfirmEnabled(boolean status);

        String getPlayType();

        boolean isZodiac();

        void onInputChanged(Editable ed);
    }

    /**
     * BettingView adds no methods, so it is the Presenter contract under a second name; anything
     * typed as BettingView is a presenter, not a screen.
     */
    interface BettingView extends Presenter {
    }
}
