/*
 * Shows a dialog with three rule texts, a tip, an explanation and an example, each rendered from
 * HTML with images loaded through HtmlImageGetter. The first show() builds the inner
 * PlayRuleWindow, which creates and shows an AlertDialog, replaces its window content with the
 * rule layout and looks up the three TextViews; later show() calls only reshow it. The text
 * setters write into those views, so they must be called after show(), while setCancelable works
 * before or after.
 */
package com.cp99.tz01.lottery.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;

public class PlayRuleDialog {
  private Context context;
  private AlertDialog dialog;
  private boolean shown = false;
  /**
   * Static, so one flag is shared by every instance; show() sets it.
   */
  public static boolean showing = false;
  private int backgroundRes = -1;
  private boolean cancelable;

  private DialogInterface.OnDismissListener dismissListener;

  /**
   * Null until the first show().
   */
  private PlayRuleWindow playRuleWindow;
  private TextView tipText;
  private TextView explainText;
  private TextView exampleText;

  public PlayRuleDialog(Context context) {
    this.context = context;
  }

  public void show() {
    if (!shown) {
      playRuleWindow = new PlayRuleWindow();
    } else {
      dialog.show();
    }
    shown = true;
    showing = true;
  }

  /**
   * The text is parsed twice: the first pass turns escaped markup such as "&lt;b&gt;" into real
   * tags, and the second parses that result as HTML with images, so markup must arrive escaped to
   * survive, while unescaped tags are consumed by the first pass. Empty or null text clears the
   * view. API 24+ uses the mode-flag overloads, older versions the older ones.
   */
  public PlayRuleDialog setPlayTip(String tipText) {
    if (!TextUtils.isEmpty(tipText)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.tipText.setText(Html.fromHtml(Html.fromHtml(tipText, Html.FROM_HTML_MODE_LEGACY).toString(),
            Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(context, this.tipText), null));
      } else {
        this.tipText.setText(Html.fromHtml(Html.fromHtml(tipText).toString(), new HtmlImageGetter(context, this.tipText), null));
      }
    } else {
      this.tipText.setText("");
    }

    return this;
  }

  /**
   * Same double parse as setPlayTip, written into the explanation view.
   */
  public PlayRuleDialog setPlayDesc(String explainText) {
    if (!TextUtils.isEmpty(explainText)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.explainText.setText(Html.fromHtml(Html.fromHtml(explainText, Html.FROM_HTML_MODE_LEGACY).toString(),
            Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(context, this.explainText), null));
      } else {
        this.explainText.setText(Html.fromHtml(Html.fromHtml(explainText).toString(), new HtmlImageGetter(context, this.explainText), null));
      }
    } else {
      this.explainText.setText("");
    }

    return this;
  }

  /**
   * Same double parse as setPlayTip, written into the example view.
   */
  public PlayRuleDialog setPlayExample(String exampleText) {
    if (!TextUtils.isEmpty(exampleText)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.exampleText.setText(Html.fromHtml(Html.fromHtml(exampleText, Html.FROM_HTML_MODE_LEGACY).toString(),
            Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(context, this.exampleText), null));
      } else {
        this.exampleText.setText(Html.fromHtml(Html.fromHtml(exampleText).toString(), new HtmlImageGetter(context, this.exampleText), null));
      }
    } else {
      this.exampleText.setText("");
    }

    return this;
  }

  /**
   * Built once on the first show(); it assigns the outer class's three TextViews.
   */
  private class PlayRuleWindow {

    private Window window;

    private PlayRuleWindow() {
      // Showing before setting the window content lets AlertDialog finish its own setup first, so
      // the rule layout set below replaces it.
      dialog = new AlertDialog.Builder(context).create();
      dialog.show();

      //清除Window的FLAG_NOT_FOCUSABLE与FLAG_ALT_FOCUSABLE_IM
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
          | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      dialog.getWindow()
          .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

      window = dialog.getWindow();
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      View contentView =
              LayoutInflater.from(context).inflate(R.layout.layout_betting_play_rule, null);
      contentView.setFocusable(true);
      contentView.setFocusableInTouchMode(true);
      window.setBackgroundDrawableResource(R.drawable.material_dialog_window);
      window.setContentView(contentView);

      tipText = (TextView) window.findViewById(R.id.text_betting_play_rule_tip);
      explainText = (TextView) window.findViewById(R.id.text_betting_play_rule_explain);
      exampleText = (TextView) window.findViewById(R.id.text_betting_play_rule_example);

      // Applies the cancelable value stored before the first show(); later changes go through
      // setCancelable.
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.setCancelable(cancelable);
      if (dismissListener != null) {
        dialog.setOnDismissListener(dismissListener);
      }
    }

    public void setCancelable(boolean cancelable) {
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.setCancelable(cancelable);
    }
  }

  /**
   * Stores the flag for the first show() and applies it at once when the window already exists.
   */
  public PlayRuleDialog setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    if (playRuleWindow != null) {
      playRuleWindow.setCancelable(this.cancelable);
    }
    return this;
  }
}
