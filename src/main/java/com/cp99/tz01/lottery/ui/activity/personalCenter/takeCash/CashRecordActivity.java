/*
 * Shows a paged list of cash withdrawal records with pull-to-refresh, loading on scroll and a
 * filter drawer, and opens a detail screen for a tapped record. Each load goes to the presenter
 * with a page index, the fixed page size and a request built by the filter fragment. The presenter
 * answers through showRecords, which either replaces or appends rows. The fields pageIndex,
 * refreshing, loadingMore and noMoreData are shared by the scroll, refresh and filter paths. Only
 * showRecords, refreshRecords, loadNextPage, loadFirstPage and onConfirm change them.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.CashRecordAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.CashRecordEntity;
import com.cp99.tz01.lottery.entity.request.CashRecordReq;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.fragment.screen.CashRecordFragment;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

public class CashRecordActivity extends BaseActivity implements OnScrollOffsetListener, CashRecordContract.View2, CashRecordFragment.OnScreenListener {

    @BindView(R.id.srl_cash_record)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_cash_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.drawer_cash_record)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.screen_list_drawer)
    View mScreenDrawer;

    /**
     * Filter panel inside the drawer; every load asks it for a request, and it reports Cancel or
     * Confirm back through onCancel and onConfirm.
     */
    private CashRecordFragment screenFragment;

    private CashRecordContract.Presenter presenter;

    private CashRecordAdapter adapter;

    private LoadMoreAdapter loadMoreAdapter;

    /**
     * Records asked for per page; a response shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Page number of the most recent request, starting at 1; it is advanced before a load-more
     * request and stepped back when that page comes back short.
     */
    private int pageIndex = 1;
    /**
     * refreshing blocks overlapping pull-to-refresh loads, loadingMore blocks overlapping scroll
     * loads, and noMoreData stops scroll loads after a short page; showRecords clears the first
     * two on every response.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record);
        //绑定Activity
        screenFragment = (CashRecordFragment) getSupportFragmentManager()
                .findFragmentById(R.id.screen_list_fragment);
        // The fragment must be found and given its listener before loadFirstPage, which calls its
        // buildRequest.
        screenFragment.setListener(this);

        // The presenter gets this activity both as its Context and as the view it reports to.
        presenter = new CashRecordPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // loadFirstPage is called only here, so the list setup in initViews runs once per activity
        // instance.
        loadFirstPage();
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
        // Clears the presenter's pending requests and its view reference while the activity is
        // still intact.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.back_cash_record, R.id.text_cash_record_screen})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_cash_record:
                finish();
                break;
            case R.id.text_cash_record_screen:
                // Opens the filter drawer; its Confirm or Cancel comes back through onConfirm or
                // onCancel.
                mDrawerLayout.openDrawer(mScreenDrawer);
                break;
        }
    }

    private void loadFirstPage() {
        // Unlike refreshRecords, this neither sets refreshing nor clears noMoreData, since the
        // flags still hold their initial values here.
        pageIndex = 1;

        // The adapter has to exist when results arrive, because showRecords skips filling the list
        // while adapter is null.
        initViews();

        // loadMore is false, so the result replaces the list.
        presenter.loadRecords(
                pageIndex,
                PAGE_SIZE,
                false,
                screenFragment.buildRequest());
    }

    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips a second swipe while a refresh is still waiting for its result.
                if (!refreshing) {
                    refreshRecords();
                }
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CashRecordAdapter();
        // The activity is handed to the adapter as its click listener; onOffset receives an
        // adapter position and opens that record.
        adapter.setClickListener(this);
        // 用LoadMoreAdapter包装基础的adapter，第一个参数为布局id，第二个为被包装的adapter
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);

        // The RecyclerView shows the wrapper, which adds the load_more_item row for the loading
        // indicator around the record adapter's rows.
        mRecyclerView.setAdapter(loadMoreAdapter);

        mRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.white_eeeeee)
                        .sizeResId(R.dimen.line_recycler_devieder)
                        .marginResId(R.dimen.recycler_devider_margin_12dp,
                                R.dimen.recycler_devider_margin_12dp)
                        .build());

        EdgeAwareScrollListener edgeAwareScrollListener = new EdgeAwareScrollListener() {

            @Override
            public void onReachBottom() {
                // Bottom-reached callbacks can fire repeatedly while scrolling; the flag keeps
                // them from stacking requests.
                if (!loadingMore) {
                    CashRecordActivity.this.loadNextPage();
                }
            }
        };
        mRecyclerView.addOnScrollListener(edgeAwareScrollListener);
    }

    private void refreshRecords() {
        // A refresh restarts from page 1 and clears noMoreData, so scrolling can page again after
        // an earlier short page.
        if (!refreshing) {
            pageIndex = 1;
            refreshing = true;
            noMoreData = false;

            presenter.loadRecords(pageIndex, PAGE_SIZE, false, screenFragment.buildRequest());
        }
    }

    private void loadNextPage() {
        // Example: after page 1 returned 20 rows, reaching the bottom sets pageIndex to 2 and
        // requests the next 20 with loadMore true, so they are appended.
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            pageIndex++;

            // Results are delivered on the main thread, so they arrive after this method returns,
            // and showRecords then hides the footer shown next. The footer is shown only when the
            // list already has rows.
            presenter.loadRecords(pageIndex, PAGE_SIZE, true, screenFragment.buildRequest());
            // 自动加载更多
            loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
        }
    }

    @Override
    public void showRecords(List<CashRecordEntity> enties, boolean loadMore) {
        // Both flags are cleared on every response, including the empty list the presenter sends
        // after a failure, so refresh and paging are not left blocked.
        refreshing = false;
        loadingMore = false;

        mSwipeRefreshLayout.setRefreshing(false);

        if (loadMore) {
            loadMoreAdapter.showLoadMore(false);
        }

        // A short page ends paging, and for a load-more pageIndex steps back: requesting page 3
        // and getting 5 rows sets noMoreData and leaves pageIndex at 2. A failed load-more arrives
        // here as an empty list and takes the same path.
        if (enties.size() < PAGE_SIZE) {
            noMoreData = true;
            if (loadMore) {
                pageIndex--;
            }
        }

        // This toast is shown in addition to any error toast the presenter has already shown.
        if (enties.size() == 0) {
            ToastUtils.showCenteredToastResId(R.string.no_data_respond, this);
        }

        if (adapter != null) {
            if (loadMore) {
                // With loadMore the rows are appended; otherwise the whole list is swapped, which
                // is how refresh and filter results replace old data.
                adapter.addItems(enties);
            } else {
                adapter.replaceItems(enties);
            }
        }
    }

    @Override
    public void onOffset(int position) {
        Bundle data = new Bundle();
        // Passes the tapped record under the key "data", which CashRecordDetailActivity reads back
        // with getParcelableExtra.
        data.putParcelable("data", (Parcelable) adapter.getItem(position));
        openActivity(CashRecordDetailActivity.class, data);
    }

    private void closeScreenDrawer() {
        if (mDrawerLayout.isDrawerOpen(mScreenDrawer)) {
            mDrawerLayout.closeDrawer(mScreenDrawer);
        }
    }

    @Override
    public void onCancel() {
        closeScreenDrawer();
    }

    @Override
    public void onConfirm(CashRecordReq cashRecordReq) {
        closeScreenDrawer();

        // A new filter restarts at page 1 with loadMore false, so the list is replaced rather than
        // mixed with rows from the old filter.
        pageIndex = 1;
        noMoreData = false;
        // Uses the request handed over by the fragment; later scroll and refresh loads call
        // buildRequest again.
        presenter.loadRecords(pageIndex, PAGE_SIZE, false, cashRecordReq);
    }
}
