/*
 * Shows a vertical list of BetSetItemEntity rows that are passed in through the fragment
 * arguments. onCreate reads the parcelable list stored under "data". initView then builds the
 * adapter and hands it that list, relying on mRecyclerView having been bound by then. Arguments
 * must therefore be set before onCreate runs for any rows to appear.
 */
package com.cp99.tz01.lottery.ui.fragment.betSet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.adapter.BetSetAdapter;
import com.cp99.tz01.lottery.entity.homepage.BetSetItemEntity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class BetSetFragment extends BaseFragment {

    @BindView(R.id.recycler_setting) RecyclerView mRecyclerView;
    /**
     * Null when there are no arguments or no list is stored under "data"; the value is handed to
     * the adapter as it is.
     */
    private ArrayList<BetSetItemEntity> items;
    private BetSetAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList("data");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bet_set, container, false);
    }

    @Override
    public void initView(View v) {
        initRecyclerView();
        // The adapter is created inside initRecyclerView, so that call must come first; items may
        // still be null here.
        adapter.replaceItems(items);
    }

    private void initRecyclerView() {
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        adapter = new BetSetAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a horizontal divider between rows, with the same margin resource on the left and
        // right.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.line_recycler_devieder)
                .marginResId(R.dimen.recycler_devider_margin_5dp, R.dimen.recycler_devider_margin_5dp)
                .build());
    }
}
