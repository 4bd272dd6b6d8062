/*
 * Compound input row that inflates a layout holding an indicator image and a text field, then
 * binds both with ButterKnife. It exposes only the indicator's visibility and the trimmed text,
 * and both accessors check for a null field first.
 */
package com.zaldavik.node.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sixjuneseq.nodesle.R;

public class MyEditText extends LinearLayout {

    @BindView(R.id.vmetv_indicator)
    public ImageView vmetvIndicator;
    @BindView(R.id.vmetv_content)
    public EditText vmetvContent;
    public View rootView;
    public Context context;

    public MyEditText(Context context) {
        this(context,null);
    }

    public MyEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        // Attaching to this makes the inflated views children of this LinearLayout, and the
        // returned root is this view, which ButterKnife then searches.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_my_edit_text_view, this, true);
        ButterKnife.bind(this, rootView);
        init();
    }


    /**
     * 初始化配置
     */
    public final void init() {

    }

    /**
     * 设置指示图标是否显示
     */
    public void setIndicatorVisible(boolean visible) {
        if (vmetvIndicator == null) {
            return;
        }
        if (visible) {
            vmetvIndicator.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden indicator gives up its space in the row.
            vmetvIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 获取内容 null->""
     */
    public String getContent() {
        if (vmetvContent == null) {
            return "";
        }
        // Whitespace-only input trims to an empty string, so callers get "" rather than spaces.
        String str = vmetvContent.getText().toString().trim();
        return TextUtils.isEmpty(str) ? "" : str;
    }

}
