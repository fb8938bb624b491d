/*
 * Shows one filtered, paged list of betting orders and drives its loading through the order
 * presenter. The first page is requested when the view is created; pull-to-refresh, a new filter
 * and a successful return from the detail screen restart from page one, and reaching the bottom
 * asks for the next page. Flags for refreshing, loading more and having no more data keep requests
 * from overlapping and stop paging after a short page. Results come back through onOrdersLoaded,
 * which appends or replaces rows and switches between the list and the empty layout.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class OrderAllFragment extends BaseFragment2 implements OnScrollOffsetListener,
        OrderListContract.View2 {

    @BindView(R.id.srl_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_order_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.text_order_no_record)
    TextView emptyText;

    /**
     * page holds the number of the last page asked for, except after a short load-more page steps
     * it back.
     */
    private final int firstPage = 1;
    private int page = firstPage;

    /**
     * refreshing and loadingMore are set when a request goes out and both are cleared in
     * onOrdersLoaded, whichever request returned.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Set once a page returns fewer than 20 rows; only a refresh or a new filter clears it.
     */
    private boolean noMoreData = false;

    private LoadMoreAdapter loadMoreAdapter;
    private OrderAllAdapter orderAdapter;

    private OrderListContract.Presenter presenter;

    private String status;//订单传递过来的状态
    private String beginTime;
    private String endTime;
    private String lotteryId;

    public OrderAllFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the status, id and both times stay null.
        if (getArguments() != null) {
            status = getArguments().getString("type");
            beginTime = "";
            endTime ="";
            lotteryId =  getArguments().getString("id");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_all, container, false);
    }

    @Override
    public void initView(View view) {
        //预先请求第一页数据
        page = firstPage;

        // The presenter is created before initViews attaches the refresh and scroll listeners, so
        // their callbacks find it set.
        presenter = new OrderListPresenter(getContext(), this);
        initViews();
        showEmptyText();
        // The first page is requested with 20 rows and loadMore false, so its result replaces the
        // adapter contents.
        presenter.queryOrders(status, beginTime, endTime, lotteryId, page, 20, false);
    }

    @OnClick({R.id.btn_order_betting_immediately})
    void onClick(View view) {
        switch (view.getId()) {
            // The button sets RESULT_OK on the host activity and finishes it; when the fragment is
            // detached there is no activity and nothing happens.
            case R.id.btn_order_betting_immediately:
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    private void initViews() {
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        orderAdapter = new OrderAllAdapter();
        // The fragment is the adapter's listener; onOffset below opens the order at the position
        // it is given.
        orderAdapter.setListener(this);
        // The load-more wrapper holds the order adapter and the load_more_item layout, which
        // showLoadMore toggles.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, orderAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.lottery_recycler_devider)
                .build());

        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                if (!loadingMore) {
                    loadMore();
                }
            }
        });

    }

    public void setFilter(String beginTime, String endTime, String lotteryId){
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.lotteryId = lotteryId;
        //刷新查询从一开始开始查询
        noMoreData = false;
        // noMoreData is reset above as well as in refresh, because refresh returns early while a
        // refresh is running or before the presenter exists, and the new filter must still allow
        // paging.
        refresh();
    }

    private void refresh() {
        // presenter is null until initView, so a filter set before the view exists only
        // stores the values.
        if (refreshing || presenter == null) {
            return;
        }

        page = firstPage;
        noMoreData = false;
        refreshing = true;
        presenter.queryOrders(status, beginTime, endTime, lotteryId, page, 20, false);
    }

    private void loadMore() {
        // 正在加载或没有更多数据
        if (loadingMore || noMoreData) {
            return;
        }

        loadingMore = true;
        // page is raised before the request so the query asks for the next page.
        page++;
        presenter.queryOrders(status, beginTime, endTime, lotteryId, page, 20, true);

        // The footer is shown only when rows already exist, so an empty list shows no load-more
        // row.
        loadMoreAdapter.showLoadMore(orderAdapter.getItemCount() > 0);
    }

    @Override
    public void onOrdersLoaded(List<OrderEntity> orders, boolean loadMore) {
        //取消加载状态
        refreshing = false;
        loadingMore = false;

        mSwipeRefreshLayout.setRefreshing(false);
        if (loadMore) {
            loadMoreAdapter.showLoadMore(false);
        }

        // Example: a refresh returning 20 rows replaces the list and leaves paging open; a
        // load-more returning 0 rows marks the end, steps page back and keeps the existing rows.
        if (orders != null) {
            //接口返回少于20条就不再请求了
            if (orders.size() < 20) {
                noMoreData = true;
                if (loadMore) {//请求的时候page会增加，回来没东西就减回来
                    // Example: page goes 2 to 3, 7 rows return, page is set back to 2.
                    page--;
                }
            }

            if (orders.size() > 0) {
                ViewUtils.setVisible(mRecyclerView, true);
                ViewUtils.setVisible(emptyLayout, false);
                if (orderAdapter != null) {
                    if (loadMore) {
                        orderAdapter.addItems(orders);
                    } else {
                        orderAdapter.replaceItems(orders);
                    }
                }
            } else if (!loadMore) {
                // An empty first page swaps in the empty layout, while an empty load-more page
                // leaves the current rows visible.
                ViewUtils.setVisible(mRecyclerView, false);
                ViewUtils.setVisible(emptyLayout, true);
            }
        } else {
            // A null list shows the empty layout, even when it answers a load-more.
            ViewUtils.setVisible(mRecyclerView, false);
            ViewUtils.setVisible(emptyLayout, true);
        }
    }

    private void showEmptyText(){
        // The same format string is filled with an empty label when there is no status, or with
        // the label resource matching one of three status codes; any other code keeps the layout's
        // text.
        if(TextUtils.isEmpty(status)){
            emptyText.setText(String.format(getResources().getString(R.string.order_no_record_format), ""));
        } else if("02".equals(status)) {
            emptyText.setText(String.format(getResources().getString(R.string.order_no_record_format), getResources().getString(R.string.order_has_winning)));
        } else if("00".equals(status)) {
            emptyText.setText(String.format(getResources().getString(R.string.order_no_record_format), getResources().getString(R.string.wait_lottery)));
        } else if("05".equals(status)) {
            emptyText.setText(String.format(getResources().getString(R.string.order_no_record_format), getResources().getString(R.string.revoke_lottery)));
        }
    }

    @Override
    protected void lazyLoad() {
        Logger.logInfo("lazyLoad");
    }

    @Override
    public void onOffset(int position) {
        // The order's betting record id travels to the detail screen under the key "id".
        Bundle b = new Bundle();
        b.putString("id", ((OrderEntity)orderAdapter.getItem(position)).getUserBettingRecordId());
        Intent intent = new Intent(getActivity(), OrderItemActivity.class);
        intent.putExtras(b);
        // Request code 1 ties the result to onActivityResult below, which reloads only for this
        // code with RESULT_OK.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if(requestCode == 1){
            // The reload restarts from the first page, so the list stays in page order and
            // later pages load again on reaching the bottom.
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null if the view was never created; otherwise its subscriptions are
        // cancelled so no result arrives after destruction.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
