/*
 * Shows a centred dialog where the user types a nickname and confirms it. onCreate builds the
 * layout and window, looks up the views and then wires them in init. A text watcher copies the
 * text, cut to eight characters, into nickStr and updates the count label. The confirm button
 * passes nickStr to the listener and closes, or shows a toast when it is empty, while the close
 * button just dismisses.
 */
package com.zaldavik.node.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.zaldavik.node.R;

public class EditNickDlg extends Dialog {
    /**
     * Nickname as last seen by the text watcher, never longer than eight characters; it starts
     * empty, so confirming before any typing shows the empty-name toast.
     */
    private String nickStr = "";

    public EditNickDlg(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    public EditNickDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_nick);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        // Touches outside do not close it; only the close button, confirm or the back key dismiss
        // it.
        setCanceledOnTouchOutside(false);

        close = findViewById(R.id.close);
        edit = findViewById(R.id.edit);
        confirm = findViewById(R.id.confirm);
        editNum = findViewById(R.id.edit_num);

        init();
    }

    private void init() {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                boolean isTip = len > 8;
                if (isTip) {
                    Toast.makeText(getContext(),"\u6700\u591a\u53ea\u80fd\u516b\u4e2a\u5b57\u7b26\u54e6~",Toast.LENGTH_SHORT).show();
                }
                // Only nickStr is cut; the field keeps what was typed. For example, typing ten
                // characters shows the toast, keeps the first eight in nickStr, and the label
                // shows 8.
                nickStr = isTip ? s.subSequence(0, 8).toString() : s.toString();
                // The count is passed as a string into the edit_nick_num format resource.
                editNum.setText(getContext().getResources().getString(R.string.edit_nick_num, nickStr.length() + ""));
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty means nothing has been typed yet or the field was cleared, since nickStr
                // follows every edit.
                if (nickStr.equals("")){
                    Toast.makeText(getContext(),"\u8fd8\u6ca1\u6709\u8f93\u5165\u8981\u4fee\u6539\u7684\u6635\u79f0\u54e6",Toast.LENGTH_SHORT).show();
                }else {
                    // setOnConfirmClickListener must be called before the user can confirm.
                    listener.confirm(nickStr);
                    dismiss();
                }
            }
        });
    }

    // 确定按钮的事件回调
    public interface OnConfirmClickListener {
        void confirm(String str);
    }

    private OnConfirmClickListener listener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    private ImageView close;
    private EditText edit;
    private TextView confirm, editNum;
}
