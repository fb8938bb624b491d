/*
 * Grid of lottery names for picking one. The cell at selectedIndex gets a primary-colored border
 * and text, and all other cells get a gray border and dark text. Entities arrive later through
 * setEntities; until then, or with a null list, the grid is empty. Cells reuse views through a
 * HomeTrendGridViewHolder kept in the view tag.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.holder.HomeTrendGridViewHolder;

import java.util.List;

public class LotteryGridAdapter extends BaseAdapter {

    /**
     * Defaults to 0, so the first name is highlighted until setSelectedIndex is called. An index
     * outside the list highlights nothing. Neither setter calls notifyDataSetChanged, so the grid
     * redraws only when something else refreshes it.
     */
    private int selectedIndex;
    private Context context;
    private List<AllLotteryEntity> entities;

    public AllLotteryEntity getEntity(int position) {
        return entities.get(position);
    }

    public LotteryGridAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<AllLotteryEntity> entities) {
        this.entities = entities;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeTrendGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_pcdd_grid_item, null);
            holder = new HomeTrendGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeTrendGridViewHolder) convertView.getTag();
        }
        AllLotteryEntity entity = getEntity(position);
        // Both branches set the background and the text color, so a reused cell never keeps an
        // earlier highlight.
        if (selectedIndex == position) {
            holder.nameText.setBackgroundResource(R.drawable.shape_border1dp_corner3dp_primary);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.nameText.setBackgroundResource(R.drawable.shape_border1dp_corner3dp_gray);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
        }
        holder.nameText.setText(entity.getLotteryName());
        return convertView;
    }
}
