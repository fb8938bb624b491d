/*
 * Shows one grid of selectable balls for betting and swaps it for a network-error panel on
 * request. initView creates the grid adapter with the limit and balls from the "number" and "data"
 * arguments. The host later refreshes it through setItems, updateItems, setSelectLimit and
 * clearSelection, whose adapter work is skipped until the adapter exists. The fragment is the
 * adapter's select listener: onOffset copies the adapter's selected count into position before
 * passing the tap to the GridFragmentListener. Taps on the error panel ask that listener to
 * reload.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment2;
import com.cp99.tz01.lottery.adapter.BettingGridViewAdapter;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.NestingGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格型下注
 */
public class BettingGridFragment extends BaseFragment2 implements OnScrollOffsetListener{

    @BindView(R.id.grid_betting) NestingGridView mBettingGridView;
    @BindView(R.id.layout_network_error) LinearLayout networkErrorLayout;

    /**
     * Selected count that setSelectLimit applies again; it is kept even while the adapter does
     * not exist yet.
     */
    private int position;
    private BettingGridViewAdapter adapter;
    /**
     * Set by the host through setListener; while it is null, both the selection and reload
     * callbacks are skipped.
     */
    private GridFragmentListener callback;

    /**
     * Before initView the value is only stored, and setSelectLimit applies it later.
     */
    public void selectColumn(int position) {
        this.position = position;
        if(adapter != null) {
            adapter.setSelectedCount(this.position);
        }
    }

    public void clearSelection() {
        // Only the error panel is hidden; the grid keeps whatever visibility showNetworkError last
        // gave it.
        ViewUtils.setVisible(networkErrorLayout, false);
        if(adapter != null) {
            adapter.setSelectedCount(0);
            // An empty ball list and a count of 0 leave a blank grid, while the limit set earlier
            // is kept.
            adapter.setBalls(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betting_grid, container, false);
    }

    @Override
    public void initView(View v) {
        // If initView runs again, the existing adapter and its selection are reused instead of
        // being created anew.
        if(adapter == null) {
            adapter = new BettingGridViewAdapter(getActivity());
            adapter.setOnSelectListener(this);
        }
        if(getArguments() != null) {
            // A missing "number" key gives a limit of 0.
            int limit = getArguments().getInt("number", 0);
            // Raw list that is null when "data" is absent, and it is passed to setBalls as it is.
            ArrayList temp = getArguments().getParcelableArrayList("data");
            adapter.setLimit(limit);
            adapter.setBalls(temp);
        }
        ViewUtils.setVisible(networkErrorLayout, false);
        mBettingGridView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onOffset(int position) {
        // The tapped position goes to the listener, while the field of the same name receives the
        // adapter's count; the parameter shadows the field. Without a listener the field is not
        // updated either.
        if(callback != null) {
            // Keeps position in step with the adapter, so a later setSelectLimit restores the
            // same selection.
            this.position = adapter.getSelectedCount();
            callback.onPositionSelected(position);
        }
    }

    public void setListener(GridFragmentListener callback) {
        this.callback = callback;
    }

    public void setItems(List<BettingEntity> entities) {
        showNetworkError(false);
        if(adapter != null) {
            // Only the first BettingEntity is used, so an empty list throws
            // IndexOutOfBoundsException. Unlike updateItems, this resets both the limit and the
            // count to 0.
            adapter.setBalls(entities.get(0).getBallEntityList());
            adapter.setLimit(0);
            adapter.setSelectedCount(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as setItems but keeps the given selection and limit; entities must not be empty.
     */
    public void updateItems(List<BettingEntity> entities, int selectedCount, int limit) {
        showNetworkError(false);
        if(adapter != null) {
            adapter.setSelectedCount(selectedCount);
            adapter.setLimit(limit);
            adapter.setBalls(entities.get(0).getBallEntityList());
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectLimit(int limit) {
        if(adapter != null) {
            adapter.setLimit(limit);
            // The limit is applied first, then the stored count, then a redraw. Nothing is stored
            // when the adapter is missing, so a limit passed before initView is lost.
            adapter.setSelectedCount(position);
            adapter.notifyDataSetChanged();
        }
    }

    public void showNetworkError(boolean visibility) {
        // The grid and the error panel are always set to opposite visibility here.
        ViewUtils.setVisible(networkErrorLayout, visibility);
        ViewUtils.setVisible(mBettingGridView, !visibility);
    }

    public boolean isNetworkErrorShown() {
        return ViewUtils.isVisible(networkErrorLayout);
    }

    /**
     * Reached through the debouncing click listener installed by the binding class.
     */
    @OnClick(R.id.layout_network_error)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_network_error:
                if(callback != null) {
                    callback.onPlayReload();
                }
                break;
            default:break;
        }
    }

    /**
     * onPositionSelected receives the tapped grid position; onPlayReload is fired by a tap on the
     * error panel.
     */
    public interface GridFragmentListener {
        void onPositionSelected(int position);
        void onPlayReload();
    }
}
