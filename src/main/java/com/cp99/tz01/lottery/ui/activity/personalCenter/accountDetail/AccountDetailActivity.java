/*
 * Shows a paged list of account entries with pull-to-refresh, load-on-scroll and a filter drawer,
 * and opens a detail dialog for a tapped row. Each load goes through the presenter's loadPage with
 * a page size of 20 and a request built by the ScreenFragment in the drawer, and the presenter
 * answers through showData. The fields pageIndex, isRefreshing, isLoadingMore and noMoreData are
 * shared by refresh, loadNextPage, onConfirm and showData. showData clears both busy flags and
 * decides whether more pages exist. The presenter is created in onCreate and each later lifecycle
 * callback is forwarded to it.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.AccountDetailAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.AccountDetailEntity;
import com.cp99.tz01.lottery.entity.request.AccountDetailReq;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.fragment.screen.ScreenFragment;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

public class AccountDetailActivity extends BaseActivity implements OnScrollOffsetListener,AccountDetailContract.View2,ScreenFragment.ScreenQueryListener {

    @BindView(R.id.srl_account_detail)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_account_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.drawer_account_detail)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.screen_list_drawer)
    View mScreenDrawer;
    private AccountDetailContract.Presenter presenter;
    private AccountDetailAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    private ScreenFragment screenFragment;
    /**
     * Page number last requested, starting at 1; raised before each next-page request and stepped
     * back when an appended page comes back short.
     */
    private int pageIndex = 1;
    /**
     * Busy flags set when a refresh or next-page request starts and both cleared in showData, so a
     * repeated gesture is ignored while a request is pending.
     */
    private boolean isRefreshing = false,isLoadingMore = false;
    /**
     * Set once a page returns fewer than 20 rows; it blocks loadNextPage until refresh or
     * onConfirm clears it.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        // The filter fragment is looked up in the inflated layout and must be there, because
        // buildRequest is called on it for every load.
        screenFragment = (ScreenFragment) getSupportFragmentManager().findFragmentById(R.id.screen_list_fragment);
        screenFragment.setListener(this);
        // The activity serves both as the Context and as the View2 that receives results.
        presenter = new AccountDetailPresenterImpl(this,this);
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
     * Sets up the list before the request goes out, so the adapter exists when showData arrives;
     * showData skips the list update while adapter is null.
     */
    private void loadFirstPage() {
        pageIndex = 1;
        initViews();
        presenter.loadPage(pageIndex,20,false,screenFragment.buildRequest());
    }

    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull is ignored while an earlier refresh is still pending.
                if (!isRefreshing){
                    refresh();
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountDetailAdapter();
        adapter.setListener(this);
        // LoadMoreAdapter wraps the row adapter and adds a load_more_item footer that showLoadMore
        // switches on and off.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item,adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.line_recycler_devieder)
                .marginResId(R.dimen.recycler_devider_margin_12dp,R.dimen.recycler_devider_margin_12dp).build());
        // Reaching the bottom edge asks for the next page; loadNextPage itself also checks
        // noMoreData.
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                if (!isLoadingMore){
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Starts over from page 1 with the current filter, and the answer replaces the list;
     * noMoreData is cleared so scrolling can page again.
     */
    private void refresh(){
        if (!isRefreshing){
            pageIndex = 1;
            noMoreData = false;
            isRefreshing = true;
            presenter.loadPage(pageIndex,20,false,screenFragment.buildRequest());
        }

    }

    /**
     * Asks for page pageIndex+1 in appending mode; for example, after page 1 this call requests
     * page 2 with 20 rows.
     */
    private void loadNextPage(){
        if (!isLoadingMore&&!noMoreData){
            isLoadingMore = true;
            pageIndex++;
            presenter.loadPage(pageIndex,20,true,screenFragment.buildRequest());
            // The footer is shown only when the list already has rows.
            loadMoreAdapter.showLoadMore(adapter.getItemCount()>0);
        }

    }

    /**
     * Called by the presenter with a page of rows, or with an empty list after a failed or empty
     * response; appending chooses between adding rows below and replacing the list.
     */
    @Override
    public void showData(List<AccountDetailEntity>  data, boolean appending) {
        isRefreshing = false;
        isLoadingMore = false;
        // Stops the swipe spinner whatever kind of load just finished.
        mSwipeRefreshLayout.setRefreshing(false);
        if (appending) {
            loadMoreAdapter.showLoadMore(false);
        }
        // A short page means the end of the list was reached
        if (data.size() < 20){
            noMoreData = true;
            if (appending){
                // Undoes the increment from loadNextPage. For example, page 3 returning 7 rows
                // leaves pageIndex at 2 with noMoreData set, so bottom scrolling asks for nothing
                // more until a refresh or a new filter.
                pageIndex--;

            }


        }
        // An empty page, including the one sent after a failure, also shows a no-data toast.
        if (data.size()==0){
            ToastUtils.showCenteredToastResId(R.string.no_data_respond,this);

        }

        if (adapter != null) {
            if (appending) {
                adapter.addItems(data);
            } else {
                adapter.replaceItems(data);
            }

        }
    }

    @OnClick({R.id.back_account_detail, R.id.text_account_detail_screen})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_account_detail:
                finish();
                break;
            case R.id.text_account_detail_screen:
                // Opens the drawer that holds the ScreenFragment filter form.
                mDrawerLayout.openDrawer(mScreenDrawer);
                break;
        }
    }

    @Override
    public void onCancel() {
        // Listener callback from ScreenFragment; it only closes the drawer and leaves the list as
        // it is.
        closeDrawer();
    }

    @Override
    public void onConfirm(AccountDetailReq query) {
        closeDrawer();
        // A new filter starts again from its first page
        pageIndex = 1;
        noMoreData = false;
        // The query passed in is sent directly, and because appending is false the response
        // replaces the list.
        presenter.loadPage(pageIndex,20,false,query);
    }

    private void closeDrawer(){
        if (mDrawerLayout.isDrawerOpen(mScreenDrawer)){
            mDrawerLayout.closeDrawer(mScreenDrawer);
        }
    }

    /**
     * Callback from the row adapter with the tapped row's position; it opens a dialog showing that
     * row's time, type, description, amount and balance.
     */
    @Override
    public void onOffset(int offset) {
        // The bounds check keeps getItem(offset) inside the list; a position at or past the row
        // count shows nothing.
        if (adapter!=null&&adapter.getItems()!=null&&adapter.getItems().size()>offset){
            View contentView = View.inflate(this,R.layout.layout_dialog_account_detail,null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(contentView);
            builder.setCancelable(true);
            // The dialog is built first so the close icon's listener can dismiss it; tapping
            // outside also dismisses it because cancelable is true.
            final AlertDialog dialog = builder.create();
            contentView.findViewById(R.id.image_dialog_account_detail_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            ((TextView)contentView.findViewById(R.id.text_account_detail_time)).setText(adapter.getItem(offset).getTradeTime());
            ((TextView)contentView.findViewById(R.id.text_account_detail_type)).setText(adapter.getItem(offset).getTradeTypeDesc());
            ((TextView)contentView.findViewById(R.id.text_account_detail_desc)).setText(adapter.getItem(offset).getTradeDesc());
            ((TextView)contentView.findViewById(R.id.text_account_detail_income)).setText(String.format(getString(R.string.betting_money_format), LotteryHelper.formatOddsNoGrouping(adapter.getItem(offset).getAmount())));
            ((TextView)contentView.findViewById(R.id.text_account_detail_balance)).setText(String.format(getString(R.string.betting_money_format), LotteryHelper.formatOddsNoGrouping(adapter.getItem(offset).getUserBalance())));
            dialog.show();
        }

    }
}
