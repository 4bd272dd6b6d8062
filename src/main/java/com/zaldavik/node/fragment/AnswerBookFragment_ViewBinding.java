/*
 * Connects AnswerBookFragment to its layout. The constructor finds fab_find_btn and gives it a
 * debouncing listener that forwards clicks to target.onClick(), and unbind() takes that listener
 * off and drops both references.
 */
package com.zaldavik.node.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

public class AnswerBookFragment_ViewBinding implements Unbinder {
  public AnswerBookFragment target;

  public View viewFabFindBtn;

  @UiThread
  public AnswerBookFragment_ViewBinding(final AnswerBookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at binding time, naming 'method onClick', if the layout lacks
    // fab_find_btn, so a broken layout shows up on creation rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.fab_find_btn, "method 'onClick'");
    viewFabFindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target marks the binding as spent, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFabFindBtn.setOnClickListener(null);
    viewFabFindBtn = null;
  }
}
