/*
 * Feeds a grid with bank type dictionary entries, each showing its key as the label and a selected
 * or normal check icon. The caller supplies the items and the selected position, and getView
 * compares each position with selectedPosition while drawing. Row views are reused through a
 * holder stored in the view's tag.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.homepage.DictEntity;
import com.cp99.tz01.lottery.holder.ChargeBankGridViewHolder;

import java.util.List;

public class ChargeBankTypeAdapter extends BaseAdapter {
	private Context context;
	private List<DictEntity> items;
	/**
	 * Starts at 0, so the first entry shows as selected until set; setting it does not redraw, and
	 * views change only on their next getView, e.g. after notifyDataSetChanged.
	 */
	private int selectedPosition;

	public ChargeBankTypeAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setItems(List<DictEntity> items) {
		this.items = items;
	}

	public List<DictEntity> getItems() {
		return items;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the grid does not call getItem or getView before
		// setItems.
		return items==null?0 : items.size();
	}
	@Override
	public DictEntity getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChargeBankGridViewHolder viewHolder = null;
		// A new row is inflated and its holder stored in the tag; a reused row gets its holder
		// back from that tag.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.activity_charge_bank_type_item, null);
			viewHolder = new ChargeBankGridViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChargeBankGridViewHolder) convertView.getTag();
		}
		DictEntity item = getItem(position);
		//根据选中的条目设置不同的选中图标
		if (position == selectedPosition){
			viewHolder.checkBox.setImageResource(R.mipmap.ic_charge_bank_type_sel);
		}else {
			viewHolder.checkBox.setImageResource(R.mipmap.ic_charge_bank_type_nor);
		}
		viewHolder.nameText.setText(item.getItemKey());
		return convertView;
	}
}
