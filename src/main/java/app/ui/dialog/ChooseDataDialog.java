/*
 * Shows a full-width bottom dialog with a title, a description, a button and a four-column grid of
 * IconEntity items. Tapping an item marks it by swapping its normal icon for its selected one and
 * records its position in selectedIndex. Tapping the button passes that item to the
 * DataChosenListener and dismisses the dialog. setContent fills the views and clears the pick, so
 * it is the call to make before the dialog is shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.IconEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavik.node.adapter.ChooseDataAdapter;
import com.sixjuneseq.nodesle.R;

import java.util.List;

public class ChooseDataDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    public Context context;
    public TextView titleView;
    public TextView descView;
    public TextView nextButton;
    public RecyclerView recyclerView;
    public DataChosenListener listener;
    public ChooseDataAdapter adapter;
    /**
     * Position of the picked item in the adapter's list, or -1 when nothing is picked.
     */
    public int selectedIndex = -1;

    public ChooseDataDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The layout is set before the window is adjusted and before initViews, since findViewById
     * finds nothing until the content view exists. A theme of 0 gives the dialog the default
     * theme.
     */
    public ChooseDataDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_choose_data);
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
        initViews();
    }

    public interface DataChosenListener {

        void onDataChosen(IconEntity iconEntity);
    }

    /**
     * Only the button is wired to this handler. With no listener or no pick, the tap is ignored
     * and the dialog stays open. Otherwise the pick is cleared before dismissing, so the next
     * showing starts with nothing picked.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (selectedIndex == -1) {
            return;
        }
        IconEntity data = adapter.getData().get(selectedIndex);
        listener.onDataChosen(data);
        selectedIndex = -1;
        dismiss();
    }

    public final void initViews() {
        titleView = findViewById(R.id.dcd_title);
        descView = findViewById(R.id.dcd_desc);
        nextButton = findViewById(R.id.dcd_next);
        recyclerView = findViewById(R.id.dcd_rv);
        nextButton.setOnClickListener(this);
        adapter = new ChooseDataAdapter();
        recyclerView.setAdapter(adapter);
        // The grid has four columns and scrolls vertically. The item listener is set on the
        // adapter so that item taps reach onItemClick.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        adapter.setOnItemClickListener(this);
    }

    public void setOnDataChosenListener(DataChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Views exist from the constructor, so this can be called before show(). A pick from the
     * previous list, left by cancelling, is dropped.
     */
    public void setContent(String title, String desc, String btnText, List<IconEntity> data) {
        titleView.setText(title);
        descView.setText(desc);
        nextButton.setText(btnText);
        adapter.setList(data);
        selectedIndex = -1;
    }

    // Shows the selected icon on the clicked item and restores the normal icon on the previous selection
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Tapping the item that is already picked does nothing, so a pick can be changed but not
        // removed. For example, with item 2 picked, tapping item 5 loads item 5's selected icon,
        // loads item 2's normal icon and sets selectedIndex to 5.
        if (selectedIndex == position) {
            return;
        }
        if (selectedIndex == -1) {
            Glide.with(context).load(adapter.getData().get(position).getIcon_s()).into((ImageView) view);
        } else {
            ImageView v = (ImageView) adapter.getViewByPosition(selectedIndex, R.id.rcd_img);
            Glide.with(context).load(adapter.getData().get(position).getIcon_s()).into((ImageView) view);
            // The previous item's image is missing when it has scrolled away; the adapter draws
            // its normal icon when it binds it again.
            if (v != null) {
                Glide.with(context).load(adapter.getData().get(selectedIndex).getIcon_n()).into(v);
            }
        }
        // Updated only after the images have been swapped, so selectedIndex always points to the
        // item showing the selected icon.
        selectedIndex = position;
    }
}
