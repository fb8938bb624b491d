/*
 * Shows the signed-in user's messages in a swipe-to-refresh list that loads further pages of 20 as
 * the user scrolls to the bottom. The activity owns the paging state (page, refreshing,
 * loadingMore, noMoreData) and asks UserNoticePresenterImpl for pages; results come back through
 * showNotices and showEmpty. The boolean passed as refresh is false for the first page or a pull
 * refresh, whose result replaces the list, and true for a load-more page, whose result is
 * appended. Lifecycle callbacks are forwarded to the presenter.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.NoticeAdapter2;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.UserNoticeEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

public class UserNoticeActivity extends BaseActivity implements OnScrollOffsetListener, UserNoticeContract.UserNoticeView {
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.text_notice_title)
    TextView titleText;
    @BindView(R.id.recycler_notice)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data_records)
    LinearLayout layoutNoDataRecords;

    private NoticeAdapter2 noticeAdapter;
    private UserNoticeContract.UserNoticePresenter presenter;

    private LoadMoreAdapter loadMoreAdapter;

    /**
     * Number of the last page requested, starting at 1; page 1 is requested on create and after
     * each accepted pull refresh.
     */
    private int page = 1;
    /**
     * Set by refreshNotices and cleared in showNotices; while it is set, a second pull refresh is
     * ignored.
     */
    private boolean refreshing = false;
    /**
     * Set by loadMoreNotices and cleared in showNotices, so only one load-more request is pending
     * at a time.
     */
    private boolean loadingMore = false;
    /**
     * Becomes true once a response returns fewer than 20 items and is reset by a pull refresh,
     * so until then later bottom reaches request nothing more.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice);
        // Relies on the bound views being usable right after setContentView; the empty-state
        // layout starts hidden and only showEmpty shows it.
        layoutNoDataRecords.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        presenter = new UserNoticePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        initViews();
        // First page: refresh is false, so the result replaces the adapter's items.
        presenter.requestNotices(getIntent().getStringExtra("type"), page, 20, false);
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
        // The presenter is destroyed before super, which disposes its pending calls and makes it
        // let go of this view.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Scroll offset updates are ignored here.
     */
    @Override
    public void onOffset(int offset) {

    }

    private void initViews() {
        page = 1;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!refreshing) {
                    refreshNotices();
                }
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter2();
        noticeAdapter.setListener(this);
        // Wraps the notice adapter so a load-more footer row can be shown below the items.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, noticeAdapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white_f7f7f7)
                .sizeResId(R.dimen.lottery_recycler_devider)
                .build());
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                // loadMoreNotices checks this flag again and also stops once noMoreData is set.
                if (!loadingMore) {
                    loadMoreNotices();
                }
            }
        });
    }

    private void refreshNotices() {
        if (!refreshing) {
            page = 1;
            // Resetting noMoreData lets scrolling load pages again after a short page had stopped
            // it.
            noMoreData = false;
            refreshing = true;
            presenter.requestNotices(getIntent().getStringExtra("type"), page, 20, false);
        }
    }

    private void loadMoreNotices() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            // Example: after a full first page, page goes from 1 to 2 and the request asks for
            // current 2, size 20.
            page++;
            presenter.requestNotices(getIntent().getStringExtra("type"), page, 20, true);
            // The footer is shown only when items are already listed, so an empty list gets no
            // loading row.
            loadMoreAdapter.showLoadMore(noticeAdapter.getItemCount() > 0);
        }
    }

    /**
     * refresh true means a load-more page. A page shorter than 20 sets noMoreData, and for a
     * load-more page it also steps page back by one; for example, a third page of 7 items leaves
     * page at 2. The flags and the swipe spinner are cleared here, but only when a list arrives,
     * not through showEmpty.
     */
    @Override
    public void showNotices(List<UserNoticeEntity> list, boolean refresh) {
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty list leaves the empty-state layout as it was.
        if (!list.isEmpty()) layoutNoDataRecords.setVisibility(View.GONE);
        // Once a load-more result arrives, the footer row is hidden again.
        if (refresh) loadMoreAdapter.showLoadMore(false);
        if (list.size() < 20) {
            noMoreData = true;
            if (refresh)
                page--;
        }
        if (noticeAdapter != null) {
            // Load-more pages are appended; first or refreshed pages replace the whole list.
            if (refresh)
                noticeAdapter.addItems(list);
            else
                noticeAdapter.replaceItems(list);
        }
    }

    @Override
    public void showEmpty() {
        // Only the empty-state layout changes; the list, the paging flags and the spinner stay as
        // they are.
        layoutNoDataRecords.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_notice)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_notice:
                finish();
                break;
            default:
                break;
        }
    }
}
