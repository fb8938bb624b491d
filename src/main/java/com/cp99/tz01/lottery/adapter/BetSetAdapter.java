/*
 * Lists bet-limit settings in a RecyclerView, one row per BetSetItemEntity, showing its play name,
 * item limit and single limit as text. The RecyclerView callbacks forward creation, binding and
 * recycling to typed methods that cast the holder to BetSetViewHolder. Item ids are the positions,
 * so an id changes whenever an item's position changes.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.BetSetItemEntity;
import com.cp99.tz01.lottery.holder.BetSetViewHolder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * 功能描述 投注设置列表
 */
public class BetSetAdapter extends BaseListAdapter {

    public BetSetAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BetSetViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.fragment_setting_item, parent);
        return new BetSetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BetSetViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BetSetViewHolder holder, int position) {
        ViewHolderUtils.getHolderContext(holder);

        // The cast requires every list item to be a BetSetItemEntity; any other type throws
        // ClassCastException at bind time.
        BetSetItemEntity entity = (BetSetItemEntity) getItem(position);

        holder.programText.setText(entity.getPlayName());
        holder.numberLimitText.setText(entity.getItemLimit());
        holder.moneyLimitText.setText(entity.getSingleLimit());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BetSetViewHolder) holder);
    }

    public void recycleHolder(@NonNull BetSetViewHolder holder) {
        // Nothing is released for the row here; only the base recycle step runs.
        super.onViewRecycled(holder);

    }
}
