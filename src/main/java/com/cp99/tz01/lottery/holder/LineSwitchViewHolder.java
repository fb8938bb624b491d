/*
 * Holds the views of one line-switch row in a RecyclerView: a container layout, an icon, a name
 * label, a progress bar and a delay label, all looked up once per holder.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 选择线路适配器ViewHolder类
 */


public class LineSwitchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_line_switch_item)
    public LinearLayout itemLayout;

    @BindView(R.id.image_line_switch)
    public ImageView iconImage;

    @BindView(R.id.text_line_switch_name)
    public TextView nameText;

    @BindView(R.id.progress_bar_line_switch)
    public MaterialProgressBar progressBar;

    @BindView(R.id.text_line_switch_delay)
    public TextView delayText;

    public LineSwitchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
