/*
 * Shows a paged, filterable list of betting orders with pull-to-refresh, and loads more when the
 * list reaches the bottom. initView creates the presenter, wires up the list and requests page
 * one. Each reply arrives in onOrdersLoaded, which clears the in-flight flags, fills or replaces
 * the adapter or shows the empty layout, and sets noMoreData when a page comes back short. refresh
 * and applyFilter restart from the first page, and loadMore asks for the next one. Tapping a row
 * opens the order detail screen, and the list reloads when that screen returns OK.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.OrderAllAdapter;
import com.cp99.tz01.lottery.base.BaseFragment2;
import com.cp99.tz01.lottery.entity.order.OrderEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.orderItem.OrderItemActivity;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

/**
 * 投注记录页面
 */
public class BettingRecordFragment extends BaseFragment2 implements OnScrollOffsetListener, BettingRecordContract.View {

    /**
     * Rows requested per page. A reply with fewer rows than this is taken as the last page.
     */
    private static final int pageSize = 20;

    @BindView(R.id.srl_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_order)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_order_empty)
    RelativeLayout emptyLayout;

    /**
     * Created in initView, so it is null until the view is set up; refresh checks for this.
     */
    private BettingRecordContract.Presenter presenter;
    private String type;
    private String startTime;
    private String endTime;
    private OrderAllAdapter orderAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    private ScrollCallback scrollCallback;
    /**
     * Page number sent with the next request. It starts at firstPage (1), rises by one for each
     * load-more, and drops back by one when an appended page comes back short.
     */
    private int page;
    /**
     * True while a first-page request is pending, which blocks overlapping refreshes.
     * onOrdersLoaded clears it.
     */
    private boolean refreshing;
    /**
     * True while a next-page request is pending. onOrdersLoaded clears it.
     */
    private boolean loadingMore;
    /**
     * Set once a page returns fewer than pageSize rows. It stops loadMore until a refresh or a
     * filter change clears it.
     */
    private boolean noMoreData = false;
    private final int firstPage;
    private String lotteryId;
    private String userCode;

    public BettingRecordFragment() {
        firstPage = 1;
        page = firstPage;
        refreshing = false;
        loadingMore = false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dates start empty, so the first request carries no time range. Without arguments,
        // every filter field stays null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            startTime = "";
            endTime = "";
            lotteryId = getArguments().getString("id");
            userCode = getArguments().getString("code");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betting_record, container, false);
    }

    @Override
    public void initView(View view) {
        // Reset here because initView can run again on the same instance after page has moved on.
        page = firstPage;
        presenter = new BettingRecordPresenter(getContext(), this);
        setupViews();
        presenter.fetchBettingRecords(type, startTime, endTime, lotteryId,userCode,page,pageSize,false);
    }

    /**
     * 请求返回后刷新ui
     */
    @Override
    public void onOrdersLoaded(List<OrderEntity> orders, boolean appended) {
        // Both flags are cleared on every reply. The presenter also calls this method with an
        // empty list when a request fails.
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (appended) {
            loadMoreAdapter.showLoadMore(false);
        }
        if(orders != null) {
            // Example with pageSize 20: an appended page 3 that returns 7 rows sets noMoreData and
            // moves page back to 2. A first page with 7 rows only sets noMoreData.
            if(orders.size() < pageSize) {
                noMoreData = true;
                if(appended) {
                    page--;
                }
            }
            // An empty first page shows the empty layout; an empty appended page keeps the rows
            // already in the list.
            if(orders.size() > 0) {
                ViewUtils.setVisible(mRecyclerView, true);
                ViewUtils.setVisible(emptyLayout, false);
                if(orderAdapter != null) {
                    if (appended) {
                        orderAdapter.addItems(orders);
                    } else {
                        orderAdapter.replaceItems(orders);
                    }
                }
            } else if (!appended) {
                ViewUtils.setVisible(mRecyclerView, false);
                ViewUtils.setVisible(emptyLayout, true);
            }
        } else {
            // A null list hides the list even for an append. The presenter shown never passes
            // null; on failure it passes an empty list instead.
            ViewUtils.setVisible(mRecyclerView, false);
            ViewUtils.setVisible(emptyLayout, true);
        }
    }

    @Override
    protected void lazyLoad() {

        Logger.logInfo("lazyLoad");
    }

    @Override
    public void onOffset(int offset) {
        Bundle bundle = new Bundle();
        // offset is used as the adapter position of the tapped row. That row's betting record id
        // is passed to the detail screen, with "value" set to false.
        bundle.putString("id", ((OrderEntity) orderAdapter.getItem(offset)).getUserBettingRecordId());
        bundle.putBoolean("value", false);
        Intent intent = new Intent(getActivity(), OrderItemActivity.class);
        intent.putExtras(bundle);
        // Request code 1 is matched in onActivityResult to trigger a reload.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // Reloads the current page number without appending, so the adapter ends up holding
            // only that page. For example, with page at 3 the list is replaced by page 3's rows.
            // The refreshing flag is not set here.
            presenter.fetchBettingRecords(type, startTime, endTime, lotteryId, userCode, page, pageSize, false);
        }
    }

    /**
     * Lets a host react to list scrolling. As wired in setupViews, onListScrolled receives
     * scroll-up deltas and onListScrollIdle receives scroll-down deltas.
     */
    public interface ScrollCallback {
        void onListScrolled(int dx);

        void onListScrollIdle(int dy);
    }

    private void setupViews() {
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAllAdapter();
        // Row taps come back through onOffset.
        orderAdapter.setListener(this);
        // Wraps orderAdapter so a load-more footer can appear under the rows. The RecyclerView is
        // given this wrapper, while items are added to orderAdapter.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, orderAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee).sizeResId(R.dimen.lottery_recycler_devider).build());
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                // loadMore also checks noMoreData, so reaching the bottom after the last page
                // sends no request.
                if (!loadingMore) {
                    // 加载更多
                    loadMore();
                }
            }

            @Override
            public void onScrollUp(int dx) {
                if (scrollCallback != null) {
                    scrollCallback.onListScrolled(dx);
                }
            }

            @Override
            public void onScrollDown(int dy) {
                if (scrollCallback != null) {
                    scrollCallback.onListScrollIdle(dy);
                }
            }
        });
    }

    /**
     * Keeps type and replaces the date range, lottery id and user code, then reloads from page
     * one. If a refresh is still pending, the new values are stored but no request is sent.
     */
    public void applyFilter(String start, String end,String lotteryId,String code){
        startTime = start;
        endTime = end;
        this.lotteryId = lotteryId;
        noMoreData = false;
        this.userCode = code;
        refresh();
    }

    private void refresh() {
        // Does nothing before initView has created the presenter, or while a first-page request is
        // pending.
        if (!refreshing) {
            if (presenter != null) {
                page = firstPage;
                noMoreData = false;
                refreshing = true;
                presenter.fetchBettingRecords(type, startTime, endTime, lotteryId, userCode, page, pageSize, false);
            }
        }
    }

    private void loadMore() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            // page advances before the reply arrives, and onOrdersLoaded steps it back if the
            // appended page comes back short.
            page++;
            presenter.fetchBettingRecords(type, startTime, endTime, lotteryId, userCode, page, pageSize, true);
            // The footer shows only when rows are already listed, so an empty list shows no
            // spinner.
            loadMoreAdapter.showLoadMore(orderAdapter.getItemCount() > 0);
        }
    }

    public void setScrollCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Lets the presenter drop its pending subscriptions and its view reference, so no late
            // reply reaches this fragment.
            presenter.onDestroy();
        }
    }

}
