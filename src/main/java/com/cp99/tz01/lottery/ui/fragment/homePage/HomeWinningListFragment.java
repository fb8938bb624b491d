/*
 * Shows the prize ranking as a vertical list that keeps scrolling by itself. The first list
 * arrives as the parcelable "data" argument, and initView builds the adapter and starts the
 * scrolling. refreshList later swaps in a new list by stopping the scroll, replacing the adapter
 * and starting again.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.HomeWinningListAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.homepage.PrizeRankingEntity;
import com.cp99.tz01.lottery.widget.AutoPollRecyclerView;

import java.util.ArrayList;

public class HomeWinningListFragment extends BaseFragment {

    /**
     * Set by the view binding class; it is null before binding and after unbinding.
     */
    @BindView(R.id.recycler_winning_list)
    AutoPollRecyclerView mRecyclerView;                      //中奖信息集

    private HomeWinningListAdapter adapter;
    /**
     * Feeds only the first adapter. refreshList's parameter shadows this field, so later lists are
     * never stored here.
     */
    private ArrayList<PrizeRankingEntity> prizeList;

    public HomeWinningListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, prizeList stays null and is passed to the adapter as it is.
            prizeList = getArguments().getParcelableArrayList("data");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winning_list, container, false);
    }

    @Override
    public void initView(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Tells RecyclerView that changes to the items do not change its own size.
        mRecyclerView.setHasFixedSize(true);

        adapter = new HomeWinningListAdapter(prizeList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Draws a divider between rows, with colour and thickness taken from resources.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.line_recycler_devieder)
                .build());
        mRecyclerView.setAdapter(adapter);

        // Scrolling starts only after the adapter is attached, so there is content to move.
        mRecyclerView.startPolling();//设置无限循环滚动
    }

    public void refreshList(ArrayList<PrizeRankingEntity> prizeList) {
        // Before initView has run, or after unbinding clears the view, the new list is dropped and
        // nothing changes.
        if (adapter == null || mRecyclerView == null) {
            return;
        }

        mRecyclerView.stopPolling();//重置数据，先停止滚动
        // Replaces the adapter instead of updating the old one in place, which also puts the
        // scroll position back at the start.
        adapter = new HomeWinningListAdapter(prizeList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.startPolling();    //启动滚动
    }

}
