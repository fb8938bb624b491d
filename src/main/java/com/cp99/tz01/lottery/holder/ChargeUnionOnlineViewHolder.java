/*
 * Holds the three views of one union online charge row in a RecyclerView list: a container, a type
 * label and a QR code image. The fields are filled once when the holder is built, and callers then
 * read them directly.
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

public class ChargeUnionOnlineViewHolder extends RecyclerView.ViewHolder {
  /**
   * Fields are neither final nor private, because a separate binder class assigns them after
   * construction.
   */
  @BindView(R.id.layout_charge_union_online)
  public LinearLayout itemLayout;

  @BindView(R.id.text_charge_union_online_type)
  public TextView typeText;

  @BindView(R.id.image_charge_union_online_qrcode)
  public ImageView qrcodeImage;

  /**
   * Binds all three fields from the item view.
   */
  protected ChargeUnionOnlineViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
