/*
 * Shows a full-width bottom sheet with two rows, edit and delete, and reports which one was tapped
 * through LDAMoreListener. Both rows share onClick, which maps edit to type 1 and delete to type 2
 * and then dismisses.
 */
package com.zaldavik.node.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zaldavik.node.R;

/**
 * 查看日记的 “更多”弹窗（底部弹窗）
 */
public class LDA_MoreDialog extends Dialog implements View.OnClickListener {

    private int prePosition = -1;

    public LDA_MoreDialog(@NonNull Context context) {
        this(context, 0);
    }

    public LDA_MoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_look_diary_moew);

        // Transparent window stretched to the screen width, sized to its content and anchored to
        // the bottom with the menu animation.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.alpha = 1.0f;
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(localLayoutParams);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        setCancelable(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.dldm_delete_ll).setOnClickListener(this);
        findViewById(R.id.dldm_edit_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing and the sheet stays open, since dismiss is
        // skipped too.
        if (mLDAMoreListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.dldm_delete_ll:
                // 删除
                mLDAMoreListener.onItemClick(2);
                break;
            case R.id.dldm_edit_ll:
                // 编辑
                mLDAMoreListener.onItemClick(1);
                break;
        }
        // Reached after either row once a listener exists, so the sheet closes right after the
        // listener runs.
        dismiss();
    }


    // more 的 点击事件
    public interface LDAMoreListener {
        void onItemClick(int type);
    }

    private LDAMoreListener mLDAMoreListener;

    public void setLDAMoreListener(LDAMoreListener mLDAMoreListener) {
        this.mLDAMoreListener = mLDAMoreListener;
    }
}
