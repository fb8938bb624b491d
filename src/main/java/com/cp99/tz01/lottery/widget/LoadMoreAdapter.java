/*
 * Adds one trailing load-more row after the rows of the given adapters by passing them, plus an
 * internal one-item adapter, to CompositeAdapter. The constructor finds that internal adapter
 * again as the last delegate, and showLoadMore forwards the loading flag to it. The internal
 * adapter keeps the holder it last bound. A change of the flag then updates the visible row
 * directly, and notifyItemChanged is used instead when no holder is bound.
 */
package com.cp99.tz01.lottery.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.util.ViewUtils;

public class LoadMoreAdapter extends CompositeAdapter {

    private LoadMoreViewAdapter loadMoreAdapter;

    /**
     * loadMoreViewId is the layout inflated for the row; with no adapters passed, the list holds
     * only the load-more row.
     */
    public LoadMoreAdapter(int loadMoreViewId, RecyclerView.Adapter<?>...adapters) {
        super(appendAdapter(adapters, new LoadMoreViewAdapter(loadMoreViewId)));

        RecyclerView.Adapter[] delegateAdapters = getAdapters();
        // Relies on getAdapters keeping the order passed to the super constructor, so the appended
        // adapter is at the last index.
        loadMoreAdapter = (LoadMoreViewAdapter) delegateAdapters[delegateAdapters.length - 1];
    }

    private static RecyclerView.Adapter<?>[] appendAdapter(RecyclerView.Adapter<?>[] adapters, RecyclerView.Adapter<?> newAdapter) {
        // For example, two adapters become a three-element array with the new adapter at index 2;
        // the input array is not modified.
        RecyclerView.Adapter<?>[] newAdapters = new RecyclerView.Adapter<?>[adapters.length + 1];
        System.arraycopy(adapters, 0, newAdapters, 0, adapters.length);
        newAdapters[adapters.length] = newAdapter;
        return newAdapters;
    }

    public void showLoadMore(boolean loading) {
        loadMoreAdapter.setLoading(loading);
    }

    /**
     * 内部实现的末尾加载更多视图的适配器
     */
    static class LoadMoreViewAdapter extends RecyclerView.Adapter<LoadMoreViewAdapter.ViewHolder> {

        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.progress) ProgressBar progress;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        private ViewHolder holder;
        private boolean loading;
        private int layoutId;

        public LoadMoreViewAdapter(int layoutId) {
            this.layoutId = layoutId;
            // Its single item always reports id 0.
            setHasStableIds(true);
        }

        public void setLoading(boolean loading) {
            // Calls with the value already set do nothing.
            if (this.loading != loading) {
                this.loading = loading;
                if (holder != null) {
                    // Rebinds the stored holder in place, without an adapter notification.
                    bindHolder(holder, 0);
                } else {
                    notifyItemChanged(0);
                }
            }
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(ViewUtils.inflateView(layoutId, parent));

            ViewGroup.LayoutParams vlp = holder.itemView.getLayoutParams();
            // In a staggered grid the row spans all columns.
            if (vlp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) vlp).setFullSpan(true);
            }
            return holder;
        }

        public void bindHolder(ViewHolder holder, int position) {
            ViewUtils.setInvisible(holder.progress, loading);
            // The holder is remembered so setLoading can rebind it directly, and onViewRecycled
            // clears it again.
            this.holder = holder;
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            releaseHolder(holder);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void releaseHolder(ViewHolder holder) {
            // After this, setLoading falls back to notifyItemChanged until the next bind.
            this.holder = null;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }

}
