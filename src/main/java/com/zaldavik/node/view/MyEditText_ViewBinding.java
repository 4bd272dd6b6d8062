/*
 * Fills MyEditText's two view fields from a source view and clears them again in unbind. unbind
 * may run once: a second call throws IllegalStateException because target has already been set to
 * null.
 */
package com.zaldavik.node.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

public class MyEditText_ViewBinding implements Unbinder {
  public MyEditText target;

  @UiThread
  public MyEditText_ViewBinding(MyEditText target, View source) {
    this.target = target;

    target.vmetvIndicator = Utils.findRequiredViewAsType(source, R.id.vmetv_indicator, "field 'vmetvIndicator'", ImageView.class);
    target.vmetvContent = Utils.findRequiredViewAsType(source, R.id.vmetv_content, "field 'vmetvContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmetvIndicator = null;
    target.vmetvContent = null;
  }
}
