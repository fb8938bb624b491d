/*
 * Lists top-level payment types with an icon and a name, and reports a tapped row's position to an
 * OnScrollOffsetListener. A type whose channel list is null or empty shows its name followed by a
 * no-channel tip in smaller grey text, built by buildNameText through RichTextBuilder.
 * RecyclerView callbacks forward to the public createTypeHolder, bindHolder and recycleHolder.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.charge.ChargeEntity;
import com.cp99.tz01.lottery.holder.ChargeTypeViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.ArrayList;

public class ChargeTypeAdapter extends BaseListAdapter<ChargeEntity,ChargeTypeViewHolder> implements View.OnClickListener {

	private OnScrollOffsetListener clickListener;

	@Override
	public void onBindViewHolder(@NonNull ChargeTypeViewHolder holder, int position) {
		bindHolder(holder,position);
	}

	@NonNull
	@Override
	public ChargeTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createTypeHolder(parent,viewType);
	}

	@Override
	public void onViewRecycled(@NonNull ChargeTypeViewHolder holder) {
		recycleHolder(holder);
	}

	public ChargeTypeAdapter() {
		super();
		// Stable ids come from getItemId, which returns the position.
		setHasStableIds(true);
	}

	public void setClickListener(OnScrollOffsetListener clickListener) {
		this.clickListener = clickListener;
	}

	@NonNull
	public ChargeTypeViewHolder createTypeHolder(@NonNull ViewGroup parent, int viewType) {
		return new ChargeTypeViewHolder(ViewUtils.inflateView(R.layout.activity_charge_type_item,parent));
	}

	public void bindHolder(@NonNull ChargeTypeViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		ChargeEntity item = getItem(position);
		// The position in the tag lets the single onClick shared by every row tell rows apart.
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(this);
		ImageUtils.loadImage(holder.avatarImage,item.getPayTopTypeIcon(),context);
		// A non-empty channel list gives the plain name; a null or empty list switches to the
		// two-part rich text.
		if(item.getOnAndOffList()!=null && item.getOnAndOffList().size()>0){
			holder.nameText.setText(item.getPayTopTypeName());
		}else{
			holder.nameText.setText(buildNameText(context,item.getPayTopTypeName(),context.getString(R.string.charge_no_channel_tip)));
		}
	}

	public void recycleHolder(@NonNull ChargeTypeViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onClick(View v) {
		// Reads back the Integer tag; e.g. tapping the row bound at position 0 calls onOffset(0).
		int position =  (int)v.getTag();
		if(clickListener!=null){
			clickListener.onOffset(position);
		}
	}

	/**
	 * Builds one RichText per segment, pairing contents, textColor and textSize by index, so the
	 * three arrays must keep the same length. Example: name gets black_282828 at body_textsize,
	 * tip gets black_999999 at smaller_textsize, and RichTextBuilder joins both into one
	 * spannable.
	 */
	private SpannableStringBuilder buildNameText(Context context,String name,String tip){
		String[] contents = new String[]{name,tip};
		int[] textColor = new int[]{R.color.black_282828,R.color.black_999999};
		int[] textSize = new int[]{R.dimen.body_textsize,R.dimen.smaller_textsize};
		ArrayList<RichText> richTextEntities = new ArrayList<>();
		for (int i = 0; i < contents.length; i++) {
			RichText richText = new RichText();
			richText.setStr(contents[i]);
			richText.setTextSizeId(textSize[i]);
			richText.setTextColorId(textColor[i]);
			richTextEntities.add(richText);
		}
		return RichTextBuilder.buildRichText(richTextEntities,context);
	}
}
