/*
 * Holds the image, title and content views of one home hot grid cell. It is a plain object whose
 * fields are filled by ButterKnife.bind.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * Has no RecyclerView base, so the caller keeps this object next to its cell view itself.
 */
public class HomeHotGridViewHolder {
	@BindView(R.id.image_home_hot_avartar)
	public ImageView avartarImage;

	@BindView(R.id.text_home_hot_item_title)
	public TextView titleText;

	@BindView(R.id.text_home_hot_item_content)
	public TextView contentText;

	public HomeHotGridViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
