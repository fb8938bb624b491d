/*
 * Gets the Context that a RecyclerView holder's item view was inflated with.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class ViewHolderUtils {

    public static Context getHolderContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }


}
