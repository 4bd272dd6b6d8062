/*
 * Connects LookDiaryActivity to its layout. The constructor finds the title, banner, diary title,
 * weather, event and mood views and the content container by id, and stores them in the activity's
 * fields. It then puts debounced click listeners on the back and more views, and both call the
 * activity's onClick. Those two views are kept here so unbind can remove their listeners. unbind
 * nulls the activity's seven view fields and the stored views, and it throws if the binding was
 * already cleared.
 */
package com.zaldavik.node.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;
import com.youth.banner.Banner;

public class LookDiaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private LookDiaryActivity target;

  private View backView;

  private View moreView;

  @UiThread
  public LookDiaryActivity_ViewBinding(final LookDiaryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view is of another type, so the activity never receives a null view.
    target.aldTitle = Utils.findRequiredViewAsType(source, R.id.ald_title, "field 'aldTitle'", TextView.class);
    target.aldBanner = Utils.findRequiredViewAsType(source, R.id.ald_banner, "field 'aldBanner'", Banner.class);
    target.aldDiaryTitle = Utils.findRequiredViewAsType(source, R.id.ald_diary_title, "field 'aldDiaryTitle'", TextView.class);
    target.aldWeatherTv = Utils.findRequiredViewAsType(source, R.id.ald_weather_tv, "field 'aldWeatherTv'", TextView.class);
    target.aldEventTv = Utils.findRequiredViewAsType(source, R.id.ald_event_tv, "field 'aldEventTv'", TextView.class);
    target.aldMoodTv = Utils.findRequiredViewAsType(source, R.id.ald_mood_tv, "field 'aldMoodTv'", TextView.class);
    target.aldContentContainer = Utils.findRequiredViewAsType(source, R.id.ald_content_container, "field 'aldContentContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ald_back, "method 'onClick'");
    backView = view;
    // Both listeners forward to the same onClick, which tells back and more apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.awd_more, "method 'onClick'");
    moreView = view;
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
    LookDiaryActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aldTitle = null;
    target.aldBanner = null;
    target.aldDiaryTitle = null;
    target.aldWeatherTv = null;
    target.aldEventTv = null;
    target.aldMoodTv = null;
    target.aldContentContainer = null;

    // Removing the listeners drops the references that lead from these views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
