/*
 * Drives a lottery betting screen through the BettingViewCallback it holds: it loads a lottery's
 * play tree and the chosen play's JSON layout, turns that layout into rows of selectable balls,
 * and turns the checked balls into bet slips that are posted to the server. Bet counts are not
 * computed here; each selection change is sent as a string to a JavaScript function in the view's
 * page, and the answer comes back through setBetCount, which redraws the amount and odds text. In
 * simple mode slips collect in a cart dialog before submitSlips sends them, while in confirm mode
 * a rate dialog or the view receives them. The play indexes, betLayout, bettingRows and rateMap
 * are shared by nearly every method and are rebuilt together by applyLayout, so the indexes must
 * point at a loaded play before any slip is built. Period, draw history and tracking data come
 * from separate requests whose subscriptions sit in four CompositeDisposable fields that onDestroy
 * disposes.
 */
package com.cp99.tz01.lottery.ui.activity.betting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.adapter.SimpleBetCartAdapter;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.betting.BetBallEntity;
import com.cp99.tz01.lottery.entity.betting.BetChooseEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRowEntity;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingPEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailPEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordV2PEntity;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.entity.request.AllLotteryReq;
import com.cp99.tz01.lottery.entity.request.BettingReq;
import com.cp99.tz01.lottery.entity.request.BettingSlipsReq;
import com.cp99.tz01.lottery.entity.request.BettingTrackingReq;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.entity.request.LotteryDetailReq;
import com.cp99.tz01.lottery.entity.request.LotteryPrizeByNoReq;
import com.cp99.tz01.lottery.entity.request.PlayLayoutReq;
import com.cp99.tz01.lottery.model.RecordInfo;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.BettingDialog;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements BettingContract.BettingView and reaches the screen only through the
 * BettingViewCallback stored in view, which onDestroy sets to null.
 */
public class BettingPresenter implements BettingContract.BettingView {
    private final Context context;
    /**
     * Receives every screen update. It is null after onDestroy, so asynchronous callbacks that may
     * finish late check it first, as setTrackMultiple and the loadOdds completion actions do.
     */
    private BettingContract.BettingViewCallback view;
    /**
     * Lottery header from the detail response, set in loadLotteryPlays's onSuccess before any
     * layout is applied. fillSlip and addSlip read its id and applyLayout reads its code, so no
     * slip can be built before it arrives.
     */
    private LotteryEntity lottery;
    /**
     * Parsed play layout: ball rows, rates, rate type, betting format, position bar and cost.
     * applyLayout replaces it on each play load and a failed loadPlayLayout sets it to null, so
     * code that can run after a failure has to handle null.
     */
    private BetLayoutEntity betLayout;
    /**
     * Code of the current lottery, given by setLotteryCode. It decides the bet mode in
     * applyBetMode and picks the draw formatting and the slip rules for LotteryHelper.isSixHc
     * lotteries.
     */
    private String lotteryCode;
    /**
     * Open period from loadPeriodRecord. validateBet refuses bets while it is null or not yet
     * begun, and submitSlips places a non-tracking bet on this period with a multiple of 1.
     */
    private LotteryRecordEntity currentRecord;
    /**
     * Recent draws from the period response. showDetail and loadPrizeHistory write draw numbers
     * and prize times into its entries in place rather than replacing the list.
     */
    private List<LotteryHistotryEntity> prizeHistory;
    /**
     * Play tree of the lottery. For multi-level plays a play is
     * lotteryPlays[rowIndex].getLotteryPlayList()[groupIndex].getLotteryPlayList()[itemIndex]; for
     * single-level plays lotteryPlays[rowIndex] is the play itself and the other two indexes are
     * not read.
     */
    private List<LotteryDetailEntity> lotteryPlays;
    //记录选择的玩法各层级下标
    private int rowIndex = 0;
    private int groupIndex = 0;
    private int itemIndex = 0;
    /**
     * True only when loadLotteryPlays saw a lottery code accepted by LotteryHelper.isPcdd; then
     * only rowIndex selects the play and validateBet also demands a positive unit amount. It keeps
     * its old value when the detail response has no default play.
     */
    private boolean isSingleLevelPlay;
    /**
     * Set by loadPrizeHistory's doOnNext when at least one returned period carries a draw number;
     * its onFinish redraws only when this is true, so an answer with no new numbers leaves the
     * screen as it is.
     */
    private boolean hasPrizeNumbers;
    /**
     * True when a confirmation dialog is used instead of the simple bet cart. This happens when
     * senior betting is on or the lottery is not supported by LotteryHelper, as decided in
     * applyBetMode.
     */
    private boolean isConfirmMode;
    /**
     * Sum of betCount * costAmount * multi over all slips in the cart, that is the cart's
     * total amount, as computed by updateBetTotals.
     */
    private double cartTotal;
    /**
     * Sum of getBetCount over the cart's slips, kept beside cartTotal by updateBetTotals and shown
     * in the cart tip, multiplied by the number of tracked periods when tracking applies.
     */
    private int totalBetCount;

    /**
     * Holds the lottery detail, play layout, lottery list, tracking period and betting
     * subscriptions; only onDestroy ends them early.
     */
    private CompositeDisposable detailDisposable;
    /**
     * Holds the ball-unchecking work started by deleting a slip from the cart; the cart dialog's
     * dismiss listener clears it.
     */
    private CompositeDisposable chooseDisposable;
    /**
     * Holds the showDetail computation and the loadPrizeHistory request; clearPendingRequests
     * clears it.
     */
    private CompositeDisposable prizeDisposable;
    /**
     * Holds the loadPeriodRecord request and its delayed reload timers; clearPendingRequests
     * clears it, which also cancels a pending reload.
     */
    private CompositeDisposable trackDisposable;
    /**
     * The bet cart. New slips go to index 0, so the newest slip comes first. submitBet empties it
     * in simple mode before building a fresh cart, showSlips replaces it with the caller's list,
     * and a successful submitSlips empties it.
     */
    private ArrayList<BettingSlipsEntity> slips;
    /**
     * One BettingEntity per layout row, each holding the row's balls and their checked state.
     * applyLayout clears and refills this same list object instead of making a new one, and every
     * selection method reads the checks from it.
     */
    private List<BettingEntity> bettingRows;
    /**
     * Line count reported by LotteryHelper.buildBetBallEntity on the latest buildBetNumbers call.
     * It appears in the combination tip of buildTipText and in the play name fillSlip builds for
     * play 706.
     */
    private int selectedLine = 0;
    /**
     * Cart dialog of simple mode, created anew by each showBetCartDialog. Code that dismisses it
     * also checks the static ConfirmDialog.isShowing flag.
     */
    private ConfirmDialog betDialog;
    /**
     * The bet count for the current selection. It is reset to 0 whenever the layout changes or the
     * selection is cleared, and setBetCount writes it back from the web-side calculation.
     */
    private int betCount = 0;
    private boolean isInitialized;
    /**
     * Maps a ball's text to its rate entry, rebuilt by applyLayout from betLayout.getRates(). If
     * two rates share a ball text the later one wins, because HashMap.put overwrites. Checked
     * balls without an entry fall back to the first rate in buildSlips and loadOdds and are
     * skipped in submitBet and showRateDialog.
     */
    private Map<String, BetLayoutRateEntity> rateMap;
    /**
     * Senior betting preference, read once in the constructor. When true, applyBetMode always
     * picks confirm mode.
     */
    private boolean isSeniorBetting;

    //选择的彩票，初始化为-1
    private int selectedLotteryIndex = -1;
    /**
     * Lottery list for the picker, downloaded by loadLotteriesAndShowPicker. getAllLotteries
     * stores an empty list here when it is still null, and an empty list still counts as not
     * downloaded.
     */
    private List<AllLotteryEntity> allLotteries;
    /**
     * Whether the simple-betting guide has been shown, read from a preference. updateAmount shows
     * the guide and saves the flag the first time a simple-mode selection has a count above 0.
     */
    private boolean hasShownTip;
    /**
     * Adapter of the open cart dialog, or null when no cart is showing because the dismiss
     * listener resets it. updateDialogAmount takes it as the sign that the cart is open.
     */
    private SimpleBetCartAdapter slipsAdapter;
    /**
     * Milliseconds added to the server sysDate when checking whether the period has started.
     * tickTimeOffset adds 1000 per call, so it behaves like a ticking clock offset, and it is
     * reset to 0 when a fresh record arrives.
     */
    private long timeOffset;
    /**
     * Periods returned by loadTrackingPeriods. When tracking is on, bet counts and amounts are
     * multiplied by its size; clearTrackingRecords empties it in place, so code that only checks
     * for null still takes its tracking branch with a size of 0.
     */
    private List<LotTrackingEntity> trackingRecords;
    /**
     * Rebate percent chosen in the rate dialog as progress / 10, so a slider progress of 35 gives
     * 3.5. showRateDialog resets it to 0 and passes it to addSlip as the slip's rebate.
     */
    private float rebate;
    /**
     * Odds shown in the rate dialog, rounded half up to three decimals and lowered as the rebate
     * slider moves. The prize text is baseAmount * maxOdds * multiplier.
     */
    private double maxOdds;
    /**
     * Unit amount in the rate dialog. showRateDialog starts it at the layout's cost and the money
     * input replaces it, using 0 for empty or non-numeric text.
     */
    private double baseAmount;
    /**
     * Highest odds among the checked balls, or the combined odds for play 706, computed by
     * loadOdds. setSingleBetIndex and loadOdds show it multiplied by the single bet amount, and
     * refreshPlay resets it to 0 in simple multi-level mode.
     */
    private double selectedMaxOdds;
    /**
     * Unit factor from the rate dialog's unit selector, reset to 1 each time the dialog opens. It
     * scales both the dialog's total and its prize.
     */
    private float multiplier = 1;
    /**
     * count * baseAmount * multiplier in the rate dialog; addSlip overwrites it with the slip's
     * amount rounded to two decimals.
     */
    private double totalAmount;
    /**
     * Limit on retries inside one loadPeriodRecord call. Each retry waits retryCount * 1000 + 1000
     * ms, so the first waits 2000 ms and the tenth 11000 ms.
     */
    private final int MAX_RETRY_COUNT = 10;
    /**
     * Shared by the retryWhen handler and onFailure of loadPeriodRecord, and set back to 0 at the
     * start of every loadPeriodRecord call. When the in-stream retries run out it equals
     * MAX_RETRY_COUNT, so onFailure schedules no further reload.
     */
    private int retryCount = 0;
    private int retryDelay = 0;

    /**
     * Only stores the context and view and reads two preferences; the screen is not touched until
     * onCreate. The four disposables are made here because the request methods add to them and
     * onDestroy disposes them.
     */
    public BettingPresenter(Context context, BettingContract.BettingViewCallback view) {
        this.context = context;
        this.view = view;
        detailDisposable = new CompositeDisposable();
        chooseDisposable = new CompositeDisposable();
        prizeDisposable = new CompositeDisposable();
        trackDisposable = new CompositeDisposable();
        isInitialized = false;
        isSeniorBetting = PrefKeys.seniorBetting.get(context);
        hasShownTip = PrefKeys.simpleBettingKsanShowGuide.get(context);
    }

    /**
     * Must be called before onCreate, since onCreate passes this code to applyBetMode; nothing
     * else happens here.
     */
    @Override
    public void setLotteryCode(String code) {
        lotteryCode = code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The code saved by setLotteryCode must already be set at this point, because the mode and
        // the view setup both depend on it.
        applyBetMode(lotteryCode);
        // Draws an empty tip before any layout exists. In simple mode loadOdds returns at once
        // because bettingRows is still null, and in confirm mode a count of 0 gives an amount of
        // 0.
        updateAmount(0, 0);
    }

    /**
     * Picks the mode for a lottery code: simple mode only when senior betting is off and
     * LotteryHelper.isSupportedLottery accepts the code, otherwise confirm mode. The confirm
     * button text follows the mode and refreshView then sets up the matching screen parts, so this
     * can run again when the lottery changes.
     */
    @Override
    public void applyBetMode(String code) {
        if (!isSeniorBetting && LotteryHelper.isSupportedLottery(code)) {
            isConfirmMode = false;
            view.setConfirmText(R.string.betting);
        } else {
            isConfirmMode = true;
            view.setConfirmText(R.string.confirm);
        }
        refreshView(code);
    }

    /**
     * In confirm mode the shake sensor is set up and the shake button focused only the first time
     * this runs, guarded by isInitialized.
     */
    private void refreshView(String code) {
        if (isConfirmMode) {
            view.hideLoading();
            if (!isInitialized) {
                isInitialized = true;
                view.initShakeSensor();
                view.focusShakeButton();
            }
        } else {
            view.setSimpleFragment(code);
        }
        // The shake tip shows only in confirm mode, and the floating menu is rebuilt after every
        // mode choice.
        view.setShakeTipVisible(isConfirmMode);
        view.buildFloatingMenu();
    }

    /**
     * Empties the list in place and keeps the object, so later size checks see 0; before the first
     * tracking load there is nothing to clear.
     */
    @Override
    public void clearTrackingRecords() {
        if (trackingRecords != null) {
            trackingRecords.clear();
        }
    }

    /**
     * Redraws the simple-mode tip for a new tracking multiple: count = betCount * periods and
     * amount = count * multiple * single bet amount. Example: betCount 3, 5 periods, multiple 2
     * and single amount 2 give 15 bets and 60. Confirm mode ignores the call. It reads
     * trackingRecords.size(), so the tracking periods must have loaded first.
     */
    @Override
    public void setTrackMultiple(int multiple) {
        if (!isConfirmMode && view != null) {
            view.setBalanceText(betCount * trackingRecords.size(), buildTipText(betCount * trackingRecords.size(), betCount * trackingRecords.size() * multiple * view.getSingleBetAmount()));
        }
    }

    /**
     * Called with a new single bet amount. A logged-in user's odds tip becomes selectedMaxOdds *
     * count, e.g. 9.8 * 2 = 19.6, and the balance tip uses count as the amount per bet, multiplied
     * by the periods and the track multiple while tracking is shown.
     */
    @Override
    public void setSingleBetIndex(int count) {
        if (view != null) {
            if (view.isLoggedIn()) {
                view.setOddsTip(LotteryHelper.formatOddsNoGrouping(selectedMaxOdds * count));
            }
            if (view.isTrackingShown() && trackingRecords != null) {
                view.setBalanceText(betCount * trackingRecords.size(), buildTipText(betCount *
                        trackingRecords.size(), betCount * trackingRecords.size() * view.getTrackMultiple() * count));
            } else {
                view.setBalanceText(betCount, buildTipText(betCount, betCount * count));
            }
        }
    }

    @Override
    public void onResume() {
        Logger.logInfo("resume");
    }

