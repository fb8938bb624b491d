/*
 * Presenter for a betting-slip screen: it builds slips from picked numbers, totals them, sends
 * them as one betting request, fetches the draw period that tracking entries refer to, and shows
 * the stored balance. setBaseSlip, setRates, setLayoutRows and setDisplayMode fill the state that
 * buildRandomSlip reads, and addRandomSlip then prices the slip it built. updateSlips stores the
 * totals that submitSlips checks and sends, and setRecord or requestPeriod supply the period that
 * submitSlips adds as a tracking entry. Most work runs through RxJava on the main thread; network
 * calls run on the io scheduler and report back on the main thread.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRowEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingPEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.entity.request.BettingReq;
import com.cp99.tz01.lottery.entity.request.BettingSlipsReq;
import com.cp99.tz01.lottery.entity.request.BettingTrackingReq;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BettingSlipsPresenter implements BettingSlipsContract.BettingSlipsPresenter {

    /**
     * Used for string and color resources, toasts, the balance preference and request headers.
     */
    private final Context context;
    /**
     * Set to null in onDestroy; the disposables are cleared first so that the tracked callbacks
     * stop before that.
     */
    private BettingSlipsContract.BettingSlipsView view;
    /**
     * One row per "|"-separated segment of a lottery number; the row's isCharAtOne flag decides
     * whether formatLotteryNumber keeps only the first character of each item.
     */
    private ArrayList<BetLayoutRowEntity> rowList;
    /**
     * The draw period used for the tracking entry in submitSlips; it is replaced by setRecord or
     * filled in by requestPeriod.
     */
    private LotteryRecordEntity trackingRecord;
    /**
     * Built from setRates and keyed by each rate's ball; when two rates share a ball, the later
     * one in the list wins.
     */
    private Map<String, BetLayoutRateEntity> oddsByBall;
    /**
     * The same list passed to setRates; its first entry is the fallback odds when a picked number
     * has no entry of its own.
     */
    private List<BetLayoutRateEntity> oddsList;
    /**
     * The slip built by the latest buildRandomSlip and priced by addRandomSlip.
     */
    private BettingSlipsEntity currentSlip;
    private BettingSlipsEntity baseSlip;
    /**
     * One of "1" to "4"; the item separator is a comma for "1" and "2" and a space for "3" and
     * "4", and only "2" and "4" put "|" between segments. Any other value makes
     * formatLotteryNumber produce an empty string once layout rows are set.
     */
    private String displayMode;
    /**
     * Both totals are written only by updateSlips; submitSlips checks and sends totalAmount.
     */
    private double totalAmount;
    private int totalBetCount;
    /**
     * Holds the subscriptions that onDestroy clears.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * retryCount is compared against maxRetryCount in the retryWhen of requestPeriod; both
     * counters are reset at the start of each requestPeriod call.
     */
    private final int maxRetryCount = 10;
    private int retryCount = 0;
    private int retryDelay = 0;


    public BettingSlipsPresenter(Context context, BettingSlipsContract.BettingSlipsView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Clearing comes before nulling the view so that a pending network result does not reach a
        // null view.
        disposables.clear();
        view = null;
    }

    @Override
    public void setBaseSlip(BettingSlipsEntity entity) {
        // baseSlip supplies the ids, rebate, names and unit cost. It must be set before
        // buildRandomSlip or addRandomSlip is used.
        baseSlip = entity;
    }

    @Override
    public void addRandomSlip(final int betCount) {
        // The count is emitted through the main-thread scheduler, so the slip is priced on the
        // main thread after earlier posted work, such as a buildRandomSlip started before it.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(betCount);
                e.onComplete();
            }
        })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        applyBetCount((Integer) value);
                    }

                    public void applyBetCount(Integer value) {
                        // Before buildRandomSlip has built a current slip, the count is ignored,
                        // but onComplete still passes the null slip to the view.
                        if (currentSlip != null) {
                            currentSlip.setBetCount(value);
                            // Bet amount is count times the base slip's unit cost, rounded half-up
                            // to two places; for example 3 bets at 2.0 give 6.00.
                            BigDecimal b0 = new BigDecimal(value * baseSlip.getCostAmount());
                            currentSlip.setBetAmount(b0.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        view.addSlip(currentSlip);
                    }
                });
    }

    @Override
    public void buildRandomSlip(final String balls) {
        // The whole balls string is both the odds lookup key and the number that gets formatted
        // for display.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(balls);
                e.onComplete();
            }
        })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object obj) {
                        applyBalls((String) obj);
                    }

                    public void applyBalls(String obj) {
                        // A fresh slip is built each time, so values from an earlier pick do not
                        // carry over.
                        currentSlip = new BettingSlipsEntity();
                        currentSlip.setLotteryId(baseSlip.getLotteryId());
                        currentSlip.setLotteryBettingId(baseSlip.getLotteryBettingId());
                        currentSlip.setLotteryPlayId(baseSlip.getLotteryPlayId());

                        List<BetLayoutRateEntity> list = new ArrayList();

                        // An exact match in the map is preferred; otherwise the first rate from
                        // setRates is used, and with no rates the slip gets an empty odds list.
                        if (oddsByBall != null && oddsByBall.get(balls) != null) {
                            list.add(oddsByBall.get(balls));
                        } else {
                            if (oddsList != null && oddsList.size() > 0) {
                                list.add(oddsList.get(0));
                            }
                        }

                        currentSlip.setOddsList(list);
                        currentSlip.setLotteryNumber(formatLotteryNumber(balls, false));

                        currentSlip.setRebate(baseSlip.getRebate());
                        currentSlip.setPlayParentName(baseSlip.getPlayParentName());
                        currentSlip.setPlayChildName(baseSlip.getPlayChildName());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reformats a raw number such as "01,02|03" for the current display mode; without layout rows
     * it returns the input unchanged.
     */
    private String formatLotteryNumber(String lotteryNumber, boolean needSpace) {

        if (rowList == null || rowList.size() == 0) {
            return lotteryNumber;
        }

        StringBuilder result = new StringBuilder();
        // Padding the bars before splitting keeps each segment separate; "01,02|03" becomes the
        // segments "01,02 " and " 03", which are trimmed below.
        String tempNumber = lotteryNumber.replaceAll("\\|", " | ");
        String[] split = tempNumber.split("\\|");
        int splitLength = split.length;
        for (int i = 0; i < splitLength; i++) {

            StringBuilder temp = new StringBuilder();
            // Segment i reads row i, so the row list needs at least as many entries as the number
            // has segments.
            boolean charAtOne = rowList.get(i).isCharAtOne();
            String[] eachSplit = split[i].trim().split(",");
            for (String str : eachSplit) {
                // With charAtOne set, an item "ab" contributes only "a"; otherwise the whole item
                // is kept.
                if ("1".equals(displayMode)) {
                    if (charAtOne) {
                        temp.append(str.substring(0, 1));
                        temp.append(",");
                    } else {
                        temp.append(str);
                        temp.append(",");
                    }

                } else if ("2".equals(displayMode)) {
                    if (charAtOne) {
                        temp.append(str.substring(0, 1));
                        temp.append(",");
                    } else {
                        temp.append(str);
                        temp.append(",");
                    }

                } else if ("3".equals(displayMode)) {
                    if (charAtOne) {
                        temp.append(str.substring(0, 1));
                        temp.append(" ");
                    } else {
                        temp.append(str);
                        temp.append(" ");
                    }
                } else if ("4".equals(displayMode)) {
                    if (charAtOne) {
                        temp.append(str.substring(0, 1));
                        temp.append(" ");
                    } else {
                        temp.append(str);
                        temp.append(" ");
                    }
                }
            }
            String temp2 = temp.toString();
            Logger.logInfo("temp:" + temp2);
            // Each item was followed by a separator, so the last character is dropped; "01,02,"
            // becomes "01,02".
            if (!TextUtils.isEmpty(temp2) && (temp2.endsWith(",") || temp2.endsWith(" ")))
                temp2 = temp2.substring(0, temp2.length() - 1);
            // Segments are joined with "|" (or " | " when needSpace is set) only in modes "2" and
            // "4"; in mode "2" without space, "01,02|03" comes out unchanged, while in mode "1" it
            // becomes "01,0203".
            if (i < splitLength - 1) {
                if ("2".equals(displayMode)) {
                    if (needSpace) {
                        result.append(temp2);
                        result.append(" | ");
                    } else {
                        result.append(temp2);
                        result.append("|");
                    }
                } else if ("4".equals(displayMode)) {
                    if (needSpace) {
                        result.append(temp2);
                        result.append(" | ");
                    } else {
                        result.append(temp2);
                        result.append("|");
                    }
                } else {
                    result.append(temp2);
                }
            } else {
                result.append(temp2);
            }
        }

        if (!TextUtils.isEmpty("")) {
            return "|" + result.toString();
        } else {
            return result.toString();
        }
    }

    @Override
    public void updateSlips(final List<BettingSlipsEntity> slips) {
        // The totals are reset and summed in one pass on the main thread. Both are only complete
        // once onComplete has run.
        Observable.create(new ObservableOnSubscribe<Double>() {
            @Override
            public void subscribe(ObservableEmitter<Double> e) throws Exception {
                // Resetting inside subscribe means every call starts the totals from zero, and
                // slips with no bets contribute nothing.
                totalAmount = 0;
                totalBetCount = 0;
                if (slips != null) {
                    for (BettingSlipsEntity slip : slips) {
                        totalBetCount += slip.getBetCount();
                        e.onNext(slip.getBetAmount());
                    }
                }
                e.onComplete();
            }
        })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        handleAmount((Double) value);
                    }

                    public void handleAmount(Double amount) {
                        totalAmount += amount;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Summing doubles can leave noise, so the total is rounded half-up to two
                        // places; for example 1.1 + 2.2 gives 3.3000000000000003, stored as 3.3.
                        BigDecimal b0 = new BigDecimal(totalAmount);
                        totalAmount = b0.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        SpannableStringBuilder text = buildTotalText(totalAmount);

                        if (text != null)
                            view.showAmount(text);
                    }
                });
    }

    private SpannableStringBuilder buildTotalText(double amount) {

        // For slips whose code LotteryHelper.isSixHc accepts, the total is a formatted tip with
        // the bet count and the amount; other slips get a three-part colored text.
        if (baseSlip != null && LotteryHelper.isSixHc(baseSlip.getCode())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(String.format(context.getResources().getString(R.string.betting_tip_format),
                    totalBetCount,
                    (int) amount));
            return ssb;
        } else {
            // The label, the amount and the unit are colored white, red and white in that order,
            // matched by index with the colors array.
            String[] split = {
                    context.getResources().getString(R.string.supply),
                    amount + "",
                    context.getResources().getString(R.string.unit_yuan)
            };

            int[] colors = {R.color.white, R.color.red_fa2727, R.color.white};
            ArrayList<RichText> richList = new ArrayList<>();

            for (int i = 0; i < split.length; i++) {
                RichText rich = new RichText();
                rich.setStr(split[i]);
                rich.setTextColorId(colors[i]);
                richList.add(rich);
            }
            return RichTextBuilder.buildRichText(richList, context);
        }
    }

    /**
     * The slip total from the last updateSlips.
     */
    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The total bet count from the last updateSlips.
     */
    @Override
    public int getTotalBetCount() {
        return totalBetCount;
    }

    @Override
    public void submitSlips(final List<BettingSlipsEntity> slips) {

        // The limit is checked against the total from the last updateSlips, not against the list
        // passed in here.
        if (totalAmount > 9999999.99) {
            ToastUtils.showCenteredToastResId(R.string.betting_slips_balance_exceeding, context);
            return;
        }

        // US locale, at most two decimals and no grouping, so 1234.5678 is sent as "1234.57".
        NumberFormat cFormat = NumberFormat.getInstance(Locale.US);
        cFormat.setMaximumFractionDigits(2); // 小数点后两位
        cFormat.setGroupingUsed(false);    // 去掉千分位
        BettingReq bettingReq = new BettingReq();
        List<BettingSlipsReq> infoList = new ArrayList<>();
        List<BettingTrackingReq> recordList = new ArrayList<>();
        for (BettingSlipsEntity slipsEntity : slips) {

            // Slips with a zero or negative amount are left out of the request.
            if (slipsEntity.getBetAmount() > 0) {

                // A slip with several odds entries, unless it is six-hc, is sent as one entry per
                // odds, each with one bet.
                if (slipsEntity.getOddsList() != null && slipsEntity.getOddsList().size() > 1 && !LotteryHelper.isSixHc(slipsEntity.getCode())) {
                    String[] split = slipsEntity.getLotteryNumber().split(",");
                    int i = 0;
                    for (BetLayoutRateEntity odds : slipsEntity.getOddsList()) {
                        BettingSlipsReq info = new BettingSlipsReq();
                        info.setLotteryId(slipsEntity.getLotteryId());
                        info.setLotteryPlayId(slipsEntity.getLotteryPlayId());
                        info.setLotteryBettingId(slipsEntity.getLotteryBettingId());

                        double odd;

                        double diff = odds.getMaxOdds() - odds.getMinOdds();
                        // The rebate is scaled to an int by truncation; a rebate of 0.1 gives 100.
                        int rebate = Double.valueOf(odds.getRebate() * 1000).intValue();

                        if (rebate > 0) {
                            // The odds fall linearly from max toward min as progress grows; with
                            // max 9.8, min 9.0, rebate 100 and progress 50 this is 9.8 - 0.8 * 0.5
                            // = 9.4, rounded to three places and then formatted to at most two.
                            BigDecimal b0 = new BigDecimal(odds.getMaxOdds() - (diff * ((double) odds.getProgress() / rebate)));
                            odd = b0.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } else {
                            BigDecimal b0 = new BigDecimal(odds.getMaxOdds());
                            odd = b0.doubleValue();
                        }

                        info.setOdds(cFormat.format(odd));

                        // Numbers are paired with odds entries by position; an entry beyond the
                        // last comma-separated number gets no number.
                        if (i < split.length) {
                            info.setLotteryNumber(split[i]);
                        }
                        info.setRebate(slipsEntity.getRebate());
                        info.setAutoStop("0");
                        // The slip's amount is split evenly across its bets; 20.0 over 4 bets
                        // sends 5.0 per entry.
                        info.setBettingMoney(slipsEntity.getBetAmount() / slipsEntity.getBetCount());
                        info.setBettingNum(1);
                        infoList.add(info);
                        i++;
                    }

                } else if (slipsEntity.getOddsList() != null && slipsEntity.getOddsList().size() > 0) {

                    // A single-entry slip uses only the first odds entry and sends its full
                    // number, amount and bet count in one request entry.
                    BettingSlipsReq info = new BettingSlipsReq();
                    info.setLotteryId(slipsEntity.getLotteryId());
                    info.setLotteryPlayId(slipsEntity.getLotteryPlayId());
                    info.setLotteryBettingId(slipsEntity.getLotteryBettingId());
                    double diff = slipsEntity.getOddsList().get(0).getMaxOdds() - slipsEntity.getOddsList().get(0).getMinOdds();
                    int rebate = Double.valueOf(slipsEntity.getOddsList().get(0).getRebate() * 1000).intValue();

                    // With no rebate, the play id picks how the odds string is built: a
                    // combination string, all odds joined by commas, max and min joined by a
                    // comma, or just the max.
                    if (rebate == 0) {
                        if (LotteryHelper.isPlay706(slipsEntity.getLotteryPlayId())) {
                            info.setOdds(LotteryHelper.buildCombinationOdds(slipsEntity.getOddsList()));
                        } else if (LotteryHelper.isPlay708Or709(slipsEntity.getLotteryPlayId())) {
                            info.setOdds(LotteryHelper.joinOdds(slipsEntity.getOddsList(), ","));
                        } else if (LotteryHelper.isPlay7070301Or7070501(slipsEntity.getLotteryPlayId())) {
                            info.setOdds(cFormat.format(slipsEntity.getOddsList().get(0).getMaxOdds()) + "," + cFormat.format(slipsEntity.getOddsList().get(0).getMinOdds()));
                        } else {
                            info.setOdds(cFormat.format(slipsEntity.getOddsList().get(0).getMaxOdds()));
                        }
                    } else {
                        // Same slider formula as the multi-entry branch, but rounded straight to
                        // two places.
                        BigDecimal b0 = new BigDecimal(slipsEntity.getOddsList().get(0).getMaxOdds() - (diff * ((double) slipsEntity.getOddsList().get(0).getProgress() / rebate)));
                        info.setOdds(cFormat.format(b0.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                    }
                    info.setLotteryNumber(slipsEntity.getLotteryNumber());
                    info.setRebate(slipsEntity.getRebate());
                    info.setAutoStop("0");
                    info.setBettingMoney(slipsEntity.getBetAmount());
                    info.setBettingNum(slipsEntity.getBetCount());

                    infoList.add(info);
                }

            }
        }

        // Only one tracking entry is ever added, for the current period, with num 1.
        if (trackingRecord != null) {
            BettingTrackingReq tracking = new BettingTrackingReq();
            tracking.setLotteryRecordId(trackingRecord.getLotteryRecordId());
            tracking.setPeriodNo(trackingRecord.getPeriodNo());
            tracking.setNum(1);
            recordList.add(tracking);
        }

        bettingReq.setBettingInfoList(infoList);
        bettingReq.setBettingRecordList(recordList);
        // The declared total is the rounded sum from updateSlips.
        bettingReq.setTotalMoney(totalAmount);

        ApiClient.getInstance().getApi().betting(RequestHeaders.buildHeadersWithUserId(context), bettingReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Double>(false, context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable s) {
                        disposables.add(s);
                    }

                    @Override
                    public void onSuccess(Double data) {
                        ToastUtils.showCenteredToastResId(R.string.betting_success, context);

                        //更新余额
                        PrefKeys.balance.put(LotteryHelper.formatOddsNoGrouping(data), context);
                        // The returned value is saved as the balance preference and also posted on
                        // the EventBus so that other screens can show it.
                        StringHolder dataHolder = new StringHolder();
                        dataHolder.setValue(LotteryHelper.formatOddsNoGrouping(data));
                        org.greenrobot.eventbus.EventBus.getDefault().post(dataHolder);
                        // The view is closed only on success; after a failure the slips stay for
                        // another try.
                        view.closeWithResult();
                    }

                    @Override
                    public void onFailure(String message) {
                        // An empty failure message falls back to the generic network error text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The screen closes only after placed slips; refused ones stay listed.
                    }
                });
    }

    @Override
    public void requestPeriod(String lotteryId, int num, boolean needProgress, final boolean changeTip) {

        // Counters restart on every call, including the repeat call made from onSuccess.
        retryCount = 0;
        retryDelay = 0;

        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(lotteryId);
        req.setNum(num);

        ApiClient.getInstance()
                .getApi()
                .queryLotteryRecordList(RequestHeaders.buildBaseHeaders(context), req)
                .retryWhen(new io.reactivex.functions.Function<Observable<Throwable>, io.reactivex.ObservableSource<?>>() {
                    @Override
                    public io.reactivex.ObservableSource<?> apply(Observable<Throwable> attempts) throws Exception {
                        return attempts.flatMap(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<?>>() {
                            @Override
                            public io.reactivex.ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Logger.logInfo(throwable.toString());
                                // network errors are retried with a growing delay
                                if (throwable instanceof IOException && retryCount < maxRetryCount) {
                                    retryCount++;
                                    // The delay grows by one second per attempt: 2000 ms for the
                                    // first retry, 3000 ms for the second, up to 11000 ms for the
                                    // tenth, after which the error passes on.
                                    retryDelay = 1000 + retryCount * 1000;

                                    return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
                                }

                                // Errors that are not IOExceptions are passed on at once without
                                // retry.
                                return Observable.error(throwable);
                            }
                        });
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotTrackingPEntity>(context, false, needProgress) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable s) {
                        disposables.add(s);
                    }

                    @Override
                    public void onSuccess(LotTrackingPEntity data) {
                        // Called before the data is checked, so it runs even when the result has
                        // no records.
                        view.onPeriodEnded();

                        if (data != null && data.getRecordList() != null && data.getRecordList().size() > 0) {

                            // The record is created lazily so that a period can be filled in even
                            // if setRecord was given null.
                            if (trackingRecord == null) {
                                trackingRecord = new LotteryRecordEntity();
                            }

                            // When the first record's end time equals the server time, that period
                            // is treated as over and the same query is sent again.
                            if (data.getRecordList().get(0).getEndTime() == data.getRecordList().get(0).getSysDate()) {
                                requestPeriod(lotteryId, num, needProgress, changeTip);

                            } else {
                                trackingRecord.setLotteryRecordId(data.getRecordList().get(0).getLotteryRecordId());
                                trackingRecord.setPeriodNo(data.getRecordList().get(0).getPeriodNo());
                                trackingRecord.setPrizeTime(data.getRecordList().get(0).getPrizeTime());
                                trackingRecord.setBeginTime(data.getRecordList().get(0).getBeginTime());
                                trackingRecord.setEndTime(data.getRecordList().get(0).getEndTime());
                                trackingRecord.setSysDate(data.getRecordList().get(0).getSysDate());

                                // The remaining time passed to the view is end time minus server
                                // time, in the record's own units.
                                view.showPeriod(trackingRecord.getPeriodNo(), trackingRecord.getEndTime() - trackingRecord.getSysDate(), changeTip);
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

    @Override
    public void setRecord(LotteryRecordEntity record) {
        trackingRecord = record;
        // A record with more than 1000 units left is shown directly; a null record or one closer
        // to its end triggers a query for one period that changes the tip.
        if (trackingRecord != null && trackingRecord.getEndTime() - trackingRecord.getSysDate() > 1000) {
            view.showPeriod(trackingRecord.getPeriodNo(), trackingRecord.getEndTime() - trackingRecord.getSysDate(), false);
        } else {
            requestPeriod(view.getLotteryId(), 1, false, true);
        }
    }

    @Override
    public LotteryRecordEntity getRecord() {
        return trackingRecord;
    }

    @Override
    public void refresh() {
        // Shows whatever balance is stored in preferences, which onSuccess of submitSlips updates.
        String balance = PrefKeys.balance.get(context);
        view.showBalance(balance, buildBalanceText(balance));
    }

    private SpannableStringBuilder buildBalanceText(String amount) {
        // Same three-part white, red, white layout as buildTotalText, with the balance label in
        // place of the supply label.
        String[] split = {
                context.getResources().getString(R.string.betting_slips_balance_format),
                amount,
                context.getResources().getString(R.string.unit_yuan)
        };

        int[] colors = {R.color.white, R.color.red_fa2727, R.color.white};
        ArrayList<RichText> richList = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            RichText rich = new RichText();
            rich.setStr(split[i]);
            rich.setTextColorId(colors[i]);
            richList.add(rich);
        }
        return RichTextBuilder.buildRichText(richList, context);
    }

    @Override
    public void setRates(final List<BetLayoutRateEntity> rates) {
        // The map is reused and cleared. It is refilled on the calling thread before this call
        // returns.
        if (oddsByBall == null) {
            oddsByBall = new HashMap<>();
        } else {
            oddsByBall.clear();
        }

        // Kept by reference, not copied, so later changes to the caller's list show up here.
        oddsList = rates;

        if (rates != null) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> s) throws Exception {
                    for (BetLayoutRateEntity rate : rates) {
                        // Keyed by ball so that buildRandomSlip can look up odds by the picked
                        // number.
                        oddsByBall.put(rate.getBall(), rate);
                    }
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                    .subscribe();
        }
    }

    @Override
    public void setLayoutRows(ArrayList<BetLayoutRowEntity> rows) {
        // Stored by reference; read by formatLotteryNumber on each call.
        rowList = rows;
    }

    @Override
    public void setDisplayMode(String format) {
        // Read by formatLotteryNumber on each call, so a change affects only numbers formatted
        // later.
        displayMode = format;
    }
}
