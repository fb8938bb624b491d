/*
 * Shows one lottery's draw history: a header with icon, name, period and an optional official-site
 * link, above a list of past results in pages of 20 rows that supports pull-to-refresh and loading
 * more at the bottom. Every request goes through the presenter's loadPage or loadPageSilently, and
 * every answer comes back through showData. showData clears the in-flight flags, rewrites the
 * header, and then replaces or appends rows according to isLoadMore. pageNum, refreshing,
 * loadingMore and noMoreData hold the paging state that the request methods and showData share.
 */
package com.cp99.tz01.lottery.ui.activity.lottery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.LotteryHistoryAdapter;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizeItemEntity;
import com.cp99.tz01.lottery.model.RecordInfo;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.ui.activity.trend.TrendActivity;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 彩种开奖记录页面
 */

public class LotteryItemActivity extends BaseActivity implements LotteryItemContract.DataView {

    @BindView(R.id.text_lottery_item_title)
    TextView titleText;

    @BindView(R.id.image_lottery_item_icon)
    ImageView iconImage;

    @BindView(R.id.text_lottery_item_name)
    TextView nameText;

    @BindView(R.id.text_lottery_item_time)
    TextView timeText;

    @BindView(R.id.text_lottery_item_official)
    TextView officialText;

    @BindView(R.id.srl_lottery_item)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_lottery_item)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_lottery_go_bet)
    RelativeLayout goBetLayout;

    /**
     * Wraps adapter to add a footer row; showLoadMore turns it on while a next page is requested
     * and off when that page returns.
     */
    private LoadMoreAdapter loadMoreAdapter;
    private LotteryHistoryAdapter adapter;

    /**
     * Created in onCreate before loadFirstPage, which already needs it to send the first request.
     */
    private LotteryItemContract.Presenter presenter;
    /**
     * One-based page index sent to the presenter. It is raised before a load-more request and
     * stepped back when that page comes back short or null, so a failed page is asked for again
     * next time.
     */
    private int pageNum = 1;
    /**
     * True only between refresh() and the next showData, so pulling again while a refresh is
     * running starts no second request; loadFirstPage and the event reload leave it false.
     */
    private boolean refreshing = false;
    /**
     * True from loadMore until the next showData, which clears it for success and failure alike.
     */
    private boolean loadingMore = false;
    /**
     * Set when a page comes back with fewer than 20 rows, and cleared when page 1 comes back
     * full. While set, loadMore does nothing.
     */
    private boolean noMoreData = false;

    /**
     * Taken from the "id" extra; sent with every page request and matched against incoming events.
     */
    private String lotteryId;
    private String lotteryCode;
    /**
     * iconUrl, officialUrl and status are copied from the latest showData and only read by
     * onClick.
     */
    private String iconUrl;
    private String officialUrl;
    /**
     * "0" makes the bet button show the maintenance toast instead of opening betting; it stays
     * null until the first answer, and then the button opens betting.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_item);

        // Must exist before loadFirstPage below, which requests through it.
        presenter = new LotteryItemPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title"); // 彩种标题
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // getStringExtra returns null for an absent extra, and the value is passed on unchanged.
        lotteryId = getIntent().getStringExtra("id");
        lotteryCode = getIntent().getStringExtra("code");
        loadFirstPage();

        // Paired with the unregister in onDestroy; onReceiveLottery receives the events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter cancels pending requests and drops its view here, so no showData reaches
        // this activity afterwards.
        presenter.onDestroy();
        // The default bus keeps a reference to each registered subscriber, so skipping this would
        // keep the activity alive and still receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * initView has to run before the request, because showData uses adapter and loadMoreAdapter.
     * isLoadMore false makes showData replace the rows.
     */
    private void loadFirstPage() {
        pageNum = 1;
        initView();
        presenter.loadPage(lotteryId, pageNum, 20, false);
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!refreshing) {
                    refresh();
                }
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LotteryHistoryAdapter();
        // The RecyclerView gets the wrapper, so the footer row follows the history rows.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        // 添加分割线
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.line_recycler_devieder)
                .marginResId(R.dimen.recycler_devider_margin_12dp, R.dimen.recycler_devider_margin_12dp)
                .build());

        // When the scroll listener reports the bottom edge, the next page is requested unless one
        // is already loading.
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                if (!loadingMore) {
                    loadMore();
                }
            }
        });
    }

    /**
     * Resets to page 1 with isLoadMore false, so showData replaces all rows and clears noMoreData
     * again if the page is full.
     */
    private void refresh() {
        if (!refreshing) {
            pageNum = 1;
            refreshing = true;
            presenter.loadPage(lotteryId, pageNum, 20, false);
        }
    }

    /**
     * Does nothing while a page is loading or after a short page. Example: with 40 rows shown,
     * pageNum goes from 2 to 3 and rows 41–60 are requested.
     */
    private void loadMore() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            pageNum++;
            presenter.loadPage(lotteryId, pageNum, 20, true);
            // The footer shows only when rows already exist, so an empty list shows no loading
            // row.
            loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
        }
    }

    @OnClick({R.id.back_lottery_item, R.id.text_lottery_item_trend,
            R.id.layout_lottery_go_bet, R.id.text_lottery_item_name,
            R.id.text_lottery_item_official})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_lottery_item: // 返回
                finish();
                break;
            case R.id.text_lottery_item_trend: // 走势
                Bundle bundle = new Bundle();
                // The trend page gets the title straight from the launching intent, together with
                // lotteryId.
                bundle.putString("title", getIntent().getStringExtra("title"));
                bundle.putString("id", lotteryId);
                openActivity(TrendActivity.class, bundle);
                break;
            case R.id.layout_lottery_go_bet: // 投注
                if ("0".equals(status)) {
                    ToastUtils.showCenteredToastResId(R.string.betting_maintain, getBaseContext());
                } else {
                    Bundle betBundle = new Bundle();
                    betBundle.putString("id", lotteryId);
                    betBundle.putString("code", lotteryCode);
                    // "pic" is added only when showData has supplied an icon.
                    if (!TextUtils.isEmpty(iconUrl)) {
                        betBundle.putString("pic", iconUrl);
                    }
                    openActivity(BettingActivity.class, betBundle);
                }
                break;
            case R.id.text_lottery_item_official: // 官网
                // officialUrl is assigned only when showData made the official entry visible.
                if (!TextUtils.isEmpty(officialUrl)) {
                    AppUtils.openUrl(this, officialUrl);
                }
                break;
        }
    }

    /**
     * Also called after failures, with an empty entity and a null list. Both in-flight flags are
     * cleared first so the next refresh or loadMore can start.
     */
    @Override
    public void showData(PrizeItemEntity prizeItem, List<LotteryHistotryEntity> prizeHistoryList, boolean isLoadMore) {
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);

        // The header is rewritten on every call, load-more and failures included.
        iconUrl = prizeItem.getLotteryIcon();

        ImageUtils.loadCircleImage(iconImage, prizeItem.getLotteryIcon(), R.color.transparent, this);
        nameText.setText(prizeItem.getLotteryName());
        timeText.setText(prizeItem.getPeriodNo());

        status = prizeItem.getStatus();

        // 显示官网入口
        if ("0".equals(prizeItem.getSelfFlag())
                && !TextUtils.isEmpty(prizeItem.getOfficialUrl())) {
            ViewUtils.setVisible(officialText, true);
            officialUrl = prizeItem.getOfficialUrl();
        } else {
            ViewUtils.setVisible(officialText, false);
        }

        // 如果是PC蛋蛋,则设置特殊模式
        if ("pcdd".equalsIgnoreCase(prizeItem.getCode())) {
            if (null != adapter) adapter.setSumMode(true);
        } else {
            if (null != adapter) adapter.setSumMode(false);
        }

        // 如果是6合彩,则设置特殊模式
        if ("6hc".equalsIgnoreCase(prizeItem.getCode())) {
            if (null != adapter) adapter.setHcMode(true);
        } else {
            if (null != adapter) adapter.setHcMode(false);
        }

        // A grey background for status "0" matches the maintenance toast in onClick; any other
        // value gets the gradient.
        if ("0".equals(prizeItem.getStatus())) {
            goBetLayout.setBackgroundResource(R.drawable.shape_rectangle_e5e5e5);
        } else {
            goBetLayout.setBackgroundResource(R.drawable.shape_gradient_ff2c66_e12b2b);
        }

        // 设置是否支持加载更多
        if (isLoadMore) {
            loadMoreAdapter.showLoadMore(false);
        }

        // 设置列表
        if (null != prizeHistoryList) {
            // Worked example: a load-more for page 3 returning 12 rows sets noMoreData, steps
            // pageNum back to 2 and appends the 12 rows. A refresh returning 20 rows clears
            // noMoreData, and one returning 5 sets it.
            if (!isLoadMore) {
                noMoreData = false;
            }
            if (prizeHistoryList.size() < 20) {
                noMoreData = true;
                if (isLoadMore) {
                    pageNum--;
                }
            }
            // An empty list also shows the no-data toast on load-more, next to the short-page
            // handling above.
            if (prizeHistoryList.size() == 0) {
                ToastUtils.showCenteredToastResId(R.string.no_data_respond, this);
            }
            if (null != adapter) {
                // Load-more appends the rows, while a first page or refresh replaces them.
                if (isLoadMore) {
                    adapter.addItems(prizeHistoryList);
                } else {
                    adapter.replaceItems(prizeHistoryList);
                }
            }
        } else {
            // A null list clears all rows on a first page or refresh. A failed load-more keeps
            // the rows and steps pageNum back.
            if (isLoadMore) {
                pageNum--;
            } else if (null != adapter) {
                adapter.replaceItems(new ArrayList<LotteryHistotryEntity>());
            }
        }
    }

    /**
     * 收到当前彩种的事件后静默刷新第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLottery(RecordInfo recordInfo) {
        // Only events whose summary equals lotteryId reload. pageNum goes back to 1, so the next
        // loadMore asks for page 2.
        if (null != recordInfo && !TextUtils.isEmpty(recordInfo.getSummary()) && recordInfo.getSummary().equals(lotteryId)) {
            pageNum = 1;
            // isLoadMore false replaces the rows through showData. Because refreshing is not set
            // and nothing calls showData on failure, the flags stay as they are.
            presenter.loadPageSilently(lotteryId, pageNum, 20, false);
        }
    }
}
