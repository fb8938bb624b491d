/*
 * Lists promotions in a RecyclerView, each row showing an image loaded from a network URL and a
 * name. Framework callbacks cast to PromotionViewHolder and forward to the promotion-specific
 * methods. A click on a row's itemView sends the position stored in its tag to the
 * OnScrollOffsetListener when one is set.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.PromotionEntity;
import com.cp99.tz01.lottery.holder.PromotionViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class PromotionAdapter extends BaseListAdapter<PromotionEntity, RecyclerView.ViewHolder> implements View.OnClickListener {
	private OnScrollOffsetListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindPromotionItem((PromotionViewHolder) holder, position);
	}
	
	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createPromotionViewHolder(parent, viewType);
	}
	
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		recyclePromotionItem((PromotionViewHolder) holder);
	}

	/**
	 * 构造函数，启用稳定的item ID（getItemId返回位置）
	 */
	public PromotionAdapter () {
		// Stable IDs here are simply the positions returned by getItemId.
		setHasStableIds(true);
	}

	public void setListener(OnScrollOffsetListener listener) {
		this.listener = listener;
	}

	@NonNull
	public PromotionViewHolder createPromotionViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new PromotionViewHolder(ViewUtils.inflateView(R.layout.activity_promotion_item, parent));
	}
	
	public void bindPromotionItem(@NonNull PromotionViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		PromotionEntity entity = (PromotionEntity) getItem(position);
		// The position is stored for onClick and rewritten on each bind, since a recycled row may
		// now show another position.
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(this);
		// With an empty URL no load starts. The image then stays as recyclePromotionItem cleared
		// it, or as it was inflated for a new holder.
		if(!TextUtils.isEmpty(entity.getNetUrl())){
			ImageUtils.loadImage(holder.itemImage, entity.getNetUrl(), context);
		}
		holder.nameText.setText(entity.getName());
	}
	
	public void recyclePromotionItem(@NonNull PromotionViewHolder holder) {
		// Dropping the drawable before the holder is reused keeps a recycled row from showing the
		// previous promotion's image, especially when the next entry has no URL.
		holder.itemImage.setImageDrawable(null);
		super.onViewRecycled(holder);
	}

	@Override
	public void onClick(View view) {
		if(listener != null) {
			// The tag must be an Integer. Without a listener the click does nothing.
			listener.onOffset((Integer) view.getTag());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
