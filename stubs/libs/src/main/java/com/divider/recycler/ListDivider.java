/*
 * Stand-in for com.divider.recycler.ListDivider, a RecyclerView divider library that no public
 * Maven repository serves. Own code with only what the app calls (LineSwitchActivity):
 * new ListDivider.Builder(context).colorRes(colorId).build(), a one-dp line of that colour between
 * rows. The drawing is the RecyclerView-FlexibleDivider stand-in's.
 */
package com.divider.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ListDivider {

    public static class Builder {

        private final HorizontalDividerItemDecoration.Builder divider;

        public Builder(Context context) {
            divider = new HorizontalDividerItemDecoration.Builder(context);
        }

        public Builder colorRes(int colorId) {
            divider.colorResId(colorId);
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return divider.build();
        }
    }
}
