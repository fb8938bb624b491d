/*
 * Lists payment channels in two row layouts chosen per item: a bank transfer card with bank, payee
 * and branch plus account number, and a general row with a title, an HTML description and a
 * circular icon. getItemViewType picks the layout from the item's account type, onCreateViewHolder
 * inflates it, and onBindViewHolder tells the two apart by holder class. Both layouts keep their
 * position in a tag, so the shared onClick reports it to an OnScrollOffsetListener.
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
import com.cp99.tz01.lottery.entity.charge.OnOffChargeEntity;
import com.cp99.tz01.lottery.holder.ChargeUnionOfflineViewHolder;
import com.cp99.tz01.lottery.holder.ChargeViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.HtmlImageGetter;

public class ChargeChannelAdapter extends BaseListAdapter<OnOffChargeEntity,RecyclerView.ViewHolder> implements View.OnClickListener {

	private OnScrollOffsetListener clickListener;

	@Override
	public int getItemViewType(int position) {
		OnOffChargeEntity item = getItem(position);
		//0-线下银行，1-线上渠道
		if("0".equals(item.getAccountType())){
			return 0;
		}else{
			return 1;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 0 pairs with ChargeUnionOfflineViewHolder and every other type with
		// ChargeViewHolder; the instanceof checks in onBindViewHolder rely on this pairing.
		if(viewType == 0){
			return new ChargeUnionOfflineViewHolder(ViewUtils.inflateView(R.layout.fragment_charge_union_offline,parent));
		}else {
			return new ChargeViewHolder(ViewUtils.inflateView(R.layout.fragment_recharge_item,parent));
		}

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		OnOffChargeEntity item = getItem(position);
		if(holder instanceof ChargeViewHolder){
			ChargeViewHolder realHolder = (ChargeViewHolder) holder;
			realHolder.itemLayout.setTag(position);
			realHolder.itemLayout.setOnClickListener(this);
			// In the general row, "00" selects the channel fields (name, description, channel
			// icon); any other value selects the bank fields (bank name, remark, account icon).
			if("00".equals(item.getOnOrOff())){
				realHolder.tipText.setText(item.getChannelName());
				if(!TextUtils.isEmpty(item.getChannelDescribe())){
					// The fromHtml overloads that take flags exist from API 24, and older releases
					// use the ones without flags. The inner pass parses the text and toString
					// keeps only its characters, so escaped markup such as &lt;img&gt; becomes
					// real tags. The outer pass then parses those tags and lets HtmlImageGetter
					// load image sources into descText.
					if (Build.VERSION.SDK_INT >= 24) {
						realHolder.descText.setText(Html.fromHtml(Html.fromHtml(item.getChannelDescribe(),Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY,
								new HtmlImageGetter(context,realHolder.descText), null));
					}else{
						realHolder.descText.setText(Html.fromHtml(Html.fromHtml(item.getChannelDescribe()).toString(),
								new HtmlImageGetter(context,realHolder.descText), null));
					}

				}else {
					// Cleared so a reused holder does not keep the previous item's description.
					realHolder.descText.setText("");
				}
				// The icon is made visible on every bind, and the transparent color serves as the
				// placeholder while it loads.
				ViewUtils.setVisible(realHolder.avatarImage,true);
				ImageUtils.loadCircleImage(realHolder.avatarImage,item.getChannelIcon(),R.color.transparent,context);

			}else{//线下渠道
				realHolder.tipText.setText(item.getBankName());
				if(!TextUtils.isEmpty(item.getRemark())){
					if (Build.VERSION.SDK_INT >= 24) {
						realHolder.descText.setText(Html.fromHtml(Html.fromHtml(item.getRemark(),Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY,
								new HtmlImageGetter(context,realHolder.descText), null));
					}else{
						realHolder.descText.setText(Html.fromHtml(Html.fromHtml(item.getRemark()).toString(),
								new HtmlImageGetter(context,realHolder.descText), null));
					}

				}else {
					realHolder.descText.setText("");
				}
				ViewUtils.setVisible(realHolder.avatarImage,true);
				ImageUtils.loadCircleImage(realHolder.avatarImage,item.getAccountIcon(),R.color.transparent,context);
			}

		}else if(holder instanceof ChargeUnionOfflineViewHolder){
			ChargeUnionOfflineViewHolder realHolder = (ChargeUnionOfflineViewHolder) holder;
			realHolder.itemLayout.setTag(position);
			realHolder.itemLayout.setOnClickListener(this);
			realHolder.bankText.setText(item.getBankName());
			realHolder.payeeText.setText(item.getAccountName());
			// Joins the opening bank name and the account number with one space, e.g. "A" and
			// "123" give "A 123"; a null part prints as "null".
			realHolder.remittanceText.setText(item.getOpenBankName()+" "+ item.getBankNo());
		}

	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
	}

	public ChargeChannelAdapter() {
		super();
		setHasStableIds(true);
	}

	public void setClickListener(OnScrollOffsetListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes if it moves to another index.
		return position;
	}

	@Override
	public void onClick(View v) {
		// The Integer tag set in onBindViewHolder for either layout.
		int position =  (int)v.getTag();
		if(clickListener!=null){
			clickListener.onOffset(position);
		}
	}
}
