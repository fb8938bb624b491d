/*
 * Backs a GridView of check-box cells, one per BetLayoutBtnEntity, each showing the entity's
 * operator text and its selected flag. A tap on either the check box or the name sets the box to
 * the opposite of the entity's current flag and reports the cell position to the
 * OnScrollOffsetListener. The entity's flag is not changed here; only the position is passed on.
 * setEntities stores the list, and getEntities returns that same reference.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.holder.BetPosBarGridViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;

import java.util.List;

/**
 * 功能描述 投注位置栏GridAdapter
 */
public class BetPosBarGridAdapter extends BaseAdapter {
    private Context context;
    private OnScrollOffsetListener clickListener;
    private List<BetLayoutBtnEntity> entities;

    public BetPosBarGridAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<BetLayoutBtnEntity> entities) {
        // This stores the reference only. A grid that is already showing needs
        // notifyDataSetChanged to pick up the new list.
        this.entities = entities;
    }

    public List<BetLayoutBtnEntity> getEntities() {
        return entities;
    }

    public void setClickListener(OnScrollOffsetListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before setEntities is called.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public BetLayoutBtnEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BetPosBarGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_bet_pos_bar_grid_item, null);
            holder = new BetPosBarGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BetPosBarGridViewHolder) convertView.getTag();
        }
        final BetLayoutBtnEntity entity = getEntity(position);

        // The position tags are reset on every getView, so a reused cell reports its current
        // position when the click handlers read the tag back.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is set from the entity's flag, not from the box's own state. For
                // example, a tap on a selected entity always leaves the box unchecked until the
                // next bind.
                if (!entity.isSelected()) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                if (clickListener != null) {
                    clickListener.onOffset((int) v.getTag());
                }
            }
        });
        holder.nameText.setTag(position);
        // The name label does the same as the box: tapping the text also flips the box and reports
        // the same position.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!entity.isSelected()) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                if (clickListener != null) {
                    clickListener.onOffset((int) v.getTag());
                }
            }
        });

        // This runs after the listeners are attached and sets the box from the entity, so a reused
        // cell does not keep the previous cell's checked state. setChecked does not fire the click
        // listeners.
        holder.checkBox.setChecked(entity.isSelected());
        holder.nameText.setText(entity.getOperator());

        return convertView;
    }
}
