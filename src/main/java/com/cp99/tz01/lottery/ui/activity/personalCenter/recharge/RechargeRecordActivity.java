/*
 * Shows a paged list of recharge records with pull-to-refresh, load-more when the list reaches the
 * bottom, and a side drawer that holds a filter fragment. Every load goes through the presenter's
 * loadRecords with a page size of 20. Each load uses a request from the filter fragment. Results
 * come back through showRecords, which clears the in-flight flags and chooses between the list and
 * the empty layout. Tapping a row opens RecordDetailActivity with the record under the "data" key.
 * The fragment and the presenter must both be in place in onCreate before the first load runs.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.RechargeRecordAdapter;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordEntity;
import com.cp99.tz01.lottery.entity.request.RechargeRecordReq;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.cp99.tz01.lottery.ui.fragment.screen.RechargeRecordFragment;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 *  充值记录页
 */
public class RechargeRecordActivity extends BaseActivity implements OnScrollOffsetListener, RechargeRecordContract.View, RechargeRecordFragment.RechargeQueryListener {

    @BindView(R.id.srl_recharge_record)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_recharge_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_recharge_record_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.drawer_recharge_record)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.screen_list_drawer)
    View mScreenDrawer;   //筛选详情内容页

    /**
     * Created in onCreate with this activity as both context and view; each lifecycle callback
     * below is forwarded to it.
     */
    private RechargeRecordContract.Presenter presenter;
    private RechargeRecordAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * 1-based number of the last page requested; loadMore increments it before requesting, and
     * showRecords steps it back when a short load-more page arrives.
     */
    private int currentPage = 1;
    /**
     * True from refresh until showRecords runs, so a second pull does not send an overlapping
     * page-1 request.
     */
    private boolean refreshing = false;
    /**
     * Same guard for load-more requests: set in loadMore and cleared in showRecords.
     */
    private boolean loadingMore = false;
    /**
     * Set once a page returns fewer than 20 records; loadMore does nothing while it is true, and
     * refresh and onConfirm clear it.
     */
    private boolean noMoreData = false;

    private RechargeRecordFragment screenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        // The filter fragment is taken from the inflated layout, so setContentView must run first;
        // it builds the request for every load and calls back onCancel or onConfirm.
        screenFragment = (RechargeRecordFragment) getSupportFragmentManager().findFragmentById(R.id.screen_list_fragment);
        screenFragment.setListener(this);
        presenter = new RechargeRecordPresenter(this, this);
        presenter.onCreate(savedInstanceState);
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
        // On pause, stop and destroy the presenter is told before the framework teardown; on start
        // and resume it is told after setup.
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
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs once from onCreate, so initViews and its listeners are set up only here; asks for page
     * 1 without showing the load-more footer.
     */
    private void loadFirstPage() {
        currentPage = 1;
        initViews();
        presenter.loadRecords(currentPage, 20, false, screenFragment.buildRequest());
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RechargeRecordAdapter();
        // The adapter reports row taps back through onOffset.
        adapter.setListener(this);
        // Wraps the record adapter with a footer row from load_more_item that showLoadMore
        // toggles.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white_eeeeee).sizeResId(R.dimen.line_recycler_devieder).marginResId(R.dimen.recycler_devider_margin_12dp,R.dimen.recycler_devider_margin_12dp).build());
        // Reaching the bottom calls loadMore, which also checks noMoreData before sending
        // anything.
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                if (!loadingMore){
                    loadMore();
                }
            }
        });
    }

    private  void refresh(){
        if (!refreshing) {
            currentPage = 1;
            noMoreData = false;
            refreshing = true;
            presenter.loadRecords(currentPage, 20, false, screenFragment.buildRequest());
        }
    }

    private void loadMore(){
        if (!loadingMore && !noMoreData){
            loadingMore = true;
            // The page is bumped before the request, so after page 1 this asks for page 2.
            currentPage++;
            presenter.loadRecords(currentPage, 20, true, screenFragment.buildRequest());
            // The footer only appears when rows already exist, so an empty list shows no spinner
            // row.
            loadMoreAdapter.showLoadMore(adapter.getItemCount()>0);
        }
    }

    @Override
    public void showRecords(List<RechargeRecordEntity> records, boolean isLoadMore) {
        // Both flags are cleared for every reply, including the empty list the presenter sends on
        // failure, so later refreshes and load-mores are not blocked.
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            loadMoreAdapter.showLoadMore(false);
        }
        if (records != null) {
            // A page shorter than 20 is the last one. On load-more the page number steps back: if
            // page 3 returns 5 rows, currentPage goes from 3 to 2, and noMoreData blocks further
            // loadMore calls until a refresh or a new filter resets it.
            if (records.size() < 20) {
                noMoreData = true;
                if (isLoadMore) {
                    currentPage--;
                }
            }
            // An empty load-more page keeps the rows that were already shown.
            if (records.size() > 0) {
                ViewUtils.setVisible(mRecyclerView, true);
                ViewUtils.setVisible(emptyLayout, false);
                if (adapter != null) {
                    if (isLoadMore){
                        adapter.addItems(records);
                    } else{
                        // A refresh or a new filter replaces all rows rather than appending to
                        // them.
                        adapter.replaceItems(records);
                    }
                }
            } else if (!isLoadMore) {
                // Only an empty first page switches to the empty layout.
                ViewUtils.setVisible(mRecyclerView, false);
                ViewUtils.setVisible(emptyLayout, true);
            }
        } else {
            // A null list also shows the empty layout; the presenter shown always passes a list,
            // which is empty on failure.
            ViewUtils.setVisible(mRecyclerView, false);
            ViewUtils.setVisible(emptyLayout, true);
        }
    }

    @Override
    public void onCancel() {
        closeDrawer();
    }

    @Override
    public void onConfirm(RechargeRecordReq req) {
        closeDrawer();
        currentPage = 1;
        noMoreData = false;
        presenter.loadRecords(currentPage, 20, false, req);
    }

    /**
     * Closes the filter drawer only when it is open.
     */
    private void closeDrawer(){
        if(mDrawerLayout.isDrawerOpen(mScreenDrawer)){
            mDrawerLayout.closeDrawer(mScreenDrawer);
        }
    }

    @OnClick({R.id.back_recharge_record, R.id.text_recharge_record_screen, R.id.btn_recharge_record_recharge_immediately})
    void onClick(View view){
        switch (view.getId()){
            case R.id.back_recharge_record://返回
                finish();
                break;
            case R.id.text_recharge_record_screen ://打开筛选数据列表
                mDrawerLayout.openDrawer(mScreenDrawer);
                break;
            case R.id.btn_recharge_record_recharge_immediately ://立即充值
                // Opens the recharge-type screen and finishes this one, so going back from there
                // does not return to the record list.
                openActivity(ChargeTypeActivity.class);
                finish();
                break;
        }
    }

    /**
     * Called by the adapter with a row position. The item is cast to Parcelable and passed as the
     * "data" extra that RecordDetailActivity reads, so the record type must be Parcelable.
     */
    @Override
    public void onOffset(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", (Parcelable) adapter.getItem(position));
        openActivity(RecordDetailActivity.class, bundle);
    }

}
