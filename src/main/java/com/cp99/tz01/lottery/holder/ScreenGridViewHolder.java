/*
 * Holder for a grid cell with a layout and a text; it is a plain class, not a RecyclerView one.
 * The constructor binds both fields from the given view.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class ScreenGridViewHolder {

    @BindView(R.id.layout_screen_grid_item)
    public LinearLayout itemLayout;

    @BindView(R.id.text_screen_grid_item)
    public TextView itemText;




    public ScreenGridViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
