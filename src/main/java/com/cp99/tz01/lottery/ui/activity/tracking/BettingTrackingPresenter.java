/*
 * Builds and sends a chase bet, and keeps the tracking screen's period countdown in step with the
 * server. setBettingSlips must run before submitTracking. submitTracking turns each stored slip
 * into one or more BettingSlipsReq entries and adds one BettingTrackingReq per period with a
 * positive multiple, then posts them all in a single BettingReq; on success the returned value is
 * saved as the balance and broadcast before the view is finished. loadTrackingData fetches the
 * period list, retrying I/O errors with growing delays, and either starts the countdown or queries
 * again. Every request's Disposable joins one CompositeDisposable that onDestroy clears.
 */
package com.cp99.tz01.lottery.ui.activity.tracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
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
import com.cp99.tz01.lottery.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BettingTrackingPresenter implements TrackingContract.TrackingPresenter {

    /**
     * Used for request headers, toasts and preferences by every request started here.
     */
    private final Context context;
    /**
     * Upper bound on I/O retries within one loadTrackingData call.
     */
    private final int maxRetries = 10;
    /**
     * Retry state shared by loadTrackingData calls. It is reset at the start of each call, so a
     * new load restarts the count even if an earlier one is still retrying.
     */
    private int retryCount = 0;
    private int retryDelay = 0;
    /**
     * Collects the subscription of each request so onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposables;
    private TrackingContract.TrackingView view;

    /**
     * Slips to submit. The field is null until setBettingSlips runs, and submitTracking iterates
     * it without a null check, so that call must come first.
     */
    private ArrayList<BettingSlipsEntity> slips;

    public BettingTrackingPresenter(Context context, @NonNull TrackingContract.TrackingView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending responses from reaching callbacks that use the view.
        disposables.clear();
        view = null;
    }

    @Override
    public void submitTracking(int bettingCount, double totalAmount, List<LotTrackingEntity> dataSource, boolean chooseStop) {

        // Totals above 9,999,999.99 are refused locally with a toast, and no request is sent.
        if (totalAmount > 9999999.99) {
            ToastUtils.showCenteredToastResId(R.string.betting_slips_balance_exceeding, context);
            return;
        }

        BettingReq req = new BettingReq();
        List<BettingSlipsReq> bettingInfoList = new ArrayList<>();
        List<BettingTrackingReq> bettingRecordList = new ArrayList<>();

        // US-style formatter with at most two decimals and no grouping, so 1234.5 becomes "1234.5"
        // on every device, rather than "1,234.5" or "1234,5".
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setGroupingUsed(false);

        // A slip with a null or empty odds list adds no request. A slip with several odds entries
        // is split into one request per entry.
        for (BettingSlipsEntity entity : slips) {
            if (entity.getOddsList() != null && entity.getOddsList().size() > 1) {
                String[] lotteryNumbers = entity.getLotteryNumber().split(",");

                // one request per odds entry, paired with the number at the same position
                int i = 0;
                for (BetLayoutRateEntity rateEntity : entity.getOddsList()) {
                    BettingSlipsReq bettingSlipsReq = new BettingSlipsReq();
                    bettingSlipsReq.setLotteryId(entity.getLotteryId());
                    bettingSlipsReq.setLotteryPlayId(entity.getLotteryPlayId());
                    bettingSlipsReq.setLotteryBettingId(entity.getLotteryBettingId());

                    // Odds slide from maxOdds toward minOdds as progress grows against a scale of
                    // rebate × 1000. With max 9.8, min 9.0, rebate 0.1 and progress 40, full is
                    // 100 and the odds are 9.8 − 0.8 × 0.4 = 9.48, rounded half-up to two
                    // decimals.
                    double diff = rateEntity.getMaxOdds() - rateEntity.getMinOdds();
                    // intValue truncates toward zero, so a rebate below 0.001 gives full 0.
                    int full = new Double(rateEntity.getRebate() * 1000.0).intValue();
                    // A zero scale would divide by zero, so the plain maximum odds are sent
                    // instead.
                    if (full == 0) {
                        bettingSlipsReq.setOdds(format.format(rateEntity.getMaxOdds()));
                    } else {
                        bettingSlipsReq.setOdds(format.format(new BigDecimal(rateEntity.getMaxOdds() - diff * ((double) rateEntity.getProgress() / (double) full)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                    }

                    // If there are fewer comma-separated numbers than odds entries, the extra
                    // requests go out without a lottery number.
                    if (i < lotteryNumbers.length) {
                        bettingSlipsReq.setLotteryNumber(lotteryNumbers[i]);
                    }
                    bettingSlipsReq.setRebate(entity.getRebate());
                    bettingSlipsReq.setAutoStop(chooseStop ? "1" : "0");
                    // Each split request carries the slip's cost amount and a count of 1. The
                    // single-odds branch below sends the slip's bet amount and bet count instead.
                    bettingSlipsReq.setBettingMoney(entity.getCostAmount());
                    bettingSlipsReq.setBettingNum(1);
                    bettingInfoList.add(bettingSlipsReq);
                    i++;
                }
            } else if (entity.getOddsList() != null && entity.getOddsList().size() > 0){
                BettingSlipsReq bettingSlipsReq = new BettingSlipsReq();
                bettingSlipsReq.setLotteryId(entity.getLotteryId());
                bettingSlipsReq.setLotteryPlayId(entity.getLotteryPlayId());
                bettingSlipsReq.setLotteryBettingId(entity.getLotteryBettingId());

                // Same odds formula as above, applied to the only odds entry.
                double diff = entity.getOddsList().get(0).getMaxOdds() - entity.getOddsList().get(0).getMinOdds();
                int full = new Double(entity.getOddsList().get(0).getRebate() * 1000.0).intValue();
                if (full == 0) {
                    bettingSlipsReq.setOdds(format.format(entity.getOddsList().get(0).getMaxOdds()));
                } else {
                    bettingSlipsReq.setOdds(format.format(new BigDecimal(entity.getOddsList().get(0).getMaxOdds() - diff * ((double) entity.getOddsList().get(0).getProgress() / (double) full)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }

                bettingSlipsReq.setLotteryNumber(entity.getLotteryNumber());
                bettingSlipsReq.setRebate(entity.getRebate());
                bettingSlipsReq.setAutoStop(chooseStop ? "1" : "0");
                bettingSlipsReq.setBettingMoney(entity.getBetAmount());
                bettingSlipsReq.setBettingNum(entity.getBetCount());
                bettingInfoList.add(bettingSlipsReq);
            }
        }

        // Periods with a multiple of zero or less are left out of the chase.
        for (LotTrackingEntity entity : dataSource) {
            if (entity.getMultiple() > 0) {
                BettingTrackingReq trackingReq = new BettingTrackingReq();
                trackingReq.setLotteryRecordId(entity.getLotteryRecordId());
                trackingReq.setPeriodNo(entity.getPeriodNo());
                trackingReq.setNum(entity.getMultiple());
                bettingRecordList.add(trackingReq);
            }
        }

        req.setBettingInfoList(bettingInfoList);
        req.setBettingRecordList(bettingRecordList);

        // The caller's total is sent as given; it is not recomputed from the requests built above.
        req.setTotalMoney(totalAmount);

        // Headers carry the user id. The call runs on the IO scheduler and its callbacks run on
        // the main thread.
        ApiClient.getInstance().getApi()
                .betting(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Double>(false, context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Double data) {
                        ToastUtils.showCenteredToastResId(R.string.betting_success, context);
                        // The response value is stored in the balance preference and also posted
                        // on EventBus inside a StringHolder. Both use the same ungrouped
                        // formatting, and both happen before the view is closed with a result.
                        PrefKeys.balance.put(LotteryHelper.formatOddsNoGrouping(data), context);
                        StringHolder stringHolder = new StringHolder();
                        stringHolder.setValue(LotteryHelper.formatOddsNoGrouping(data));
                        EventBus.getDefault().post(stringHolder);
                        view.finishWithResult();
                    }

                    @Override
                    public void onFailure(String error) {
                        // An empty message falls back to the generic network-error text; otherwise
                        // the server's message is shown.
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The screen closes only after a placed chase; a refused one keeps it open.
                    }
                });
    }

    @Override
    public void loadTrackingData(final String trackingId, final int numOfDay, final boolean showLoading, final boolean refreshFragments) {
        // Counters restart for every load, including the repeat loads triggered from onSuccess.
        retryCount = 0;
        retryDelay = 0;
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(trackingId);
        req.setNum(numOfDay);
        ApiClient.getInstance().getApi()
                .queryLotteryRecordList(RequestHeaders.buildBaseHeaders(context), req)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @SuppressWarnings("Duplicates")
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                        return errors
                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                        Logger.logInfo(throwable.toString());
                                        if (!(throwable instanceof IOException) || retryCount >= maxRetries) {
                                            return Observable.error(throwable);
                                        }
                                        retryCount++;
                                        retryDelay = retryCount * 1000 + 1000;
                                        return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotTrackingPEntity>(context, false, showLoading) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LotTrackingPEntity data) {
                        // This runs on every response, even when the list is empty and nothing
                        // else changes.
                        view.markRefreshPending();
                        if (data != null && data.getRecordList() != null && data.getRecordList().size() > 0) {
                            // Only the first record counts. When its endTime equals sysDate the
                            // remaining time would be zero, so the same query is repeated with the
                            // same arguments. Otherwise the countdown gets endTime − sysDate.
                            if (data.getRecordList().get(0).getEndTime() == data.getRecordList().get(0).getSysDate()) {
                                loadTrackingData(trackingId, numOfDay, showLoading, refreshFragments);
                            } else {
                                view.showPeriodCountdown(data.getRecordList().get(0).getPeriodNo(), data.getRecordList().get(0).getEndTime() - data.getRecordList().get(0).getSysDate(), refreshFragments);
                                // The fragments are refreshed whatever refreshFragments says; that
                                // flag only reaches showPeriodCountdown.
                                view.refreshFragments();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // do nothing
                    }
                });
    }

    @Override
    public void setBettingSlips(ArrayList<BettingSlipsEntity> slips) {
        // Keeps the caller's list reference, so changes the caller makes later are seen by the
        // next submitTracking.
        this.slips = slips;
    }

    @Override
    public void applyRecord(LotteryRecordEntity record) {
        // A countdown starts only when endTime − sysDate exceeds 1000. A null record, or a gap
        // such as 800, triggers a reload with numOfDay 1, no loading indicator and refreshed
        // fragments.
        if (record != null && record.getEndTime() - record.getSysDate() > 1000) {
            view.showPeriodCountdown(record.getPeriodNo(), record.getEndTime() - record.getSysDate(), false);
        } else {
            loadTrackingData(view.getTrackingId(), 1, false, true);
        }
    }
}
