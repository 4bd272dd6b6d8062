/*
 * Binds FeedBackActivity's content and account text fields by id, and sends clicks on the back and
 * ok views to the activity's onClick through debounced listeners. The two clickable views are held
 * in fields so unbind can remove their listeners. unbind also clears the activity's field
 * references, and it throws if the binding was already cleared.
 */
package com.zaldavik.node.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private FeedBackActivity target;

  private View backView;

  private View okView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or the view is not an EditText.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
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
    FeedBackActivity target = this.target;
    // target is nulled right after this check, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.account = null;

    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
