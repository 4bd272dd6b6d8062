/*
 * Binds PrivateDiaryFragment to its layout. The constructor assigns the day and diary
 * RecyclerViews into the fragment, and gives the date and add-diary views debouncing listeners
 * that pass the clicked view to target.onClick(View). unbind() nulls the fragment's list fields,
 * removes both listeners and throws if called a second time.
 */
package com.zaldavik.node.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

public class PrivateDiaryFragment_ViewBinding implements Unbinder {
  public PrivateDiaryFragment target;

  public View viewFpdDate;

  public View viewFpdAddDiary;

  @UiThread
  public PrivateDiaryFragment_ViewBinding(final PrivateDiaryFragment target, View source) {
    this.target = target;

    View view;
    // Both lists are assigned before ButterKnife.bind returns, which the fragment's init methods
    // depend on.
    target.fpdDayRv = Utils.findRequiredViewAsType(source, R.id.fpd_day_rv, "field 'fpdDayRv'", RecyclerView.class);
    target.fpdDiaryRv = Utils.findRequiredViewAsType(source, R.id.fpd_diary_rv, "field 'fpdDiaryRv'", RecyclerView.class);
    // The date and add-diary views are kept only for unbinding; the fragment tells their clicks
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.fpd_date, "method 'onClick'");
    viewFpdDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fpd_add_diary, "method 'onClick'");
    viewFpdAddDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so its list fields can still be
    // cleared below.
    PrivateDiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpdDayRv = null;
    target.fpdDiaryRv = null;

    viewFpdDate.setOnClickListener(null);
    viewFpdDate = null;
    viewFpdAddDiary.setOnClickListener(null);
    viewFpdAddDiary = null;
  }
}
