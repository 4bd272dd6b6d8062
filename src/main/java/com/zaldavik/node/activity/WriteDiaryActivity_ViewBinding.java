/*
 * Binds the diary-writing screen's views into the activity's fields and sends clicks on eight of
 * them to the activity's one onClick(View). The constructor looks up each view by id under the
 * given root and stores it on the activity. For each clickable view it also keeps its own
 * reference, so unbind can detach that view's listener later. unbind runs after the constructor
 * and at most once; it clears the activity's fields and then the listeners.
 */
package com.zaldavik.node.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavik.node.view.WriteFontToolView;
import com.sixjuneseq.nodesle.R;
import com.youth.banner.Banner;

public class WriteDiaryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how unbind detects
   * that it was already called.
   */
  public WriteDiaryActivity target;

  /**
   * This field and the seven like it below hold the clickable views only so that unbind can remove
   * their listeners; the activity's own fields are nulled separately.
   */
  public View backView;

  public View addImgView;

  public View deleteImgView;

  public View weatherView;

  public View writeView;

  public View moodView;

  public View eventView;

  public View addContentView;

  @UiThread
  public WriteDiaryActivity_ViewBinding(WriteDiaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the text names the field and
    // method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.awd_back, "field 'awdBack' and method 'onClick'");
    target.awdBack = Utils.castView(view, R.id.awd_back, "field 'awdBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. Every clickable view here calls the same
    // onClick, which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.awd_write, "field 'awdWrite' and method 'onClick'");
    target.awdWrite = Utils.castView(view, R.id.awd_write, "field 'awdWrite'", ImageView.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tool view, title edit text, title, content container and banner get no listener, so no
    // reference to them is kept for unbind.
    target.awdWriteToolView = Utils.findRequiredViewAsType(source, R.id.awd_write_tool_view, "field 'awdWriteToolView'", WriteFontToolView.class);
    view = Utils.findRequiredView(source, R.id.awd_add_img, "field 'awdAddImg' and method 'onClick'");
    target.awdAddImg = Utils.castView(view, R.id.awd_add_img, "field 'awdAddImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.awd_delete_img, "field 'awdDeleteImg' and method 'onClick'");
    target.awdDeleteImg = Utils.castView(view, R.id.awd_delete_img, "field 'awdDeleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.awdTitleEt = Utils.findRequiredViewAsType(source, R.id.awd_title_et, "field 'awdTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.awd_weather_tv, "field 'awdWeatherTv' and method 'onClick'");
    target.awdWeatherTv = Utils.castView(view, R.id.awd_weather_tv, "field 'awdWeatherTv'", TextView.class);
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.awd_mood_tv, "field 'awdMoodTv' and method 'onClick'");
    target.awdMoodTv = Utils.castView(view, R.id.awd_mood_tv, "field 'awdMoodTv'", TextView.class);
    moodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.awd_event_tv, "field 'awdEventTv' and method 'onClick'");
    target.awdEventTv = Utils.castView(view, R.id.awd_event_tv, "field 'awdEventTv'", TextView.class);
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.awdTitle = Utils.findRequiredViewAsType(source, R.id.awd_title, "field 'awdTitle'", TextView.class);
    target.awdContentContainer = Utils.findRequiredViewAsType(source, R.id.awd_content_container, "field 'awdContentContainer'", LinearLayout.class);
    target.awdBanner = Utils.findRequiredViewAsType(source, R.id.awd_banner, "field 'awdBanner'", Banner.class);
    // This view is stored as a plain View with no cast, so any view type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.awd_add_content, "field 'awd_add_content' and method 'onClick'");
    target.awd_add_content = view;
    addContentView = view;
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
    WriteDiaryActivity target = this.target;
    // Because target is nulled before anything else, a second call fails here, before it reaches
    // the listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awdBack = null;
    target.awdWrite = null;
    target.awdWriteToolView = null;
    target.awdAddImg = null;
    target.awdDeleteImg = null;
    target.awdTitleEt = null;
    target.awdWeatherTv = null;
    target.awdMoodTv = null;
    target.awdEventTv = null;
    target.awdTitle = null;
    target.awdContentContainer = null;
    target.awdBanner = null;
    target.awd_add_content = null;

    // Each listener captured the activity, so removing them keeps views that outlive this binding
    // from holding on to it.
    backView.setOnClickListener(null);
    backView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    moodView.setOnClickListener(null);
    moodView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    addContentView.setOnClickListener(null);
    addContentView = null;
    writeView.setOnClickListener(null);
    writeView = null;
  }
}
