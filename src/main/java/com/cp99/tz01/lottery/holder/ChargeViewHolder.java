/*
 * Holds the four views of one charge list row: a RelativeLayout container, an image and two text
 * views. The holder is built with the row view and filled at once by ButterKnife.bind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class ChargeViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.layout_recharge_item)
  public RelativeLayout itemLayout;

  @BindView(R.id.image_recharge_item)
  public ImageView avatarImage;

  @BindView(R.id.text_recharge_item_tip)
  public TextView tipText;

  @BindView(R.id.text_recharge_item_desc)
  public TextView descText;

  /**
   * Public, unlike the union online holder's protected constructor, so code outside this package
   * can create it.
   */
  public ChargeViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }
}
