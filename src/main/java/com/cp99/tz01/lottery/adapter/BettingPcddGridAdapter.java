/*
 * Shows play-type names in a grid where one position is highlighted with a primary-coloured border
 * and text, and the rest use a gray border. The highlighted index is set by setSelected and is
 * compared with each row's position only in getView, so a change appears once rows are bound
 * again. Before any call the index is 0, which highlights the first item.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.LotteryDetailEntity;
import com.cp99.tz01.lottery.holder.BettingPcddGridViewHolder;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class BettingPcddGridAdapter extends BaseAdapter {

    private Context context;
    private boolean usePadding;
    /**
     * A row index, not an entity; a value outside the list highlights nothing.
     */
    private int selected;
    private List<LotteryDetailEntity> entities;

    public BettingPcddGridAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<LotteryDetailEntity> entities) {
        this.entities = entities;
    }

    public void setSelected(int selected) {
        // Only stores the index; rows repaint on their next getView.
        this.selected = selected;
    }

    public void setUsePadding(boolean usePadding) {
        this.usePadding = usePadding;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public LotteryDetailEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BettingPcddGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_pcdd_grid_item,
                    null);
            holder = new BettingPcddGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingPcddGridViewHolder) convertView.getTag();
        }

        // dpToPxRounded turns 10dp into pixels for this display and applies it to all four sides.
        // When usePadding is false the padding is not reset, so a recycled view keeps what an
        // earlier bind or the layout set.
        if (usePadding) {
            holder.itemLayout.setPadding(ViewUtils.dpToPxRounded(10.0F, context),
                    ViewUtils.dpToPxRounded(10.0F, context),
                    ViewUtils.dpToPxRounded(10.0F, context),
                    ViewUtils.dpToPxRounded(10.0F, context));
        }
        LotteryDetailEntity entity = getEntity(position);
        holder.nameText.setText(entity.getPlayName());
        // Every row sets both background and text colour, so a recycled view never keeps the
        // previous row's highlight.
        if (selected == position) {
            holder.nameText.setBackgroundResource(R.drawable.shape_border1dp_corner3dp_primary);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.nameText.setBackgroundResource(R.drawable.shape_border1dp_corner3dp_gray);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
        }

        return convertView;
    }
}
