/*
 * Holds the frame, avatar image and a second image view of one icon cell in a RecyclerView.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class ChangeUserIconHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.icon_frame)
    public FrameLayout mFrameLayout;

    @BindView(R.id.image_default_icon)
    public ImageView mImageViewAvatar;

    @BindView(R.id.circle_orange)
    public ImageView mImageViewCirlce;

    public ChangeUserIconHolder(View view){
        super(view);
        // All three views are resolved here, so they are usable as soon as the holder exists.
        ButterKnife.bind(this, view);
    }
}
