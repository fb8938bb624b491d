/*
 * Fills a grid with one cell per HomeHotEntity, showing its icon, its name and its prize-interval
 * text. getView reuses a recycled cell when one is passed in, reads its HomeHotGridViewHolder back
 * from the view tag, and then binds the entity at that position. A null list gives zero cells.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.homepage.HomeHotEntity;
import com.cp99.tz01.lottery.holder.HomeHotGridViewHolder;
import com.cp99.tz01.lottery.util.ImageUtils;

import java.util.List;

/**
 * 首页热点的adapter
 **/

public class HomeHotAdapter extends BaseAdapter {

    private Context context;
    private List<HomeHotEntity> entities;

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Both getItem and getView
     * read entities through this method.
     */
    public HomeHotEntity getEntity(int position) {
        return entities.get(position);
    }

    public HomeHotAdapter(Context context, List<HomeHotEntity> entities) {
        this.context = context;
        this.entities = entities;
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
        HomeHotGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.fragment_home_hot_item, null);
            holder = new HomeHotGridViewHolder(convertView);
            // The holder is kept in the tag, so later calls that get this view back as convertView
            // reuse the holder instead of building a new one.
            convertView.setTag(holder);
        } else {
            holder =  (HomeHotGridViewHolder) convertView.getTag();
        }
        HomeHotEntity entity = getEntity(position);
        // An entity whose status is "0" has its icon view passed to ImageUtils.toGrayscale before
        // any icon address is loaded into that view.
        if ("0".equals(entity.getStatus())) {
            ImageUtils.toGrayscale(holder.avartarImage);
        }
        // An empty icon address skips the load entirely.
        if (!TextUtils.isEmpty(entity.getLotteryIcon())) {
            ImageUtils.loadCircleImage(holder.avartarImage, entity.getLotteryIcon(), R.mipmap.ic_launcher_gray, context);
        }
        holder.titleText.setText(entity.getLotteryName());
        holder.contentText.setText(entity.getPrizeInterval());
        return convertView;
    }
}
