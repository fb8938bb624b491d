/*
 * Holds the icon and name label of one personal-center menu cell; it is a plain class, not a
 * RecyclerView.ViewHolder, so it keeps only these two views.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * 个人中心功能列表适配器ViewHolder类
 */

public class PersonalMenuGridHolder {

    @BindView(R.id.image_personal_center_item)
    public ImageView itemAvatar;

    @BindView(R.id.text_personal_center_item_name)
    public TextView nameText;

    /**
     * ButterKnife.bind fills both fields from itemView; the Unbinder it returns is not stored.
     */
    public PersonalMenuGridHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
