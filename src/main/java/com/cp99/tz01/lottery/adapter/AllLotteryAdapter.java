/*
 * Shows one row per lottery group in a RecyclerView. Each row holds the group name and a grid of
 * that group's lotteries, and every bind builds a fresh AllLotteryGridAdapter for that grid. A tap
 * on a grid cell goes to the registered AllLotterySelectListener as the row's adapter position
 * plus the cell index, so the listener can find the chosen lottery in its own copy of the list.
 * onCreateViewHolder, onBindViewHolder and onViewRecycled cast the holder and forward it to the
 * typed createHolder, bindHolder and recycleHolder methods.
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
import com.cp99.tz01.lottery.entity.betting.LotteryTypeEntity;
import com.cp99.tz01.lottery.holder.AllLotteryHolder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * 功能描述 全部彩种
 */
public class AllLotteryAdapter extends BaseListAdapter<LotteryTypeEntity, RecyclerView.ViewHolder> {
    private AllLotterySelectListener selectListener;

    /**
     * Callback for a chosen lottery: groupPosition indexes this adapter's list, and childPosition
     * indexes that group's lottery list.
     */
    public interface AllLotterySelectListener {
        public void notifySelected(int groupPosition, int childPosition);
    }

    public AllLotteryAdapter() {
        // Stable ids are declared, but getItemId returns the position, so an item keeps its id
        // only while its position stays the same.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectListener(AllLotterySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public AllLotteryHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.activity_all_lottery_item, parent);
        return new AllLotteryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((AllLotteryHolder) holder, position);
    }

    public void bindHolder(@NonNull final AllLotteryHolder holder, int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);
        // The cast requires every item in the list to be a LotteryTypeEntity; any other type
        // throws ClassCastException at bind time.
        final LotteryTypeEntity entity = (LotteryTypeEntity) getItem(position);

        holder.nameText.setText(entity.getLotteryTypeName());

        // A new grid adapter is made on each bind, so a recycled row shows the lotteries of the
        // group it is now bound to.
        final AllLotteryGridAdapter itemAdapter = new AllLotteryGridAdapter(context, entity.getLotteryList());
        holder.gridItem.setAdapter(itemAdapter);
        holder.gridItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int childPosition, long l) {
                if (selectListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it still names the right group after rows move; it can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    selectListener.notifySelected(holder.getAdapterPosition(), childPosition);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((AllLotteryHolder) holder);
    }

    public void recycleHolder(@NonNull AllLotteryHolder holder) {
        super.onViewRecycled(holder);

    }
}
