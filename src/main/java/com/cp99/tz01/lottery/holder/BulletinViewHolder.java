/*
 * Holds the container, title and expandable content view of one bulletin entry shown in a
 * RecyclerView.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.ExpandTextView;

public class BulletinViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_dialog_bulletin)
    public LinearLayout itemLayout;
    @BindView(R.id.text_dialog_bulletin_title)
    public TextView titleText;
    /**
     * Typed as ExpandTextView, so the bound view must be that class, not a plain TextView.
     */
    @BindView(R.id.text_dialog_bulletin_content)
    public ExpandTextView contentText;

    public BulletinViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
