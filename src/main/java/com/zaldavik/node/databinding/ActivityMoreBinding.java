/*
 * Declares the binding for the 'more' screen: six row layouts as final fields, plus a bindable
 * MoreClickListener that setMore stores and that the implementing class sets as the click handler
 * of every row.
 */
package com.zaldavik.node.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldavik.node.activity.MoreActivity;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowTwo;

  /**
   * Holds the listener last passed to setMore; it is read each time bindings run.
   */
  @Bindable
  public MoreActivity.MoreClickListener mMore;

  public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rowFive, RelativeLayout rowFour, RelativeLayout rowOne,
      RelativeLayout rowSix, RelativeLayout rowThree, ImageView teenNextIv, TextView teenSwitchTv,
      RelativeLayout rowTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowSix = rowSix;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
  }

  /**
   * Implemented by ActivityMoreBindingImpl, which also marks the value dirty and asks for a
   * rebind.
   */
  public abstract void setMore(@Nullable MoreActivity.MoreClickListener more);
}
