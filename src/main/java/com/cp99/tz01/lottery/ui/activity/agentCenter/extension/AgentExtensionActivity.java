/*
 * Shows the agent's promotion links in a paged list with pull-to-refresh and load-more, and opens
 * the add/modify screen. The scroll listener, reloadData and showExtensions share page, loading
 * and noMoreData: a request sets loading, and showExtensions clears it and decides whether more
 * pages exist. The presenter's bonus-group range, fetched by refresh at creation, must arrive
 * before add or modify can open the next screen. A RESULT_OK from that screen reloads the first
 * page, and the detail dialog passes deletes to the presenter.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.AgentExtensionAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;

import java.util.List;

/**
 * Func: 代理中心：推广链接
 * Desc: lists the agent's promotion links page by page; add and modify open AddExtensionActivity,
 * the detail dialog deletes a link.
 *
 * @see AgentExtensionContract 使用了MVP（Model、View、Presenter）架构
 */
public class AgentExtensionActivity extends BaseActivity implements AgentExtensionContract.AgentExtensionView,
        AgentExtensionAdapter.OnExtensionActionListener {

    /**
     * A page shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Shared by add and modify, so either one returning RESULT_OK triggers the same reload.
     */
    private static final int REQUEST_EDIT = 1;

    @BindView(R.id.srl_agent_extension) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_agent_extension) RecyclerView recyclerView;
    @BindView(R.id.text_agent_extension_empty) TextView emptyText;

    private AgentExtensionContract.AgentExtensionPresenter presenter;
    private AgentExtensionAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * 1-based page of the last request; it is raised before a load-more and lowered again when
     * that page comes back short.
     */
    private int page = 1;
    /**
     * True while any request is out, so it blocks load-more during a refresh as well as during
     * another load-more.
     */
    private boolean loading;
    private boolean noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_extension);

        presenter = new ExtensionPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        adapter = new AgentExtensionAdapter();
        adapter.setListener(this);
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white_eeeeee).sizeResId(R.dimen.lottery_recycler_devider).build());
        recyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                // Both flags guard against stacked requests and against paging past the end.
                if (!loading && !noMoreData) {
                    loading = true;
                    page++;
                    // The footer spinner shows only when rows exist; on an empty list it stays
                    // hidden.
                    loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
                    presenter.loadExtensions(page, PAGE_SIZE, true);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        // The bonus groups bound the rebate of a new link; they are needed before add is tapped.
        presenter.refresh();
        reloadData();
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

    @Override
    public void showExtensions(List<ExtensionEntity> extensions, boolean isMore) {
        loading = false;
        // Refresh and load-more both end here, so both indicators are reset whatever came back.
        swipeRefreshLayout.setRefreshing(false);
        loadMoreAdapter.showLoadMore(false);
        // E.g. 45 links at 20 per page: pages 1 and 2 are full, and page 3 returns 5 rows and sets
        // noMoreData. With exactly 40 links, page 3 returns empty and the counter goes back to 2.
        if (extensions == null || extensions.size() < PAGE_SIZE) {
            noMoreData = true;
            // A short following page leaves the counter on the last page that had rows.
            if (isMore) {
                page--;
            }
        }
        // Old rows stay visible during a refresh and are swapped out only when the first page
        // arrives.
        if (!isMore) {
            adapter.clearItems();
        }
        if (extensions != null) {
            adapter.addItems(extensions);
        }
        // The empty text follows the adapter's total, not the size of this page.
        ViewUtils.setVisible(emptyText, adapter.getItemCount() == 0);
    }

    @Override
    public void reloadData() {
        page = 1;
        noMoreData = false;
        // Set before the request so the scroll listener cannot start a load-more while the first
        // page is on its way.
        loading = true;
        presenter.loadExtensions(page, PAGE_SIZE, false);
    }

    @Override
    public void onDetail(int position) {
        final ExtensionEntity extension = (ExtensionEntity) adapter.getItem(position);
        // Same rebate rule as the add screen but without rounding: group 1956 gives (156 / 2000) *
        // 100 = 7.8 before formatting.
        String rebate = String.format(getString(R.string.betting_rebate), (extension.getBonusGroupName() - 1800) / 2000f * 100)
                + "%(" + extension.getBonusGroupName() + ")";
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.agent_extension_detail);
        dialog.setMessage(getString(R.string.agent_extension_detail_format, extension.getExpandCode(), extension.getTypeDesc(),
                rebate, extension.getStatusDesc(), extension.getRegisterCount(), extension.getExpandQrCode()));
        dialog.setCancelable(true);
        dialog.setPositiveButton(R.string.agent_extension_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the id is passed on; the list is not reloaded here.
                presenter.deleteExtension(extension.getExpandId());
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onModify(int position) {
        Bundle bundle = editBundle();
        if (bundle != null) {
            // type true and data mark the modify case; add sends only min and max.
            bundle.putBoolean("type", true);
            bundle.putParcelable("data", (ExtensionEntity) adapter.getItem(position));
            startActivityForResult(AddExtensionActivity.class, REQUEST_EDIT, bundle);
        }
    }

    /**
     * The agent's bonus-group range that AddExtensionActivity needs, or null (with a toast) while
     * it hasn't arrived.
     */
    private Bundle editBundle() {
        // Both bounds are needed; having one without the other still blocks the screen.
        if (presenter.getMaxBonusGroup() == null || presenter.getMinBonusGroup() == null) {
            ToastUtils.showCenteredToastResId(R.string.agent_manage_add_user_empty, this);
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("min", presenter.getMinBonusGroup());
        bundle.putParcelable("max", presenter.getMaxBonusGroup());
        return bundle;
    }

    @OnClick({R.id.back_agent_extension, R.id.text_agent_extension_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_agent_extension:
                finish();
                break;
            case R.id.text_agent_extension_add:
                Bundle bundle = editBundle();
                if (bundle != null) {
                    startActivityForResult(AddExtensionActivity.class, REQUEST_EDIT, bundle);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            reloadData();
        }
    }
}
