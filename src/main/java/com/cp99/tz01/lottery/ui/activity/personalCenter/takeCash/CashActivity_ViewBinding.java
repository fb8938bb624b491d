/*
 * Connects CashActivity's fields to its layout: each id is looked up in the source view, cast to
 * the field's type and assigned. Five of the views get a DebouncingOnClickListener that forwards
 * to the activity's onClick. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind also nulls every bound field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.gridPassword.GridPasswordView;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private CashActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove their click listeners.
   */
  private View addBankLayoutView;

  private View fundPwdView;

  private View submitView;

  private View backView;

  private View limitDescriptionView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent from the
    // layout, so a missing view is reported at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.layout_cash_card_add, "field 'addBankLayout' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.addBankLayout = Utils.castView(view, R.id.layout_cash_card_add, "field 'addBankLayout'", LinearLayout.class);
    addBankLayoutView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.text_cash_bank_quantity, "field 'quantityText'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.layout_cash_bank, "field 'bankLayout'", LinearLayout.class);
    target.bankIconImage = Utils.findRequiredViewAsType(source, R.id.image_cash_bank_icon, "field 'bankIconImage'", ImageView.class);
    target.bankNameText = Utils.findRequiredViewAsType(source, R.id.text_cash_bank_name, "field 'bankNameText'", TextView.class);
    target.openBankText = Utils.findRequiredViewAsType(source, R.id.text_cash_bank_open_bank, "field 'openBankText'", TextView.class);
    target.bankNoText = Utils.findRequiredViewAsType(source, R.id.text_cash_bank_no, "field 'bankNoText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.text_cash_bank_open_username, "field 'userNameText'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.edi_cash_bank_amount, "field 'amountEdit'", EditText.class);
    target.poundagePercentText = Utils.findRequiredViewAsType(source, R.id.text_cash_bank_poundage_percent, "field 'poundagePercentText'", TextView.class);
    target.cashLimitText = Utils.findRequiredViewAsType(source, R.id.text_cash_limit, "field 'cashLimitText'", TextView.class);
    // The password grid is both a bound field and a click target, so tapping it reaches onClick's
    // re-enable branch.
    view = Utils.findRequiredView(source, R.id.gpv_cash_fund_password, "field 'fundPwdEdit' and method 'onClick'");
    target.fundPwdEdit = Utils.castView(view, R.id.gpv_cash_fund_password, "field 'fundPwdEdit'", GridPasswordView.class);
    fundPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.poundageText = Utils.findRequiredViewAsType(source, R.id.text_cash_poundage, "field 'poundageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash_commit, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.btn_cash_commit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and limit-description views have no activity field; they are held only for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.back_cash, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cash_limit_description, "method 'onClick'");
    limitDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // Reading target once and checking it makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.addBankLayout = null;
    target.quantityText = null;
    target.bankLayout = null;
    target.bankIconImage = null;
    target.bankNameText = null;
    target.openBankText = null;
    target.bankNoText = null;
    target.userNameText = null;
    target.amountEdit = null;
    target.poundagePercentText = null;
    target.cashLimitText = null;
    target.fundPwdEdit = null;
    target.poundageText = null;
    target.submitBtn = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    addBankLayoutView.setOnClickListener(null);
    addBankLayoutView = null;
    fundPwdView.setOnClickListener(null);
    fundPwdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    limitDescriptionView.setOnClickListener(null);
    limitDescriptionView = null;
  }
}
