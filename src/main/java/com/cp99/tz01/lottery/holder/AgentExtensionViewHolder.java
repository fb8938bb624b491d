/*
 * Holds the views of one extension row for a RecyclerView: the row layout, four text views and two
 * card views. ButterKnife binds them on construction.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class AgentExtensionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_extension_item)
    public LinearLayout itemLayout;
    @BindView(R.id.text_extension_item_invitation_code)
    public TextView codeText;
    @BindView(R.id.text_extension_item_type)
    public TextView typeText;
    @BindView(R.id.text_extension_item_rebate)
    public TextView rebateText;
    @BindView(R.id.text_extension_item_status)
    public TextView statusText;
    /**
     * Both cards are bound as CardView, so a layout that uses another view type for these ids
     * fails at binding.
     */
    @BindView(R.id.card_extension_item_modify)
    public CardView modifyCard;
    @BindView(R.id.card_extension_item_detail)
    public CardView deleteCard;

    public AgentExtensionViewHolder(View itemView) {
        super(itemView);
        // After this call, all seven public fields point at views inside itemView.
        ButterKnife.bind(this, itemView);
    }

}
