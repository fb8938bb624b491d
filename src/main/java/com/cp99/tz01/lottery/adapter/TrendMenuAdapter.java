/*
 * Feeds an adapter view with trend menu entries from the list passed to setEntities and shows only
 * each entry's display name. getView reuses convertView with a TrendGridViewHolder kept in the
 * view tag. The context from the constructor is used to inflate rows.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;
import com.cp99.tz01.lottery.holder.TrendGridViewHolder;

import java.util.List;

public class TrendMenuAdapter extends BaseAdapter {

    private Context context;
    private List<TrendMenuEntity> entities;

    public TrendMenuAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<TrendMenuEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getEntity is not asked for an index while entities is
        // null.
        return entities == null ? 0 : entities.size();
    }

    public TrendMenuEntity getEntity(int index) {
        // No bounds or null check, so an out-of-range index throws from List.get.
        return entities.get(index);
    }

    @Override
    public Object getItem(int index) {
        return getEntity(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View cvView, ViewGroup parent) {
        TrendGridViewHolder viewHolder;

        // Inflating with a null parent means no parent layout parameters are applied, and reused
        // views get their holder back from the tag.
        if (cvView == null) {
            cvView = View.inflate(context, R.layout.activity_betting_pcdd_grid_item, null);
            viewHolder = new TrendGridViewHolder(cvView);
            cvView.setTag(viewHolder);
        } else {
            viewHolder = (TrendGridViewHolder) cvView.getTag();
        }

        TrendMenuEntity entity = getEntity(index);
        viewHolder.nameText.setText(entity.getDisplayName());

        return cvView;
    }
}
