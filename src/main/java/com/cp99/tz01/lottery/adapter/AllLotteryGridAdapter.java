/*
 * Feeds a GridView with the lotteries of one group, and each cell shows an icon and a name from a
 * BuyLotteryDetailEntity. Cells are reused through a holder kept in the view's tag. A status of
 * "0" draws the cell dimmed: the icon goes through ImageUtils.toGrayscale and the name takes the
 * light gray colour. Any other status uses the dark name colour.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryDetailEntity;
import com.cp99.tz01.lottery.holder.AllLotteryGridViewHolder;
import com.cp99.tz01.lottery.util.ImageUtils;

import java.util.List;

/**
 * 功能描述 全部彩种GridView适配器
 */
public class AllLotteryGridAdapter extends BaseAdapter {
    private Context context;
    private List<BuyLotteryDetailEntity> entities;

    public AllLotteryGridAdapter(Context context, List<BuyLotteryDetailEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public BuyLotteryDetailEntity getEntity(int position) {
        // There is no bounds or null check here, so position must lie in 0 to getCount()-1.
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllLotteryGridViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the parent does not apply the cell root's layout
            // params at inflate time.
            convertView = View.inflate(context, R.layout.activity_all_lottery_grid_item, null);
            holder = new AllLotteryGridViewHolder(convertView);
            // The holder is stored as the tag so that a reused convertView gets it back without
            // building a new holder.
            convertView.setTag(holder);
        } else {
            holder = (AllLotteryGridViewHolder) convertView.getTag();
        }
        BuyLotteryDetailEntity entity = getEntity(position);
        if (entity != null) {
            // The literal comes first, so a null status falls into the normal-colour branch
            // instead of throwing.
            if ("0".equals(entity.getStatus())) {
                ImageUtils.toGrayscale(holder.avatarImage);
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_a8a8a8));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
            }
            // An icon is loaded only when the URL is non-empty. Otherwise the image view is left
            // as it was, and the same holds for an empty name.
            if (!TextUtils.isEmpty(entity.getLotteryIcon())) {
                ImageUtils.loadCircleImage(holder.avatarImage, entity.getLotteryIcon(), R.color.transparent, context);
            }
            if (!TextUtils.isEmpty(entity.getLotteryName())) {
                holder.nameText.setText(entity.getLotteryName());
            }
        }
        return convertView;
    }
}
