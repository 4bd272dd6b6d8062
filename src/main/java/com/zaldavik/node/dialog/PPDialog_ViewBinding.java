/*
 * Fills PPDialog's five TextView fields from a view by resource id, and clears them again on
 * unbind. ButterKnife.bind finds this class by its TargetClass_ViewBinding name.
 * findRequiredViewAsType throws if an id is missing or the view is not a TextView. After the first
 * unbind, target is null, so a second unbind throws IllegalStateException.
 */
package com.zaldavik.node.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

/**
 * PrivacyPolicyDialog ViewBinding
 */
public class PPDialog_ViewBinding implements Unbinder {
  public PPDialog target;

  @UiThread public PPDialog_ViewBinding(PPDialog target, View source) {
    this.target = target;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'",
        TextView.class);
    target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dismissTv, "field 'dismissTv'",
        TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'",
        TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'",
        TextView.class);
    target.mProTv = Utils.findRequiredViewAsType(source, R.id.mProTv, "field 'mProTv'",
        TextView.class);
  }

  @Override @CallSuper public void unbind() {
    PPDialog target = this.target;
    // Guards against a second unbind once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the dialog's views be garbage collected.
    target.contentTv = null;
    target.dismissTv = null;
    target.confirmTv = null;
    target.titleTv = null;
    target.mProTv = null;
  }
}
