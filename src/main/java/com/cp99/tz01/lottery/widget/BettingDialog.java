/*
 * Builds and shows a betting dialog on top of an AlertDialog whose window content is replaced by
 * an inflated betting layout, and exposes chainable setters for odds, rebate, unit cost, amount,
 * bet count and prize text. The first show() creates the inner DialogViews holder, which creates
 * and shows the dialog, looks up each child view into the outer fields, installs the cost input
 * filter and applies the button and cancelable settings stored so far; later show() calls only
 * reshow the same dialog. Setters that touch views therefore need show() first, while
 * setPositiveButton and setNegativeButton must come before the first show(). Unit taps are
 * reported through OnUnitChangeListener, and rate lists are shown in a grid through
 * BettingDialogGridAdapter.
 */
package com.cp99.tz01.lottery.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.BettingDialogGridAdapter;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class BettingDialog {

  private Context context;
  private AlertDialog dialog;
  /**
   * True once the view holder has been built; it separates the first show(), which builds
   * everything, from later ones that only reshow.
   */
  private boolean shown = false;
  private CharSequence message;
  private String positiveText;
  private String negativeText;
  /**
   * Static, so one flag is shared by every instance and readable from anywhere: show() sets it and
   * dismiss() clears it.
   */
  public static boolean showing = false;
  private int messageResId;
  private int backgroundRes = -1;
  private boolean cancelable;

  /**
   * -1 means setPositiveButton was not called, so DialogViews leaves the positive button as the
   * layout defines it.
   */
  private int positiveTextRes = -1;
  View.OnClickListener positiveListener;
  View.OnClickListener negativeListener;

  /**
   * -1 means setNegativeButton was not called; same rule as positiveTextRes.
   */
  private int negativeTextRes = -1;

  private Button positiveButton;
  private Button negativeButton;

  private DialogInterface.OnDismissListener dismissListener;
  private Drawable backgroundDrawable;

  private View messageView;
  private View customView;

  /**
   * Null until the first show(); its constructor fills in the view fields below.
   */
  private DialogViews viewHolder;

  /**
   * All of these are looked up from the dialog window by DialogViews, so they stay null until the
   * first show(), and every setter that writes to them depends on that order.
   */
  private SeekBar seekBar;
  private LinearLayout oddsLayout;
  private TextView oddsText;
  private TextView rebateText;
  private EditText unitMoneyEdit;
  private TextView yuanText;
  private TextView jiaoText;
  private TextView fenText;
  private TextView amountText;
  private TextView betCountText;
  private TextView winningText;

  public BettingDialog(Context context) {
    this.context = context;
  }

  /**
   * The first call builds DialogViews, whose constructor creates and shows the dialog itself;
   * later calls show the stored dialog again without re-inflating, so texts set earlier are kept.
   */
  public void show() {

    if (!shown) {
      viewHolder = new DialogViews();
    } else {
      dialog.show();
    }
    shown = true;
    showing = true;
  }

  /**
   * Hides the dialog but keeps it, so a later show() reuses it; needs an earlier show(), because
   * dialog is only created there.
   */
  public void dismiss() {
    showing = false;
    dialog.dismiss();
  }

  /**
   * View.setElevation exists only from API 21, so every call to it below is guarded by this check.
   */
  private static boolean supportsElevation() {
    return Build.VERSION.SDK_INT >= 21;
  }

  /**
   * Only stores the text resource and listener; they are applied when DialogViews is built, so a
   * call after the first show() changes nothing on screen.
   */
  public BettingDialog setPositiveButton(int positiveButtonRes, View.OnClickListener listener) {
    this.positiveTextRes = positiveButtonRes;
    this.positiveListener = listener;

    return this;
  }

  /**
   * Null before the first show().
   */
  public EditText getMoneyInput() {
    return this.unitMoneyEdit;
  }

  public BettingDialog setNegativeButton(int negativeButtonRes, View.OnClickListener listener) {
    this.negativeTextRes = negativeButtonRes;
    this.negativeListener = listener;

    return this;
  }

  /**
   * Does nothing before the first show(), since seekBar is looked up only then, and nothing when
   * the listener is null.
   */
  public BettingDialog setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
    if (seekBar != null && seekBarChangeListener != null) {
      seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }
    return this;
  }

  private NestingGridView gridView;

  /**
   * Swaps the single odds row for the rate grid and binds a new adapter holding rates, replacing
   * any earlier adapter; gridView must already exist, so call this after show().
   */
  public BettingDialog setRates(List<BetLayoutRateEntity> rates, boolean canClear) {
    ViewUtils.setVisible(gridView, true);
    ViewUtils.setVisible(oddsLayout, false);

    adapter = new BettingDialogGridAdapter(context, canClear);
    adapter.setRates(rates);
    gridView.setAdapter(adapter);

    return this;
  }

  private BettingDialogGridAdapter adapter;

  /**
   * Null until setRates has run.
   */
  public BettingDialogGridAdapter getRateAdapter() {
    return adapter;
  }

  /**
   * Reverses setRates: hides the grid and shows the odds row again; the adapter is kept, so
   * getRateAdapter still returns it.
   */
  public BettingDialog hideRates() {
    ViewUtils.setVisible(gridView, false);
    ViewUtils.setVisible(oddsLayout, true);

    return this;
  }

  private OnUnitChangeListener unitChangeListener;

  public void setOnUnitChangeListener(OnUnitChangeListener unitChangeListener) {
    this.unitChangeListener = unitChangeListener;
  }

  /**
   * Receives the multiplier chosen by tapping one of the three unit views: 1, 0.1 or 0.01.
   */
  public interface OnUnitChangeListener {
    void onUnitChange(float unitValue);
  }

  /**
   * Built once per BettingDialog on the first show(); it writes the views it finds into the outer
   * class's fields rather than its own.
   */
  private class DialogViews {
    private Window window;

    private LinearLayout bottomLayout;
    private TextView titleText;

    private DialogViews() {
      // Showing before setting the window content lets AlertDialog run its own content setup
      // first, so the layout set below replaces it instead of being overwritten by it.
      dialog = new AlertDialog.Builder(context).create();
      dialog.show();
      // Created before the three unit views are looked up, because each of them registers this one
      // shared listener.
      unitClickListener = new UnitClickListener();

      //清除Window的FLAG_NOT_FOCUSABLE与FLAG_ALT_FOCUSABLE_IM
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
          | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      dialog.getWindow()
          .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

      window = dialog.getWindow();
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      View contentView =
              LayoutInflater.from(context).inflate(R.layout.layout_dialog_betting, null);
      contentView.setFocusable(true);
      contentView.setFocusableInTouchMode(true);
      window.setBackgroundDrawableResource(R.drawable.material_dialog_window);
      window.setContentView(contentView);

      titleText = (TextView) window.findViewById(R.id.text_dialog_betting_title);
      bottomLayout = (LinearLayout) window.findViewById(R.id.betting_bottom);

      seekBar = (SeekBar) window.findViewById(R.id.seekBar_betting);
      oddsLayout = (LinearLayout) window.findViewById(R.id.layout_betting_odds);
      oddsText = (TextView) window.findViewById(R.id.text_betting_odds);
      rebateText = (TextView) window.findViewById(R.id.text_betting_rebate);

      unitMoneyEdit = (EditText) window.findViewById(R.id.edit_betting_unit_money);
      yuanText = (TextView) window.findViewById(R.id.text_betting_unit_yuan);
      yuanText.setOnClickListener(unitClickListener);
      jiaoText = (TextView) window.findViewById(R.id.text_betting_unit_jiao);
      jiaoText.setOnClickListener(unitClickListener);
      fenText = (TextView) window.findViewById(R.id.text_betting_unit_fen);
      fenText.setOnClickListener(unitClickListener);
      amountText = (TextView) window.findViewById(R.id.text_betting_amount);
      betCountText = (TextView) window.findViewById(R.id.text_betting_bet_count);
      winningText = (TextView) window.findViewById(R.id.text_betting_winning);

      positiveButton = (Button) bottomLayout.findViewById(R.id.btn_betting_positive);
      negativeButton = (Button) bottomLayout.findViewById(R.id.btn_betting_negative);

      gridView = (NestingGridView) window.findViewById(R.id.grid_betting_dialog);

      // A source of "0" typed into an empty field is replaced by "1", so the cost never starts
      // with zero; once the field already holds more than 4 characters, new input is replaced by
      // nothing. Example: "1234" still accepts a fifth digit, "12345" rejects a sixth.
      unitMoneyEdit.setFilters(new InputFilter[]{new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
          if (source.equals("0") && dest.toString().length() == 0) {
            return "1";
          }
          if (dest.toString().length() > 4) {
            return "";
          }
          return null;
        }
      }});

      if (customView != null) {
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.contentView_betting);
        layout.removeAllViews();
        layout.addView(customView);
      }
      // If both a resource title and a text title are present, the text one wins because it is
      // applied second.
      if (messageResId != 0) {
        setTitle(messageResId);
      }
      if (message != null) {
        setTitle(message);
      }

      // Resource texts are applied first and plain strings after, so a non-empty positiveText or
      // negativeText overrides the resource text; on API 21+ each shown button also gets elevation
      // 0.
      if (positiveTextRes != -1) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(positiveTextRes);
        positiveButton.setOnClickListener(positiveListener);
        if (supportsElevation()) {
          positiveButton.setElevation(0);
        }
      }

      if (negativeTextRes != -1) {
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(negativeTextRes);
        negativeButton.setOnClickListener(negativeListener);
        if (supportsElevation()) {
          negativeButton.setElevation(0);
        }
      }

      if (!isNullOrEmpty(positiveText)) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(positiveListener);

        if (supportsElevation()) {
          positiveButton.setElevation(0);
        }
      }

      if (!isNullOrEmpty(negativeText)) {
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(negativeListener);

        if (supportsElevation()) {
          negativeButton.setElevation(0);
        }
      }

      if (backgroundRes != -1) {
        LinearLayout background = (LinearLayout) window.findViewById(R.id.material_betting_background);
        background.setBackgroundResource(backgroundRes);
      }

      if (backgroundDrawable != null) {
        LinearLayout background = (LinearLayout) window.findViewById(R.id.material_betting_background);
        ViewCompat.setBackground(background, backgroundDrawable);
      }

      if (messageView != null) {
        setMessageView(messageView);
      }

      // Applies the cancelable value stored before the first show(); later changes go through
      // setCancelable on this holder.
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.setCancelable(cancelable);
      if (dismissListener != null) {
        dialog.setOnDismissListener(dismissListener);
      }
    }

    public void setTitle(int titleResId) {
      titleText.setText(titleResId);
    }

    public void setTitle(CharSequence title) {
      titleText.setText(title);
    }

    /**
     * Stretches the view to fill message_content_view and replaces its earlier children; nothing
     * happens when the layout has no such container.
     */
    public void setMessageView(View messageView) {
      messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      LinearLayout messageContentView = (LinearLayout) window.findViewById(R.id.message_content_view);
      if (messageContentView != null) {
        messageContentView.removeAllViews();
        messageContentView.addView(messageView);
      }
    }

    public void setCancelable(boolean cancelable) {
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.setCancelable(cancelable);
    }
  }

  /**
   * No effect before the first show().
   */
  public BettingDialog setMaxProgress(int max) {
    if (seekBar != null) {
      seekBar.setMax(max);
    }
    return this;
  }

  /**
   * Redraws the grid after rate entries were changed in place through getRateAdapter; no effect
   * before setRates.
   */
  public BettingDialog refreshRates() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    return this;
  }

  public BettingDialog setOdds(String text) {
    oddsText.setText(text);

    return this;
  }

  public BettingDialog setRebate(String text) {
    rebateText.setText(text);

    return this;
  }

  /**
   * setText runs the cost filter with an empty destination, so setCost("0") shows "1", and the
   * length rule, which looks at the existing text, never cuts a string set here.
   */
  public BettingDialog setCost(String text) {
    unitMoneyEdit.setText(text);

    return this;
  }

  /**
   * Adds rather than replaces, so each call stacks one more watcher on the cost field.
   */
  public BettingDialog addTextChangedListener(TextWatcher unitMoneyTextWatcher) {
    unitMoneyEdit.addTextChangedListener(unitMoneyTextWatcher);

    return this;
  }

  public BettingDialog setTotalAmount(String text) {
    amountText.setText(text);

    return this;
  }

  public BettingDialog setBetNumber(String text) {
    betCountText.setText(text);

    return this;
  }

  public BettingDialog setPrize(String text) {
    winningText.setText(text);

    return this;
  }

  /**
   * Stores the flag for DialogViews to apply on the first show(), and applies it at once when the
   * holder already exists.
   */
  public BettingDialog setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    if (viewHolder != null) {
      viewHolder.setCancelable(this.cancelable);
    }
    return this;
  }

  private boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  private UnitClickListener unitClickListener;

  /**
   * Gives the tapped unit view white text on the red_ee314b background, resets the other two to
   * red_ee314b text on red_ffe9e9, then reports that unit's multiplier to the listener if one is
   * set.
   */
  private class UnitClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.text_betting_unit_yuan:
          yuanText.setTextColor(ContextCompat.getColor(context, R.color.white));
          yuanText.setBackgroundResource(R.color.red_ee314b);
          jiaoText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
          jiaoText.setBackgroundResource(R.color.red_ffe9e9);
          fenText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
          fenText.setBackgroundResource(R.color.red_ffe9e9);

          if (unitChangeListener != null) {
            unitChangeListener.onUnitChange(1);
          }
          break;
        case R.id.text_betting_unit_jiao:
          yuanText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
          yuanText.setBackgroundResource(R.color.red_ffe9e9);
          jiaoText.setTextColor(ContextCompat.getColor(context, R.color.white));
          jiaoText.setBackgroundResource(R.color.red_ee314b);
          fenText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
          fenText.setBackgroundResource(R.color.red_ffe9e9);

          if (unitChangeListener != null) {
            unitChangeListener.onUnitChange(0.1f);
          }
          break;
        case R.id.text_betting_unit_fen:
          yuanText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
          yuanText.setBackgroundResource(R.color.red_ffe9e9);
          jiaoText.setTextColor(ContextCompat.getColor(context, R.color.red_ee314b));
          jiaoText.setBackgroundResource(R.color.red_ffe9e9);
          fenText.setTextColor(ContextCompat.getColor(context, R.color.white));
          fenText.setBackgroundResource(R.color.red_ee314b);

          if (unitChangeListener != null) {
            unitChangeListener.onUnitChange(0.01f);
          }
          break;
      }
    }
  }
}
