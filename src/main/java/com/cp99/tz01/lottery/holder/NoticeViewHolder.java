/*
 * Holds the time, title and content labels of one notice row in a RecyclerView, looked up once
 * when the holder is built.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * 公告适配器ViewHolder类
 */

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_notice_item_time)
    public TextView timeText;

    @BindView(R.id.text_notice_item_title)
    public TextView titleText;

    @BindView(R.id.text_notice_item_content)
    public TextView contentText;

    /**
     * ButterKnife.bind fills the three fields from itemView after the base class has stored it.
     */
    public NoticeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
