/*
 * Shows one tab of the lottery hall as a two-column grid of cards built in code. Arguments supply
 * a type and an initial list to the presenter. initView then has the presenter deliver that list
 * to showLotteryList, which clears the container and adds one row per pair. Each card shows an
 * icon, name, description and a countdown started at nextPrizeTime minus sysDate. When a countdown
 * ends it asks the server for the next draw and restarts. IO errors are retried with a growing
 * delay, counted per lottery id. Pull-to-refresh and update() both go through
 * presenter.loadLotteries, which calls back stopRefreshing and showLotteryList.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLotCategory;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryDetailEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingPEntity;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.HerticalSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//购彩大厅中的彩种列表 V2版本
public class BuyLotCategoryV2Fragment extends BaseFragment implements BuyLotCategoryContract.BuyLotCategoryView {
    /**
     * Assigned by BuyLotCategoryV2Fragment_ViewBinding. Every row built by showLotteryList is
     * added here.
     */
    @BindView(R.id.layout_buy_lot_category_container)
    LinearLayout container; //彩种列表容器对象
    @BindView(R.id.srl_buy_lot_category)
    HerticalSwipeRefreshLayout swipeRefreshLayout; //下拉刷新对象

    /**
     * Set in onRefresh and cleared in stopRefreshing, so a second pull gesture during a pending
     * load does not start another request.
     */
    private boolean refreshing = false; //当前是否正在刷新
    private CompositeDisposable disposables; // 解除绑定
    private BuyLotCategoryContract.BuyLotCategoryPresenter presenter; // 大厅中彩种列表要用到的Present
    /**
     * Per-lottery limit on IO-error retries in syncCountdown.
     */
    private final int maxRetryCount = 10; //网络异常时最多尝试次数
    /**
     * Shared by all lotteries and recomputed on each retry as 1000 + count × 1000 ms.
     */
    private int retryDelay = 0; //重试延迟时间
    /**
     * Created lazily on the first countdown end and keyed by lottery id. Counts are only ever
     * increased, so the budget of 10 spans every period of a lottery while the fragment lives.
     */
    private Map<String, Integer> retryCounts; //网络异常时每个彩种已重试的次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();

        //实例化
        presenter = new BuyLotCategoryPresenterImpl(getContext(), this);
        // Reads the "type" string and the "data" parcelable list. Without arguments both stay null
        // in the presenter, and the grid is empty until a refresh.
        if (getArguments() != null) {
            //获取彩种类型
            String type = getArguments().getString("type");
            presenter.setLotteryType(type);
            //获取彩种列表
            ArrayList<BuyLotteryDetailEntity> arrayList = getArguments().getParcelableArrayList("data");
            presenter.setLotteryList(arrayList);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        return inflater.inflate(R.layout.fragment_buy_lot_category_v2, container, false);
    }

    @Override
    public void initView(View view) {
        //初始化下拉刷新控件
        setupRefreshLayout();
        // 加载彩种数据列表
        presenter.deliverLotteries();
    }

    private void setupRefreshLayout() {
        //设置下拉刷新上方的滑动进度条的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //设置下拉刷新的监听事件
        //下拉刷新，均调用presenter.loadLotteries()，重新加载彩种数据列表
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores the gesture while a load started here is still pending.
                if (!refreshing) {
                    refreshing = true;
                    presenter.loadLotteries();
                }
            }
        });
    }

    //结束下拉刷新
    @Override
    public void stopRefreshing() {
        // The null check covers a callback arriving after the views were unbound. In that case
        // refreshing is left unchanged.
        if (swipeRefreshLayout != null) {
            refreshing = false;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //加载彩种的数据列表
    @Override
    public void showLotteryList(ArrayList<BuyLotteryDetailEntity> lotteryDetailEntities) {
        // Removes the old rows first, so a refresh replaces the grid instead of appending to it.
        container.removeAllViews();
        //每行容纳2列
        if (lotteryDetailEntities != null && lotteryDetailEntities.size() > 0) {
            // Steps two items at a time. With 5 items: i=0 pairs 0 and 1, i=2 pairs 2 and 3, and
            // at i=4 the check 5 >= 5 is true, so the last item (index 4) gets a row of its own
            // with an empty right cell.
            for (int i = 0; i < lotteryDetailEntities.size(); i += 2) {
                if (i + 1 >= lotteryDetailEntities.size()) {
                    container.addView(createRow(lotteryDetailEntities.get(lotteryDetailEntities.size() - 1), null));
                } else {
                    container.addView(createRow(lotteryDetailEntities.get(i), lotteryDetailEntities.get(i + 1)));
                }
            }
        }
    }

    /**
     * Both columns have width 0 and weight 1, so each takes half the row. A null entity leaves its
     * column empty but still sized, which keeps a lone card at half width.
     */
    private LinearLayout createRow(BuyLotteryDetailEntity el, BuyLotteryDetailEntity er) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout left = new LinearLayout(getContext());
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        leftParams.weight = 1;
        left.setLayoutParams(leftParams);
        left.setOrientation(LinearLayout.VERTICAL);
        if (el != null) {
            left.addView(createLotteryCard(left, el));
        }
        rowLayout.addView(left);

        LinearLayout right = new LinearLayout(getContext());
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightParams.weight = 1;
        right.setLayoutParams(rightParams);
        right.setOrientation(LinearLayout.VERTICAL);
        if (er != null) {
            right.addView(createLotteryCard(right, er));
        }
        rowLayout.addView(right);
        return rowLayout;
    }

    //创建彩种CardView,已实例化类中内容,参见BuyLotteryDetailEntity()
    private CardView createLotteryCard(LinearLayout parent, final BuyLotteryDetailEntity entity) {
        // Inflated against the column so it gets its layout params, but not attached; createRow
        // adds it.
        CardView card = (CardView) getActivity().getLayoutInflater().inflate(R.layout.fragment_buy_lot_category_cardview, parent, false);
        // The remaining time is the server's next draw time minus its current time. For example,
        // 1,000,090,000 − 1,000,000,000 = 90,000 ms shows as 00:01:30.
        card.addView(createLotteryItem(entity.getLotteryId(), entity.getLotteryIcon(), entity.getLotteryName(),
                entity.getPrizeIntervalDesc(), entity.getNextPrizeTime() - entity.getSysDate(), entity.getStatus()));
        // Resolves the theme's selectableItemBackground attribute to a drawable and sets it as the
        // card's foreground for touch feedback. The TypedArray is recycled after reading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && getContext() != null) {
            card.setClickable(true);
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(outValue.resourceId, attrs);
            card.setForeground(typedArray.getDrawable(0));
            typedArray.recycle();
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Status "0" shows the betting_maintain toast. Any other status opens
                // BettingActivity with the lottery's id, icon URL and code.
                if ("0".equals(entity.getStatus())) {
                    ToastUtils.showCenteredToastResId(R.string.betting_maintain,getContext());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getLotteryId());
                    bundle.putString("pic", entity.getLotteryIcon());
                    bundle.putString("code", entity.getCode());
                    openActivity(BettingActivity.class, bundle);
                }
            }
        });
        return card;
    }

    private LinearLayout createLotteryItem(String id, String iconUrl, String name, String desc,
                                           long remainTime, final String status) {
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is 12dp on the left and 10dp on the other sides.
        layout.setPadding(ViewUtils.dpToPxRounded(12.0F, getContext()),
                ViewUtils.dpToPxRounded(10.0F, getContext()),
                ViewUtils.dpToPxRounded(10.0F, getContext()),
                ViewUtils.dpToPxRounded(10.0F, getContext()));

        ImageView icon = createIcon(iconUrl, status);
        layout.addView(icon);

        LinearLayout info = createInfoColumn(id, name, desc, remainTime, status);
        layout.addView(info);
        return layout;
    }

    private ImageView createIcon(String url, String status) {
        ImageView img = new ImageView(getContext());
        img.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dpToPxRounded(45.0F, getContext()),
                ViewUtils.dpToPxRounded(45.0F, getContext())));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the icon as a circle with a transparent placeholder. Status "0" also makes it
        // grayscale, matching the gray countdown.
        ImageUtils.loadCircleImage(img, url, R.color.transparent, getContext());

        if ("0".equals(status)) {
            ImageUtils.toGrayscale(img);
        }
        return img;
    }

    private LinearLayout createInfoColumn(String lotteryId, String name, String desc,
                                          long remainTime, String status) {
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 12dp left margin separates the text column from the icon.
        params.setMargins(ViewUtils.dpToPxRounded(12.0F, getContext()), 0, 0, 0);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(createNameView(name));
        layout.addView(createDescView(desc));
        layout.addView(createCountdown(lotteryId, remainTime, status));
        return layout;
    }

    private TextView createNameView(String name) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setMaxLines(1);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.black_333333));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(name);
        return view;
    }

    private TextView createDescView(String desc) {
        TextView view = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewUtils.dpToPxRounded(2.0F, getContext()), 0, 0);
        view.setLayoutParams(params);
        view.setMaxLines(1);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.black_a8a8a8));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setText(desc);
        return view;
    }

    private CountdownView createCountdown(final String lotteryId, final long remainTime, String status) {
        final CountdownView countdown = new CountdownView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewUtils.dpToPxRounded(4.0F, getContext()), 0, 0);
        countdown.setLayoutParams(params);

        // Shows hours, minutes and seconds, and folds days into hours, so 26 hours reads 26:00:00.
        // Status "0" draws the time and suffixes gray, any other status in the primary color.
        final DynamicConfig.Builder builder = new DynamicConfig.Builder();
        builder.setShowDay(false);
        builder.setShowHour(true);
        builder.setShowMillisecond(false);
        builder.setShowMinute(true);
        builder.setShowSecond(true);
        builder.setConvertDaysToHours(true);
        builder.setSuffixGravity(Gravity.CENTER);
        if ("0".equals(status)) {
            builder.setSuffixTextColor(ContextCompat.getColor(getContext(), R.color.black_a8a8a8));
        } else {
            builder.setSuffixTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        builder.setSuffixTextSize(12);
        if ("0".equals(status)) {
            builder.setTimeTextColor(ContextCompat.getColor(getContext(), R.color.black_a8a8a8));
        } else {
            builder.setTimeTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        builder.setTimeTextSize(12);
        countdown.dynamicShow(builder.build());

        // Ensures the map and this lottery's count exist before syncing. The retry function reads
        // and unboxes retryCounts.get(lotteryId), which would fail on a missing entry.
        countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (retryCounts == null) {
                    retryCounts = new HashMap<>();
                }

                if (retryCounts.get(lotteryId) == null) {
                    retryCounts.put(lotteryId, 0);
                }
                syncCountdown(lotteryId, countdown);
            }
        });
        // Starts counting right away. The listener above handles the end of the count.
        countdown.start(remainTime);
        return countdown;
    }

    // 倒计时结束后向服务器同步下一期的剩余时间，网络异常时延迟重试
    private void syncCountdown(final String lotteryId, final CountdownView countdown) {
        // Stops if the fragment is detached, because the request headers are built from the
        // context.
        if (getContext() == null) {
            return;
        }
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(lotteryId);
        // Asks with num 1, and only the first record of the reply is read.
        req.setNum(1);
        ApiClient.getInstance().getApi()
                .queryLotteryRecordList(RequestHeaders.buildBaseHeaders(getContext()), req)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Logger.logInfo(throwable.toString());
                                if (throwable instanceof IOException && retryCounts.get(lotteryId) < maxRetryCount) {
                                    retryCounts.put(lotteryId, retryCounts.get(lotteryId) + 1);
                                    retryDelay = 1000 + retryCounts.get(lotteryId) * 1000;
                                    // The item's value is irrelevant. Emitting it after the delay
                                    // is what makes retryWhen resubscribe.
                                    return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotTrackingPEntity>(getContext(), false, false) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription with the presenter, so presenter.onDestroy
                        // disposes it.
                        presenter.addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(LotTrackingPEntity entity) {
                        if (entity != null && entity.getRecordList() != null && entity.getRecordList().size() > 0) {
                            // If the first record's end time equals the server time, the remaining
                            // time would be zero, so it queries again at once instead of starting
                            // an empty countdown. Otherwise it restarts, for example with
                            // 1,000,300,000 − 1,000,000,000 = 300,000 ms, which is 5 minutes.
                            if (entity.getRecordList().get(0).getEndTime() == entity.getRecordList().get(0).getSysDate()) {
                                syncCountdown(lotteryId, countdown);
                            } else {
                                countdown.start(entity.getRecordList().get(0).getEndTime() - entity.getRecordList().get(0).getSysDate());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reloads from the server without a pull gesture. The response still calls stopRefreshing and
     * showLotteryList.
     */
    public void update() {
        presenter.loadLotteries();
    }

    @Override
    public void onDestroy() {
        // Clears this fragment's own composite, then lets the presenter dispose the load and
        // countdown-sync subscriptions and release the view before the base class tears down.
        disposables.clear();
        presenter.onDestroy();
        super.onDestroy();
    }
}
