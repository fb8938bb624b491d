/*
 * Merges several RecyclerView adapters into one list. Each global position is resolved by walking
 * the children's current item counts, and the call is then forwarded to that child with a local
 * position. Global view types are handed out lazily in getItemViewType and map back to a child and
 * its own type, which onCreateViewHolder and onViewRecycled depend on. One observer per child
 * turns its local notifications into global ones.
 */
package com.cp99.tz01.lottery.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 把多个适配器首尾相接成一个: positions run through the child adapters in order, each child's
 * view types are kept apart, and each child's change notifications reach the RecyclerView at the
 * shifted positions.
 */
public class CompositeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The order here fixes the order of the children's items in the list and the index each
     * ChildObserver reports for.
     */
    private final RecyclerView.Adapter[] adapters;
    /** Global view type -> {adapter index, the child's own view type}. */
    private final List<int[]> viewTypes = new ArrayList<>();

    public CompositeAdapter(RecyclerView.Adapter<?>... adapters) {
        this.adapters = adapters;
        for (int i = 0; i < adapters.length; i++) {
            // Each observer keeps its child's array index, so a change in child i is shifted by
            // the items of children 0..i-1.
            adapters[i].registerAdapterDataObserver(new ChildObserver(i));
        }
    }

    public RecyclerView.Adapter[] getAdapters() {
        return adapters;
    }

    /** The position of the first item of the child at index, in this adapter. */
    private int offsetOf(int index) {
        // Counts are read fresh on each call, so offsets follow any earlier child that has grown
        // or shrunk; an index equal to the child count gives the total.
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += adapters[i].getItemCount();
        }
        return offset;
    }

    /** The index of the child that holds position. */
    private int adapterIndexOf(int position) {
        // Subtracts each child's count until the remainder fits. With children of 3 and 2 items,
        // position 4 skips the first (4 - 3 = 1) and stops at index 1. Position must be below
        // getItemCount().
        int i = 0;
        while (position >= adapters[i].getItemCount()) {
            position -= adapters[i].getItemCount();
            i++;
        }
        return i;
    }

    @Override
    public int getItemCount() {
        return offsetOf(adapters.length);
    }

    @Override
    public int getItemViewType(int position) {
        int index = adapterIndexOf(position);
        int childType = adapters[index].getItemViewType(position - offsetOf(index));
        // Linear search for an existing pair, so the same child type from the same child always
        // maps to the same global type, while equal numbers from different children get different
        // ones.
        for (int type = 0; type < viewTypes.size(); type++) {
            if (viewTypes.get(type)[0] == index && viewTypes.get(type)[1] == childType) {
                return type;
            }
        }
        // A new pair gets the next index: 0, 1, 2 in the order pairs are first seen.
        viewTypes.add(new int[]{index, childType});
        return viewTypes.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        int index = adapterIndexOf(position);
        return adapters[index].getItemId(position - offsetOf(index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Works only for types already returned by getItemViewType, which RecyclerView asks before
        // it creates a holder.
        int[] type = viewTypes.get(viewType);
        return adapters[type[0]].onCreateViewHolder(parent, type[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = adapterIndexOf(position);
        adapters[index].onBindViewHolder(holder, position - offsetOf(index));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The holder's global type picks the child that created it.
        adapters[viewTypes.get(holder.getItemViewType())[0]].onViewRecycled(holder);
    }

    /**
     * Passes one child's notifications on at the child's offset.
     */
    private class ChildObserver extends RecyclerView.AdapterDataObserver {
        private final int index;

        ChildObserver(int index) {
            this.index = index;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The offset is taken at notification time, from counts that already include this
            // child's change.
            notifyItemRangeChanged(offsetOf(index) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(index) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(index) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(index) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView moves one item at a time.
            notifyItemMoved(offsetOf(index) + fromPosition, offsetOf(index) + toPosition);
        }
    }
}
