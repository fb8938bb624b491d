/*
 * Lists online-banking banks as icon rows in a RecyclerView and marks one row as chosen. The
 * chosen row is the index in selectedPosition, which is set from outside. On bind, the matching
 * row gets the primary-coloured border and the check image; every other row gets a transparent
 * background with the check hidden. Each row layout carries its position as a tag and uses this
 * adapter as its click listener, so onClick reads the tag and hands the position to the
 * OnScrollOffsetListener. The adapter never moves the highlight itself; it moves only when
 * setSelectedPosition is called and the list is redrawn.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.charge.BankOnlineEntity;
import com.cp99.tz01.lottery.holder.BankInfoViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * 功能描述 网银银行列表
 */
public class BankInfoAdapter extends BaseListAdapter
        implements View.OnClickListener {

    //选中位置
    private int selectedPosition;
    private OnScrollOffsetListener clickListener;

    /**
     * This only stores the index and redraws nothing. The field starts at 0, so the first row is
     * highlighted until something else is set.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setClickListener(OnScrollOffsetListener clickListener) {
        this.clickListener = clickListener;
    }

    public BankInfoAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BankInfoViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.layout_dialog_bank_item, parent);
        return new BankInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BankInfoViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BankInfoViewHolder holder, int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);

        //设置item点击事件
        holder.itemLayout.setTag(position);
        // One listener instance serves every row. The position tag set just above tells the rows
        // apart, and it is refreshed on each bind so a reused row reports its new position.
        holder.itemLayout.setOnClickListener(this);

        BankOnlineEntity entity = (BankOnlineEntity) getItem(position);
        // The entity's remark value is passed as the image source, with the default bank icon as
        // the placeholder.
        ImageUtils.loadImageWithPlaceholder(holder.iconImage, entity.getRemark(), R.mipmap.ic_charge_bank_online_default, context);
        if (position == selectedPosition) {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_border1dp_primary);
            ViewUtils.setVisible(holder.selImage, true);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.transparent);
            ViewUtils.setVisible(holder.selImage, false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BankInfoViewHolder) holder);
    }

    public void recycleHolder(@NonNull BankInfoViewHolder holder) {
        // Clearing the drawable keeps a recycled row from showing the previous bank's icon before
        // the new one loads.
        holder.iconImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // bindHolder always sets an Integer tag, so this unboxing cast holds for every row
            // bound by this adapter.
            clickListener.onOffset((int) v.getTag());
        }
    }
}
