package com.diary.core.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether to log out. Confirming runs the callback and closes; cancelling only closes.
 */
public class LogoutDialog extends AlertDialog {

    public LogoutDialog(Context context, Runnable onConfirm) {
        super(context);
        setMessage("确定要退出登录吗？");
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> onConfirm.run());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
