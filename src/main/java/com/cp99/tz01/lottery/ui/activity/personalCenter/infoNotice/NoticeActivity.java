/*
 * Lists notices of the type given by the "type" extra, with pull-to-refresh and pages of 20 rows,
 * under a title taken from the "title" extra. onCreate creates the presenter and the list, then
 * requests page 1. A swipe calls refresh and reaching the bottom calls loadMore; both set the page
 * counter and a busy flag before asking the presenter. Results return through showQuestions, which
 * clears the flags, tracks whether more pages exist and fills the adapter; showEmpty reveals the
 * no-data layout.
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
import com.cp99.tz01.lottery.adapter.NoticeAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

public class NoticeActivity extends BaseActivity implements OnScrollOffsetListener, NoticeContract.NoticeView {

    @BindView(R.id.text_notice_title)
    TextView titleText;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_notice)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data_records)
    LinearLayout layoutNoDataRecords;

    private NoticeAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;

    private NoticeContract.NoticePresenter presenter;
    /**
     * Last page requested or shown; refresh resets it to 1, and it is stepped back after a short
     * appended page.
     */
    private int page = 1;
    /**
     * The busy flags stop repeat requests until showQuestions runs; noMoreData blocks loadMore
     * until the next refresh.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        // The no-data layout starts hidden; only showEmpty makes it visible, and a non-empty
        // result hides it again.
        layoutNoDataRecords.setVisibility(View.GONE);

        // Without a non-empty "title" extra, the title view keeps the text from the layout.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        presenter = new NoticePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        setupRecyclerView();

        // The "type" extra is read from the intent on every request, so all pages and refreshes
        // use the same code.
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
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupRecyclerView() {
        // Resetting page here makes the request at the end of onCreate ask for page 1.
        page = 1;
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
        adapter = new NoticeAdapter();
        adapter.setListener(this);
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        // Adds a horizontal divider between rows, using a color and thickness from resources.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white_f7f7f7)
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

    private void refresh() {
        if (!refreshing) {
            noMoreData = false;
            page = 1;
            refreshing = true;
            presenter.requestNotices(getIntent().getStringExtra("type"), page, 20, false);
        }
    }

    /**
     * noMoreData is checked here as well as loadingMore, so after a short page, scrolling to the
     * bottom sends nothing until refresh runs.
     */
    private void loadMore() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            page++;
            presenter.requestNotices(getIntent().getStringExtra("type"), page, 20, true);
            // The loading footer appears only when rows already exist; an appended result hides it
            // again.
            loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
        }
    }

    @Override
    public void showQuestions(List<NoticeEntity> data, boolean append) {
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty result leaves the no-data layout as it was; only showEmpty can make it visible.
        if (!data.isEmpty()) {
            layoutNoDataRecords.setVisibility(View.GONE);
        }
        if (append) {
            loadMoreAdapter.showLoadMore(false);
        }
        // A short page means there is nothing more to load
        if (data.size() < 20) {
            noMoreData = true;
            // Example: page 3 is requested and 0 rows arrive, so noMoreData becomes true and page
            // returns to 2.
            if (append) {
                page--;
            }
        }
        // append false replaces the whole list (refresh or first load); append true adds the rows
        // after the existing ones.
        if (null != adapter) {
            if (append) {
                adapter.addItems(data);
            } else {
                adapter.replaceItems(data);
            }
        }
    }

    @Override
    public void showEmpty() {
        layoutNoDataRecords.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back_notice, })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_notice:
                finish();
            break;
        }
    }

    @Override
    public void onOffset(int offset) {

    }
}
