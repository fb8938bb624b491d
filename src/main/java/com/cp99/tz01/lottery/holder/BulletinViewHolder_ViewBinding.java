/*
 * Finds the bulletin item's layout, title and ExpandTextView content by id, stores them in a
 * BulletinViewHolder, and nulls them again on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.ExpandTextView;

public class BulletinViewHolder_ViewBinding implements Unbinder {
  private BulletinViewHolder target;

  @UiThread
  public BulletinViewHolder_ViewBinding(BulletinViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_dialog_bulletin, "field 'itemLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_dialog_bulletin_title, "field 'titleText'", TextView.class);
    // The content view is cast to ExpandTextView; if the layout holds another type, the lookup
    // throws IllegalStateException naming 'contentText'.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_dialog_bulletin_content, "field 'contentText'", ExpandTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinViewHolder target = this.target;
    // Guards against a double unbind; target is null after the first successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.titleText = null;
    target.contentText = null;
  }
}
