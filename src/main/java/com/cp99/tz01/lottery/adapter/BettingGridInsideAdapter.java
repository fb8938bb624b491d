/*
 * Drives a ball-selection grid where the whole cell is the touch target. A selected cell recolours
 * its background circle, number and odds text together. A tap reads the ball's checked flag,
 * applies the positive limit, moves selectedCount by one, repaints and reports the row position to
 * the OnScrollOffsetListener. In read-only mode it only reports the position. The handler leaves
 * the checked flag alone, so the end of getView repaints each bound cell from isChecked.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.holder.BettingGridInsideViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class BettingGridInsideAdapter extends BaseAdapter {

    private boolean showRate = false; // 是否显示赔率
    private boolean readOnly; // 是否禁用选择
    /**
     * Zero or less means unlimited, since the click tests limit <= 0 first.
     */
    private int limit; // 选中最高个数
    private int selectedCount; // 选择个数
    private Context context;
    private List<BettingBallEntity> balls;

    private OnScrollOffsetListener listener;

    public BettingGridInsideAdapter(Context context) {
        this.context = context;
    }

    public void setBalls(List<BettingBallEntity> balls) {
        // Zeroed here even when the new list holds checked balls; callers restore the real count
        // with setSelectedCount after this call.
        selectedCount = 0;
        this.balls = balls;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setOnSelectListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }

    @Override
    public int getCount() {
        return balls == null ? 0 : balls.size();
    }

    @Override
    public Object getItem(int position) {
        return getBall(position);
    }

    public BettingBallEntity getBall(int position) {
        return balls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BettingGridInsideViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_grid_inside_item, null);
            holder = new BettingGridInsideViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingGridInsideViewHolder) convertView.getTag();
        }

        final BettingBallEntity ball = getBall(position);
        final android.content.res.Resources resources = context.getResources();

        final BettingGridInsideViewHolder finalHolder = holder;
        // The tag is refreshed on each bind because recycled cells show other positions; the click
        // reads it from v.
        holder.parentLayout.setTag(position);
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!readOnly) {
                    if (!ball.isChecked()) {
                        // Example: with limit 5 and five selected, the tap only shows the tip with
                        // 5 formatted in and changes no colours.
                        if (limit <= 0 || selectedCount < limit) {
                            selectedCount++;
                            finalHolder.gridItem.setBackgroundResource(R.drawable.shape_circle_red_ee314b);
                            finalHolder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
                            finalHolder.rateText.setTextColor(ContextCompat.getColor(context, R.color.white));
                            if (listener != null) {
                                listener.onOffset((Integer) v.getTag());
                            }
                        } else {
                            ToastUtils.showCenteredToast(String.format(resources.getString(R.string.betting_select_limit_tip),
                                    limit), context);
                        }
                    } else {
                        selectedCount--;
                        finalHolder.gridItem.setBackgroundResource(R.drawable.shape_circle_border_white);
                        finalHolder.numberText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
                        // Unselected odds text goes back to red, matching the colours getView sets
                        // for an unchecked ball.
                        finalHolder.rateText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
                        if (listener != null) {
                            listener.onOffset((Integer) v.getTag());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onOffset((Integer) v.getTag());
                    }
                }
            }
        });
        holder.numberText.setText(ball.getText());

        // Only visibility and text depend on showRate. The rateText colours below are set either
        // way, so a hidden label has the right colour once shown.
        if (showRate) {
            ViewUtils.setVisible(holder.rateText, true);
            holder.rateText.setText(ball.getOdds());
        } else {
            ViewUtils.setVisible(holder.rateText, false);
        }

        // Repaints from the entity on every bind so a recycled cell does not keep another row's
        // selection look.
        if (ball.isChecked()) {
            holder.gridItem.setBackgroundResource(R.drawable.shape_circle_red_ee314b);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.rateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.gridItem.setBackgroundResource(R.drawable.shape_circle_border_white);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
            holder.rateText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
        }

        return convertView;
    }
}
