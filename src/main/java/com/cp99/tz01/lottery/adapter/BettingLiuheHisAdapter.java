/*
 * Shows a draw-result row where each number is a coloured ball with a zodiac label under it, and
 * "+" entries appear as plain separators. Ball colours come from a wave colour map loaded once per
 * instance in the constructor and keyed by the item text. The zodiac name is looked up from the
 * parsed number and the date set by setDateMillis.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.holder.BettingLiuheHisViewHolder;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BettingLiuheHisAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Null until setDateMillis is called; getView passes it to getZodiacName as it is.
     */
    private Date date;
    private Map<String, Integer> colorMap;

    public BettingLiuheHisAdapter(Context context) {
        this.context = context;
        colorMap = LotteryHelper.getWaveBallColorMap();
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setDateMillis(long dateMillis) {
        // Zero means the current time; any other value is taken as epoch milliseconds.
        if (dateMillis == 0l) {
            date = new Date();
        } else {
            date = new Date(dateMillis);
        }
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

        BettingLiuheHisViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_liuhe_his_item, null);
            holder = new BettingLiuheHisViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingLiuheHisViewHolder) convertView.getTag();
        }

        // A "+" item hides the zodiac label and shows the sign as plain dark text with no circle.
        if ("+".equals(getItemAt(position))) {
            ViewUtils.setVisible(holder.zodiacText, false);
            holder.btnText.setBackgroundResource(R.color.transparent);
            holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
        } else {
            ViewUtils.setVisible(holder.zodiacText, true);
            // A non-numeric item makes parseInt throw. The exception is only logged, and the row
            // still gets its circle and text below.
            try {
                holder.zodiacText.setText(LotteryHelper.getZodiacName(Integer.parseInt(getItemAt(position)), date));
            } catch (Exception e) {
                Logger.logInfo(e.toString());
            }
            // A missing or zero map entry falls back to the red circle drawable.
            if (colorMap.get(getItemAt(position)) != null && colorMap.get(getItemAt(position)) != 0) {
                holder.btnText.setBackgroundResource(colorMap.get(getItemAt(position)));
            } else {
                holder.btnText.setBackgroundResource(R.drawable.shape_circle_red);
            }
            holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.btnText.setText(getItemAt(position));

        return convertView;
    }
}
