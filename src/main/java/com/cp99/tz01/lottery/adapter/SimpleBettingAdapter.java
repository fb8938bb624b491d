/*
 * Displays plain text rows: every item in BaseListAdapter is cast to CharSequence and shown in the
 * holder's itemText. The RecyclerView callbacks delegate to the typed create, bind and recycle
 * methods, and ids are positions, matching setHasStableIds(true).
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.holder.SimpleBettingViewHolder;
import com.cp99.tz01.lottery.util.ViewUtils;

public class SimpleBettingAdapter extends BaseListAdapter {

    public SimpleBettingAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBettingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBettingItem((SimpleBettingViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleBettingItem((SimpleBettingViewHolder) holder);
    }

    @NonNull
    public SimpleBettingViewHolder createBettingViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.fragment_simple_betting_item, parent);
        return new SimpleBettingViewHolder(view);
    }

    /**
     * An item of any other type throws ClassCastException here, while a null item passes the cast
     * and goes straight to setText.
     */
    public void bindBettingItem(@NonNull SimpleBettingViewHolder viewHolder, int index) {
        viewHolder.itemText.setText((CharSequence) getItem(index));
    }

    public void recycleBettingItem(@NonNull SimpleBettingViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
