/*
 * Connects the answer screen's views to the activity's fields and routes the answer button to its
 * click handler, and unbind undoes all of it. The constructor looks up each required view by id
 * and fails with the quoted field description if a view is missing or has the wrong type. unbind
 * may run only once; it clears the target, every field and the button listener.
 */
package com.zaldavik.node.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavik.node.view.DYLoadingView;
import com.sixjuneseq.nodesle.R;

public class AnswerBookActivity_ViewBinding implements Unbinder {
  public AnswerBookActivity target;

  public View viewAnswerBtn;

  @UiThread
  public AnswerBookActivity_ViewBinding(final AnswerBookActivity target, View source) {
    this.target = target;

    View view;
    target.aabAnswer = Utils.findRequiredViewAsType(source, R.id.aab_answer, "field 'aabAnswer'", TextView.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // field and also kept in viewAnswerBtn for unbind.
    view = Utils.findRequiredView(source, R.id.aab_answer_btn, "field 'aabAnswerBtn' and method 'onClick'");
    target.aabAnswerBtn = Utils.castView(view, R.id.aab_answer_btn, "field 'aabAnswerBtn'", Button.class);
    viewAnswerBtn = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.aabLoading = Utils.findRequiredViewAsType(source, R.id.aab_loading, "field 'aabLoading'", DYLoadingView.class);
    target.aabRl = Utils.findRequiredViewAsType(source, R.id.aab_rl, "field 'aabRl'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerBookActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aabAnswer = null;
    target.aabAnswerBtn = null;
    target.aabLoading = null;
    target.aabRl = null;
    target.back = null;

    viewAnswerBtn.setOnClickListener(null);
    viewAnswerBtn = null;
  }
}
