/*
 * Lists bet options as cards showing a name, an optional odds line and an optional numbers line,
 * and lets the user toggle them. There is no read-only mode: every tap checks the ball's flag,
 * applies the positive limit and moves selectedCount by one. It then swaps the card between
 * primary-coloured and white and reports the position to the OnScrollOffsetListener. Whether odds
 * show is decided per ball by isShowRate, not by an adapter flag. The handler does not set the
 * checked flag, so getView recolours each card from isChecked on every bind.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.holder.BettingGridViewViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class BettingGridViewAdapter extends BaseAdapter {

    /**
     * Cap on selections; zero or less lets any number be chosen.
     */
    private int limit;
    /**
     * Moved only by taps. setBalls resets it to 0, and setSelectedCount lets the owner restore it
     * afterwards.
     */
    private int selectedCount;
    private Context context;
    private List<BettingBallEntity> balls;
    private OnScrollOffsetListener listener;

    public BettingGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setBalls(List<BettingBallEntity> balls) {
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

        BettingGridViewViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_betting_gridview_item, null);
            holder = new BettingGridViewViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingGridViewViewHolder) convertView.getTag();
        }

        final BettingBallEntity ball = getBall(position);

        final BettingGridViewViewHolder finalHolder = holder;
        // Position goes in the tag on each bind because the card is recycled for other rows; the
        // click reads it back from v.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ball.isChecked()) {
                    // Example: with limit 3 and three chosen, String.format puts 3 into the tip
                    // and nothing is repainted. With two chosen the card turns primary-coloured
                    // and the count becomes 3.
                    if (limit <= 0 || selectedCount < limit) {
                        selectedCount++;
                        finalHolder.itemLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        finalHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        finalHolder.oddsText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        finalHolder.numbersText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        if (listener != null) {
                            listener.onOffset((Integer) v.getTag());
                        }
                    } else {
                        ToastUtils.showCenteredToast(String.format(context.getResources().getString(R.string.betting_only_can_choose_three),
                                limit), context);
                    }
                } else {
                    // Reverts to the same white-card colours getView uses for an unchecked ball,
                    // including colorPrimary odds text.
                    selectedCount--;
                    finalHolder.itemLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    finalHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black));
                    finalHolder.oddsText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    finalHolder.numbersText.setTextColor(ContextCompat.getColor(context, R.color.black_666666));
                    if (listener != null) {
                        listener.onOffset((Integer) v.getTag());
                    }
                }
            }
        });

        // Colours come from the entity on every bind so a recycled card does not keep another
        // row's state.
        if (ball.isChecked()) {
            holder.itemLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.oddsText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.numbersText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.oddsText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.numbersText.setTextColor(ContextCompat.getColor(context, R.color.black_666666));
        }

        holder.nameText.setText(ball.getText());

        if (ball.isShowRate()) {
            ViewUtils.setVisible(holder.oddsText, true);
            // The odds text is the odds label resource followed directly by the ball's odds
            // string.
            holder.oddsText.setText(context.getResources().getString(R.string.betting_odds_label) + ball.getOdds());
        } else {
            ViewUtils.setVisible(holder.oddsText, false);
        }

        // TextUtils.isEmpty is true for both null and "", so the numbers line is hidden in either
        // case.
        if (!TextUtils.isEmpty(ball.getNumbers())) {
            ViewUtils.setVisible(holder.numbersText, true);
            holder.numbersText.setText(ball.getNumbers());
        } else {
            ViewUtils.setVisible(holder.numbersText, false);
        }

        return convertView;
    }
}
