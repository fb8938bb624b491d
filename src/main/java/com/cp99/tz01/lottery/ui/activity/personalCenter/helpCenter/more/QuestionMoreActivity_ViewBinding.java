/*
 * Connects QuestionMoreActivity to its layout. It assigns the title, swipe layout and list fields,
 * and sends back-button clicks to onClick; unbind clears the fields and the click listener.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class QuestionMoreActivity_ViewBinding implements Unbinder {
    private QuestionMoreActivity target;

    private View backView;

    @UiThread
    public QuestionMoreActivity_ViewBinding(final QuestionMoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name if the id is absent or the view
        // has another type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_question_more_title, "field 'titleText'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_question_more, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_question_more, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_question_more, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionMoreActivity target = this.target;
        // unbind works once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // The back view is kept in a field only so that its listener can be removed here.
        backView.setOnClickListener(null);
        backView = null;
    }
}
