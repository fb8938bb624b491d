/*
 * Connects ChargeBankActivity to its layout. The constructor looks up each view in source, assigns
 * the eight widget fields, and attaches a debouncing click listener to each of the seven clickable
 * views, all of which call onViewClicked. It keeps those seven views so that unbind can detach
 * their listeners. unbind is meant to run once after construction; it nulls the target's fields,
 * and a second call throws IllegalStateException.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class ChargeBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChargeBankActivity target;

  /**
   * Each click view below is kept only so that unbind can remove its listener.
   */
  private View backView;

  private View dateLayoutView;

  private View submitView;

  private View copyBankNoView;

  private View copyPayeeView;

  private View copyAccountNoView;

  private View copyOpenBankView;

  @UiThread
  public ChargeBankActivity_ViewBinding(final ChargeBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source; the quoted text names the field or
    // method in that error.
    target.bankNameText = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_bankno, "field 'bankNameText'", TextView.class);
    target.payeeText = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_payee, "field 'payeeText'", TextView.class);
    target.bankNoText = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_account_no, "field 'bankNoText'", TextView.class);
    target.openBankText = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_open_bank, "field 'openBankText'", TextView.class);
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_charge_bank_type, "field 'gridItem'", NestingGridView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_date, "field 'dateText'", TextView.class);
    // moneyEdit is looked up as a TextView to match the type its field declares.
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.edit_charge_bank_money, "field 'moneyEdit'", TextView.class);
    target.bankUserNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_charge_bank_username, "field 'bankUserNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_charge_bank, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, guarding against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_charge_bank_date, "method 'onViewClicked'");
    dateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_bank_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_bank_copy_bankno, "method 'onViewClicked'");
    copyBankNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_bank_copy_payee, "method 'onViewClicked'");
    copyPayeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_bank_copy_account_no, "method 'onViewClicked'");
    copyAccountNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_bank_copy_open_bank, "method 'onViewClicked'");
    copyOpenBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: drops the target, nulls its widget fields and removes each stored
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargeBankActivity target = this.target;
    // A second call finds target already null and fails here, before touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameText = null;
    target.payeeText = null;
    target.bankNoText = null;
    target.openBankText = null;
    target.gridItem = null;
    target.dateText = null;
    target.moneyEdit = null;
    target.bankUserNameEdit = null;

    backView.setOnClickListener(null);
    backView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    copyBankNoView.setOnClickListener(null);
    copyBankNoView = null;
    copyPayeeView.setOnClickListener(null);
    copyPayeeView = null;
    copyAccountNoView.setOnClickListener(null);
    copyAccountNoView = null;
    copyOpenBankView.setOnClickListener(null);
    copyOpenBankView = null;
  }
}
