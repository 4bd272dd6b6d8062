/*
 * Connects a WriteFontToolView to the child views of its layout. The constructor looks up each
 * required child by id, stores it into the view's fields and attaches click handlers, and unbind
 * undoes all of that. Clicks on the three font-size rows go to onFontSizeClick, and clicks on the
 * six tool rows go to onClick, each through a DebouncingOnClickListener. The clickable views are
 * also kept in this binder's own fields so that unbind can remove their listeners. unbind may run
 * once after construction; a second call throws.
 */
package com.zaldavik.node.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sixjuneseq.nodesle.R;

public class WriteFontToolView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  public WriteFontToolView target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor; the same row is also
   * stored in the target's field.
   */
  public View viewFontSizeOneRl;

  public View viewFontSizeTwoRl;

  public View viewFontSizeThreeRl;

  /**
   * These six rows are looked up only for their click handlers and have no field on the target, so
   * this reference is the only handle unbind has on them.
   */
  public View viewLeftRl;

  public View viewCenterRl;

  public View viewRightRl;

  public View viewFontSizeRl;

  public View viewEntryRl;

  public View viewFondColorRl;

  /**
   * Each findRequired call throws if the id is missing from source, and the quoted field or method
   * name appears in the error message. A layout that drops one of these ids therefore fails here
   * instead of later on a null field.
   */
  @UiThread
  public WriteFontToolView_ViewBinding(final WriteFontToolView target, View source) {
    this.target = target;

    View view;
    target.vwtFontSizeOneIv = Utils.findRequiredViewAsType(source, R.id.vwt_font_size_one_iv, "field 'vwtFontSizeOneIv'", ImageView.class);
    target.vwtFontSizeTwoIv = Utils.findRequiredViewAsType(source, R.id.vwt_font_size_two_iv, "field 'vwtFontSizeTwoIv'", ImageView.class);
    target.vwtFontSizeThreeIv = Utils.findRequiredViewAsType(source, R.id.vwt_font_size_three_iv, "field 'vwtFontSizeThreeIv'", ImageView.class);
    target.vwtFontSizeLl = Utils.findRequiredViewAsType(source, R.id.vwt_font_size_ll, "field 'vwtFontSizeLl'", LinearLayout.class);
    // The row is first fetched as a plain View so that the same object can be cast into the target
    // field and also kept for unbind; castView fails if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.vwt_font_size_one_rl, "field 'vwtFontSizeOneRl' and method 'onFontSizeClick'");
    target.vwtFontSizeOneRl = Utils.castView(view, R.id.vwt_font_size_one_rl, "field 'vwtFontSizeOneRl'", RelativeLayout.class);
    viewFontSizeOneRl = view;
    // The clicked row is passed through as v. It is the only thing that tells apart the calls
    // coming from the three font-size rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vwt_font_size_two_rl, "field 'vwtFontSizeTwoRl' and method 'onFontSizeClick'");
    target.vwtFontSizeTwoRl = Utils.castView(view, R.id.vwt_font_size_two_rl, "field 'vwtFontSizeTwoRl'", RelativeLayout.class);
    viewFontSizeTwoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vwt_font_size_three_rl, "field 'vwtFontSizeThreeRl' and method 'onFontSizeClick'");
    target.vwtFontSizeThreeRl = Utils.castView(view, R.id.vwt_font_size_three_rl, "field 'vwtFontSizeThreeRl'", RelativeLayout.class);
    viewFontSizeThreeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeClick(v);
      }
    });
    // These image views, the color list and the tool container are only stored; no listeners are
    // attached to them.
    target.iwtLeft = Utils.findRequiredViewAsType(source, R.id.iwt_left, "field 'iwtLeft'", ImageView.class);
    target.iwtCenter = Utils.findRequiredViewAsType(source, R.id.iwt_center, "field 'iwtCenter'", ImageView.class);
    target.iwtRight = Utils.findRequiredViewAsType(source, R.id.iwt_right, "field 'iwtRight'", ImageView.class);
    target.iwtFontSize = Utils.findRequiredViewAsType(source, R.id.iwt_font_size, "field 'iwtFontSize'", ImageView.class);
    target.iwtEntry = Utils.findRequiredViewAsType(source, R.id.iwt_entry, "field 'iwtEntry'", ImageView.class);
    target.iwtFondColor = Utils.findRequiredViewAsType(source, R.id.iwt_fond_color, "field 'iwtFondColor'", ImageView.class);
    target.vwtColorRv = Utils.findRequiredViewAsType(source, R.id.vwt_color_rv, "field 'vwtColorRv'", RecyclerView.class);
    target.vwtMoreToolLl = Utils.findRequiredViewAsType(source, R.id.vwt_more_tool_ll, "field 'vwtMoreToolLl'", LinearLayout.class);
    // Only the listener is needed for this row, so it is never cast. All six rows below share
    // target.onClick, and the calls differ only by the v they pass.
    view = Utils.findRequiredView(source, R.id.iwt_left_rl, "method 'onClick'");
    viewLeftRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iwt_center_rl, "method 'onClick'");
    viewCenterRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iwt_right_rl, "method 'onClick'");
    viewRightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iwt_font_size_rl, "method 'onClick'");
    viewFontSizeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iwt_entry_rl, "method 'onClick'");
    viewEntryRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iwt_fond_color_rl, "method 'onClick'");
    viewFondColorRl = view;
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
    WriteFontToolView target = this.target;
    // Reading and clearing the target first means a second call hits this check and throws before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to every view it received in the constructor, including the
    // three font-size rows that also have listeners.
    target.vwtFontSizeOneIv = null;
    target.vwtFontSizeTwoIv = null;
    target.vwtFontSizeThreeIv = null;
    target.vwtFontSizeLl = null;
    target.vwtFontSizeOneRl = null;
    target.vwtFontSizeTwoRl = null;
    target.vwtFontSizeThreeRl = null;
    target.iwtLeft = null;
    target.iwtCenter = null;
    target.iwtRight = null;
    target.iwtFontSize = null;
    target.iwtEntry = null;
    target.iwtFondColor = null;
    target.vwtColorRv = null;
    target.vwtMoreToolLl = null;

    // Each listener is removed before its reference is dropped. These fields must be non-null
    // here, and they are, because the constructor assigns all nine or throws.
    viewFontSizeOneRl.setOnClickListener(null);
    viewFontSizeOneRl = null;
    viewFontSizeTwoRl.setOnClickListener(null);
    viewFontSizeTwoRl = null;
    viewFontSizeThreeRl.setOnClickListener(null);
    viewFontSizeThreeRl = null;
    viewLeftRl.setOnClickListener(null);
    viewLeftRl = null;
    viewCenterRl.setOnClickListener(null);
    viewCenterRl = null;
    viewRightRl.setOnClickListener(null);
    viewRightRl = null;
    viewFontSizeRl.setOnClickListener(null);
    viewFontSizeRl = null;
    viewEntryRl.setOnClickListener(null);
    viewEntryRl = null;
    viewFondColorRl.setOnClickListener(null);
    viewFondColorRl = null;
  }
}
