/*
 * RecyclerView row holder with a single text view, itemText. ButterKnife assigns it from itemView
 * by id in the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class SimpleBettingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_simple_betting_item)
    public TextView itemText;


    public SimpleBettingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }






}
