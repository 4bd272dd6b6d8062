/*
 * Shows a full-width bottom menu with an edit row and a delete row, reports the tapped row to a
 * MenuListener as a number, then closes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sixjuneseq.nodesle.R;

public class DiaryMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setMenuListener is called; it is read on every tap.
     */
    public MenuListener menuListener;

    public interface MenuListener {

        void onMenuItemSelected(int index);
    }

    public DiaryMenuDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * findViewById in bindClickListeners works only after setContentView, so the layout is set
     * first.
     */
    public DiaryMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_look_diary_moew);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        window.setWindowAnimations(R.style.main_menu_animStyle);
        setCancelable(true);

        bindClickListeners();
    }


    @Override
    public void onClick(View v) {
        // Without a listener the tap returns before dismiss, so the menu stays open until it is
        // cancelled.
        if (menuListener == null) {
            return;
        }
        // 1 = edit, 2 = delete
        switch (v.getId()) {
            case R.id.dldm_edit_ll:
                menuListener.onMenuItemSelected(1);
                break;
            case R.id.dldm_delete_ll:
                menuListener.onMenuItemSelected(2);
                break;
            // Any other view id sends no code but still closes the menu.
            default:
                break;
        }
        dismiss();
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public final void bindClickListeners() {
        findViewById(R.id.dldm_delete_ll).setOnClickListener(this);
        findViewById(R.id.dldm_edit_ll).setOnClickListener(this);
    }
}
