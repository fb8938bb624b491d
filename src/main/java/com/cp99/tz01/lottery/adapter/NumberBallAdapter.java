/*
 * Draws a list of strings as grid cells in one of two modes. Plain mode shows each entry as white
 * text on a red circle. Sum mode expects the shape number, "+", number, …, "=", total, which is
 * always odd in length. In that mode, even positions are balls, and odd positions (the "+" and "="
 * signs) are dark text on a transparent background. The final entry, the total, takes its
 * background from LotteryHelper's ball color map, falling back to red.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.holder.LotteryItemViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;

import java.util.List;
import java.util.Map;

/**
 * 号码球适配器（两种不同显示模式）
 **/

public class NumberBallAdapter extends BaseAdapter {

    private boolean sumMode;
    private Context context;
    private Map<String, Integer> colorMap;
    private List<String> numbers;

    public String getNumber(int position) {
        return numbers.get(position);
    }

    public NumberBallAdapter(Context context, List<String> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    public void setSumMode(boolean sumMode) {
        this.sumMode = sumMode;
        // The color map is fetched only when sum mode is switched on and no non-empty map is held
        // yet; after that it is kept.
        if (this.sumMode && (colorMap == null || colorMap.size() == 0)) {
            colorMap = LotteryHelper.getBallColorMap();
        }
    }

    @Override
    public int getCount() {
        return numbers == null ? 0 : numbers.size();
    }

    @Override
    public Object getItem(int position) {
        return getNumber(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryItemViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.fragment_lottery_item_child, null);
            holder = new LotteryItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LotteryItemViewHolder) convertView.getTag();
        }
        if (sumMode) {
            // For example, with ["3","+","5","=","8"], positions 0 and 2 are red balls, positions
            // 1 and 3 are plain signs, and position 4, the last, uses the map entry for "8".
            if (position % 2 == 0) {
                if (position == numbers.size() - 1) {
                    // A missing mapping, or one equal to 0 (never a valid resource id), falls back
                    // to the red circle.
                    if (colorMap.get(getNumber(position)) == null || colorMap.get(getNumber(position)) == 0) {
                        holder.childText.setBackgroundResource(R.drawable.shape_circle_red);
                    } else {
                        holder.childText.setBackgroundResource(colorMap.get(getNumber(position)));
                    }
                } else {
                    holder.childText.setBackgroundResource(R.drawable.shape_circle_red);
                }
                // Every branch sets both the background and the text color, so a reused cell never
                // keeps an earlier style.
                holder.childText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.childText.setBackgroundResource(R.color.transparent);
                holder.childText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
            }
        } else {
            holder.childText.setBackgroundResource(R.drawable.shape_circle_red);
            holder.childText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.childText.setText(getNumber(position));
        return convertView;
    }
}
