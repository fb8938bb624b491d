package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;

public class ChargeUnionOnlineViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.layout_charge_union_online)
  public LinearLayout itemLayout;

  @BindView(R.id.text_charge_union_online_type)
  public TextView typeText;

  @BindView(R.id.image_charge_union_online_qrcode)
  public ImageView qrcodeImage;

  /**
   * Passes a null view to RecyclerView.ViewHolder and binds nothing, so all three fields stay null
   * here.
   */
  protected ChargeUnionOnlineViewHolder() {
    super(null);
  }
}
