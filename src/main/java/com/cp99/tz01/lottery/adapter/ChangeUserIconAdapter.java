/*
 * Lists default avatar images as circles, marks the tapped one with an orange ring view and
 * reports that avatar's URL to an OnAvatarSelectedListener. The RecyclerView given to the
 * constructor is kept so onClick can reach its layout manager and toggle the ring on every
 * attached row. Each row's click target carries an AvatarTag with its position and URL, so a tap
 * needs no lookup in the item list.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.UserDefaultAvatar;
import com.cp99.tz01.lottery.holder.ChangeUserIconHolder;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class ChangeUserIconAdapter extends BaseListAdapter<UserDefaultAvatar,ChangeUserIconHolder> implements View.OnClickListener {
	/**
	 * Used only in onClick; its layout manager must be set before the first tap, since onClick
	 * calls it directly.
	 */
	private RecyclerView recyclerView;
	private OnAvatarSelectedListener selectionListener;

	@Override
	public void onBindViewHolder(@NonNull ChangeUserIconHolder holder, int position) {
		bindAvatar(holder,position);
	}

	@NonNull
	@Override
	public ChangeUserIconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createAvatarHolder(parent,viewType);
	}

	@Override
	public void onViewRecycled(@NonNull ChangeUserIconHolder holder) {
		recycleAvatar(holder);
	}

	public ChangeUserIconAdapter(RecyclerView recyclerView) {
		super();
		this.recyclerView = recyclerView;
		setHasStableIds(true);
	}

	public void setSelectionListener(OnAvatarSelectedListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	@NonNull
	public ChangeUserIconHolder createAvatarHolder(@NonNull ViewGroup parent, int viewType) {

		return new ChangeUserIconHolder(ViewUtils.inflateView(R.layout.activtiy_change_user_item,parent));
	}

	public void bindAvatar(@NonNull ChangeUserIconHolder holder, int position) {

		Context context = ViewHolderUtils.getHolderContext(holder);
		UserDefaultAvatar item = getItem(position);
		// Loads the item's network URL as a circle, with ic_user_man as the placeholder.
		ImageUtils.loadCircleImage(holder.mImageViewAvatar,item.getNetUrl(),R.mipmap.ic_user_man,context);
		holder.mFrameLayout.setOnClickListener(this);
		// The tag is replaced on every bind, so a reused holder reports its new position and URL.
		holder.mFrameLayout.setTag(new AvatarTag(position,item.getNetUrl()));
	}

	public void recycleAvatar(@NonNull ChangeUserIconHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onClick(View v) {
		AvatarTag avatarTag = (AvatarTag) v.getTag();
		int position = avatarTag.getPosition();
		// Every position up to getItemCount is visited; findViewByPosition returns null for a
		// position with no attached view, so such positions are skipped.
		for (int i = 0; i < getItemCount(); i++) {
			View view = recyclerView.getLayoutManager().findViewByPosition(i);
			if (view == null) {
				continue;
			}
			// Every row layout needs a circle_orange view; its visibility alone marks the
			// selection.
			ImageView avatarSelected = view.findViewById(R.id.circle_orange);
			// Example: tapping position 2 with rows 0 to 4 attached shows the ring in row 2 and
			// hides it in rows 0, 1, 3 and 4.
			if(i == position){
				avatarSelected.setVisibility(View.VISIBLE);
			}else{
				avatarSelected.setVisibility(View.GONE);
			}
		}
		// The URL is reported after the rings are updated; with no listener set, a tap only
		// changes the rings.
		if(selectionListener != null){
			selectionListener.onSelected(avatarTag.getUrl());
		}
	}

	/**
	 * Value object kept in a view tag; being a non-static inner class, each instance also holds a
	 * reference to its adapter.
	 */
	class AvatarTag{
		private int position;
		private String url;
		public AvatarTag(int position,String url){
			this.position = position;
			this.url = url;
		}

		public int getPosition() {
			return position;
		}
		public String getUrl() {
			return url;
		}
	}

	public interface  OnAvatarSelectedListener{

		void onSelected(String url);
	}
}
