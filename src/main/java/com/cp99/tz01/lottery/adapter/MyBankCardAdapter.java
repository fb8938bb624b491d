/*
 * Binds the user's bank cards. Bank and branch names are shown as given, while the owner name and
 * card number are masked before display. Only the last character of a name stays visible, and a
 * number longer than eight characters keeps just its first and last four. When a name or number is
 * empty, its text view is not set.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.holder.MyBankCardViewHolder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * 我的银行卡列表
 **/
public class MyBankCardAdapter extends BaseListAdapter<UserBankEntity, MyBankCardViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull MyBankCardViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public MyBankCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull MyBankCardViewHolder holder) {
        recycleHolder(holder);
    }

    public MyBankCardAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    public MyBankCardViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyBankCardViewHolder(ViewUtils.inflateView(R.layout.activity_my_bank_card_item, parent));
    }

    public void bindHolder(@NonNull MyBankCardViewHolder holder, int position) {
        ViewHolderUtils.getHolderContext(holder);
        UserBankEntity entity = getItem(position);
        if (!TextUtils.isEmpty(entity.getAccountName())) {
            // Every character but the last becomes "*", so "ABCD" shows as "***D". A one-character
            // name shows as a single "*".
            if(entity.getAccountName().length() > 1){
                String name = "";
                for(int i=0;i<entity.getAccountName().length() - 1;i++){
                    name += "*";
                }
                name += entity.getAccountName().substring(entity.getAccountName().length() - 1, entity.getAccountName().length());
                holder.ownerNameText.setText(name);
            }else{
                holder.ownerNameText.setText("*");
            }
        }
        holder.cardNameText.setText(entity.getBankName());
        holder.openBankText.setText(entity.getOpenBankName());
        if (!TextUtils.isEmpty(entity.getBankNo())) {
            // Longer than eight characters: the first four, one star per middle character, then
            // the last four. For example, "1234567890123456" shows as "1234********3456", with 16
            // - 8 = 8 stars.
            if(entity.getBankNo().length() > 8){
                String no = entity.getBankNo().substring(0, 4);
                for(int i=0;i<entity.getBankNo().length() - 8;i++){
                    no += "*";
                }
                no += entity.getBankNo().substring(entity.getBankNo().length() - 4, entity.getBankNo().length());
                holder.cardNoText.setText(no);
            }else{
                // Eight characters or fewer: the value is replaced by length-minus-one stars with
                // no digits, so "12345678" shows as seven stars.
                String no = "";
                for(int i=0;i<entity.getBankNo().length() - 1;i++){
                    no += "*";
                }
                holder.cardNoText.setText(no);
            }
        }
    }

    public void recycleHolder(@NonNull MyBankCardViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
