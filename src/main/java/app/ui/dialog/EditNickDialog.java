/*
 * Shows a centred dialog for typing a nickname of up to eight characters. It has a live character
 * count, a close button, and a confirm button that hands the nickname to a ConfirmListener. The
 * views are looked up in onCreate, which runs when the dialog is first shown, so they are null
 * before that. The text watcher keeps nick in step with the field, and confirm reads nick rather
 * than the field.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.sixjuneseq.nodesle.R;

public class EditNickDialog extends Dialog {

    public EditNickDialog(@NonNull Context context) {
        // The one-argument form uses DialogStyle as its theme.
        this(context, R.style.DialogStyle);
    }

    public EditNickDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Starts empty, so confirming before any typing shows the empty-name toast.
     */
    public String nick = "";

    public ImageView closeView;
    public TextView confirmView;
    public TextView numberView;
    public EditText nickEdit;
    public ConfirmListener confirmListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_edit_nick);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            layoutParams.gravity = Gravity.CENTER;

            window.setAttributes(layoutParams);
        }

        // Taps outside do not close the dialog; the close view does.
        this.setCanceledOnTouchOutside(false);
        closeView = findViewById(R.id.close);
        nickEdit = findViewById(R.id.edit);
        confirmView = findViewById(R.id.confirm);
        numberView = findViewById(R.id.edit_num);

        initListeners();
    }

    public interface ConfirmListener {

        void onConfirm(String nick);
    }

    public void setOnConfirmClickListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public final void initListeners() {
        nickEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The nickname is limited to 8 characters
                boolean tooLong = s.toString().length() > 8;
                if (tooLong) {
                    Toast.makeText(getContext(), "最多只能八个字符哦~", Toast.LENGTH_SHORT).show();
                }
                // Only nick is cut. With ten characters typed, nick holds the first eight and the
                // counter shows 8, while the field keeps all ten.
                nick = tooLong ? s.subSequence(0, 8).toString() : s.toString();
                numberView.setText(getContext().getResources().getString(R.string.edit_nick_num, "" + nick.length()));
            }
        });
        closeView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            if (nick.equals("")) {
                Toast.makeText(getContext(), "还没有输入要修改的昵称哦", Toast.LENGTH_SHORT).show();
                return;
            }
            // Called without a null check, so setOnConfirmClickListener must be called before the
            // user can confirm.
            confirmListener.onConfirm(nick);
            dismiss();
        });
    }
}
