package com.cp99.tz01.lottery.ui.fragment.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.lottery.PrizeEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizePEntity;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.a.d.f;
import io.a.n;
import io.a.p;
import io.a.q;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Owns two subscription groups. Clearing one group cancels the one-off fetch and result matching;
 * clearing the other stops polling without affecting the first.
 */
public class LotteryPresenter implements LotteryContract.LotteryPresenterContract {

    private final Context context;
    private LotteryContract.LotteryViewContract view;

    private io.a.b.a_2 requestSubscriptions;
    private io.a.b.a_2 pollSubscriptions;

    public LotteryPresenter(Context context, LotteryContract.LotteryViewContract view) {
        this.context = context;
        this.view = view;
        requestSubscriptions = new io.a.b.a_2();
        pollSubscriptions = new io.a.b.a_2();
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void start() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        requestSubscriptions.a();
        pollSubscriptions.a();
        // Callbacks that fire after this point find the view null. applyLotteryResult checks for
        // this, but notifyPrizes and notifyEmpty do not.
        view = null;
    }

    @Override
    public void loadPrizes() {
        // Both groups are cleared first, so a reload never leaves an older fetch or poller running
        // next to the new one.
        requestSubscriptions.a();
        pollSubscriptions.a();

        fetchPrizes();

        //未登录时每30秒轮询开奖数据
        if (TextUtils.isEmpty(PrefKeys.UserIdStore.getUserId(context))) {
            // For example, the first poll runs 30 seconds after the load and then every 30
            // seconds, until the next reload, onDestroy or an applied result.
            pollSubscriptions.a(n.interval(30, 30, TimeUnit.SECONDS)
                    .subscribeOn(io.a.i.a_2.d())
                    .observeOn(io.a.a.b.a_2.a())
                    .subscribe(new f<Long>() {
                        @Override
                        public void a(Long aLong) throws Exception {
                            ApiClient.getInstance().getApi()
                                    .getPrizeList(RequestHeaders.buildBaseHeaders(context))
                                    .subscribeOn(io.a.i.a_2.b())
                                    .observeOn(io.a.a.b.a_2.a())
                                    .subscribe(new ApiSubscriber<PrizePEntity>(context, false, false) {
                                        @Override
                                        public void onSubscribed(io.a.b.b_2 d) {
                                            // Poll requests join the polling group, so clearing
                                            // that group also cancels a poll request still in
                                            // flight.
                                            pollSubscriptions.a(d);
                                        }

                                        @Override
                                        public void onFinished() {

                                        }

                                        @Override
                                        public void onFailure(String msg) {

                                        }

                                        @Override
                                        public void onSuccess(PrizePEntity prizePEntity) {
                                            if(prizePEntity != null && prizePEntity.getLotteryList() != null) {
                                                // A poll result replaces the whole list through
                                                // showPrizes, the same as a normal load.
                                                notifyPrizes(prizePEntity.getLotteryList());
                                            }
                                        }
                                    });
                        }
                    }));
        }

    }

    private void fetchPrizes() {
        ApiClient.getInstance()
                .getApi()
                .getPrizeList(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(io.a.i.a_2.b())
                .observeOn(io.a.a.b.a_2.a())
                .subscribe(new ApiSubscriber<PrizePEntity>(context) {
                    @Override
                    public void onSubscribed(io.a.b.b_2 d) {
                        requestSubscriptions.a(d);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onFailure(String msg) {
                        if(TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                        // On failure the view gets null, which clears the list and releases its
                        // loading guard.
                        notifyEmpty();
                    }

                    @Override
                    public void onSuccess(PrizePEntity prizePEntity) {
                        if(prizePEntity != null && prizePEntity.getLotteryList() != null) {
                            notifyPrizes(prizePEntity.getLotteryList());
                        } else {
                            notifyEmpty();
                        }
                    }
                });
    }

    private void notifyPrizes(List<PrizeEntity> prizes) {
        view.showPrizes(prizes);
    }

    private void notifyEmpty() {
        view.showPrizes(null);
    }

    @Override
    public void applyLotteryResult(final String lotteryId, final String lotteryNumber, final long lastPrizeTime, final String periodNo, final List<PrizeEntity> prizes) {
        // A pushed result ends polling for the rest of this load; the next loadPrizes starts
        // polling again.
        if (pollSubscriptions.b() > 0) {
            pollSubscriptions.a();
        }
        if (null != prizes) {
            requestSubscriptions.a(n.create(new q<Integer>() {
                @Override
                public void a(p<Integer> emitter) {
                    // Only the first row with a matching lottery id is emitted. If none matches,
                    // the stream completes without calling the consumer.
                    for (int k = 0; k < prizes.size(); k++) {
                        PrizeEntity prize = prizes.get(k);
                        if (lotteryId.equals(prize.getLotteryId())) {
                            emitter.a(k);
                            break;
                        }
                    }
                    emitter.a();
                }
            })
                    .subscribeOn(io.a.i.a_2.a())
                    .observeOn(io.a.a.b.a_2.a())
                    .subscribe(new f<Integer>() {
                        @Override
                        public void a(Integer index) {
                            // The index was found on the list passed in, but the view's list is
                            // re-read here on the main thread. This check drops the update if that
                            // list has since shrunk or gone.
                            if (view != null && view.getPrizes() != null && view.getPrizes().size() > index) {
                                // A new entity keeps the row's name, icon, code and flag, and
                                // takes the period, number and time from the pushed result.
                                PrizeEntity prize = new PrizeEntity();
                                prize.setLotteryId(lotteryId);
                                prize.setLotteryName(view.getPrizes().get(index).getLotteryName());
                                prize.setLotteryIcon(view.getPrizes().get(index).getLotteryIcon());
                                prize.setCode(view.getPrizes().get(index).getCode());
                                prize.setSelfFlag(view.getPrizes().get(index).getSelfFlag());
                                prize.setPeriodNo(periodNo);
                                prize.setLotteryNumber(lotteryNumber);
                                prize.setLastPrizeTime(lastPrizeTime);
                                view.updatePrize(index, prize);
                            }
                        }
                    }));
        }

    }

}
