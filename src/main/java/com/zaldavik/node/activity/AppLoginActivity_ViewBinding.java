/*
 * Connects the login screen's checkbox and agreement text to the activity and forwards
 * login-button taps to onClick along with the tapped view. unbind undoes this once.
 */
package com.zaldavik.node.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppLoginActivity_ViewBinding implements Unbinder {
  public AppLoginActivity target;

  public View viewLoginBtn;

  @UiThread
  public AppLoginActivity_ViewBinding(final AppLoginActivity target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.sixjuneseq.nodesle.R.id.tv_content, "field 'tvContent'", TextView.class);
    // The login button is not stored on the activity. Only viewLoginBtn keeps it, so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, com.sixjuneseq.nodesle.R.id.loginBtn, "method 'onClick'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick compare its id against the login button id.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvContent = null;

    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
