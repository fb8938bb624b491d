/*
 * Holds the single text view of one RecyclerView row. The constructor has ButterKnife fill the
 * annotated nameText field from the row view by id.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class QuestionMoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_guide_detail_item_content)
    public TextView nameText;

    public QuestionMoreViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
