/*
 * Connects EditUserInfoActivity to its layout. The constructor looks up the avatar and nickname
 * views by id and stores them in the activity's fields. It then puts click listeners on the back,
 * avatar-row and nickname-row views, and all three forward to the activity's single onClick. Those
 * views are kept in fields so unbind can remove their listeners; unbind clears everything and
 * throws if it is called a second time.
 */
package com.zaldavik.node.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks a binding that has already
   * been cleared.
   */
  private EditUserInfoActivity target;

  private View backView;

  private View iconLayoutView;

  private View nickLayoutView;

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // is of another type.
    target.aeuiIcon = Utils.findRequiredViewAsType(source, R.id.aeui_icon, "field 'aeuiIcon'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // A debounced listener; every clickable view forwards to the same onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aeui_icon_ll, "method 'onClick'");
    iconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aeui_nick_ll, "method 'onClick'");
    nickLayoutView = view;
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
    EditUserInfoActivity target = this.target;
    // Stops a second unbind; target is nulled right after this check, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aeuiIcon = null;
    target.nick = null;

    backView.setOnClickListener(null);
    backView = null;
    iconLayoutView.setOnClickListener(null);
    iconLayoutView = null;
    nickLayoutView.setOnClickListener(null);
    nickLayoutView = null;
  }
}
