/*
 * Holds the views of one opinion-feedback row: the container layout plus title, status and time
 * labels, bound from the row view in the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * 意见反馈列表适配器ViewHolder类
 */

public class OpinionFeedbackViewHolder extends RecyclerView.ViewHolder {

    /**
     * Root container of the row, bound separately from the three labels.
     */
    @BindView(R.id.layout_opinion_feedback_item)
    public LinearLayout itemLayout;

    @BindView(R.id.text_feedback_item_title)
    public TextView titleText;

    @BindView(R.id.text_feedback_item_status)
    public TextView statusText;

    @BindView(R.id.text_feedback_item_time)
    public TextView timeText;

    /**
     * After the base class keeps itemView, ButterKnife.bind assigns all four annotated fields from
     * it.
     */
    public OpinionFeedbackViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
