/*
 * Binds MyFragment to its inflated layout. The constructor first assigns the three display views
 * into the fragment's fields. It then finds each of the seven clickable views, keeps it in a field
 * of its own and gives it a debouncing listener that passes the clicked view to
 * target.onClick(View). unbind() reverses all of this so the fragment stops referring to views of
 * a destroyed layout.
 */
package com.zaldavik.node.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(); a null value means the binding has
   * already been undone.
   */
  public MyFragment target;

  /**
   * Each of these view fields exists only so unbind() can remove the listener given to that view.
   */
  public View viewAgreement;

  public View viewFeedback;

  public View viewMore;

  public View viewPrivacy;

  public View viewSetting;

  public View viewLogout;

  public View viewUserInfoRl;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view is not of the given class.
    target.fmUserIcon = Utils.findRequiredViewAsType(source, R.id.fm_user_icon, "field 'fmUserIcon'", CircleImageView.class);
    target.fmUserName = Utils.findRequiredViewAsType(source, R.id.fm_user_name, "field 'fmUserName'", TextView.class);
    target.fmVersion = Utils.findRequiredViewAsType(source, R.id.fm_version, "field 'fmVersion'", TextView.class);
    // Every clickable id gets the same forwarding listener; MyFragment.onClick tells them apart by
    // p0.getId(), so a click does something only if that id has a case there.
    view = Utils.findRequiredView(source, R.id.fm_feedback, "method 'onClick'");
    viewFeedback = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_logout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_user_info_rl, "method 'onClick'");
    viewUserInfoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_more, "method 'onClick'");
    viewMore = view;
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
    // target is copied to a local before the field is nulled, so the fragment's view fields can
    // still be cleared below.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmUserIcon = null;
    target.fmUserName = null;
    target.fmVersion = null;

    // Removing listeners matters because each anonymous listener captures target, and a view that
    // outlives this binding would otherwise keep the fragment reachable.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewUserInfoRl.setOnClickListener(null);
    viewUserInfoRl = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
