/*
 * Shows a feedback form with a content field and an account field, both length-limited in
 * onCreate. When ok is pressed, each field must hold non-blank text after trimming; the first
 * empty field gets a toast and the method stops. When both are filled, a confirmation toast is
 * shown and the screen closes; the entered text is not passed anywhere in this class.
 */
package com.zaldavik.node.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.sixjuneseq.nodesle.R;

import app.common.core.util.KeyboardUtils;

@Route(path = "/app/feedback")
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.account)
    EditText account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Limits input to 225 characters for the content and 80 for the account.
        KeyboardUtils.setMaxLength(content, 225);
        KeyboardUtils.setMaxLength(account, 80);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // trim() makes a field that holds only spaces count as empty.
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    showToast("内容不能为空哦");
                    return;
                }
                if (TextUtils.isEmpty(account.getText().toString().trim())) {
                    showToast("内容不能为空哦");
                    return;
                }
                showToast("反馈成功，我们将跟进处理");
                finish();
                break;
        }
    }
}
