/*
 * Backs the quick-pick button strip of a betting row: one text button per BetLayoutBtnEntity,
 * labelled with its operator. A tap reports the button's position to the OnScrollOffsetListener.
 * The list and the listener are set after construction through setters; BettingAdapter sets both
 * before attaching this adapter to a grid.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.holder.BettingBtnGridViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;

import java.util.List;

public class BettingBtnGridAdapter extends BaseAdapter {
    private Context context;
    private OnScrollOffsetListener clickListener;

    private List<BetLayoutBtnEntity> entities;

    public BettingBtnGridAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<BetLayoutBtnEntity> entities) {
        this.entities = entities;
    }

    public void setClickListener(OnScrollOffsetListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the strip shows no buttons instead of failing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public BetLayoutBtnEntity getEntity(int position) {
        // This throws if the list is null or the position is out of range, so it relies on being
        // called only for positions below getCount.
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BettingBtnGridViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_btngrid_item, null);
            holder = new BettingBtnGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingBtnGridViewHolder) convertView.getTag();
        }
        final BetLayoutBtnEntity entity = getEntity(position);

        // A new listener is set on each getView and captures this call's position, so a reused
        // button reports the cell it now shows rather than the one it was first made for.
        holder.btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener field is read at click time, so a listener set after the grid
                    // is shown still receives taps.
                    clickListener.onOffset(position);
                }
            }
        });
        holder.btnText.setText(entity.getOperator());
        return convertView;
    }
}