    @Override
    public void onStart() {

    }

    /**
     * Disposes all four subscription groups; a disposed CompositeDisposable also disposes anything
     * added to it later, so requests started afterwards are cancelled at once. The view is dropped
     * last.
     */
    @Override
    public void onDestroy() {
        detailDisposable.dispose();
        chooseDisposable.dispose();
        prizeDisposable.dispose();
        trackDisposable.dispose();
        view = null;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    //投注额提示文字
    private SpannableStringBuilder buildTipText(int count, double money) {
        // The plain "count + money" text is used unless the screen is in confirm mode with a
        // lottery loaded and the code is Six HC or PC Dandan. Those cases instead multiply the
        // count by the amount typed into the unit amount field.
        if (!isConfirmMode || lottery == null || !(LotteryHelper.isSixHc(lotteryCode) || LotteryHelper.isPcdd(lotteryCode))) {
            // Plain tip: three coloured parts, the count text, a two-space gap and the money text,
            // with the money formatted without grouping by LotteryHelper.formatOddsNoGrouping.
            String[] textArr = new String[]{String.format(context.getResources().getString(R.string.betting_number_format), count), "  ", String.format(context.getResources().getString(R.string.betting_money_format), LotteryHelper.formatOddsNoGrouping(money))};
            int[] resArr = new int[]{R.color.white, R.color.transparent, R.color.yellow_f0af15};
            ArrayList<RichText> richTextList = new ArrayList<>();
            for (int i = 0; i < textArr.length; i++) {
                RichText rich = new RichText();
                rich.setStr(textArr[i]);
                rich.setTextColorId(resArr[i]);
                richTextList.add(rich);
            }
            return RichTextBuilder.buildRichText(richTextList, context);
        } else {
            // The confirm-mode tip ignores the money argument and recomputes the total from the
            // unit amount typed in the view.
            String unitText = view.getUnitAmountText();
            // A partial amount such as "2." or "." counts as its whole part, or 0.
            int unitAmount;
            try {
                // The cast drops any fraction, so "2.9" counts as 2, and text that fails to parse
                // counts as 0.
                unitAmount = (int) Double.parseDouble(unitText);
            } catch (NumberFormatException e) {
                unitAmount = 0;
            }
            SpannableStringBuilder str = new SpannableStringBuilder();
            // Play 706 shows the line count from the last buildBetNumbers call, the bet count and
            // count * unitAmount; for example 4 bets at 5 give 20.
            if (LotteryHelper.isPlay706(getLotteryPlayId())) {//如果选择的是组合投注
                String text = context.getResources().getString(R.string.betting_tip_combination_format);
                if (!TextUtils.isEmpty(unitText)) {
                    str.append(String.format(text, selectedLine, count, count * unitAmount));
                } else {
                    str.append(String.format(text, selectedLine, count, 0));
                }
            } else {
                String unit;
                // Plays accepted by LotteryHelper.isPlayCodeInRange use the second combination
                // format and all others the plain tip format; both take the count and count *
                // unitAmount.
                if (LotteryHelper.isPlayCodeInRange(getLotteryPlayId())) {
                    unit = context.getResources().getString(R.string.betting_tip_combination_format2);
                } else {
                    unit = context.getResources().getString(R.string.betting_tip_format);
                }

                // Empty text shows a total of 0; non-empty text that fails to parse also ends at 0
                // through unitAmount.
                if (!TextUtils.isEmpty(unitText)) {
                    str.append(String.format(unit, count, count * unitAmount));
                } else {
                    str.append(String.format(unit, count, 0));
                }
            }
            return str;
        }
    }

    /**
     * Toggles the ball at row and col, applies the layout's selection rules and then recomputes. A
     * non-empty selection string goes to the web page for counting, whose answer arrives in
     * setBetCount; an empty one sets betCount to 0 here and redraws the amount directly. Row and
     * col must index both bettingRows and betLayout.getLayout(), which applyLayout builds in the
     * same order.
     */
    @Override
    public void setColumnCount(int row, int col) {
        if (row != -1 && col != -1) {
            String chooseText;
            // Without rows no layout has been applied yet, so there is nothing to toggle.
            if (bettingRows == null)
                return;
            // A row marked isChooseAll inverts every ball of every row, not only the tapped one,
            // so a checked ball becomes unchecked. The flips happen on the main thread because of
            // observeOn, and the completion action then refreshes the list.
            if (betLayout != null && betLayout.getLayout() != null && betLayout.getLayout().size() > 0 && betLayout.getLayout().get(row).isChooseAll()) {//说明行中的全选按钮被选中
                Flowable.fromIterable(bettingRows)
                        .flatMap(new Function<BettingEntity, Publisher<BettingBallEntity>>() {
                            @Override
                            public Publisher<BettingBallEntity> apply(BettingEntity bettingEntity) throws Exception {
                                return Flowable.fromIterable(bettingEntity.getBallEntityList());
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BettingBallEntity>() {
                            @Override
                            public void accept(BettingBallEntity bettingBallEntity) throws Exception {
                                bettingBallEntity.setChecked(!bettingBallEntity.isChecked());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.logInfo(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs after every ball has been flipped, so the string below
                                // already reflects the whole inversion.
                                view.setBettingList(bettingRows);
                                String chooseText = buildBetNumbers(false);
                                updateWebNumber(chooseText);
                                if (!TextUtils.isEmpty(chooseText)) {
                                    updateBettingAmount(chooseText);
                                } else {
                                    betCount = 0;
                                    updateAmount(betCount, betLayout.getCostAmount());
                                }
                            }
                        });
            } else {
                // Flip the tapped ball before the rules below look at its new state.
                bettingRows.get(row).getBallEntityList().get(col).setChecked(!bettingRows.get(row).getBallEntityList().get(col).isChecked());
                // In a row that is not repeatable, checking a ball unchecks the same column in
                // every other row; checking column 3 of row 0 clears column 3 of rows 1 and 2.
                // Every other row must therefore have at least col + 1 balls.
                if (betLayout != null && betLayout.getLayout() != null && betLayout.getLayout().size() > 0 && !betLayout.getLayout().get(row).isRepeatable() && bettingRows.get(row).getBallEntityList().get(col).isChecked()) {//不可重复选
                    for (int i = 0; i < bettingRows.size(); i++) {
                        if (i != row) {
                            bettingRows.get(i).getBallEntityList().get(col).setChecked(false);
                        }
                    }
                    view.setBettingList(bettingRows);
                }
                // In a row that is not multi-select, checking a ball unchecks every other ball of
                // that row, and only this row is redrawn.
                if (betLayout != null && betLayout.getLayout() != null && betLayout.getLayout().size() > 0 &&
                        !betLayout.getLayout().get(row).isMuti() && bettingRows.get(row).getBallEntityList().get(col).isChecked()) {//行不可多选时，行内仅能选择一个
                    for (int i = 0; i < bettingRows.get(row).getBallEntityList().size(); i++) {
                        if (i != col) {
                            bettingRows.get(row).getBallEntityList().get(i).setChecked(false);
                        }
                    }

                    view.updateBetting(row, bettingRows.get(row));
                }
                // The string is rebuilt even when the tap unchecked a ball, so removing the last
                // check reaches the empty branch and zeroes the count.
                chooseText = buildBetNumbers(false);
                updateWebNumber(chooseText);
                if (!TextUtils.isEmpty(chooseText)) {
                    updateBettingAmount(chooseText);
                } else {
                    betCount = 0;
                    updateAmount(betCount, betLayout.getCostAmount());
                }
            }
        } else {
            // A row or column of -1 skips toggling and only recomputes the count and amount from
            // the current checks.
            String chooseStr = buildBetNumbers(false);
            updateWebNumber(chooseStr);
            if (!TextUtils.isEmpty(chooseStr)) {
                updateBettingAmount(chooseStr);
            } else {
                betCount = 0;
                updateAmount(betCount, betLayout.getCostAmount());
            }
        }
    }

    /**
     * The bet count is not computed locally. The selection string goes to a JavaScript
     * bettingAmount function in the view's web page, and the result comes back through
     * setBetCount.
     */
    private void updateBettingAmount(String str) {
        //通知web端计算注数
        view.loadScriptUrl("javascript:bettingAmount('','" + str + "')");
    }

    /**
     * Recomputes the selection string and count from the current checks, the same way
     * setColumnCount does for -1.
     */
    @Override
    public void setMultiple(int times) {
        String chooseStr = buildBetNumbers(false);
        updateWebNumber(chooseStr);
        if (!TextUtils.isEmpty(chooseStr)) {
            updateBettingAmount(chooseStr);
        } else {
            betCount = 0;
            updateAmount(betCount, betLayout.getCostAmount());
        }
    }

    /**
     * The selected number string is shown in the view only in simple mode.
     */
    private void updateWebNumber(String str) {
        if (!isConfirmMode) {
            view.showBetNumber(str);
        }
    }

    /**
     * Builds the selection string sent to the web page and stored in slips.
     * LotteryHelper.buildBetBallEntity turns the checked balls into text and also updates
     * selectedLine as a side effect. Selected position-bar operators are joined by commas and put
     * in front with a "|", so operators a and b with ball text S give "a,b|S"; with no operator
     * selected the ball text is returned alone.
     */
    private String buildBetNumbers(boolean random) {
        BetBallEntity betBallEntity = LotteryHelper.buildBetBallEntity(bettingRows, random, betLayout);
        String str = betBallEntity.getChooseBall();
        selectedLine = betBallEntity.getSelectedLine();

        String opString = "";
        // The operators come from the view's button objects, which hold the selected state, and
        // are read only when the layout itself declares position-bar buttons.
        if (betLayout.getPositionbar() != null &&
                betLayout.getPositionbar().getBtns() != null &&
                betLayout.getPositionbar().getBtns().size() > 0 &&
                view.getButtons() != null && view.getButtons().size() > 0) {
            for (BetLayoutBtnEntity item : view.getButtons()) {
                if (item.isSelected()) {
                    if (!TextUtils.isEmpty(opString)) {
                        opString += "," + item.getOperator();
                    } else {
                        opString = item.getOperator();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(opString)) {
            return opString + "|" + str;
        } else {
            return str;
        }
    }

    /**
     * Unchecks every ball and position-bar button and zeroes the count. The work is asynchronous:
     * the unchecking is delivered on the main thread after the current main-thread call returns,
     * so a caller that reads the checks later in the same call still sees the old selection.
     * Simple mode also clears the view's bet list at once.
     */
    @Override
    public void clearSelection() {
        if (bettingRows != null) {
            Flowable.fromIterable(bettingRows)
                    .flatMap(new Function<BettingEntity, Publisher<BettingBallEntity>>() {
                        @Override
                        public Publisher<BettingBallEntity> apply(BettingEntity bettingEntity) throws Exception {
                            return Flowable.fromIterable(bettingEntity.getBallEntityList());
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BettingBallEntity>() {
                        @Override
                        public void accept(BettingBallEntity bettingBallEntity) throws Exception {
                            bettingBallEntity.setChecked(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // The count is zeroed only after all balls are unchecked. betLayout
                            // may already be null when this runs, as after a failed
                            // loadPlayLayout, so a cost of 0 is used then.
                            betCount = 0;
                            updateAmount(betCount, betLayout == null ? 0 : betLayout.getCostAmount());
                            // While the play network error is shown the list is not redrawn.
                            if (!view.isPlayNetworkErrorShown()) {
                                view.appendBettingList(bettingRows, 0, 0);
                            }
                        }
                    });

            // Buttons are reset only when the layout declares a position bar, and showLoading
            // follows their reset unless the play network error is shown.
            if (betLayout != null && betLayout.getPositionbar() != null &&
                    betLayout.getPositionbar().getBtns() != null &&
                    betLayout.getPositionbar().getBtns().size() > 0 &&
                    view.getButtons() != null && view.getButtons().size() > 0) {
                Flowable.fromIterable(view.getButtons())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BetLayoutBtnEntity>() {
                            @Override
                            public void accept(BetLayoutBtnEntity item) throws Exception {
                                item.setSelected(false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                if (!view.isPlayNetworkErrorShown()) {
                                    view.showLoading();
                                }
                            }
                        });
            }
        }
        if (!isConfirmMode) {
            view.clearBetList();
        }
    }

    @Override
    public void submitBet() {
        if (validateBet()) {
            if (!isConfirmMode) {
                // The simple cart holds only the current selection, so earlier slips are dropped.
                if (slips != null) {
                    slips.clear();
                }
                // LotteryHelper.isSixHc lotteries turn the checked balls into slips through
                // buildSlips at the view's single bet amount.
                if (LotteryHelper.isSixHc(lotteryCode)) {//六合彩直接生成投注记录
                    buildSlips(view.getSingleBetAmount(), false);
                } else {
                    if (!isSingleLevelPlay) {
                        // With several rates and rate type "1" the slip carries every rate;
                        // otherwise it carries the rates of the checked balls found in rateMap,
                        // and checked balls without an entry add none. The amount is betCount *
                        // single bet amount, e.g. 4 * 2 = 8, with a multi of 1.
                        if (betLayout.getRates() != null && betLayout.getRates().size() > 1) {//多个奖金组，有多个赔率
                            if ("1".equals(betLayout.getRateType())) {
                                addSlip(view.getSingleBetAmount(), betCount, betLayout.getRates(), betCount * view.getSingleBetAmount(), 0, 1);
                            } else {
                                List<BetLayoutRateEntity> rates = new ArrayList();
                                Iterator<BettingEntity> iterator = bettingRows.iterator();
                                while (iterator.hasNext()) {
                                    Iterator<BettingBallEntity> iterator1 = iterator.next().getBallEntityList().iterator();
                                    while (iterator1.hasNext()) {
                                        BettingBallEntity ball = iterator1.next();
                                        if (ball.isChecked()) {
                                            if (rateMap.get(ball.getText()) != null) {
                                                rates.add(rateMap.get(ball.getText()));
                                            }
                                        }
                                    }
                                }
                                addSlip(view.getSingleBetAmount(), betCount, rates, betCount * view.getSingleBetAmount(), 0, 1);
                            }
                        } else {
                            addSlip(view.getSingleBetAmount(), betCount, betLayout.getRates(), betCount * view.getSingleBetAmount(), 0, 1);
                        }
                    } else {
                        buildSlips(view.getSingleBetAmount(), false);
                    }
                }
                // The view's tracking state goes in as the dialog's isRandomModeOn flag, which
                // switches on the per-period totals and the track text.
                showBetCartDialog(view.isTrackingShown(), view.getTrackMultiple(), view.getTrackPeriod(), view.isTrackStopWhenWin());
            } else {//确认框模式，点击确认直接生成投注记录
                // Confirm mode for isSixHc lotteries needs a positive unit amount. The slips are
                // appended without emptying the cart, and buildSlips also clears the selection for
                // the next pick.
                if (LotteryHelper.isSixHc(lotteryCode)) {
                    if (TextUtils.isEmpty(view.getUnitAmountText())) {
                        ToastUtils.showCenteredToastResId(R.string.betting_slips_input_money, context);
                        return;
                    }
                    if (Double.parseDouble(view.getUnitAmountText()) <= 0) {
                        ToastUtils.showCenteredToastResId(R.string.betting_slips_input_right_money, context);
                        return;
                    }
                    buildSlips(Double.parseDouble(view.getUnitAmountText()), true);
                    view.replaceSlips(slips);
                } else {
                    // Multi-level plays get their amount, unit and rebate from the rate dialog,
                    // which adds the slip when confirmed.
                    if (!isSingleLevelPlay) {
                        showRateDialog(betCount);
                    } else {
                        // Single-level play was already validated, so the unit amount text here is
                        // non-empty and positive.
                        buildSlips(Double.parseDouble(view.getUnitAmountText()), true);
                        view.confirmSlips(slips);
                    }
                }
            }
        }
    }

    //根据选中的号码生成投注单
    private void buildSlips(double cost, boolean isAppend) {
        // Turns the checked balls into one or more slips at cost per bet, each inserted at index
        // 0. It needs lottery and lotteryPlays set, since fillSlip reads them, and returns without
        // change when there is no layout or the first row has no ball list. With isAppend the
        // selection is cleared first; because clearSelection only schedules the unchecking on the
        // main thread, the checks read below in the same main-thread call are still the user's.
        if (betLayout == null) {
            return;
        }
        if (slips == null) {
            slips = new ArrayList();
        }
        if (bettingRows == null || bettingRows.get(0) == null || bettingRows.get(0).getBallEntityList() == null) {
            return;
        }
        if (isAppend) {
            clearSelection();
        }
        List<BetLayoutRateEntity> rates;
        // Rate type "1" or more than one rate takes the per-ball branches; a single rate of
        // another rate type takes the last branch, which uses the full selection string.
        if ("1".equals(betLayout.getRateType()) || (betLayout.getRates() != null && betLayout.getRates().size() > 1)) {//多个奖金组，有多个赔率
            // Plays 708 and 709 give one slip for all checked balls, their texts comma-joined,
            // with one rate per checked ball and the first layout rate standing in for unmapped
            // balls. Checking "A" and "B" gives "A,B" with two rates.
            if (LotteryHelper.isPlay708Or709(getLotteryPlayId())) {
                rates = new ArrayList();
                String ballText = "";
                Iterator<BettingEntity> iterator = bettingRows.iterator();
                while (iterator.hasNext()) {
                    Iterator<BettingBallEntity> iterator1 = iterator.next().getBallEntityList().iterator();
                    while (iterator1.hasNext()) {
                        BettingBallEntity ball = iterator1.next();
                        if (ball.isChecked()) {
                            ballText += ball.getText() + ",";
                            if (rateMap.get(ball.getText()) != null) {
                                rates.add(rateMap.get(ball.getText()));
                            } else {
                                rates.add(betLayout.getRates().get(0));
                            }
                        }
                    }
                }
                if (ballText.endsWith(",")) {
                    ballText = ballText.substring(0, ballText.length() - 1);
                }
                BettingSlipsEntity item = new BettingSlipsEntity();
                fillSlip(item, rates, ballText, cost, betCount);
                slips.add(0, item);
            } else if ("2".equals(betLayout.getBettingFormat())) {
                rates = new ArrayList();
                String ballText = "";
                if (LotteryHelper.isPlay706(getLotteryPlayId())) {
                    int count = 0;
                    for (BettingEntity entity : bettingRows) {
                        for (BettingBallEntity ball : entity.getBallEntityList()) {
                            if (ball.isChecked()) {
                                ballText += ball.getText();
                                if (rateMap.get(ball.getText()) != null) {
                                    rates.add(rateMap.get(ball.getText()));
                                } else {
                                    rates.add(betLayout.getRates().get(0));
                                }
                                break;
                            }
                        }
                        if (count < bettingRows.size() - 1) {
                            ballText += "|";
                        }
                        count++;
                    }
                } else {
                    for (BettingEntity entity : bettingRows) {
                        for (BettingBallEntity ball : entity.getBallEntityList()) {
                            if (ball.isChecked()) {
                                String rowName = entity.getRowName();
                                ballText += rowName + ball.getText() + " ";
                                if (rateMap.get(ball.getText()) != null) {
                                    rates.add(rateMap.get(ball.getText()));
                                } else {
                                    rates.add(betLayout.getRates().get(0));
                                }
                            }
                        }
                    }
                    if (ballText.endsWith(" ")) {
                        ballText = ballText.substring(0, ballText.length() - 1);
                    }
                }

                BettingSlipsEntity item = new BettingSlipsEntity();
                fillSlip(item, rates, ballText, cost, betCount);
                slips.add(0, item);
            } else {
                // Betting format "1" gives one slip with the first rate only and the checked ball
                // texts comma-joined.
                if ("1".equals(betLayout.getBettingFormat())) {
                    rates = new ArrayList();
                    rates.add(betLayout.getRates().get(0));
                    String ballText = "";
                    Iterator<BettingEntity> iterator = bettingRows.iterator();
                    while (iterator.hasNext()) {
                        for (BettingBallEntity ball : iterator.next().getBallEntityList()) {
                            if (ball.isChecked()) {
                                ballText += ball.getText() + ",";
                            }
                        }
                    }
                    if (ballText.endsWith(",")) {
                        ballText = ballText.substring(0, ballText.length() - 1);
                    }
                    BettingSlipsEntity item = new BettingSlipsEntity();
                    fillSlip(item, rates, ballText, cost, betCount);
                    slips.add(0, item);
                } else {//每个选中的号码单独一单
                    for (BettingEntity entity : bettingRows) {
                        for (BettingBallEntity ball : entity.getBallEntityList()) {
                            if (ball.isChecked()) {
                                rates = new ArrayList();
                                if (rateMap.get(ball.getText()) != null) {
                                    rates.add(rateMap.get(ball.getText()));
                                } else {
                                    rates.add(betLayout.getRates().get(0));
                                }
                                BettingSlipsEntity item = new BettingSlipsEntity();
                                // Each such slip counts as a single bet whatever betCount holds.
                                fillSlip(item, rates, ball.getText(), cost, 1);
                                slips.add(0, item);
                            }
                        }
                    }
                }
            }
        } else {
            // The single-rate slip uses buildBetNumbers, so it also carries any selected
            // position-bar operators.
            rates = new ArrayList();
            rates.add(betLayout.getRates().get(0));
            BettingSlipsEntity item = new BettingSlipsEntity();
            fillSlip(item, rates, buildBetNumbers(false), cost, betCount);
            slips.add(0, item);
        }
    }

    /**
     * Fills a slip from the current play indexes, the rates and the given number, count and cost
     * per bet. The rebate is the first rate's rebate times 100, so 0.05 becomes 5.0, or 0 without
     * rates. The cost is rounded half up to two decimals and the bet amount is the count times
     * that rounded cost; a cost of 1.256 becomes 1.26 and 4 bets give about 5.04.
     */
    private void fillSlip(BettingSlipsEntity item, List<BetLayoutRateEntity> rates, String lotteryNumber, double costPerBet_, int betCount_) {
        item.setLotteryId(lottery.getLotteryId());
        item.setCode(lotteryCode);
        if (!isSingleLevelPlay) {
            item.setLotteryPlayId(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLotteryPlayId());
            item.setLotteryBettingId(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLotteryBettingId());
        } else {
            item.setLotteryPlayId(lotteryPlays.get(rowIndex).getLotteryPlayId());
            item.setLotteryBettingId(lotteryPlays.get(rowIndex).getLotteryBettingId());
        }
        item.setOddsList(rates);
        item.setLotteryNumber(lotteryNumber);
        if (rates != null && rates.size() > 0) {
            item.setRebate((rates.get(0).getRebate() * 100));
        } else {
            item.setRebate(0);
        }
        BigDecimal cost = new BigDecimal(costPerBet_);
        item.setCostAmount(cost.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        item.setBetCount(betCount_);
        item.setBetAmount(betCount_ * cost.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        item.setPlayParentName(lotteryPlays.get(rowIndex).getPlayName());

        // Multi is always 1 here, so updateBetTotals counts these slips as betCount * costAmount.
        item.setMulti(1);

        // Play 706 names the slip from the combination format with selectedLine and betCount;
        // other plays use the play's own name.
        if (LotteryHelper.isPlay706(item.getLotteryPlayId())) {
            String unit = context.getResources().getString(R.string.betting_tip_combination_format3);
            if (!TextUtils.isEmpty(view.getUnitAmountText())) {
                item.setPlayChildName(String.format(unit, selectedLine, betCount));
            } else {
                item.setPlayChildName(String.format(unit, selectedLine, betCount));
            }
        } else {
            if (!isSingleLevelPlay) {
                item.setPlayChildName(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getPlayName());
            } else {
                item.setPlayChildName(lotteryPlays.get(rowIndex).getPlayName());
            }
        }
    }

    /**
     * Asks the web page for a random pick through requestRandomBalls; the checks change only when
     * applyRandomBalls receives the answer.
     */
    @Override
    public void resetBets() {
        requestRandomBalls();
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: a count above
     * 0, a loaded period, a period that has begun, and for single-level plays a positive unit
     * amount. The begin check adds timeOffset to the server's sysDate, so sysDate 1000000 plus an
     * offset of 3000 passes a beginTime of 1002000. Unit text that fails to parse returns false
     * with only a log line.
     */
    private boolean validateBet() {
        if (betCount == 0) {
            ToastUtils.showCenteredToastResId(R.string.betting_choose_number, context);
            return false;
        }
        if (currentRecord == null) {
            ToastUtils.showCenteredToastResId(R.string.betting_has_no_period, context);
            return false;
        }
        if (currentRecord.getBeginTime() > (currentRecord.getSysDate() + timeOffset)) {
            ToastUtils.showCenteredToastResId(R.string.betting_period_not_start, context);
            return false;
        }
        if (isSingleLevelPlay) {
            if (TextUtils.isEmpty(view.getUnitAmountText())) {
                ToastUtils.showCenteredToastResId(R.string.betting_please_input_money, context);
                return false;
            }
            try {
                if (Double.parseDouble(view.getUnitAmountText()) <= 0) {
                    ToastUtils.showCenteredToastResId(R.string.betting_please_input_correct_money, context);
                    return false;
                }
            } catch (Exception e) {
                Logger.logInfo(e.toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the web page for a random pick. The answer comes back through applyRandomBalls. The ball
     * list comes from the first layout row, or from the layout's own balls when there are no rows.
     */
    private void requestRandomBalls() {
        String str;
        if (betLayout != null) {
            if (betLayout.getLayout() != null && betLayout.getLayout().size() > 0 && betLayout.getLayout().get(0) != null) {
                str = betLayout.getLayout().get(0).getBalls();
            } else {
                str = betLayout.getBalls();
            }
            // The ball list goes into the script call inside single quotes.
            view.loadScriptUrl("javascript:randomBalls('" + str + "')");
        }
    }

    /**
     * Loads the lottery detail and picks the default play. The doOnNext step runs on the io thread
     * before onSuccess: it sets isSingleLevelPlay and the play indexes and copies the default
     * play's description, prize text and example onto the matching node of the tree. onSuccess
     * then stores the lottery and tree and applies the play's layout.
     */
    @Override
    public void loadLotteryPlays(String lotteryId) {
        LotteryDetailReq req = new LotteryDetailReq();
        req.setLotteryId(lotteryId);
        ApiClient.getInstance().getApi().getLotteryDetail(RequestHeaders.buildHeadersWithUserIdNoKey(context), req)

                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<LotteryDetailPEntity>>() {
                    @Override
                    public void accept(BaseResponse<LotteryDetailPEntity> baseResponse) throws Exception {
                        if (baseResponse != null && baseResponse.getData() != null) {
                            LotteryDetailPEntity entity = baseResponse.getData();
                            // Without a default play id, or with an empty play list, nothing is
                            // set here and the level flag and indexes keep their previous values.
                            if (entity.getDefaulPlay() != null && !TextUtils.isEmpty(entity.getDefaulPlay().getLotteryPlayId())) {
                                if (entity.getLotteryPlayList() != null && entity.getLotteryPlayList().size() > 0) {
                                    List<LotteryDetailEntity> lotteryPlayList = entity.getLotteryPlayList();
                                    // For LotteryHelper.isPcdd lotteries the loop does not stop at
                                    // a match, so the last row with the default play id wins, and
                                    // rowIndex stays as it was if no row matches.
                                    if (lotteryPlayList.get(0) != null && LotteryHelper.isPcdd(entity.getLottery().getCode())) {//pc蛋蛋作为单级玩法
                                        isSingleLevelPlay = true;
                                        int index = 0;
                                        for (LotteryDetailEntity item : entity.getLotteryPlayList()) {
                                            if (entity.getDefaulPlay().getLotteryPlayId().equals(item.getLotteryPlayId())) {
                                                rowIndex = index;
                                            }
                                            index++;
                                        }
                                        entity.getLotteryPlayList().get(rowIndex).setPlayDesc(entity.getDefaulPlay().getPlayDesc());
                                        entity.getLotteryPlayList().get(rowIndex).setPrizeDesc(entity.getDefaulPlay().getPrizeDesc());
                                        entity.getLotteryPlayList().get(rowIndex).setBettingExample(entity.getDefaulPlay().getBettingExample());
                                    } else {
                                        isSingleLevelPlay = false;
                                        // LotteryHelper.findLotteryPlayIndex returns the row,
                                        // group and item of the default play as a three-element
                                        // array.
                                        int[] indexArr = LotteryHelper.findLotteryPlayIndex(entity.getLotteryPlayList(), entity.getDefaulPlay().getLotteryPlayId());
                                        rowIndex = indexArr[0];
                                        groupIndex = indexArr[1];
                                        itemIndex = indexArr[2];
                                        entity.getLotteryPlayList().get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setPlayDesc(entity.getDefaulPlay().getPlayDesc());
                                        entity.getLotteryPlayList().get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setPrizeDesc(entity.getDefaulPlay().getPrizeDesc());
                                        entity.getLotteryPlayList().get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setBettingExample(entity.getDefaulPlay().getBettingExample());
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotteryDetailPEntity>(context, true) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        detailDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(LotteryDetailPEntity entity) {
                        view.showNetworkError(false);
                        // The level flag decides the path: single-level applies the row's layout
                        // directly, while multi-level goes through setLotteryPlays, which checks
                        // the indexes first.
                        if (entity != null && entity.getLotteryPlayList() != null) {
                            lottery = entity.getLottery();
                            if (isSingleLevelPlay) {
                                lotteryPlays = entity.getLotteryPlayList();
                                if (lotteryPlays != null && lotteryPlays.size() > 0) {
                                    view.setPlayName(lotteryPlays.get(rowIndex).getPlayName());
                                    applyLayout(lotteryPlays.get(rowIndex).getLayout());
                                }
                            } else {
                                setLotteryPlays(entity.getLotteryPlayList());
                            }
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.betting_no_data, context);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the network error is shown. onSuccess hides it again first
                        // thing.
                        view.showNetworkError(true);
                        dismissProgress();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgress();
                    }
                });
    }

    /**
     * Shows the latest draw formatted for the lottery family named by LotteryHelper. isSixHc
     * splits the number with splitPlusExpression and passes true as the first flag; isPcdd, isKsan
     * and isSsc split on commas and add a summary from the matching LotteryHelper formatter; any
     * other lottery shows the comma-split numbers alone.
     */
    private void showPrizeResult(String lotteryCode, String lotteryNumber, long endTime) {
        if (LotteryHelper.isSixHc(lotteryCode)) {
            view.showLastDraw(true, false, "", LotteryHelper.splitPlusExpression(lotteryNumber), endTime);
        } else if (LotteryHelper.isPcdd(lotteryCode)) {
            List<String> numbers = LotteryHelper.splitCommaList(lotteryNumber);
            view.showLastDraw(false, false, LotteryHelper.formatSumWithSizeUnit(context, numbers), numbers, endTime);
        } else if (LotteryHelper.isKsan(lotteryCode)) {
            List<String> numbers = LotteryHelper.splitCommaList(lotteryNumber);
            view.showLastDraw(false, false, LotteryHelper.formatSizeParityAndUnit(context, numbers), numbers, endTime);
        } else if (LotteryHelper.isSsc(lotteryCode)) {
            List<String> numbers = LotteryHelper.splitCommaList(lotteryNumber);
            view.showLastDraw(false, false, LotteryHelper.formatSumSummary(context, numbers), numbers, endTime);
        } else {
            view.showLastDraw(false, false, "", LotteryHelper.splitCommaList(lotteryNumber), endTime);
        }
    }

    /**
     * An empty number shows the draw area with a null number list and the given end time.
     */
    private void showHistoryOrEmpty(String lotteryCode, String lotteryNumber, long endTime) {
        if (!TextUtils.isEmpty(lotteryNumber)) {
            showPrizeResult(lotteryCode, lotteryNumber, endTime);
        } else {
            view.showLastDraw(false, false, "", null, endTime);
        }

    }

    /**
     * Handles a draw result. It first collects the period numbers at the head of prizeHistory that
     * still lack a draw number, stopping at the first entry that has one; entries P3 and P2
     * without numbers followed by P1 with one give [P3, P2]. An empty result does nothing.
     */
    @Override
    public void showDetail(RecordInfo info) {
        if (info != null && prizeHistory != null && prizeHistory.size() > 0) {
            prizeDisposable.add(
                    Observable.create(new ObservableOnSubscribe<List<String>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<String>> emitter) {
                            List<String> history = new ArrayList();
                            for (LotteryHistotryEntity item : prizeHistory) {
                                if (!TextUtils.isEmpty(item.getLotteryNumber())) {
                                    break;
                                }
                                history.add(item.getPeriodNo());
                            }
                            emitter.onNext(history);
                            emitter.onComplete();
                        }
                    })
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<String>>() {
                                @Override
                                public void accept(List<String> history) {
                                    if (history != null && history.size() > 0) {
                                        // With exactly one pending period that matches info's
                                        // extra, a non-empty title and a positive timestamp, the
                                        // title is taken as the draw number and written straight
                                        // into the history without a request. Otherwise the
                                        // pending periods are fetched by loadPrizeHistory.
                                        if (history.size() == 1 && !TextUtils.isEmpty(info.getExtra()) && history.contains(info.getExtra()) &&
                                                !TextUtils.isEmpty(info.getTitle()) && info.getTimestamp() > 0) {
                                            //只有当前期一条未开奖记录时，直接更新开奖号码
                                            showPrizeResult(lotteryCode, info.getTitle(), info.getTimestamp());
                                            if (prizeHistory != null) {
                                                for (LotteryHistotryEntity item : prizeHistory) {
                                                    if (info.getExtra().equals(item.getPeriodNo())) {
                                                        item.setLotteryNumber(info.getTitle());
                                                        item.setPrizeTime(info.getTimestamp());
                                                    }
                                                }
                                            }
                                            view.refreshRecentDraws();
                                        } else {
                                            loadPrizeHistory(view.getLotteryIdText(), history);
                                        }
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Stores the tree and, when hasValidPlay passes, shows "row-item" as the play name and applies
     * the item's layout; with an invalid path nothing is shown or applied.
     */
    private void setLotteryPlays(List<LotteryDetailEntity> lotteryPlays) {
        this.lotteryPlays = lotteryPlays;
        if (hasValidPlay()) {
            view.setPlayName(lotteryPlays.get(rowIndex).getPlayName() + "-" + lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getPlayName());
            applyLayout(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLayout());
        }
    }

    /**
     * Parses a play's layout JSON with Gson and rebuilds what depends on it: the tip text,
     * rateMap, bettingRows, the list the view draws, the web script and the amount tip. An empty
     * layout, or JSON that Gson turns into null, changes nothing. Rows are rebuilt only when the
     * layout has rows, but the script load and the count reset below run whenever a layout was
     * parsed.
     */
    private void applyLayout(String layout) {
        Logger.logInfo(layout);
        // Ball odds labels use the default locale with at most two fraction digits, so odds of
        // 9.876 show as 9.88 in an English locale.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        if (!TextUtils.isEmpty(layout)) {
            BetLayoutEntity betLayout = new Gson().fromJson(layout, BetLayoutEntity.class);
            if (betLayout != null) {
                Logger.logInfo("bettingFormat:" + betLayout.getBettingFormat());
                // Non-empty layout tips go to the view through onSubmitResult with true; otherwise
                // false and an empty string.
                if (!TextUtils.isEmpty(betLayout.getTips())) {
                    view.onSubmitResult(true, betLayout.getTips());
                } else {
                    view.onSubmitResult(false, "");
                }

                // From here on every method reads the new layout, including the selection methods
                // the view may call while the rows below are rebuilt.
                this.betLayout = betLayout;
                boolean isShowRate = false;
                if (betLayout.getLayout() != null) {
                    // A play counts as zodiac when the layout says so or when
                    // LotteryHelper.isPlay7013To7015 accepts the current play id, and the result
                    // is written back to the layout.
                    boolean isZodiac = betLayout.isZodiac();
                    if (!isZodiac) {
                        isZodiac = LotteryHelper.isPlay7013To7015(getLotteryPlayId());
                    }
                    betLayout.setZodiac(isZodiac);
                    Logger.logInfo("isZodiac:" + isZodiac);
                    // The play tip is hidden in confirm mode or without rates. With several rates
                    // it shows the range from LotteryHelper.formatMaxOdds and with one rate that
                    // rate's max odds, in both cases only for a logged-in user. The markup is
                    // passed as escaped HTML text.
                    if (!(betLayout.getRates() != null && betLayout.getRates().size() > 0) || isConfirmMode) {
                        view.setPlayTipVisible(false);
                    } else {
                        if (betLayout.getRates().size() > 1) {
                            // isShowRate, true only for several rates outside isSixHc lotteries,
                            // later narrows the rows to show odds and marks the layout as zodiac
                            // in simple mode.
                            if (!LotteryHelper.isSixHc(lotteryCode)) {
                                isShowRate = true;
                            }
                            view.setPlayTipVisible(true);
                            if (view.isLoggedIn()) {
                                view.setPlayDesc(getPlayDesc() + "&lt;span style=&quot;color: #ff7a21;&quot;&gt;" + String.format(context.getString(R.string.betting_slips_bet_max_odds), LotteryHelper.formatMaxOdds(betLayout.getRates())) + "&lt;/span&gt;");
                            } else {
                                view.setPlayDesc(getPlayDesc());
                            }
                        } else {
                            view.setPlayTipVisible(true);
                            if (view.isLoggedIn()) {
                                view.setPlayDesc(getPlayDesc() + "&lt;span style=&quot;color: #ff7a21;&quot;&gt;【" + context.getString(R.string.betting_slips_bet_odds) + LotteryHelper.formatOdds(betLayout.getRates().get(0).getMaxOdds()) + context.getString(R.string.betting_bei) + "】&lt;/span&gt;");
                            } else {
                                view.setPlayDesc(getPlayDesc());
                            }
                        }
                    }
                    // The map is rebuilt from this layout's rates, so no entry of the previous
                    // play remains. betLayout.getRates() must be non-null once the layout has
                    // rows.
                    if (rateMap == null) {
                        rateMap = new HashMap();
                    } else {
                        rateMap.clear();
                    }
                    for (BetLayoutRateEntity item : betLayout.getRates()) {
                        rateMap.put(item.getBall(), item);
                    }
                    if (bettingRows == null) {
                        bettingRows = new ArrayList();
                    } else {
                        bettingRows.clear();
                    }

                    Map<String, String> zodiacNumMap = new HashMap();
                    if (isZodiac) {
                        // Zodiac balls get the numbers behind each ball: for rulefile 709 from the
                        // first row's "|" separated balls, otherwise from LotteryHelper's zodiac
                        // table for the play id.
                        if (LotteryHelper.isPlay709(betLayout.getRulefile()) && betLayout.getLayout().size() > 0) {
                            zodiacNumMap = LotteryHelper.buildNumberLineMap(betLayout.getLayout().get(0).getBalls().split("\\|"));
                        } else {
                            //生肖对照表
                            zodiacNumMap = LotteryHelper.buildZodiacNumberMap(getLotteryPlayId());
                        }
                    }

                    for (BetLayoutRowEntity row : betLayout.getLayout()) {
                        List<BettingBallEntity> ballEntityList = new ArrayList();
                        if (!TextUtils.isEmpty(row.getBalls())) {
                            // Each row's balls are "|" separated, so "01|02|03" gives three
                            // unchecked balls. A ball's odds label is its own rate or the first
                            // rate, and rulefiles 7070301 and 7070501 show "max,min".
                            for (String ball : row.getBalls().split("\\|")) {
                                BettingBallEntity bettingBallEntity = new BettingBallEntity();
                                bettingBallEntity.setText(ball);
                                if (rateMap.get(ball) != null) {
                                    if (LotteryHelper.isPlay7070301Or7070501(betLayout.getRulefile())) {
                                        bettingBallEntity.setOdds(numberFormat.format(rateMap.get(ball).getMaxOdds()) + "," + numberFormat.format(rateMap.get(ball).getMinOdds()));
                                    } else {
                                        bettingBallEntity.setOdds(numberFormat.format(rateMap.get(ball).getMaxOdds()));
                                    }
                                } else {
                                    if (LotteryHelper.isPlay7070301Or7070501(betLayout.getRulefile())) {
                                        bettingBallEntity.setOdds(numberFormat.format(betLayout.getRates().get(0).getMaxOdds()) + "," + numberFormat.format(betLayout.getRates().get(0).getMinOdds()));
                                    } else {
                                        bettingBallEntity.setOdds(numberFormat.format(betLayout.getRates().get(0).getMaxOdds()));
                                    }
                                }
                                bettingBallEntity.setChecked(false);
                                //设置生肖数字
                                if (isZodiac) {
                                    bettingBallEntity.setNumbers(zodiacNumMap.get(ball));
                                }
                                // Odds on balls are shown only to a logged-in user.
                                if (view.isLoggedIn()) {
                                    bettingBallEntity.setShowRate(true);
                                } else {
                                    bettingBallEntity.setShowRate(false);
                                }
                                ballEntityList.add(bettingBallEntity);
                            }
                        }
                        BettingEntity bettingEntity = new BettingEntity();
                        bettingEntity.setRowName(row.getName());
                        bettingEntity.setBallEntityList(ballEntityList);
                        if (betLayout.getToolbar() != null) {
                            bettingEntity.setBtnEntityList(betLayout.getToolbar().getBtns());
                        }
                        // lottery must already be set, which loadLotteryPlays's onSuccess does
                        // before applying the layout.
                        if (LotteryHelper.isSixHc(lottery.getCode())) {
                            if (view.isLoggedIn()) {
                                bettingEntity.setIsShowRate(true);
                            } else {
                                bettingEntity.setIsShowRate(false);
                            }
                            bettingEntity.setIsShowTop(true);
                            // isSixHc rows show rates and a top area with 5 columns. Other rows
                            // use as many columns as the toolbar has buttons, or 7 without a row
                            // name and 6 with one, and hide rates.
                            bettingEntity.setNumColumns(5);
                        } else {
                            bettingEntity.setNumColumns(bettingEntity.getBtnEntityList() != null ? bettingEntity.getBtnEntityList().size() : TextUtils.isEmpty(bettingEntity.getRowName()) ? 7 : 6);
                            bettingEntity.setIsShowRate(false);
                            bettingEntity.setIsShowTop(false);
                        }
                        //多个奖金组时显示赔率
                        if (!isConfirmMode) {
                            if (!LotteryHelper.isSixHc(lottery.getCode()) && isShowRate ) {
                                if (view.isLoggedIn()) {
                                    bettingEntity.setIsShowRate(true);
                                } else {
                                    bettingEntity.setIsShowRate(false);
                                }
                                bettingEntity.setNumColumns(4);
                            }
                        }

                        // Sum-bet rulefiles put the odds inside the ball and also use 4 columns,
                        // overriding the counts above.
                        if (LotteryHelper.isSumBetPlay(betLayout.getRulefile())) {
                            bettingEntity.setIsRateInside(true);//赔率显示在行内
                            bettingEntity.setNumColumns(4);
                        } else {
                            bettingEntity.setIsRateInside(false);
                        }
                        bettingRows.add(bettingEntity);
                    }

                    // Picks how the view draws the rows: multi-rate simple layouts and zodiac
                    // plays use updateBettingList, layouts with a position bar use setLayout with
                    // its buttons, and the rest, including every single-level play, use setLayout
                    // without buttons.
                    if (!isSingleLevelPlay) {
                        if (!isConfirmMode && isShowRate) {
                            // Multi-rate layouts in simple mode are marked as zodiac so that they
                            // go through the same list view as real zodiac plays. This also makes
                            // isZodiac return true for them.
                            betLayout.setZodiac(true);
                            view.updateBettingList(bettingRows, 0, 0);
                        } else {
                            if (isZodiac) {
                                view.updateBettingList(bettingRows, 0, 0);
                            } else {
                                if (betLayout.getPositionbar() != null && betLayout.getPositionbar().getBtns() != null && betLayout.getPositionbar().getBtns().size() > 0) {
                                    view.setLayout(true, bettingRows, betLayout.getPositionbar().getBtns());
                                } else {
                                    view.setLayout(false, bettingRows, null);
                                }
                            }
                        }
                    } else {
                        view.setLayout(false, bettingRows, null);
                    }
                }
                // The web script is loaded for the play's id, since the bet count of each
                // selection comes from that script. isSixHc lotteries in confirm mode and all
                // single-level confirm plays prefill the amount with the layout's cost.
                if (!isSingleLevelPlay) {
                    view.loadPlayScript(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLotteryPlayId());

                    if (LotteryHelper.isSixHc(lottery.getCode()) && isConfirmMode) {
                        view.setAmount(betLayout.getCostAmount());
                    }
                } else {
                    view.loadPlayScript(lotteryPlays.get(rowIndex).getLotteryPlayId());

                    if (isConfirmMode) {
                        view.setAmount(betLayout.getCostAmount());
                    }
                }
                // A new layout starts with nothing checked, so the count goes back to 0 and the
                // amount tip is redrawn.
                betCount = 0;
                updateAmount(betCount, betLayout.getCostAmount());
            }
        }
    }

    /**
     * Loads the open period and the recent draws. IOException failures are retried inside the
     * stream up to MAX_RETRY_COUNT times with growing delays; other failures reach onFailure,
     * which toasts and schedules a new call after retryDelay. A period that has already ended also
     * triggers a new call, so the countdown starts only for a period still open.
     */
    @Override
    public void loadPeriodRecord(boolean isRandomModeOn, String lotteryId, int periodCount, boolean needProgress, boolean isTracking) {
        retryCount = 0;
        retryDelay = 0;
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(lotteryId);
        req.setNum(periodCount);
        ApiClient.getInstance().getApi().queryLotteryRecordListV2(RequestHeaders.buildBaseHeaders(context), req)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) {
                                Logger.logInfo(throwable.toString());
                                // Only IOException is retried here. The third retry sets
                                // retryCount to 3 and waits 4000 ms before resubscribing.
                                if ((throwable instanceof IOException) && retryCount < MAX_RETRY_COUNT) {
                                    retryCount++;
                                    retryDelay = retryCount * 1000 + 1000;
                                    return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotteryRecordV2PEntity>(context, false, needProgress) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        trackDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(LotteryRecordV2PEntity entity) {
                        if (entity != null) {
                            if (entity.getRecordList() != null && entity.getRecordList().size() > 0) {
                                // An end time at or before the server time means the period
                                // closed; the request is repeated and this response's draw history
                                // is still shown below.
                                if (entity.getRecordList().get(0).getEndTime() <= entity.getRecordList().get(0).getSysDate()) {
                                    loadPeriodRecord(false, lotteryId, periodCount, needProgress, isTracking);
                                } else {
                                    // A fresh record resets the clock offset that tickTimeOffset
                                    // advances, and the countdown gets the remaining milliseconds,
                                    // e.g. endTime 1060000 minus sysDate 1000000 gives 60000.
                                    timeOffset = 0;
                                    currentRecord = entity.getRecordList().get(0);
                                    if (view != null) {
                                        view.startCountdown(currentRecord.getPeriodNo(), currentRecord.getEndTime() - currentRecord.getSysDate(), isTracking);
                                    }
                                }
                            } else {
                                // An empty record list leaves an empty LotteryRecordEntity rather
                                // than null, so validateBet's null check passes and its begin-time
                                // check decides.
                                currentRecord = new LotteryRecordEntity();
                            }
                            // The first history entry's number is shown when present; otherwise
                            // the draw area is shown empty.
                            if (entity.getPrizeHistoryList() != null && entity.getPrizeHistoryList().size() > 0) {
                                if (!TextUtils.isEmpty(entity.getPrizeHistoryList().get(0).getLotteryNumber())) {
                                    showHistoryOrEmpty(BettingPresenter.this.lotteryCode, entity.getPrizeHistoryList().get(0).getLotteryNumber(), entity.getPrizeHistoryList().get(0).getPrizeTime());
                                } else {
                                    showHistoryOrEmpty(BettingPresenter.this.lotteryCode, "", 0);
                                }
                            } else {
                                showHistoryOrEmpty(BettingPresenter.this.lotteryCode, "", 0);
                            }
                            prizeHistory = entity.getPrizeHistoryList();
                            // The recent-draw list is refreshed only when the caller's
                            // isRandomModeOn flag is false.
                            if (!isRandomModeOn) {
                                view.refreshRecentDraws();
                            }
                        } else {
                            // A null body is treated like a closed period and the request is
                            // repeated.
                            loadPeriodRecord(false, lotteryId, periodCount, needProgress, isTracking);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                        // When the in-stream retries ran out the counter equals MAX_RETRY_COUNT,
                        // so no new call is scheduled. The delayed call sits in trackDisposable,
                        // so clearPendingRequests or onDestroy cancels it.
                        if (retryCount < MAX_RETRY_COUNT) {
                            retryCount++;
                            retryDelay = retryCount * 1000 + 1000;
                            trackDisposable.add(
                                    Observable.just(1)
                                            .delay(retryDelay, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer item) {
                                                    loadPeriodRecord(false, lotteryId, periodCount, needProgress, isTracking);
                                                }
                                            })
                            );
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Fetches draw numbers for the listed periods and merges them into prizeHistory by period
     * number in doOnNext, on the io thread. onSuccess and onFailure do nothing; onFinish redraws
     * only when the lottery shown is still the one asked about and at least one number arrived.
     */
    private void loadPrizeHistory(String lotteryId, List<String> history) {
        hasPrizeNumbers = false;
        LotteryPrizeByNoReq req = new LotteryPrizeByNoReq();
        req.setLotteryId(lotteryId);
        req.setPeriodNo(history);
        ApiClient.getInstance().getApi()
                .queryLotteryNumberByPeriod(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<List<LotteryHistotryEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<LotteryHistotryEntity>> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getData() != null) {
                            List<LotteryHistotryEntity> list = listBaseResponse.getData();
                            if (list != null && list.size() > 0) {
                                Iterator<LotteryHistotryEntity> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    LotteryHistotryEntity item = iterator.next();
                                    if (!TextUtils.isEmpty(item.getLotteryNumber()) && prizeHistory != null) {
                                        hasPrizeNumbers = true;
                                        Iterator<LotteryHistotryEntity> iterator1 = prizeHistory.iterator();
                                        while (iterator1.hasNext()) {
                                            LotteryHistotryEntity prizeItem = iterator1.next();
                                            if (item.getPeriodNo().equals(prizeItem.getPeriodNo())) {
                                                prizeItem.setLotteryNumber(item.getLotteryNumber());
                                                prizeItem.setPrizeTime(item.getPrizeTime());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<LotteryHistotryEntity>>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        prizeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<LotteryHistotryEntity> item) {
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {
                        //只有彩种未发生变化，才需要更新开奖数据
                        if (lotteryId.equals(view.getLotteryIdText()) && hasPrizeNumbers && prizeHistory != null && prizeHistory.size() > 0) {
                            // The head entry is shown as the latest draw only if it now has a
                            // number; the recent-draw list is refreshed either way.
                            if (!TextUtils.isEmpty(prizeHistory.get(0).getLotteryNumber())) {
                                showPrizeResult(BettingPresenter.this.lotteryCode, prizeHistory.get(0).getLotteryNumber(), prizeHistory.get(0).getPrizeTime());
                            }
                            view.refreshRecentDraws();
                        }
                    }
                });
    }

    /**
     * Fetches the layout of one play, copies its betting id, description, prize text and example
     * onto the node the indexes point at when the answer arrives, and then applies the layout. A
     * failure shows the play network error, clears the selection and drops betLayout.
     */
    private void loadPlayLayout(String lotteryId, String lotteryPlayId) {
        PlayLayoutReq req = new PlayLayoutReq();
        req.setLotteryId(lotteryId);
        req.setLotteryPlayId(lotteryPlayId);
        ApiClient.getInstance().getApi()
                .queryPlayLayoutByBettingId(RequestHeaders.buildHeadersWithUserIdNoKey(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotteryDetailEntity>(context, true) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        detailDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(LotteryDetailEntity entity) {
                        if (entity != null) {
                            if (!isSingleLevelPlay) {
                                lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setLotteryBettingId(entity.getLotteryBettingId());
                                lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setPlayDesc(entity.getPlayDesc());
                                lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setPrizeDesc(entity.getPrizeDesc());
                                lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).setBettingExample(entity.getBettingExample());
                                view.setPlayName(lotteryPlays.get(rowIndex).getPlayName() + "-" + lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getPlayName());
                            } else {
                                lotteryPlays.get(rowIndex).setLotteryBettingId(entity.getLotteryBettingId());
                                lotteryPlays.get(rowIndex).setPlayDesc(entity.getPlayDesc());
                                lotteryPlays.get(rowIndex).setPrizeDesc(entity.getPrizeDesc());
                                lotteryPlays.get(rowIndex).setBettingExample(entity.getBettingExample());
                                view.setPlayName(lotteryPlays.get(rowIndex).getPlayName());
                            }
                            applyLayout(entity.getLayout());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissProgress();
                        view.showPlayNetworkError(true);
                        clearSelection();
                        // clearSelection's completion runs later on the main thread, after
                        // betLayout is already null here, which is why that completion uses a cost
                        // of 0 when betLayout is null.
                        betLayout = null;
                    }

                    @Override
                    public void onFinish() {
                        dismissProgress();
                    }
                });
    }

    @Override
    public void loadLotteriesAndShowPicker() {
        // The full lottery list is downloaded once. After that, later calls only show the lottery
        // picker.
        if (allLotteries != null && allLotteries.size() > 0) {
            view.showLotteryPicker();
        } else {
            AllLotteryReq req = new AllLotteryReq();
            ApiClient.getInstance().getApi()
                    .queryLottery(RequestHeaders.buildBaseHeaders(context), req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<List<AllLotteryEntity>>(context) {
                        @Override
                        public void onSubscribed(Disposable d) {
                            detailDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(List<AllLotteryEntity> item) {
                            if (item != null) {
                                if (item.size() > 0) {
                                    allLotteries = item;
                                    // The picker's selected index is set to the current lottery's
                                    // position; if no entry matches, the previous index stays. An
                                    // empty list only toasts and a null list does nothing.
                                    if (!TextUtils.isEmpty(view.getLotteryIdText())) {
                                        int index = 0;
                                        for (AllLotteryEntity entity : item) {
                                            if (view.getLotteryIdText().equals(entity.getLotteryId())) {
                                                selectedLotteryIndex = index;
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    view.showLotteryPicker();
                                } else {
                                    ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    /**
     * Loads periodCount upcoming periods for tracking. If the first period has already ended the
     * request is repeated; otherwise the list is stored, even when empty, and the tips are redrawn
     * only when it has entries.
     */
    @Override
    public void loadTrackingPeriods(String lotteryId, int periodCount) {
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(lotteryId);
        req.setNum(periodCount);
        ApiClient.getInstance().getApi()
                .queryLotteryRecordList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotTrackingPEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        detailDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(LotTrackingPEntity entity) {
                        if (entity != null && entity.getRecordList() != null) {
                            if (entity.getRecordList().size() > 0 && entity.getRecordList().get(0).getEndTime() <= entity.getRecordList().get(0).getSysDate()) {
                                loadTrackingPeriods(lotteryId, periodCount);
                            } else {
                                trackingRecords = entity.getRecordList();
                                if (trackingRecords != null && trackingRecords.size() > 0) {
                                    if (!isConfirmMode) {
                                        // Fewer periods than asked for shrinks the view's period
                                        // count; asking for 10 and getting 7 sets it to 7.
                                        if (trackingRecords.size() < periodCount) {
                                            view.setTrackPeriod(trackingRecords.size());
                                        }
                                        if (!isConfirmMode && view != null) {
                                            // The tip multiplies the count by the periods, and the
                                            // amount also by the track multiple and the single bet
                                            // amount.
                                            view.setBalanceText(betCount * trackingRecords.size(), buildTipText(betCount * trackingRecords.size(), betCount * trackingRecords.size() * view.getTrackMultiple() * view.getSingleBetAmount()));
                                        }
                                    }
                                    // An open cart dialog is updated as well, through
                                    // updateDialogAmount.
                                    updateDialogAmount();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Redraws the open cart's totals and track text, doing nothing unless the cart is showing, its
     * adapter exists and tracking is shown. With 4 bets, cartTotal 8, multiple 2 and 5 periods it
     * shows 20 bets and 80.
     */
    private void updateDialogAmount() {
        if (betDialog != null && ConfirmDialog.isShowing && slipsAdapter != null) {
            if (view.isTrackingShown() && betDialog.getDialog() != null) {
                TextView textView = (TextView) betDialog.getDialog().findViewById(R.id.text_dialog_simple_amount);
                if (textView != null) {
                    if (view.isTrackingShown() && trackingRecords != null && trackingRecords.size() > 0) {
                        textView.setText(buildCartTipText(totalBetCount * trackingRecords.size(), LotteryHelper.formatOddsNoGrouping(cartTotal * view.getTrackMultiple() * trackingRecords.size())));
                    } else {
                        textView.setText(buildCartTipText(totalBetCount, LotteryHelper.formatOddsNoGrouping(cartTotal)));
                    }
                }
                textView = (TextView) betDialog.getDialog().findViewById(R.id.text_dialog_simple_track);
                if (textView != null) {
                    String format = context.getString(R.string.betting_tou_format);
                    textView.setText(String.format(format, view.getTrackMultiple(), view.getTrackPeriod(), view.isTrackStopWhenWin() ? context.getString(R.string.intelligent_stop_track_when_win) : context.getString(R.string.intelligent_keep_track_when_win)));
                }
            }
        }
    }

    /**
     * Builds one betting request from the cart and posts it. A multiple below 1 or a total above
     * the fixed limit stops with a toast and sends nothing. Slips with an amount of 0 or less are
     * skipped; each other slip becomes one request entry, or one entry per rate when it has
     * several rates and the lottery is not isSixHc.
     */
    private void submitSlips(double totalMoney, int multiple, List<LotTrackingEntity> trackingList, List<BettingSlipsEntity> dataList, boolean stopWhenWin) {
        if (multiple < 1) {
            ToastUtils.showCenteredToastResId(R.string.betting_simple_bet_track_null_tip, context);
            return;
        }

        if (totalMoney > 9.99999999E06) {
            ToastUtils.showCenteredToastResId(R.string.betting_slips_balance_exceeding, context);
            return;
        }

        BettingReq req = new BettingReq();
        List<BettingSlipsReq> slipList = new ArrayList();
        List<BettingTrackingReq> trackingSlips = new ArrayList();
        // Odds are formatted with US digits, no grouping and at most two decimals, so 1234.567 is
        // sent as "1234.57".
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        nf.setGroupingUsed(false);
        for (BettingSlipsEntity item : dataList) {
            if (item.getBetAmount() > 0) {
                if (item.getOddsList() != null && item.getOddsList().size() > 1 && !LotteryHelper.isSixHc(lotteryCode)) {
                    int index = 0;
                    // The slip's number is split on commas and paired with the rates by position;
                    // a rate without a matching number leaves that entry's number unset.
                    String[] numArr = item.getLotteryNumber().split(",");
                    Iterator<BetLayoutRateEntity> iterator = item.getOddsList().iterator();
                    while (iterator.hasNext()) {
                        BetLayoutRateEntity rate = iterator.next();
                        BettingSlipsReq slip = new BettingSlipsReq();
                        slip.setLotteryId(item.getLotteryId());
                        slip.setLotteryPlayId(item.getLotteryPlayId());
                        slip.setLotteryBettingId(item.getLotteryBettingId());
                        // The odds drop from max toward min in proportion to the rate's slider
                        // progress over rebate * 1000. Example: max 9.8, min 9.0 and rebate 0.05
                        // give rebateMax 50, and progress 25 gives 9.8 - 0.8 * 0.5 = 9.4, rounded
                        // half up to two decimals.
                        double diff = rate.getMaxOdds() - rate.getMinOdds();
                        int rebateMax = Double.valueOf(rate.getRebate() * 1000).intValue();
                        double realRate;
                        if (rebateMax > 0) {
                            realRate = rate.getMaxOdds() - diff * ((double) rate.getProgress() / rebateMax);
                            realRate = new BigDecimal(realRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            realRate = new BigDecimal(rate.getMaxOdds()).doubleValue();
                        }
                        slip.setOdds(nf.format(realRate));
                        if (index < numArr.length) {
                            slip.setLotteryNumber(numArr[index]);
                        }
                        slip.setRebate(item.getRebate());
                        slip.setAutoStop(stopWhenWin ? "1" : "0");
                        // Each per-rate entry bets the slip's cost per bet.
                        slip.setBettingMoney(new BigDecimal(item.getCostAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        slip.setBettingNum(1);//奖金组时，每条订单的注数为1
                        slipList.add(slip);
                        index++;
                    }
                } else if (item.getOddsList() != null && item.getOddsList().size() > 0) {
                    BettingSlipsReq slip = new BettingSlipsReq();
                    slip.setLotteryId(item.getLotteryId());
                    slip.setLotteryPlayId(item.getLotteryPlayId());
                    slip.setLotteryBettingId(item.getLotteryBettingId());
                    double realRate;
                    //根据返点进度从最高赔率中按比例扣减
                    double diff = item.getOddsList().get(0).getMaxOdds() - item.getOddsList().get(0).getMinOdds();
                    int rebateMax = Double.valueOf(item.getOddsList().get(0).getRebate() * 1000).intValue();
                    // Without a rebate range the odds text depends on the play: combined odds for
                    // 706, comma-joined odds for 708 and 709, "max,min" for 7070301 and 7070501,
                    // and the max odds otherwise.
                    if (rebateMax == 0) {
                        if (LotteryHelper.isPlay706(item.getLotteryPlayId())) {
                            slip.setOdds(LotteryHelper.buildCombinationOdds(item.getOddsList()));
                        } else if (LotteryHelper.isPlay708Or709(item.getLotteryPlayId())) {
                            slip.setOdds(LotteryHelper.joinOdds(item.getOddsList(), ","));
                        } else if (LotteryHelper.isPlay7070301Or7070501(item.getLotteryPlayId())) {
                            slip.setOdds(nf.format(item.getOddsList().get(0).getMaxOdds()) + "," + nf.format(item.getOddsList().get(0).getMinOdds()));
                        } else {
                            slip.setOdds(nf.format(item.getOddsList().get(0).getMaxOdds()));
                        }
                    } else {
                        realRate = item.getOddsList().get(0).getMaxOdds() - diff * ((double) item.getOddsList().get(0).getProgress() / rebateMax);
                        realRate = new BigDecimal(realRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        slip.setOdds(nf.format(realRate));
                    }
                    slip.setLotteryNumber(item.getLotteryNumber());
                    slip.setRebate(item.getRebate());
                    slip.setAutoStop(stopWhenWin ? "1" : "0");
                    // Single entries send the slip's whole bet amount and bet count.
                    slip.setBettingMoney(new BigDecimal(item.getBetAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    slip.setBettingNum(item.getBetCount());
                    slipList.add(slip);
                }
            }
        }

        // Tracked bets list every tracking period with the chosen multiple; otherwise the current
        // period is used once. With neither, the record list is empty.
        if (trackingList != null && trackingList.size() > 0) {
            for (LotTrackingEntity entity : trackingList) {
                BettingTrackingReq tracking = new BettingTrackingReq();
                tracking.setLotteryRecordId(entity.getLotteryRecordId());
                tracking.setPeriodNo(entity.getPeriodNo());
                tracking.setNum(multiple);
                trackingSlips.add(tracking);
            }
        } else if (currentRecord != null) {
            BettingTrackingReq tracking = new BettingTrackingReq();
            tracking.setLotteryRecordId(currentRecord.getLotteryRecordId());
            tracking.setPeriodNo(currentRecord.getPeriodNo());
            tracking.setNum(1);
            trackingSlips.add(tracking);
        }
        req.setBettingInfoList(slipList);
        req.setBettingRecordList(trackingSlips);
        // The caller's total is rounded half up to two decimals; it is not recomputed from the
        // entries.
        req.setTotalMoney(new BigDecimal(totalMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        ApiClient.getInstance().getApi()
                .betting(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Double>(false, context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        detailDisposable.add(d);
                    }

                    // Success empties the selection, tracking, cart and totals, stores the balance
                    // returned by the server in preferences and posts it on the EventBus as a
                    // StringHolder.
                    @Override
                    public void onSuccess(Double money) {
                        clearSelection();
                        view.resetSimpleFragment();
                        ToastUtils.showCenteredToastResId(R.string.betting_success, context);
                        clearTrackingRecords();
                        if (slips != null) {
                            slips.clear();
                        }
                        updateBetTotals(slips);
                        //更新余额
                        PrefKeys.balance.put(LotteryHelper.formatOddsNoGrouping(money), context);
                        StringHolder holder = new StringHolder();
                        holder.setValue(LotteryHelper.formatOddsNoGrouping(money));
                        EventBus.getDefault().post(holder);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error_to_record, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //投注车弹窗
    private void showBetCartDialog(boolean isRandomModeOn, int trackMultiple, int trackPeriod, boolean stopWhenWin) {
        // Opens a new cart dialog with the current slips, or only toasts when the cart is empty.
        // Deleting a slip unchecks its ball and recomputes the totals; deleting the last slip or
        // tapping clear empties everything and closes the dialog. Confirm submits only for a
        // logged-in user, with per-period totals when isRandomModeOn is true and tracking periods
        // exist. The trackMultiple given here stays fixed for the dialog's life.
        if (slips != null && slips.size() > 0) {
            betDialog = new ConfirmDialog(context);
            View dialogView = View.inflate(context, R.layout.layout_dialog_simple_bet_cart, null);
            betDialog.setCancelable(true);
            betDialog.setContentView(dialogView);
            betDialog.show();
            dialogView.findViewById(R.id.image_dialog_simple_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (betDialog != null && ConfirmDialog.isShowing) {
                        betDialog.dismiss();
                    }
                }
            });
            // Dismissing clears chooseDisposable, stopping pending unchecks, and drops the adapter
            // so updateDialogAmount knows the cart is closed.
            betDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (chooseDisposable != null) {
                        // Ends any pending ball unchecks started from the cart; later ones can
                        // still be added.
                        chooseDisposable.clear();
                    }
                    slipsAdapter = null;
                }
            });
            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_dialog_simple_bet);
            final TextView amountText = (TextView) dialogView.findViewById(R.id.text_dialog_simple_amount);
            TextView trackText = (TextView) dialogView.findViewById(R.id.text_dialog_simple_track);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            slipsAdapter = new SimpleBetCartAdapter();
            slipsAdapter.replaceItems(slips);
            slipsAdapter.setListener(new SimpleBetCartAdapter.OnCartDeleteListener() {
                @Override
                public void onDelete(int position) {
                    if (slipsAdapter.getItemCount() > 1) {
                        // The slip's whole number is matched against single ball texts, so only
                        // slips whose number equals one ball's text find a ball to uncheck.
                        toggleBallByText(((BettingSlipsEntity) slipsAdapter.getItem(position)).getLotteryNumber());
                        slips.remove(position);
                        slipsAdapter.replaceItems(slips);
                        // Totals are recomputed from the remaining slips; these tips multiply by
                        // the tracking periods whenever any exist, whatever isRandomModeOn is.
                        updateBetTotals(slips);
                        if (trackingRecords != null && trackingRecords.size() > 0) {
                            amountText.setText(buildCartTipText(totalBetCount * trackingRecords.size(), LotteryHelper.formatOddsNoGrouping(cartTotal * trackMultiple * trackingRecords.size())));
                        } else {
                            amountText.setText(buildCartTipText(totalBetCount, LotteryHelper.formatOddsNoGrouping(cartTotal)));
                        }
                    } else {
                        // Deleting the only slip acts like the clear button: selection, tracking
                        // and cart are emptied and the dialog closes.
                        if (!isConfirmMode) {
                            clearSelection();
                            view.resetSimpleFragment();
                        }
                        clearTrackingRecords();
                        if (slips != null) {
                            slips.clear();
                        }
                        slipsAdapter.clearItems();
                        updateBetTotals(slips);
                        if (trackingRecords != null && trackingRecords.size() > 0) {
                            amountText.setText(buildCartTipText(totalBetCount * trackingRecords.size(), LotteryHelper.formatOddsNoGrouping(cartTotal * trackMultiple * trackingRecords.size())));
                        } else {
                            amountText.setText(buildCartTipText(totalBetCount, LotteryHelper.formatOddsNoGrouping(cartTotal)));
                        }
                        if (betDialog != null && ConfirmDialog.isShowing) {
                            betDialog.dismiss();
                        }
                    }
                }
            });
            recyclerView.setAdapter(slipsAdapter);
            dialogView.findViewById(R.id.layout_dialog_simple_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear resets the simple selection only in simple mode, then empties tracking
                    // and the cart and closes the dialog.
                    if (!isConfirmMode) {
                        clearSelection();
                        view.resetSimpleFragment();
                    }
                    clearTrackingRecords();
                    if (slips != null) {
                        slips.clear();
                    }
                    slipsAdapter.clearItems();
                    updateBetTotals(slips);
                    if (trackingRecords != null && trackingRecords.size() > 0) {
                        amountText.setText(buildCartTipText(totalBetCount * trackingRecords.size(), LotteryHelper.formatOddsNoGrouping(cartTotal * trackMultiple * trackingRecords.size())));
                    } else {
                        amountText.setText(buildCartTipText(totalBetCount, LotteryHelper.formatOddsNoGrouping(cartTotal)));
                    }
                    if (betDialog != null && ConfirmDialog.isShowing) {
                        betDialog.dismiss();
                    }
                }
            });
            dialogView.findViewById(R.id.btn_dialog_simple_confirm_bet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bets are submitted only while the user is logged in. Otherwise
                    // the dialog closes and the view is told betting is unavailable.
                    if (view.isLoggedIn()) {
                        if (isRandomModeOn && trackingRecords != null && trackingRecords.size() > 0) {
                            // Tracked totals multiply by the multiple and the periods, so
                            // cartTotal 10, multiple 3 and 4 periods send 120.
                            submitSlips(cartTotal * trackMultiple * trackingRecords.size(), trackMultiple, trackingRecords, slips, stopWhenWin);
                        } else {
                            // Untracked bets send cartTotal with no tracking list, so submitSlips
                            // uses the current period.
                            submitSlips(cartTotal, trackMultiple, null, slips, stopWhenWin);
                        }
                        if (betDialog != null && ConfirmDialog.isShowing) {
                            betDialog.dismiss();
                        }
                    } else {
                        if (betDialog != null && ConfirmDialog.isShowing) {
                            betDialog.dismiss();
                        }
                        view.onBetUnavailable();
                    }
                }
            });
            // The first tip reads totalBetCount and cartTotal, so they are recomputed for this
            // cart first.
            updateBetTotals(slips);
            if (isRandomModeOn && trackingRecords != null && trackingRecords.size() > 0) {
                amountText.setText(buildCartTipText(totalBetCount * trackingRecords.size(), LotteryHelper.formatOddsNoGrouping(cartTotal * trackMultiple * trackingRecords.size())));
            } else {
                amountText.setText(buildCartTipText(totalBetCount, LotteryHelper.formatOddsNoGrouping(cartTotal)));
            }
            // The track text is shown only when isRandomModeOn is true.
            ViewUtils.setVisible(trackText, isRandomModeOn);
            if (isRandomModeOn) {
                String format = context.getString(R.string.betting_tou_format);
                trackText.setText(String.format(format, trackMultiple, trackPeriod, stopWhenWin ? context.getString(R.string.intelligent_stop_track_when_win) : context.getString(R.string.intelligent_keep_track_when_win)));
            }
        } else {
            ToastUtils.showCenteredToastResId(R.string.betting_no_selected_number, context);
        }
    }

    //取消投注单对应号码的选中状态
    private void toggleBallByText(final String text) {
        // Finds, in each row, the first ball whose text equals text and emits its row and column,
        // so several rows can match. On the main thread setColumnCount toggles that ball, a
        // checked ball becoming unchecked, and the count is recomputed through the web page; in a
        // row marked isChooseAll the toggle inverts every ball.
        if (bettingRows != null && !TextUtils.isEmpty(text)) {
            chooseDisposable.add(Observable.create(new ObservableOnSubscribe<BetChooseEntity>() {
                @Override
                public void subscribe(ObservableEmitter<BetChooseEntity> emitter) throws Exception {
                    int row = 0;
                    for (BettingEntity entity : bettingRows) {
                        int column = 0;
                        for (BettingBallEntity ball : entity.getBallEntityList()) {
                            if (!text.equals(ball.getText())) {
                                column++;
                                continue;
                            }
                            BetChooseEntity chooseEntity = new BetChooseEntity();
                            chooseEntity.setRow(row);
                            chooseEntity.setColumn(column);
                            emitter.onNext(chooseEntity);
                            break;
                        }
                        row++;
                    }
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BetChooseEntity>() {
                        @Override
                        public void accept(BetChooseEntity entity) throws Exception {
                            if (entity != null) {
                                setColumnCount(entity.getRow(), entity.getColumn());
                                if (!isConfirmMode) {
                                    view.setBettingList(bettingRows);
                                }
                            }
                        }
                    }));
        }
    }

    //投注车中的注数和金额提示文字
    private SpannableStringBuilder buildCartTipText(int count, String money) {
        // Builds the cart tip from six coloured parts: the supply label, the count, the bet unit,
        // a spacer, the money and the currency unit. A count of 3 and money "6" give the label, 3
        // bets and 6 in the currency unit.
        String[] textArr = new String[6];
        textArr[0] = context.getString(R.string.supply);
        textArr[1] = String.valueOf(count);
        textArr[2] = context.getString(R.string.unit_zhu);
        textArr[3] = "   ";
        textArr[4] = money;
        textArr[5] = context.getString(R.string.unit_yuan);
        int[] resArr = new int[]{R.color.black_989899, R.color.colorPrimary, R.color.black_989899, R.color.transparent, R.color.colorPrimary, R.color.black_989899};
        ArrayList<RichText> richTextList = new ArrayList<>();
        for (int i = 0; i < textArr.length; i++) {
            RichText rich = new RichText();
            rich.setStr(textArr[i]);
            rich.setTextColorId(resArr[i]);
            richTextList.add(rich);
        }
        return RichTextBuilder.buildRichText(richTextList, context);
    }

    /**
     * Sums each slip's bet count and betCount * cost * multi. Slips of 2 bets at 2 with multi 1
     * and 1 bet at 5 with multi 3 give 3 bets and 4 + 15 = 19; a null list gives zeros.
     */
    private void updateBetTotals(List<BettingSlipsEntity> list) {
        totalBetCount = 0;
        cartTotal = 0;
        if (list != null) {
            for (BettingSlipsEntity item : list) {
                totalBetCount += item.getBetCount();
                cartTotal += item.getBetCount() * item.getCostAmount() * item.getMulti();
            }
        }
    }

    /**
     * Empties the cart and tracking without a dialog; simple mode also clears the selection and
     * resets the simple fragment.
     */
    @Override
    public void clearCart() {
        if (!isConfirmMode) {
            clearSelection();
            view.resetSimpleFragment();
        }
        clearTrackingRecords();
        if (slips != null) {
            slips.clear();
        }
        updateBetTotals(slips);
    }

    @Override
    public void tickTimeOffset() {
        timeOffset += 1000;
    }

    @Override
    public boolean isConfirmMode() {
        return isConfirmMode;
    }

    @Override
    public int getBetCount() {
        return betCount;
    }

    @Override
    public void clearPendingRequests() {
        // Cancels the pending draw and period requests; later requests can still be added.
        prizeDisposable.clear();
        trackDisposable.clear();
    }

    @Override
    public void dismissBetDialog() {
        if (betDialog != null && ConfirmDialog.isShowing) {
            betDialog.dismiss();
        }
    }

    /**
     * Hops through a new thread and back to the main thread, so the limit reaches the view after
     * the current main-thread work instead of during this call.
     */
    @Override
    public void applySelectLimit(int limit) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext("");
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) {
                        // The limit is passed as an absolute value, so a negative count sets the
                        // same limit as a positive one.
                        view.setSelectLimit(Math.abs(limit));
                    }
                });
    }

    @Override
    public void setSelectedLotteryIndex(int pos) {
        selectedLotteryIndex = pos;
    }

    @Override
    public int getSelectedLotteryIndex() {
        return selectedLotteryIndex;
    }

    /**
     * Returns the cached list itself; when none exists an empty list is stored and returned, so
     * callers always get a non-null list.
     */
    @Override
    public List<AllLotteryEntity> getAllLotteries() {
        if (allLotteries == null) {
            allLotteries = new ArrayList<>();
        }
        return allLotteries;
    }

    @Override
    public List<LotteryDetailEntity> getLotteryDetails() {
        return lotteryPlays;
    }

    /**
     * Receives the bet count for the current selection. The field changes at once, while the
     * amount redraw is posted to the main thread, so updateAmount runs there whichever thread
     * calls this. Both branches end in updateAmount with this count and the layout's cost, so
     * betLayout must be set.
     */
    @Override
    public void setBetCount(int count) {
        Logger.logInfo("betCount:" + count);
        betCount = count;
        if (!isSingleLevelPlay) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    emitter.onNext(1);
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer item) {
                            updateAmount(count, betLayout.getCostAmount());
                        }
                    });
        } else {
            Observable.create(new ObservableOnSubscribe<Double>() {
                @Override
                public void subscribe(ObservableEmitter<Double> emitter) {
                    if (!TextUtils.isEmpty(view.getUnitAmountText())) {
                        try {
                            emitter.onNext(Double.parseDouble(view.getUnitAmountText()));
                        } catch (NumberFormatException e) {
                            emitter.onNext(0.0);
                        }
                    } else {
                        emitter.onNext(0.0);
                    }
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Double>() {
                        @Override
                        public void accept(Double value) {
                            updateAmount(count, betLayout.getCostAmount());
                        }
                    });

        }
    }

    //根据号码字符串勾选对应的号码
    @Override
    public void applyRandomBalls(final String ball) {

        // Applies a random pick from the web page. The ball string is split on "|" into segments
        // that are zipped with the rows, the first segment going to the position bar when the
        // layout has one. In each paired row the balls whose text appears in the comma list are
        // checked and all others unchecked; zip stops at the shorter side, so rows beyond the last
        // segment keep their checks. Afterwards the string is rebuilt and sent back for counting.
        if (betLayout.getLayout() != null) {
            // Padding each "|" with spaces keeps trailing empty segments, which split would drop,
            // and trim removes the spaces later. "1|" gives "1" and "", so the second row is
            // cleared.
            final String[] balls = ball.replaceAll("\\|", " | ").split("\\|");
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<BettingBallEntity>>() {
                @Override
                public void subscribe(ObservableEmitter<List<BettingBallEntity>> emitter) throws Exception {
                    //有位置栏时，第一段对应位置栏
                    if (betLayout.getPositionbar() != null && betLayout.getPositionbar().getBtns() != null && betLayout.getPositionbar().getBtns().size() > 0) {
                        // The empty list marks the position-bar segment, which the zip function
                        // tells apart from a row by its size.
                        emitter.onNext(new ArrayList<BettingBallEntity>());
                    }
                    for (BettingEntity betItem : bettingRows) {
                        List<BettingBallEntity> list = betItem.getBallEntityList();
                        emitter.onNext(list);
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.computation()), Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    for (String item : balls) {
                        emitter.onNext(item.trim());
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.computation()), new BiFunction<List<BettingBallEntity>, String, Integer>() {
                @Override
                public Integer apply(List<BettingBallEntity> list, String text) throws Exception {
                    int count = 0;
                    if (betLayout.getPositionbar() != null && betLayout.getPositionbar().getBtns() != null && betLayout.getPositionbar().getBtns().size() > 0) {//位置栏里边的复选功能
                        // The position-bar segment selects the view's buttons whose operator
                        // appears in its comma list and deselects the rest; buttons add nothing to
                        // the count.
                        if (list.size() == 0) {
                            if (!TextUtils.isEmpty(text) && view.getButtons() != null && view.getButtons().size() > 0) {
                                String[] textArray = text.split(",");
                                for (BetLayoutBtnEntity item : view.getButtons()) {
                                    item.setSelected(false);
                                    for (String selectedText : textArray) {
                                        if (item.getOperator().equals(selectedText)) {
                                            item.setSelected(true);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(text)) {
                                String[] textArray = text.split(",");
                                for (BettingBallEntity item : list) {
                                    item.setChecked(false);
                                    for (String selectedText : textArray) {
                                        if (item.getText().equals(selectedText)) {
                                            count++;
                                            item.setChecked(true);
                                        }
                                    }
                                }
                            } else {
                                for (BettingBallEntity item : list) {
                                    item.setChecked(false);
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            String[] textArray = text.split(",");
                            for (BettingBallEntity item : list) {
                                item.setChecked(false);
                                for (String selectedText : textArray) {
                                    if (item.getText().equals(selectedText)) {
                                        count++;
                                        item.setChecked(true);
                                    }
                                }
                            }
                        } else {
                            for (BettingBallEntity item : list) {
                                item.setChecked(false);
                            }
                        }
                    }
                    // The number of checked balls in this row goes to onNext, which passes any
                    // count above 0 to view.selectColumn.
                    return count;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object obj) {
                    int count = ((Integer) obj).intValue();
                    if (count > 0) {
                        view.selectColumn(count);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    // After every row is handled, the string is rebuilt, shown in simple mode and
                    // sent to the web page, whose answer arrives in setBetCount.
                    if (betLayout.getPositionbar() != null && betLayout.getPositionbar().getBtns() != null && betLayout.getPositionbar().getBtns().size() > 0) {
                        view.showLoading();
                    }
                    String chooseText = buildBetNumbers(false);
                    updateWebNumber(chooseText);
                    updateBettingAmount(chooseText);
                    view.setBettingList(bettingRows);
                }
            });
        }
    }

    /**
     * Multi-level plays return "" unless hasValidPlay passes; single-level plays return "" only
     * when the tree is not loaded.
     */
    @Override
    public String getPlayDesc() {
        if (!isSingleLevelPlay) {
            if (!hasValidPlay()) {
                return "";
            }
            return lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getPlayDesc();
        }
        return lotteryPlays != null && lotteryPlays.get(rowIndex) != null ? lotteryPlays.get(rowIndex).getPlayDesc() : "";
    }

    @Override
    public String getPrizeDesc() {
        if (!isSingleLevelPlay) {
            if (!hasValidPlay()) {
                return "";
            }
            return lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getPrizeDesc();
        }
        return lotteryPlays != null && lotteryPlays.get(rowIndex) != null ? lotteryPlays.get(rowIndex).getPrizeDesc() : "";
    }

    @Override
    public String getPlayExample() {
        if (!isSingleLevelPlay) {
            if (!hasValidPlay()) {
                return "";
            }
            return lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getBettingExample();
        }
        return lotteryPlays != null && lotteryPlays.get(rowIndex) != null ? lotteryPlays.get(rowIndex).getBettingExample() : "";
    }

    /**
     * Follows the path row, group, item and returns false at the first null node or list. It
     * checks nulls only, so the indexes must already be within the list sizes.
     */
    private boolean hasValidPlay() {
        if (lotteryPlays == null || lotteryPlays.size() == 0) {
            return false;
        }
        if (lotteryPlays.get(rowIndex) == null) {
            return false;
        }
        if (lotteryPlays.get(rowIndex) != null && lotteryPlays.get(rowIndex).getLotteryPlayList() == null) {
            return false;
        }
        if (lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex) == null || lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList() == null) {
            return false;
        }
        if (lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex) == null) {
            return false;
        }
        return true;
    }

    @Override
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * Changing an index alone loads nothing; refreshPlay must follow to fetch the new play's
     * layout.
     */
    @Override
    public void setRowIndex(int index) {
        rowIndex = index;
    }

    @Override
    public int getGroupIndex() {
        return groupIndex;
    }

    @Override
    public void setGroupIndex(int index) {
        groupIndex = index;
    }

    @Override
    public int getItemIndex() {
        return itemIndex;
    }

    @Override
    public void setItemIndex(int index) {
        itemIndex = index;
    }

    /**
     * Loads the layout for the play the indexes now point at. In simple multi-level mode the shown
     * odds and the simple fragment are also reset.
     */
    @Override
    public void refreshPlay(String lotteryId) {
        // In simple multi-level mode the odds tip starts from 0 again because selectedMaxOdds is
        // cleared before the new layout arrives.
        if (!isSingleLevelPlay) {
            loadPlayLayout(lotteryId, lotteryPlays.get(rowIndex)
                    .getLotteryPlayList().get(groupIndex)
                    .getLotteryPlayList().get(itemIndex)
                    .getLotteryPlayId());
            if (!isConfirmMode) {
                selectedMaxOdds = 0;
                view.resetSimpleFragment();
            }
        } else {
            loadPlayLayout(lotteryId, lotteryPlays.get(rowIndex).getLotteryPlayId());
        }
    }

    /**
     * Redraws the count, amount and odds for a count and a cost per bet; the baseAmount parameter
     * hides the field of the same name. Simple mode shows the selection area and enables the
     * button only for a count above 0, refreshes the odds tip and shows the guide once. Confirm
     * mode shows count * baseAmount, so 3 bets at 2 give 6.
     */
    private void updateAmount(int count, double baseAmount) {
        if (!isConfirmMode) {
            view.setSelNumberVisible(count > 0);
            view.setEnabledState(count > 0);
            loadOdds(count, view.getSingleBetAmount());
            if (view.isTrackingShown() && trackingRecords != null) {
                // While tracking is shown both the count and the amount are multiplied by the
                // periods, and the amount also by the track multiple.
                view.setBalanceText(trackingRecords.size() * count, buildTipText(trackingRecords.size() * count, trackingRecords.size() * count * view.getSingleBetAmount() * view.getTrackMultiple()));
            } else {
                view.setBalanceText(count, buildTipText(count, count * view.getSingleBetAmount()));
            }

            if (!hasShownTip && count > 0) {
                hasShownTip = true;
                PrefKeys.simpleBettingKsanShowGuide.put(true, context);
                view.showMessageDialog();
            }

        } else {
            view.setBalanceText(count, buildTipText(count, count * baseAmount));
        }
    }

    //计算选中号码的最高赔率并显示可中奖金
    private void loadOdds(int count, final int multiple) {
        // Computes selectedMaxOdds for the checked balls and shows it times multiple, which
        // callers pass as the single bet amount. The field starts at 0 so the maximum below begins
        // fresh. Multi-rate cases finish asynchronously and set the tip in their completion
        // action, while a single rate sets it at once.
        selectedMaxOdds = 0;
        if (bettingRows == null) {
            return;
        }
        if (count > 0) {
            if (betLayout.getRates() != null) {
                if (betLayout.getRates().size() > 1) {
                    // Play 706 combines the rates of all checked balls, the first rate standing in
                    // for unmapped ones, through LotteryHelper.buildCombinationOdds; text that
                    // fails to parse leaves the odds at 0.
                    if (LotteryHelper.isPlay706(getLotteryPlayId())) {
                        Observable.create(new ObservableOnSubscribe<List<BetLayoutRateEntity>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<BetLayoutRateEntity>> emitter) throws Exception {
                                List<BetLayoutRateEntity> rates = new ArrayList();
                                Iterator<BettingEntity> iterator = bettingRows.iterator();
                                while (iterator.hasNext()) {
                                    for (BettingBallEntity ball : iterator.next().getBallEntityList()) {
                                        if (ball.isChecked()) {
                                            if (rateMap.get(ball.getText()) != null) {
                                                rates.add(rateMap.get(ball.getText()));
                                                continue;
                                            }
                                            rates.add(betLayout.getRates().get(0));
                                        }
                                    }
                                }
                                emitter.onNext(rates);
                                emitter.onComplete();
                            }
                        })
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<BetLayoutRateEntity>>() {
                                    @Override
                                    public void accept(List<BetLayoutRateEntity> rates) throws Exception {
                                        if (rates != null) {
                                            try {
                                                selectedMaxOdds = Double.parseDouble(LotteryHelper.buildCombinationOdds(rates));
                                            } catch (Exception e) {
                                                Logger.logInfo(e.getMessage());
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                }, new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        if (view != null && view.isLoggedIn()) {
                                            view.setOddsTip(LotteryHelper.formatOddsNoGrouping(selectedMaxOdds * multiple));
                                        }
                                    }
                                });
                    } else {
                        // Other multi-rate plays keep the highest maxOdds among checked balls with
                        // a rateMap entry; checked balls with odds 1.9 and 2.1 and an amount of 2
                        // give a tip of 4.2.
                        Flowable.fromIterable(bettingRows)
                                .flatMap(new Function<BettingEntity, Publisher<BettingBallEntity>>() {
                                    @Override
                                    public Publisher<BettingBallEntity> apply(BettingEntity bettingEntity) throws Exception {
                                        return Flowable.fromIterable(bettingEntity.getBallEntityList());
                                    }
                                })
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BettingBallEntity>() {
                                    @Override
                                    public void accept(BettingBallEntity ball) throws Exception {
                                        if (ball.isChecked() && rateMap.get(ball.getText()) != null
                                                && rateMap.get(ball.getText()).getMaxOdds() > selectedMaxOdds) {
                                            selectedMaxOdds = rateMap.get(ball.getText()).getMaxOdds();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                }, new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        if (view != null && view.isLoggedIn()) {
                                            view.setOddsTip(LotteryHelper.formatOddsNoGrouping(selectedMaxOdds * multiple));
                                        }
                                    }
                                });
                    }
                } else if (betLayout.getRates().size() > 0) {
                    // A single rate needs no scan, so its max odds apply at once.
                    selectedMaxOdds = betLayout.getRates().get(0).getMaxOdds();
                    if (view.isLoggedIn()) {
                        view.setOddsTip(LotteryHelper.formatOddsNoGrouping(selectedMaxOdds * multiple));
                    }
                }
            }
        } else if (view.isLoggedIn()) {
            view.setOddsTip(LotteryHelper.formatOddsNoGrouping(selectedMaxOdds * multiple));
        }
    }

    /**
     * Opens the confirm-mode rate dialog for count bets. Its slider runs from 0 to rebate * 1000;
     * progress p sets the rebate to p / 10 percent and the odds to top - (top - min) * p / that
     * maximum, rounded to three decimals. With top 9.8, min 9.0 and rebate 0.05 the maximum is 50,
     * and p = 25 gives 2.5% and 9.4. The prize is baseAmount * odds * multiplier and the total
     * count * baseAmount * multiplier.
     */
    private void showRateDialog(final int count) {
        rebate = 0;
        multiplier = 1;
        if (betLayout == null || betLayout.getRates() == null || betLayout.getRates().size() == 0) {
            return;
        }
        final BettingDialog dialog = new BettingDialog(context);
        dialog.setCancelable(true);
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs non-empty money text; it then adds the slip with the dialog's
                // amount, total and rebate, hands the cart to the view and clears the selection.
                if (dialog.getMoneyInput() != null && !TextUtils.isEmpty(dialog.getMoneyInput().getText())) {
                    if (betLayout.getRates() != null && betLayout.getRates().size() > 1) {
                        if ("1".equals(betLayout.getRateType())) {
                            addSlip(baseAmount, count, betLayout.getRates(), totalAmount, rebate, 0);
                        } else {
                            addSlip(baseAmount, count, dialog.getRateAdapter().getData(), totalAmount, rebate, 0);
                        }
                    } else {
                        addSlip(baseAmount, count, betLayout.getRates(), totalAmount, rebate, 0);
                    }
                    dialog.dismiss();
                    view.setSlips(slips);
                    clearSelection();
                } else {
                    ToastUtils.showCenteredToastResId(R.string.betting_please_input_money, context);
                }
            }
        });
        dialog.show();

        // Rate type "1" lists every layout rate, several rates list those of the checked balls,
        // and a single rate hides the list.
        if ("1".equals(betLayout.getRateType())) {
            dialog.setRates(betLayout.getRates(), false);
        } else if (betLayout.getRates() != null && betLayout.getRates().size() > 1) {//多个奖金组
            List<BetLayoutRateEntity> rates = new ArrayList();
            Iterator<BettingEntity> iterator = bettingRows.iterator();
            while (iterator.hasNext()) {
                Iterator<BettingBallEntity> iterator1 = iterator.next().getBallEntityList().iterator();
                while (iterator1.hasNext()) {
                    BettingBallEntity ball = iterator1.next();
                    if (ball.isChecked()) {
                        if (rateMap.get(ball.getText()) != null) {
                            rates.add(rateMap.get(ball.getText()));
                        }
                    }
                }
            }
            dialog.setRates(rates, true);
        } else {
            dialog.hideRates();
        }
        // The slider's odds range comes from LotteryHelper.getMaxRate over the layout's rates, or,
        // for several rates of another rate type, over the rates just given to the dialog.
        final BetLayoutRateEntity rateEntity;
        if (betLayout.getRates() != null && betLayout.getRates().size() > 1) {
            if ("1".equals(betLayout.getRateType())) {
                rateEntity = LotteryHelper.getMaxRate(betLayout.getRates());
            } else {
                rateEntity = LotteryHelper.getMaxRate(dialog.getRateAdapter().getData());
            }
        } else {
            rateEntity = LotteryHelper.getMaxRate(betLayout.getRates());
        }
        double costAmount = betLayout.getCostAmount();
        final double topOdds = rateEntity.getMaxOdds();
        final double minOdds = rateEntity.getMinOdds();
        final double rebateMax = rateEntity.getRebate();
        final double rangeOdds = topOdds - minOdds;

        final NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        final NumberFormat costFormat = NumberFormat.getInstance();
        costFormat.setMaximumFractionDigits(2);
        final int rebateMaxCount = Double.valueOf(rebateMax * 1000).intValue();
        baseAmount = costAmount;
        dialog.setCost(costFormat.format(baseAmount));
        totalAmount = count * baseAmount * multiplier;
        dialog.setTotalAmount(costFormat.format(totalAmount) + context.getResources().getString(R.string.unit_yuan));
        dialog.setBetNumber(String.format(context.getResources().getString(R.string.betting_bet_number_format), count));
        dialog.setRebate(String.format(context.getResources().getString(R.string.betting_rebate), rebate) + "%");
        maxOdds = new BigDecimal(topOdds).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The odds line is set only for single-rate layouts whose rate type is not "1".
        if (!"1".equals(betLayout.getRateType()) && (betLayout.getRates() == null || betLayout.getRates().size() <= 1)) {
            dialog.setOdds(format.format(maxOdds));
        }
        dialog.setPrize(costFormat.format(new BigDecimal(baseAmount * maxOdds * multiplier).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        dialog.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rebate = ((float) progress) / 10;
                dialog.setRebate(String.format(context.getResources().getString(R.string.betting_rebate), rebate) + "%");
                maxOdds = new BigDecimal(topOdds - rangeOdds * (rebateMaxCount == 0 ? 0 : progress / (double) rebateMaxCount)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Rate type "1" moves every listed rate to the new progress and several rates do
                // so only for user drags; a single rate stores the progress on the layout's own
                // rate, the list addSlip receives for single-rate layouts.
                if ("1".equals(betLayout.getRateType())) {
                    Iterator<BetLayoutRateEntity> iterator = dialog.getRateAdapter().getData().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().setProgress(progress);
                    }
                    dialog.refreshRates();
                } else if (betLayout.getRates() != null && betLayout.getRates().size() > 1) {
                    if (fromUser && dialog.getRateAdapter() != null) {
                        Iterator<BetLayoutRateEntity> iterator = dialog.getRateAdapter().getData().iterator();
                        while (iterator.hasNext()) {
                            iterator.next().setProgress(progress);
                        }
                        dialog.refreshRates();
                    }
                } else {
                    betLayout.getRates().get(0).setProgress(progress);
                    dialog.setOdds(format.format(maxOdds));
                }
                dialog.setPrize(costFormat.format(new BigDecimal(baseAmount * maxOdds * multiplier).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dialog.setOnUnitChangeListener(new BettingDialog.OnUnitChangeListener() {
            @Override
            public void onUnitChange(float unit) {
                // A new unit rescales the total and the prize but leaves the odds as they are.
                multiplier = unit;
                totalAmount = count * baseAmount * multiplier;
                dialog.setTotalAmount(costFormat.format(totalAmount) + context.getResources().getString(R.string.unit_yuan));
                dialog.setPrize(costFormat.format(new BigDecimal(baseAmount * maxOdds * multiplier).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            }
        });
        dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count1) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input sets the amount to 0, so the total and prize show 0 until a number
                // is typed.
                if (!TextUtils.isEmpty(s)) {
                    // Input that is not a number counts as an amount of 0.
                    try {
                        baseAmount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        baseAmount = 0;
                    }
                    totalAmount = count * baseAmount * multiplier;
                    dialog.setTotalAmount(costFormat.format(totalAmount) + context.getResources().getString(R.string.unit_yuan));
                    dialog.setPrize(costFormat.format(new BigDecimal(baseAmount * maxOdds * multiplier).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                } else {
                    baseAmount = 0;
                    totalAmount = count * baseAmount * multiplier;
                    dialog.setTotalAmount(costFormat.format(totalAmount) + context.getResources().getString(R.string.unit_yuan));
                    dialog.setPrize(costFormat.format(new BigDecimal(baseAmount * maxOdds * multiplier).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }
            }
        });
        dialog.setMaxProgress(rebateMaxCount);
    }

    //添加一单投注订单
    private void addSlip(double baseAmount_, int bettingCount, List<BetLayoutRateEntity> rates, double totalAmount_, double rebate_, int multi) {
        // Builds one slip from the current play and selection and puts it first in the cart. The
        // number comes from buildBetNumbers when the layout has rows. The amount is totalAmount_
        // rounded half up to two decimals, which also overwrites the totalAmount field, so 3.456
        // becomes 3.46.
        if (slips == null) {
            slips = new ArrayList();
        }
        BettingSlipsEntity slipsEntity = new BettingSlipsEntity();
        slipsEntity.setLotteryId(lottery.getLotteryId());
        if (!isSingleLevelPlay) {
            slipsEntity.setLotteryPlayId(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLotteryPlayId());
            slipsEntity.setLotteryBettingId(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLotteryBettingId());
        } else {
            slipsEntity.setLotteryPlayId(lotteryPlays.get(rowIndex).getLotteryPlayId());
            slipsEntity.setLotteryBettingId(lotteryPlays.get(rowIndex).getLotteryBettingId());
        }
        slipsEntity.setOddsList(rates);
        if (betLayout.getLayout() != null) {
            slipsEntity.setLotteryNumber(buildBetNumbers(false));
        }
        slipsEntity.setRebate(rebate_);
        slipsEntity.setCostAmount(baseAmount_);
        slipsEntity.setBetCount(bettingCount);
        slipsEntity.setMulti(multi);
        totalAmount = new BigDecimal(totalAmount_).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        slipsEntity.setBetAmount(totalAmount);
        slipsEntity.setPlayParentName(lotteryPlays.get(rowIndex).getPlayName());
        if (!isSingleLevelPlay) {
            slipsEntity.setPlayChildName(lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getPlayName());
        } else {
            slipsEntity.setPlayChildName(lotteryPlays.get(rowIndex).getPlayName());
        }
        slips.add(0, slipsEntity);
    }

    @Override
    public ArrayList<BettingSlipsEntity> getSlips() {
        return slips;
    }

    @Override
    public void showSlips(ArrayList<BettingSlipsEntity> slips) {
        this.slips = slips;
        view.onSimpleCleared();
    }

    /**
     * Returns the id of the play the indexes point at, or "" before the tree loads.
     */
    @Override
    public String getLotteryPlayId() {
        if (lotteryPlays != null) {
            if (!isSingleLevelPlay) {
                return lotteryPlays.get(rowIndex).getLotteryPlayList().get(groupIndex).getLotteryPlayList().get(itemIndex).getLotteryPlayId();
            }
            return lotteryPlays.get(rowIndex).getLotteryPlayId();
        }
        return "";
    }

    /**
     * Gives the first row's balls, the layout's own balls when it has no rows, or "" without a
     * layout.
     */
    @Override
    public String getLayoutBalls() {
        return betLayout != null ? betLayout.getLayout() != null ? betLayout.getLayout().get(0).getBalls() : betLayout.getBalls() : "";
    }

    @Override
    public List<LotteryHistotryEntity> getRecentLotteries() {
        return prizeHistory;
    }

    @Override
    public LotteryEntity getLotteryEntity() {
        return lottery;
    }

    @Override
    public LotteryRecordEntity getRecord() {
        return currentRecord;
    }

    @Override
    public boolean isSingleLevelPlay() {
        return isSingleLevelPlay;
    }

    /**
     * Falls back to a new empty list without a layout, so callers need no null check.
     */
    @Override
    public List<BetLayoutRateEntity> getRateList() {
        if (betLayout != null) {
            return betLayout.getRates();
        }
        return new ArrayList<BetLayoutRateEntity>();
    }

    /**
     * Returns a new list holding the layout's rows, so adding or removing items in it leaves the
     * layout unchanged; a layout must be loaded.
     */
    @Override
    public ArrayList<BetLayoutRowEntity> getLayoutRows() {
        return new ArrayList<BetLayoutRowEntity>(betLayout.getLayout());
    }

    /**
     * Only disabling redraws the tip, from betCount and the single bet amount.
     */
    @Override
    public void setConfirmEnabled(boolean status) {
        if (!status) {
            view.setBalanceText(betCount, buildTipText(betCount, betCount * view.getSingleBetAmount()));
        }
    }

    @Override
    public String getPlayType() {
        return betLayout.getFormat();
    }

    @Override
    public boolean isZodiac() {
        if (betLayout != null && betLayout.isZodiac()) {
            return true;
        }
        return false;
    }

    /**
     * Redraws the tip after the amount input changes; in confirm mode buildTipText reads the new
     * unit text for isSixHc and isPcdd lotteries.
     */
    @Override
    public void onInputChanged(Editable ed) {
        if (betLayout != null) {
            updateAmount(betCount, betLayout.getCostAmount());
        }
    }
}
