/*
 * Shows a paged, pull-to-refresh list of help questions and opens a detail screen when an item is
 * tapped. onCreate builds the presenter, sets the title and wires up the list, then requests page
 * 1 of 20 rows. A swipe calls refresh and reaching the bottom calls loadMore; both set the page
 * counter and a busy flag before asking the presenter. Every result, failures included, comes back
 * through showQuestions, which clears the flags, decides whether more pages exist and replaces or
 * appends the rows.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.more;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.QuestionMoreAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

public class QuestionMoreActivity extends BaseActivity implements OnScrollOffsetListener, QuestionContract.QuestionView {

    @BindView(R.id.text_question_more_title)
    TextView titleText;
    @BindView(R.id.srl_question_more)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_question_more)
    RecyclerView mRecyclerView;

    private QuestionMoreAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;

    private QuestionContract.QuestionPresenter presenter;
    /**
     * Last page requested or shown; it starts at 1, refresh resets it, and it is stepped back
     * after a short appended page.
     */
    private int page = 1;
    /**
     * refreshing and loadingMore block repeat requests until showQuestions clears them; noMoreData
     * stops loadMore until the next refresh.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_more);

        presenter = new QuestionPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        // A non-empty "value" extra is appended to the help-center title after a dash; otherwise
        // only the plain title is shown.
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(value)) {
            titleText.setText(getString(R.string.personal_help_center) + "-"  + value);
        } else {
            titleText.setText(R.string.personal_help_center);
        }

        setupRecyclerView();

        // The first load passes append false, so its result replaces the adapter's rows instead of
        // adding to them.
        presenter.loadQuestions(page, 20, false);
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
        // On the way down, presenter hooks run before super; on the way up (onStart, onResume),
        // they run after it.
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
        adapter = new QuestionMoreAdapter();
        adapter.setListener(this);
        // LoadMoreAdapter wraps the question adapter so a footer row from load_more_item can be
        // shown below the items.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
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
            presenter.loadQuestions(page, 20, false);
        }
    }

    private void loadMore() {
        // Besides loadingMore, noMoreData is checked, so after a short page, scrolling to the
        // bottom sends nothing until refresh clears the flag.
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            page++;
            presenter.loadQuestions(page, 20, true);
            // The footer appears only when rows are already listed; showQuestions hides it again
            // once an appended result arrives.
            loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
        }
    }

    @Override
    public void showQuestions(List<HelpQuestionEntity> data, boolean append) {
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (append) {
            loadMoreAdapter.showLoadMore(false);
        }
        // A short page means there is nothing more to load
        if (data.size() < 20) {
            noMoreData = true;
            // Example: page 2 is requested and 7 rows arrive, so noMoreData becomes true and page
            // goes back to 1. A failed append arrives as an empty list and takes the same path.
            if (append) {
                page--;
            }
        }
        if (null != adapter) {
            if (append) {
                adapter.addItems(data);
            } else {
                adapter.replaceItems(data);
            }
        }
    }

    @OnClick({R.id.back_question_more, })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_question_more:
                finish();
            break;
        }
    }

    @Override
    public void onOffset(int offset) {
        if (adapter != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(offset).getEssayId());
            openActivity(HelpDetailActivity.class, bundle);
        }
    }
}
