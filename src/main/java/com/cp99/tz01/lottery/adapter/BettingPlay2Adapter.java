/*
 * Shows one row per play group, each with a name and a grid of its child plays backed by a new
 * BettingPcddGridAdapter. Two indices track the selection: selectedPosition picks the row and
 * selectedItem picks the cell inside it. Only that row's grid highlights a cell, and every other
 * row is bound with -1. A tap on a cell goes to PlayItemListener with parentPosition, the row's
 * current adapter position and the cell index. The owner must update the selection fields and
 * refresh the list for the highlight to move.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;
import com.cp99.tz01.lottery.holder.BettingPlay2ViewHolder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class BettingPlay2Adapter extends BaseListAdapter {

    private PlayItemListener listener;
    /**
     * Passed back unchanged as the first argument of every onItemChosen call; nothing else in this
     * adapter reads it.
     */
    private int parentPosition;
    /**
     * Compared with each bound position; only the matching row receives selectedItem. Example:
     * selectedPosition 2 and selectedItem 5 highlight cell 5 in row 2, while rows 0, 1 and 3 get
     * -1.
     */
    private int selectedPosition;
    private int selectedItem;

    /**
     * Stable ids are on, but getItemId returns the position, so an id belongs to the slot and not
     * to the entity in it.
     */
    public BettingPlay2Adapter() {
        setHasStableIds(true);
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setListener(PlayItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BettingPlay2ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BettingPlay2ViewHolder) holder);
    }

    @NonNull
    public BettingPlay2ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_betting_play_way_item2, parent);
        return new BettingPlay2ViewHolder(view);
    }

    public void bindHolder(@NonNull final BettingPlay2ViewHolder holder, int position) {
        final Context context = ViewHolderUtils.getHolderContext(holder);
        // The cast assumes every list item is a LotteryDetailEntity.
        LotteryDetailEntity parent = (LotteryDetailEntity) getItem(position);
        holder.nameText.setText(parent.getPlayName());

        // A new grid adapter is built on every bind, so a recycled holder never keeps the last
        // row's cells or selection.
        BettingPcddGridAdapter adapter = new BettingPcddGridAdapter(context);
        adapter.setEntities(parent.getLotteryPlayList());
        if (selectedPosition == position) {
            adapter.setSelected(selectedItem);
        } else {
            adapter.setSelected(-1);
        }
        holder.gridItem.setAdapter(adapter);
        holder.gridItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (null != listener) {
                    // The listener is read at click time, so one set after binding still gets
                    // clicks. The adapter position is also read then, not taken from the bind-time
                    // position, so it follows later moves.
                    listener.onItemChosen(parentPosition, holder.getAdapterPosition(), i);
                }
            }
        });
    }

    public void recycleHolder(@NonNull BettingPlay2ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface PlayItemListener {
        void onItemChosen(int parentPosition, int adapterPosition, int childPosition);
    }
}
