/*
 * Shows a grid of numbered balls that the user taps to select or deselect, with an optional odds
 * label under each. A tap reads the ball's checked flag to pick the direction, repaints the number
 * circle and moves selectedCount. It then passes the row position to the OnScrollOffsetListener,
 * and a positive limit caps how many can be selected. The handlers never set the checked flag, so
 * the closing block of getView repaints every bound row from isChecked. selectedCount lives in the
 * adapter and is zeroed by setBalls, so callers restore it with setSelectedCount afterwards.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.holder.BettingGridViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class BettingGridAdapter extends BaseAdapter {

    private boolean showRate = false; // 是否显示赔率
    private boolean readOnly; // 是否禁用选择
    /**
     * Zero or a negative value means no cap, because the click tests limit <= 0 before comparing
     * counts.
     */
    private int limit; // 选中最高个数
    /**
     * Moved only by taps here; it is never recomputed from the balls' checked flags.
     */
    private int selectedCount; // 选择个数
    private Context context;
    private List<BettingBallEntity> balls;

    private OnScrollOffsetListener listener;

    public BettingGridAdapter(Context context) {
        this.context = context;
    }

    public void setBalls(List<BettingBallEntity> balls) {
        // Zeroed before the new list is stored. If the list already has checked balls, call
        // setSelectedCount after this, or the limit check starts from zero.
        selectedCount = 0;
        this.balls = balls;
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

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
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

        BettingGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_grid_item, null);
            holder = new BettingGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingGridViewHolder) convertView.getTag();
        }

        final BettingBallEntity ball = getBall(position);
        final android.content.res.Resources resources = context.getResources();

        final BettingGridViewHolder finalHolder = holder;
        // The position is stored in the tag on every bind because a recycled view serves other
        // rows. The handler reads it back from v at click time.
        holder.numberText.setTag(position);
        holder.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In read-only mode a tap changes neither the count nor the colours; it only
                // forwards the position to the listener.
                if (!readOnly) {
                    if (!ball.isChecked()) {
                        // Example: with limit 3 and selectedCount 3 the tap only shows the tip
                        // with 3 formatted into it. With selectedCount 2 it goes through and the
                        // count becomes 3.
                        if (limit <= 0 || selectedCount < limit) {
                            selectedCount++;
                            finalHolder.numberText.setBackgroundResource(R.drawable.shape_circle_red_ee314b);
                            finalHolder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
                            if (listener != null) {
                                listener.onOffset((Integer) v.getTag());
                            }
                        } else {
                            ToastUtils.showCenteredToast(String.format(resources.getString(R.string.betting_select_limit_tip),
                                    limit), context);
                        }
                    } else {
                        // Deselecting lowers the count by one and assumes this ball was counted
                        // when it was selected.
                        selectedCount--;
                        finalHolder.numberText.setBackgroundResource(R.drawable.shape_circle_border_white);
                        finalHolder.numberText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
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

        if (showRate) {
            ViewUtils.setVisible(holder.rateText, true);
            holder.rateText.setText(ball.getOdds());
            holder.rateText.setTag(position);
            // Tapping the odds label behaves like tapping the number: same checks, same count
            // change and same position in its tag. It repaints numberText, not the label itself.
            holder.rateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    if (!readOnly) {
                        if (!ball.isChecked()) {
                            if (limit <= 0 || selectedCount < limit) {
                                selectedCount++;
                                finalHolder.numberText.setBackgroundResource(R.drawable.shape_circle_red_ee314b);
                                finalHolder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
                                if (listener != null) {
                                    listener.onOffset((Integer) v.getTag());
                                }
                            } else {
                                ToastUtils.showCenteredToast(String.format(resources.getString(R.string.betting_select_limit_tip),
                                        limit), context);
                            }
                        } else {
                            selectedCount--;
                            finalHolder.numberText.setBackgroundResource(R.drawable.shape_circle_border_white);
                            finalHolder.numberText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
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
        } else {
            ViewUtils.setVisible(holder.rateText, false);
        }

        // Recolours from the entity on every bind so a recycled view does not keep the look of the
        // row it showed before.
        if (ball.isChecked()) {
            holder.numberText.setBackgroundResource(R.drawable.shape_circle_red_ee314b);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.numberText.setBackgroundResource(R.drawable.shape_circle_border_white);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
        }

        return convertView;
    }
}
