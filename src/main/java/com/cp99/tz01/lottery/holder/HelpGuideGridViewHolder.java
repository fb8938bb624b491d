/*
 * Holds an image and a text view for one help guide grid cell, filled by ButterKnife.bind when the
 * holder is created.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * A plain object rather than a RecyclerView holder, so it has no itemView of its own.
 */
public class HelpGuideGridViewHolder {

	@BindView(R.id.image_help_guide_item)
	public ImageView avartarImage;

	@BindView(R.id.text_help_guide_item_name)
	public TextView contentText;

	public HelpGuideGridViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
