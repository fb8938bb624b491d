/*
 * Shows a row of past-draw items as text cells. Without alternating, every item is white text on a
 * red circle. With alternating, even positions are circles and odd positions are plain dark text
 * on a transparent background. In that mode the last item, if it falls on an even position, takes
 * its circle drawable from a colour map keyed by the item text, falling back to the red circle.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.holder.BettingHistoryViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;

import java.util.List;
import java.util.Map;

public class BettingHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    private boolean alternating;
    /**
     * Static, so one map from LotteryHelper.getBallColorMap serves every instance. It is loaded on
     * a setAlternating(true) call only while it is null or empty.
     */
    private static Map<String, Integer> backgroundColors;

    public BettingHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setAlternating(boolean alternating) {
        this.alternating = alternating;
        // Loading happens here rather than in getView, so setAlternating(true) must come before
        // rows are drawn in alternating mode.
        if (this.alternating && (null == backgroundColors || backgroundColors.size() == 0)) {
            backgroundColors = LotteryHelper.getBallColorMap();
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public String getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BettingHistoryViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_history_item, null);
            holder = new BettingHistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingHistoryViewHolder) convertView.getTag();
        }

        // Example with five items: positions 0, 2 and 4 get circles and 1 and 3 plain text.
        // Position 4, being last, looks its text up in the map. With four items the last is odd
        // and stays plain.
        if (alternating) {
            if (position % 2 == 0) {
                if (position == (items.size() - 1) &&
                        backgroundColors.get(getItemAt(position)) != null &&
                        backgroundColors.get(getItemAt(position)) != 0) {
                    holder.btnText.setBackgroundResource(backgroundColors.get(getItemAt(position)));
                } else {
                    holder.btnText.setBackgroundResource(R.drawable.shape_circle_red);
                }
                holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.btnText.setBackgroundResource(R.color.transparent);
                holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
            }
        } else {
            holder.btnText.setBackgroundResource(R.drawable.shape_circle_red);
            holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.btnText.setText(getItemAt(position));

        return convertView;
    }
}
