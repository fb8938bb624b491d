/*
 * Binds notice entities to RecyclerView rows. The framework's create, bind and recycle callbacks
 * cast the holder and forward to the notice-specific methods, which inflate the item layout and
 * fill in the time, title and HTML content. Item IDs are the positions themselves, and the
 * constructor declares them stable, so an item's ID changes whenever it moves. onClick passes the
 * clicked view's Integer tag to the scroll-offset listener if one has been set.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.holder.NoticeViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.HtmlImageGetter;

import java.util.Date;

public class NoticeAdapter extends BaseListAdapter implements View.OnClickListener {
	private OnScrollOffsetListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder always returns a NoticeViewHolder.
		bindNoticeItem((NoticeViewHolder) holder, position);
	}
	
	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createNoticeViewHolder(parent, viewType);
	}
	
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		recycleNoticeItem((NoticeViewHolder) holder);
	}

	/**
	 * 构造函数，启用稳定的item ID（getItemId返回位置）
	 */
	public NoticeAdapter() {
		setHasStableIds(true);
	}

	public void setListener(OnScrollOffsetListener listener) {
		this.listener = listener;
	}

	@NonNull
	public NoticeViewHolder createNoticeViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new NoticeViewHolder(ViewUtils.inflateView(R.layout.activity_notice_item2, parent));
	}
	
	public void bindNoticeItem(@NonNull NoticeViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		NoticeEntity entity = (NoticeEntity) getItem(position);
		// new Date reads getEffectTime as epoch milliseconds, and the date is shown down to the
		// second.
		holder.timeText.setText(DateUtils.formatDate(new Date(entity.getEffectTime()), "yyyy-MM-dd HH:mm:ss"));
		holder.titleText.setText(entity.getTitle());
		if(!TextUtils.isEmpty(entity.getContent())){
			// 内容是转义过的HTML：先解码成HTML文本，再渲染（含图片）
			if(Build.VERSION.SDK_INT >= 24) {
				holder.contentText.setText(Html.fromHtml(Html.fromHtml(entity.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(),
						Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(context, holder.contentText), null));
			} else {
				holder.contentText.setText(Html.fromHtml(Html.fromHtml(entity.getContent()).toString(),
						new HtmlImageGetter(context, holder.contentText), null));
			}
		}else{
			// Content is written even when empty, so a recycled row drops the previous notice's
			// text.
			holder.contentText.setText(" ");
		}
	}
	
	public void recycleNoticeItem(@NonNull NoticeViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public void onClick(View view) {
		if(listener != null) {
			// The tag must be an Integer. With no listener set, the click does nothing.
			listener.onOffset((Integer) view.getTag());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
