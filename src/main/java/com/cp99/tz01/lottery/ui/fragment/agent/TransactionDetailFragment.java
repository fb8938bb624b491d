/*
 * Shows a paged list of balance transactions with pull-to-refresh, and loads more when the list
 * reaches the bottom. initView creates the presenter, wires up the list and requests page one.
 * Each reply arrives in onTransactionsLoaded, which clears the in-flight flags, fills or replaces
 * the adapter or shows the empty layout, and sets noMoreData when a page comes back short.
 * applyFilter and refresh restart from page one with the current filters. It inflates the
 * betting-record layout, so its view ids match the order list's.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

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
import com.cp99.tz01.lottery.adapter.TransactionDetailAdapter;
import com.cp99.tz01.lottery.base.BaseFragment2;
import com.cp99.tz01.lottery.entity.agent.TransactionDetailEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

/**
 * 资金明细
 *
 */

public class TransactionDetailFragment extends BaseFragment2 implements TransactionDetailContract.View {

    /**
     * Pages count from 1, and initView and refresh reset page to this value.
     */
    private static final int firstPage = 1;
    /**
     * A reply shorter than this is treated as the last page.
     */
    private static final int pageSize = 20;

    @BindView(R.id.srl_order)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_order)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_order_empty)
    RelativeLayout emptyLayout;

    private TransactionDetailContract.Presenter presenter;
    private String type;
    private String startTime;
    private String endTime;
    private TransactionDetailAdapter transactionAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Page sent with the next request. It is raised before each load-more and lowered again when
     * that page returns short.
     */
    private int page;
    /**
     * refreshing guards first-page requests and loadingMore guards next-page requests. Both are
     * cleared on every reply.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Stops loadMore after a short page until refresh or applyFilter resets it.
     */
    private boolean noMoreData = false;
    private String userCode;

    public TransactionDetailFragment() {
        page = firstPage;
        refreshing = false;
        loadingMore = false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dates start empty, meaning no time range. Type and user code come from the
        // arguments.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            startTime = "";
            endTime = "";
            userCode = getArguments().getString("code");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betting_record, container, false);
    }

    @Override
    public void initView(View view) {
        // Reset because initView can run again on the same instance after page has advanced.
        page = firstPage;
        presenter = new TransactionDetailPresenter(getContext(), this);
        setupViews();
        presenter.fetchTransactions(type, startTime, endTime, userCode, page, pageSize, false);
    }

    /**
     * 请求返回后刷新ui
     */
    @Override
    public void onTransactionsLoaded(List<TransactionDetailEntity> transactions, boolean appended) {
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (appended) {
            loadMoreAdapter.showLoadMore(false);
        }
        if(transactions != null) {
            // Example with pageSize 20: an appended page 4 that returns 5 rows sets noMoreData and
            // moves page back to 3. A first page with 5 rows only sets noMoreData.
            if(transactions.size() < pageSize) {
                noMoreData = true;
                if(appended) {
                    page--;
                }
            }
            // An empty response hides the list only for a fresh load; when appending, rows
            // already shown stay visible.
            if(transactions.size() > 0) {
                ViewUtils.setVisible(mRecyclerView, true);
                ViewUtils.setVisible(emptyLayout, false);
                if(transactionAdapter != null) {
                    if (appended) {
                        transactionAdapter.addItems(transactions);
                    } else {
                        transactionAdapter.replaceItems(transactions);
                    }
                }
            } else if (!appended) {
                ViewUtils.setVisible(mRecyclerView, false);
                ViewUtils.setVisible(emptyLayout, true);
            }
        } else {
            // A null list hides the list even for an append. The presenter shown passes an empty
            // list, never null.
            ViewUtils.setVisible(mRecyclerView, false);
            ViewUtils.setVisible(emptyLayout, true);
        }
    }

    @Override
    protected void lazyLoad() {

        Logger.logInfo("lazyLoad");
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
        transactionAdapter = new TransactionDetailAdapter();
        // The wrapper adds the load-more footer. The RecyclerView is given the wrapper, while
        // items go to transactionAdapter.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, transactionAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee).sizeResId(R.dimen.lottery_recycler_devider).build());
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                // loadMore also checks noMoreData, so reaching the bottom after the last page
                // sends nothing.
                if (!loadingMore) {
                    // 加载更多
                    loadMore();
                }
            }
        });
    }

    /**
     * Keeps type and replaces the date range and user code. If a refresh is still pending, the new
     * filters are stored but not requested until the next refresh.
     */
    public void applyFilter(String start, String end,String code){
        startTime = start;
        endTime = end;
        noMoreData = false;
        this.userCode = code;
        refresh();
    }

    private void refresh() {
        // Skipped before initView creates the presenter, and while a first-page request is
        // pending.
        if (!refreshing) {
            if (presenter != null) {
                page = firstPage;
                noMoreData = false;
                refreshing = true;
                presenter.fetchTransactions(type, startTime, endTime, userCode,page, pageSize, false);
            }
        }
    }

    /**
     * Only one page request runs at a time, and none after a short page until a refresh resets
     * noMoreData.
     */
    private void loadMore() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            page++;
            presenter.fetchTransactions(type, startTime, endTime, userCode, page, pageSize, true);
            // The footer shows only when rows are already listed.
            loadMoreAdapter.showLoadMore(transactionAdapter.getItemCount() > 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Drops the presenter's pending subscriptions and its view reference, so no late reply
            // touches this fragment.
            presenter.onDestroy();
        }
    }

}
