/*
 * Binds MyBankCardActivity's add-card row and RecyclerView by id, and routes clicks on the add row
 * and the back view to target.onClick, where the view id picks the action. unbind clears both
 * fields and both listeners, and it may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View viewAddBank;

  private View viewBack;

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The add row is both a bound field and a click target, so it is found once, cast, and kept in
    // viewAddBank for unbind.
    view = Utils.findRequiredView(source, R.id.layout_my_bank_card_add, "field 'addBankLayout' and method 'onClick'");
    target.addBankLayout = Utils.castView(view, R.id.layout_my_bank_card_add, "field 'addBankLayout'", LinearLayout.class);
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView has no click handler, so no extra reference to it is stored.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_bank_card, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_my_bank_card, "method 'onClick'");
    viewBack = view;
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
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBankLayout = null;
    target.mRecyclerView = null;

    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
