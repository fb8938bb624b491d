/*
 * Shows filter options as a grid of toggle cells backed by DictEntity items. getView inflates or
 * reuses a cell, caches its holder in the tag, shows the item key and styles the cell from the
 * entity's checked flag through showChecked. A tap flips that flag on the entity itself. The
 * selection therefore lives in the list that getItems returns and survives scrolling.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.homepage.DictEntity;
import com.cp99.tz01.lottery.holder.ScreenGridViewHolder;

import java.util.List;

/**
 *	筛选条件网格适配器，点击条目切换选中状态
 */
public class ScreenGridAdapter extends BaseAdapter {
    private Context context;
    private List<DictEntity> items;
    
    public ScreenGridAdapter(Context context)
    {
    	this.context = context;
    }
    
	public void setItems(List<DictEntity> items) {
		this.items = items;
	}
	
	public List<DictEntity> getItems() {
		return items;
	}
   	
	@Override
	public int getCount() {
		return null == this.items ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	public DictEntity getEntity(int position){
		// This needs a non-null list and a position from 0 to size-1.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

		ScreenGridViewHolder holder;
		if (view == null) {
			view = View.inflate(context, R.layout.fragment_screen_grid_item, null);
			holder = new ScreenGridViewHolder(view);
			view.setTag(holder);
        } else {
			holder = (ScreenGridViewHolder) view.getTag();
		}
		final DictEntity entity = getEntity(position);
		final ScreenGridViewHolder clickHolder = holder;
		// A new listener is attached on every bind because a reused cell may now belong to a
		// different entity. The final locals tie the click to this entity and this holder.
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The style is drawn from the negated flag before the flag is flipped. An
				// unchecked entity shows the checked style and then becomes checked, so the view
				// and the data match after the tap.
				showChecked(clickHolder, !entity.isChecked());
				entity.setChecked(!entity.isChecked());
			}
		});
		// Binding sets the text and the style that matches the entity's checked flag.
		holder.itemText.setText(entity.getItemKey());
		showChecked(holder, entity.isChecked());
		return view;
	}

	/**
	 * Checked cells get the primary rounded background with white text. Unchecked cells get the
	 * gray bordered background with black text.
	 */
	private void showChecked(ScreenGridViewHolder holder, boolean checked) {
		if (checked) {
			holder.itemLayout.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
			holder.itemText.setTextColor(ContextCompat.getColor(context, R.color.white));
		} else {
			holder.itemLayout.setBackgroundResource(R.drawable.shape_border1dp_corner3dp_gray);
			holder.itemText.setTextColor(ContextCompat.getColor(context, R.color.black));
		}
	}
}
