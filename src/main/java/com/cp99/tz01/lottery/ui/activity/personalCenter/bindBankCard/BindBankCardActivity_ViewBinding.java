/*
 * Assigns the activity's eleven view fields from the inflated view, looking each one up by id; a
 * required view that is missing or of the wrong type raises an error. Three views get debouncing
 * click listeners: confirm, back and the card-info row, and each one calls the activity's onClick.
 * unbind nulls every field, removes the three listeners and throws if it has already run.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private BindBankCardActivity target;

  /**
   * Each click view is kept so that unbind can remove its listener.
   */
  private View backView;

  private View confirmView;

  private View cardInfoView;

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the error message if this id is missing or has the wrong
    // type.
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_bind_bank_real_name, "field 'realNameEdit'", EditText.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.text_bind_bank_real_name, "field 'realNameText'", TextView.class);
    target.queryBankNo = Utils.findRequiredViewAsType(source, R.id.layout_bind_bank_query_bankNo, "field 'queryBankNo'", RelativeLayout.class);
    target.bankNumberEdit = Utils.findRequiredViewAsType(source, R.id.edit_bind_bank_number, "field 'bankNumberEdit'", EditText.class);
    target.bankNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_bind_bank_bankName, "field 'bankNameLayout'", LinearLayout.class);
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_bind_bank_bankName, "field 'bankNameEdit'", EditText.class);
    target.bankIconImage = Utils.findRequiredViewAsType(source, R.id.image_bind_bank_card_bankicon, "field 'bankIconImage'", ImageView.class);
    target.openbankNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_bind_bank_name, "field 'openbankNameEdit'", EditText.class);
    target.agreementCheck = Utils.findRequiredViewAsType(source, R.id.checkbox_bind_bank_card, "field 'agreementCheck'", CheckBox.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_bind_bank_card_tip, "field 'tipText'", TextView.class);
    // The confirm button is both a field and a click target, so one lookup is followed by a cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.btn_bind_bank_card_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.btn_bind_bank_card_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread post, which limits duplicate bind requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back view and the card-info row only take clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_bind_bank_card, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_bank_card_info, "method 'onClick'");
    cardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameEdit = null;
    target.realNameText = null;
    target.queryBankNo = null;
    target.bankNumberEdit = null;
    target.bankNameLayout = null;
    target.bankNameEdit = null;
    target.bankIconImage = null;
    target.openbankNameEdit = null;
    target.agreementCheck = null;
    target.tipText = null;
    target.confirmBtn = null;

    // Listeners are removed so that the views no longer hold callbacks that reach the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    cardInfoView.setOnClickListener(null);
    cardInfoView = null;
  }
}
