/*
 * Keeps a RecyclerView adapter's rows in one private ArrayList and pairs each mutating method with
 * the matching RecyclerView notify call, so the view animates or rebinds the right rows.
 * Subclasses read rows through getItem and the count through getItemCount.
 */
package com.cp99.tz01.lottery.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * description: RecyclerView.Adapter基类
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * 条目内容
     */
    private List<T> items = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param list 条目内容
     */
    public BaseListAdapter(List<T> list) {
        // A null list gives an empty adapter; otherwise the elements are copied, so later changes
        // to the caller's list do not reach the adapter.
        if (null != list) {
            items.addAll(list);
        }
    }

    /**
     *无参构造
     */
    public BaseListAdapter() {
        this(null);
    }

    /**
     * 获取所有条目内容
     *
     * @return 条目列表
     */
    public List<T> getItems() {
        // The live list is returned; changes made through it send no notify call.
        return items;
    }

    /**
     * 添加更多条目
     *
     * @param moreItems 更多条目
     */
    public void addItems(Collection<? extends T> moreItems) {
        // The old size is the first inserted index; e.g. 5 existing rows plus 3 new ones notifies
        // positions 5 to 7.
        int pos = items.size();
        items.addAll(moreItems);
        notifyItemRangeInserted(pos, moreItems.size());
    }


    /**
     * 更换条目
     *
     * @param moreItems 更多条目
     */
    public void replaceItems(Collection<? extends T> moreItems) {
        items.clear();
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    /**
     * 添加单个条目
     */
    public void addItem(T moreItem) {
        items.add(moreItem);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 从头插入单个条目并更新条目内容
     */
    public void addItemFirst(T moreItem) {
        items.add(0, moreItem);
        notifyItemInserted(0);
        // If there were earlier rows, all rows are marked changed so that rebinding refreshes
        // anything derived from position; e.g. with 3 earlier rows the size is 4 and positions 0
        // to 3 are rebound.
        if (items.size() - 1 != 0) {
            notifyItemRangeChanged(0, items.size());
        }
    }

    /**
     * 设置指定位置条目
     */
    public void setItem(int pos, T item) {
        items.set(pos, item);
        notifyItemChanged(pos);
    }

    /**
     * 移除指定位置条目
     */
    public T removeItem(int pos) {
        T item = items.remove(pos);
        notifyDataSetChanged();
        return item;
    }

    /**
     * 清除所有条目内容
     */
    public void clearItems() {
        // The count is taken before clearing, since the removal notice needs the old size.
        int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    /**
     * 条目获取
     *
     * @param pos 条目位置
     * @return 条目内容
     */
    public T getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

}
