/*
 * Shows the prize list in a pull-to-refresh RecyclerView and hands all loading to a
 * LotteryPresenter created in initView. A refresh gesture or lazyLoad asks the presenter for
 * prizes, and the presenter answers through showPrizes, which clears the loading flag and the
 * spinner. Each RecordInfo posted on EventBus arrives on the main thread and goes to the presenter
 * with the adapter's current rows, so that one row can be replaced through updatePrize. Tapping a
 * row opens the item screen with that row's id, name and code. The fragment registers with
 * EventBus in initView, and in onDestroy it unregisters and releases the presenter.
 */
package com.cp99.tz01.lottery.ui.fragment.lottery;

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

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.LotteryAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.lottery.PrizeEntity;
import com.cp99.tz01.lottery.model.RecordInfo;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.lottery.LotteryItemActivity;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开奖
 */
public class LotteryFragment extends BaseFragment implements OnScrollOffsetListener,
        LotteryContract.LotteryViewContract {

    @BindView(R.id.srl_lottery)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_lottery)
    RecyclerView mRecyclerView;

    private LotteryAdapter adapter;

    private LotteryContract.LotteryPresenterContract presenter;
    /**
     * Set by requestPrizes and cleared only in showPrizes, so a second pull cannot start another
     * request while one is pending; lazyLoad does not touch it.
     */
    private boolean loading = false;
    /**
     * Reset to true in every initView, so lazyLoad triggers at most one load per created view.
     */
    private boolean autoLoad = true;


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lottery, container, false);
    }

    @Override
    public void initView(View view) {
        autoLoad = true;
        // The presenter must exist before initViews wires the refresh listener and before EventBus
        // registration lets results arrive.
        presenter = new LotteryPresenter(getContext(), this);
        initViews();
        presenter.start();

        EventBus.getDefault().register(this);
    }

    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The flag is checked here and again in requestPrizes; either check alone blocks a
                // repeat request while loading.
                if (!loading) {
                    requestPrizes();
                }
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LotteryAdapter();
        // The adapter reports row taps to onOffset through this listener.
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration horizontalDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.lottery_recycler_devider)
                .build();
        mRecyclerView.addItemDecoration(horizontalDecoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering first means no further results reach the presenter, whose onDestroy sets
        // its view to null.
        EventBus.getDefault().unregister(this);

        presenter.onDestroy();
    }

    private void requestPrizes() {
        if (!loading) {
            loading = true;
            presenter.loadPrizes();
        }
    }

    @Override
    public void showPrizes(List<PrizeEntity> prizes) {
        // Reached on success and on failure, since the presenter passes null when a fetch fails,
        // so the flag and spinner never stay stuck.
        loading = false;
        mSwipeRefreshLayout.setRefreshing(false);

        // null clears the rows; an empty list shows the no-data toast and still replaces the rows
        // with it, which also leaves the list empty.
        if (prizes != null) {
            if (prizes.size() == 0) {
                //无数据时弹出Toast
                ToastUtils.showCenteredToastResId(R.string.no_data_respond, getContext());
            }
            if (adapter != null) {
                adapter.replaceItems(prizes);
            }

        } else {
            if (adapter != null) {
                adapter.clearItems();
            }
        }
    }

    @Override
    public void updatePrize(int position, PrizeEntity prizeEntity) {
        // Positions past the end are dropped: with 3 rows, position 5 does nothing.
        if (adapter != null && adapter.getItemCount() > position) {
            adapter.setItem(position, prizeEntity);
        }
    }

    @Override
    public List<PrizeEntity> getPrizes() {
        if (adapter != null) {
            return adapter.getItems();
        }
        // Only null before initViews has built the adapter.
        return null;
    }

    @Override
    public void onOffset(int value) {
        Bundle bundle = new Bundle();
        // value is used as the adapter position of the tapped row.
        bundle.putString("id", adapter.getItem(value).getLotteryId());
        bundle.putString("title", adapter.getItem(value).getLotteryName());
        bundle.putString("code", adapter.getItem(value).getCode());
        openActivity(LotteryItemActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLottery(RecordInfo recordInfo) {
        // Summary is passed as the lottery id, title as the drawn number, timestamp as the draw
        // time and extra as the period; the update is skipped when id or period is empty or when
        // no rows are shown yet.
        if (recordInfo != null && !TextUtils.isEmpty(recordInfo.getSummary()) && !TextUtils.isEmpty(recordInfo.getExtra()) &&
                adapter != null && adapter.getItemCount() > 0) {
            presenter.applyLotteryResult(recordInfo.getSummary(), recordInfo.getTitle(), recordInfo.getTimestamp(), recordInfo.getExtra(), adapter.getItems());
        }
    }

    /**
     * Calls the presenter directly rather than through requestPrizes, so the loading flag stays
     * false during this load.
     */
    public void lazyLoad() {
        if(autoLoad){
            autoLoad = false;
            presenter.loadPrizes();
        }
    }
}
