/*
 * Binds and clears the two view fields of a PersonalMenuGridHolder. The constructor looks up each
 * id inside the source view. unbind nulls the fields and may run only once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class PersonalMenuGridHolder_ViewBinding implements Unbinder {
  private PersonalMenuGridHolder target;

  @UiThread
  public PersonalMenuGridHolder_ViewBinding(PersonalMenuGridHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming itemAvatar if the id is missing or the view is not an
    // ImageView.
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.image_personal_center_item, "field 'itemAvatar'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_personal_center_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMenuGridHolder target = this.target;
    // Stops a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.nameText = null;
  }
}
