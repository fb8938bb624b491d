/*
 * Shows user notices as rows of creation time, title and HTML-rendered content, each read from a
 * UserNoticeEntity in BaseListAdapter. RecyclerView callbacks delegate to the typed create, bind
 * and recycle methods below. The class also acts as a click listener that forwards a clicked
 * view's Integer tag to the OnScrollOffsetListener set through setListener.
 */
package com.cp99.tz01.lottery.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.UserNoticeEntity;
import com.cp99.tz01.lottery.holder.NoticeViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.Date;

public class NoticeAdapter2 extends BaseListAdapter implements View.OnClickListener {

    private OnScrollOffsetListener listener;

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    public NoticeAdapter2() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createNoticeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindNoticeItem((NoticeViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleNoticeItem((NoticeViewHolder) holder);
    }

    @NonNull
    public NoticeViewHolder createNoticeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_notice_item2, parent);
        return new NoticeViewHolder(view);
    }

    /**
     * getCreateTime goes through the Date(long) constructor, so it is taken as milliseconds since
     * the epoch, and is printed with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public void bindNoticeItem(@NonNull NoticeViewHolder viewHolder, int index) {
        ViewHolderUtils.getHolderContext(viewHolder);
        UserNoticeEntity entity = (UserNoticeEntity) getItem(index);
        viewHolder.timeText.setText(DateUtils.formatDate(new Date(entity.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.titleText.setText(entity.getTitle());
        // API 24 and later use the flags overload of Html.fromHtml with FROM_HTML_MODE_LEGACY,
        // while older versions fall back to the single-argument form.
        if (!TextUtils.isEmpty(entity.getContent())) {
            // the content is parsed twice so that escaped HTML is rendered as markup
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Spanned spanned = Html.fromHtml(entity.getContent(), Html.FROM_HTML_MODE_LEGACY);
                // Entities like "&lt;b&gt;" become "<b>" after the first pass, and the second pass
                // turns that into bold text.
                viewHolder.contentText.setText(Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.contentText.setText(Html.fromHtml(Html.fromHtml(entity.getContent()).toString()));
            }
        } else {
            // Empty or null content still sets a single space, so a reused holder never keeps the
            // previous notice's text.
            viewHolder.contentText.setText(" ");
        }
    }

    public void recycleNoticeItem(@NonNull NoticeViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onOffset((Integer) v.getTag());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
