/*
 * Shows betting rows in a vertical RecyclerView, optionally topped by a bar of position buttons,
 * and swaps the list for a network-error panel on request. initView builds the row adapter from
 * the "data" argument and, when the boolean argument "type" is true, fills the bar from "btn";
 * otherwise the bar is hidden. The host later changes rows, selection and mode through setData,
 * updateData, selectColumn, setSelectLimit, updateItem and clearSelection, all of which skip
 * adapter work before initView. Row selections reach RecyclerFragmentListener.onItemChanged
 * through notifySelected, and bar-button taps flip the button's selected flag and reach
 * onItemSelected. Error-panel taps reach onPlayRefresh.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment2;
import com.cp99.tz01.lottery.adapter.BetPosBarGridAdapter;
import com.cp99.tz01.lottery.adapter.BettingAdapter;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.NestingGridView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行图标型下注
 */

public class BettingRecyclerViewFragment extends BaseFragment2 implements BettingAdapter.BettingSelectListener{

    @BindView(R.id.layout_betting_position_bar) LinearLayout positionBarLayout;
    @BindView(R.id.gird_betting_position_bar) NestingGridView mPositionGridView;
    @BindView(R.id.recycler_betting) RecyclerView mRecyclerView;
    @BindView(R.id.layout_network_error) LinearLayout networkErrorLayout;

    private BettingAdapter adapter;
    private BetPosBarGridAdapter positionAdapter;
    /**
     * True only when the arguments hold "type" as true; it decides whether the position bar stays
     * visible after initView.
     */
    private boolean typeFlag;
    private RecyclerFragmentListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betting_recyclerview, container, false);
    }

    @Override
    public void initView(View v) {
        // Rows are set up first, so the bar's visibility is decided last.
        initViews();
        if(getArguments() != null) {
            typeFlag = getArguments().getBoolean("type", false);
            if(typeFlag) {
                // With "type" true but no "btn" list, setPositionButtons returns early and the bar
                // is shown without buttons.
                ArrayList<BetLayoutBtnEntity> temp = getArguments().getParcelableArrayList("btn");
                setPositionButtons(temp);
            }
        } else {
            ViewUtils.setVisible(positionBarLayout, false);
        }
        // This decides the bar's visibility in every case; typeFlag stays false when there are no
        // arguments or "type" is missing.
        ViewUtils.setVisible(positionBarLayout, typeFlag);
    }

    @Override
    protected void lazyLoad() {

    }

    private void initViews() {
        ViewUtils.setVisible(networkErrorLayout, false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        adapter = new BettingAdapter();
        // The fragment listens for row selections and forwards them in notifySelected.
        adapter.setSelectListener(this);
        mRecyclerView.setAdapter(adapter);
        if(getArguments() != null) {
            ArrayList<BettingEntity> temp = getArguments().getParcelableArrayList("data");
            // A missing "data" list leaves the adapter empty instead of passing null to it.
            if (temp != null) {
                adapter.replaceItems(temp);
            }
        }

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The transparent divider only adds spacing between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.lottery_recycler_devider)
                .build());
    }

    public void setButtons(boolean show, List<BetLayoutBtnEntity> entities) {
        ViewUtils.setVisible(positionBarLayout, show);
        // When show is false, the previous buttons stay in the adapter and are only hidden.
        if(show)
            setPositionButtons(entities);
    }

    public void setPositionButtons(List<BetLayoutBtnEntity> entities) {
        if(entities == null)
            return;
        // The adapter and its listener are created once and reused, so later calls only replace
        // the entities.
        if(positionAdapter == null) {
            positionAdapter = new BetPosBarGridAdapter(getActivity());
            positionAdapter.setClickListener(new OnScrollOffsetListener() {
                @Override
                public void onOffset(int position) {
                    // The flag is flipped before the listener is told, so the listener can read
                    // the new state through getButtons.
                    positionAdapter.getEntity(position).setSelected(!positionAdapter.getEntity(position).isSelected());
                    if(callback != null) {
                        callback.onItemSelected(position);
                    }
                }
            });
        }
        positionAdapter.setEntities(entities);
        // One column per button keeps all the buttons on a single row.
        mPositionGridView.setNumColumns(entities.size());
        mPositionGridView.setAdapter(positionAdapter);
    }

    public void setData(List<BettingEntity> entities) {
        showNetworkError(false);
        if(adapter!=null) {
            adapter.replaceItems(entities);
        }
    }

    public void updateData(List<BettingEntity> entities, int selectedCount, int mode) {
        showNetworkError(false);
        if(adapter!=null) {
            // Unlike setData, this also applies the given selected position and mode before
            // replacing the rows.
            adapter.setSelectedPosition(selectedCount);
            adapter.setMode(mode);
            adapter.replaceItems(entities);
        }
    }

    public void selectColumn(int position) {
        if(adapter!=null) {
            adapter.setSelectedPosition(position);
        }
    }

    public void clearSelection() {
        // Hides the bar and the error panel and empties the rows, but leaves the list's own
        // visibility as showNetworkError last set it.
        ViewUtils.setVisible(positionBarLayout, false);
        ViewUtils.setVisible(networkErrorLayout, false);
        if(adapter!=null) {
            adapter.clearItems();
        }
    }

    public void updateItem(int position, BettingEntity entity) {
        if(adapter!=null) {
            adapter.setItem(position, entity);
        }
    }

    public void setSelectLimit(int mode) {
        if(adapter!=null) {
            adapter.setMode(mode);
            // Rows are redrawn after the mode changes so the visible items reflect it.
            adapter.notifyDataSetChanged();
        }
    }

    public void showNetworkError(boolean visibility) {
        ViewUtils.setVisible(networkErrorLayout, visibility);
        ViewUtils.setVisible(mRecyclerView, !visibility);
    }

    public boolean isNetworkErrorShown() {
        return ViewUtils.isVisible(networkErrorLayout);
    }

    public List<BetLayoutBtnEntity> getButtons() {
        // Null until setPositionButtons has received a non-null list.
        return positionAdapter != null ? positionAdapter.getEntities() : null;
    }

    /**
     * Redraws the bar after entities from getButtons are changed, since the grid is not
     * told otherwise.
     */
    public void refreshLayout() {
        if(positionAdapter != null)
            positionAdapter.notifyDataSetChanged();
    }

    public void setListener(RecyclerFragmentListener callback) {
        this.callback = callback;
    }

    @OnClick(R.id.layout_network_error)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_network_error:
                if(callback != null)
                    callback.onPlayRefresh();
                break;
            default:break;
        }
    }

    @Override
    public void notifySelected(int value, int position) {
        if(callback != null) {
            callback.onItemChanged(value, position);
        }
    }

    /**
     * onItemSelected receives a bar-button index, onItemChanged a row's value and position, and
     * onPlayRefresh an error-panel tap.
     */
    public interface RecyclerFragmentListener {
        void onItemSelected(int position);
        void onItemChanged(int value, int selectedPos);
        void onPlayRefresh();
    }
}
