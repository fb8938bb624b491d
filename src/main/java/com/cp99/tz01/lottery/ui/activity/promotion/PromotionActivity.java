/*
 * Shows a paged, pull-to-refresh list of promotions and opens a web page or a detail screen for a
 * chosen entry. onCreate builds the presenter, sets up the RecyclerView and requests page 1 with
 * 20 items. Later requests come from a swipe, which resets to page 1, or from reaching the bottom,
 * which asks for the next page. Every result arrives in showPromotions, which clears both
 * in-flight flags, decides whether more pages exist and either replaces or extends the adapter's
 * items. Lifecycle calls are forwarded to the presenter, and the adapter reports positions back
 * through onOffset.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.PromotionAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.entity.homepage.PromotionEntity;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionListContract.PromotionListPresenter;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionListContract.PromotionListView;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivity extends BaseActivity implements OnScrollOffsetListener, PromotionListView {

    @BindView(R.id.srl_promotion)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_promotion)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate before any request, so every lifecycle forward below relies on it being
     * set.
     */
    private PromotionListPresenter presenter;

    private PromotionAdapter adapter;
    /**
     * Wraps adapter and is what the RecyclerView actually shows, adding a load-more footer row
     * after the real items.
     */
    private LoadMoreAdapter loadMoreAdapter;

    /**
     * One-based page index sent with each request; refresh sets it to 1 and loadMore advances it.
     */
    private int currentPage = 1;
    /**
     * In-flight flags set when a request starts and cleared together in showPromotions, so
     * repeated swipes or bottom hits are ignored until a response arrives.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    /**
     * Set when a response brings fewer than 20 raw items; it blocks loadMore until refresh clears
     * it.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        presenter = new PromotionListPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        setupRecyclerView();
        // Initial request: page 1, 20 per page, not appending.
        presenter.loadPromotions(currentPage, 20, false);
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

        // The presenter is told before the activity's own pause, stop and destroy, and after super
        // in start and resume.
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

        // Reset before the first load so the first request is always page 1.
        currentPage = 1;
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
        adapter = new PromotionAdapter();
        adapter.setListener(this);
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.transparent).sizeResId(R.dimen.lottery_recycler_devider).build());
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
            currentPage = 1;
            noMoreData = false;
            refreshing = true;
            presenter.loadPromotions(currentPage, 20, false);
        }
    }

    private void loadMore() {
        if (!loadingMore) {
            if (!noMoreData) {
                loadingMore = true;
                currentPage++;
                presenter.loadPromotions(currentPage, 20, true);

                // The footer appears only when items already exist, so an empty list does not get
                // a lone footer row.
                loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
            }
        }
    }

    @Override
    public void showPromotions(List<PromotionEntity> promotions, boolean append) {

        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);

        if (append) {
            loadMoreAdapter.showLoadMore(false);
        }
        // The count is checked before isShow filtering, so a full page of 20 with 5 hidden entries
        // shows 15 yet still allows another page.
        if (promotions.size() < 20) {
            noMoreData = true;
            if (append) {
                // Example: page 3 returns 7 items, so currentPage goes back to 2 and noMoreData
                // stops paging until refresh restarts at page 1.
                currentPage--;
            }
        }

        // keep only the entries marked for display
        List<PromotionEntity> entities = new ArrayList<>();
        for (PromotionEntity entity : promotions) {
            if (1 == entity.getIsShow()) {
                entities.add(entity);
            }
        }

        // The empty-data toast is only for a first page or refresh; an empty appended page adds
        // nothing silently.
        if (entities.size() == 0 && !append) {
            ToastUtils.showCenteredToastResId(R.string.no_data_respond, this);
        }

        if (adapter != null) {
            if (append) {
                adapter.addItems(entities);
            } else {
                adapter.replaceItems(entities);
            }
        }
    }




    @Override
    public void onOffset(int offset) {
        // offset is used directly as an index into the adapter's items, so it must be in range;
        // content types other than -1, 1 and 2 do nothing.
        if (adapter != null) {
            // -1 opens the target url in a web view, 1 and 2 open the detail page
            if (-1 == adapter.getItems().get(offset).getContentType()) {
                // A -1 entry with an empty target url is ignored rather than opening a blank web
                // view.
                if (!TextUtils.isEmpty(adapter.getItems().get(offset).getTargetUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.title_discount_detail_activity));
                    bundle.putString("url", adapter.getItems().get(offset).getTargetUrl());
                    openActivity(CommonWebViewActivity.class, bundle);
                }
            } else if (1 == adapter.getItems().get(offset).getContentType()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.title_discount_detail_activity));
                // Types 1 and 2 both pass the entry's resource id to the same detail screen.
                bundle.putString("id", adapter.getItems().get(offset).getResourceId());
                openActivity(PromotionDetailActivity.class, bundle);
            } else if (2 == adapter.getItems().get(offset).getContentType()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.title_discount_detail_activity));
                bundle.putString("id", adapter.getItems().get(offset).getResourceId());
                openActivity(PromotionDetailActivity.class, bundle);
            }
        }

    }

    @OnClick({R.id.back_promotion})
    void onClick(View v) {
        // Only the back button is bound, and it just closes the activity.
        switch (v.getId()) {
            case R.id.back_promotion:
                finish();
                break;
        }
    }
}
