/*
 * Fills a grid with help guide entries, each showing a network image and a name, from a list fixed
 * at construction. getView reuses cells through a holder kept in the view tag.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.helpCenter.HelpGuideEntity;
import com.cp99.tz01.lottery.holder.HelpGuideGridViewHolder;
import com.cp99.tz01.lottery.util.ImageUtils;

import java.util.List;

public class HelpGuideAdapter extends BaseAdapter {
	private Context context;
	/**
	 * May be null, which getCount treats as an empty grid.
	 */
	private List<HelpGuideEntity> entities;

	public HelpGuideAdapter(Context context, List<HelpGuideEntity> entities) {
		super();
		this.context = context;
		this.entities = entities;
	}
	@Override
	public int getCount() {
		return entities==null?0 :entities.size();
	}
	@Override
	public HelpGuideEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpGuideGridViewHolder viewHolder = null;
		// A new cell is inflated and its holder stored in the tag; a reused cell gets its holder
		// back from the tag.
		if(null == convertView){
			convertView = View.inflate(context, R.layout.fragment_help_guide_item,null);
			viewHolder = new HelpGuideGridViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HelpGuideGridViewHolder) convertView.getTag();
		}
		HelpGuideEntity entity = getItem(position);
		// An empty or null URL skips loading and leaves the image view as it was.
		if (!TextUtils.isEmpty(entity.getNetUrl())) {
			ImageUtils.loadImage(viewHolder.avartarImage,entity.getNetUrl(),context);
		}
		viewHolder.contentText.setText(entity.getName());
		return convertView;
	}



}
