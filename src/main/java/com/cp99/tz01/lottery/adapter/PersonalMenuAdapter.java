/*
 * Feeds personal-center menu entries to an AdapterView grid. Each entry supplies an image resource
 * ID and a text resource ID. getView inflates or reuses a cell, caches its holder in the view tag
 * and applies those resources. getItems returns the same list that setItems stored, and getCount
 * treats a null list as empty.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.personal.PersonalMenuEntity;
import com.cp99.tz01.lottery.holder.PersonalMenuGridHolder;

import java.util.List;

/**
 *	个人中心中的功能菜单适配器
 */
public class PersonalMenuAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalMenuEntity> items;
    
    public PersonalMenuAdapter(Context context)
    {
    	this.context = context;
    }
    
	public void setItems(List<PersonalMenuEntity> items) {
		this.items = items;
	}
	
	public List<PersonalMenuEntity> getItems() {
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

	public PersonalMenuEntity getEntity(int position){
		// This needs items to be set and the position to be within 0 to size-1; otherwise get
		// throws.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		PersonalMenuGridHolder holder;
		// The holder is kept in the view's tag, so a reused cell skips the view lookups.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.fragment_personal_center_item, null);
			holder = new PersonalMenuGridHolder(convertView);
			convertView.setTag(holder);
        } else {
			holder = (PersonalMenuGridHolder) convertView.getTag();
		}
		PersonalMenuEntity menu = getEntity(position);

		// A resource ID of zero or less is skipped. The cell then keeps whatever image or text it
		// already shows, including a reused cell's previous values.
		if(menu.getImgResId() > 0){
			holder.itemAvatar.setImageResource(menu.getImgResId());
		}
		if(menu.getTextResId() > 0){
			holder.nameText.setText(menu.getTextResId());
		}

		return convertView;
	}
}
