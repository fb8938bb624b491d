/*
 * Puts the WebView with id webview_game_rule_item from the inflated layout into GameRuleFragment's
 * field, and unbind sets that field back to null. A second unbind throws IllegalStateException,
 * because the target reference is already cleared.
 */
package com.cp99.tz01.lottery.ui.fragment.gameRule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class GameRuleFragment_ViewBinding implements Unbinder {
  private GameRuleFragment target;

  @UiThread
  public GameRuleFragment_ViewBinding(GameRuleFragment target, View source) {
    this.target = target;

    target.wView = Utils.findRequiredViewAsType(source, R.id.webview_game_rule_item, "field 'wView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wView = null;
  }
}
