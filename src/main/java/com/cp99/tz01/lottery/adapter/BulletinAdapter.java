/*
 * Lists notices whose titles can be tapped to expand or collapse HTML-rendered content in an
 * ExpandTextView. Binding sets the title, renders the content through two HTML passes, and hooks
 * an expand-state listener that tints the row while it is open. The adapter is also a
 * View.OnClickListener that forwards a clicked view's Integer tag to an optional scroll-offset
 * listener.
 */
package com.cp99.tz01.lottery.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.holder.BulletinViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.ExpandTextView;

/**
 * description: 公告Adapter
 */
public class BulletinAdapter extends BaseListAdapter<NoticeEntity, BulletinViewHolder> implements View.OnClickListener {
    private OnScrollOffsetListener listener;

    public BulletinAdapter() {
        super();
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public BulletinViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.layout_dialog_bulletin_item, parentView);
        return new BulletinViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BulletinViewHolder holder, int pos) {
        ViewHolderUtils.getHolderContext(holder);
        final NoticeEntity entity = getItem(pos);

        holder.titleText.setText(entity.getTitle());
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with empty or null content do not toggle, so tapping their title does
                // nothing.
                if (!TextUtils.isEmpty(entity.getContent())) {
                    holder.contentText.toggle();
                }
            }
        });
        if (!TextUtils.isEmpty(entity.getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // In the first pass the content is decoded to plain text, which turns escaped
                // markup such as &lt;b&gt; into real tags, and the second pass renders those tags;
                // on N and above the mode flag is passed because the one-argument form is
                // deprecated there.
                holder.contentText.setText(Html.fromHtml(Html.fromHtml(entity.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(),
                        Html.FROM_HTML_MODE_LEGACY, null, null));
            } else {
                holder.contentText.setText(Html.fromHtml(Html.fromHtml(entity.getContent()).toString(), null, null));
            }
        } else {
            // Clearing the text keeps a recycled holder from showing the previous notice's
            // content.
            holder.contentText.setText("");
        }

        holder.contentText.setOnExpandStateChangeListener(new ExpandTextView.ExpandStateListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Expanded rows get the white_f2f2f2 background and collapsed rows go transparent.
                if (isExpanded) {
                    holder.itemLayout.setBackgroundResource(R.color.white_f2f2f2);
                } else {
                    holder.itemLayout.setBackgroundResource(R.color.transparent);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull BulletinViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The clicked view must carry an Integer tag; any other tag type throws
            // ClassCastException, and a null tag throws NullPointerException on unboxing.
            listener.onOffset((Integer) view.getTag());
        }
    }
}
