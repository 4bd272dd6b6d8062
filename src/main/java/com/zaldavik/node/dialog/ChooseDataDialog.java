/*
 * Shows a full-width bottom sheet with a title, a description, a four-column grid of icons and a
 * confirm button, and lets the user pick one icon. setData fills the texts and the grid and clears
 * the choice. onItemClick tracks the single chosen position, swapping the tapped cell to its
 * selected icon and the old cell back to its normal one. onClick on the confirm button hands the
 * chosen IconEntity to the listener and closes.
 */
package com.zaldavik.node.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavik.node.R;
import com.zaldavik.node.adapter.ChooseDataAdapter;
import app.database.IconEntity;

import java.util.List;

public class ChooseDataDialog extends Dialog implements View.OnClickListener, OnItemClickListener {
    private Context mContext;

    private TextView mDcdTitle;
    private TextView mDcdDesc;
    private TextView mDcdNext;
    private RecyclerView mDcdRv;

    private ChooseDataAdapter mChooseDataAdapter;
    /**
     * Index of the chosen item in the adapter's data, or -1 when nothing is chosen; onItemClick
     * compares against it and onClick reads it.
     */
    private int prePosition = -1;

    public ChooseDataDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ChooseDataDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.dialog_choose_data);

        // Makes the window transparent behind the layout, stretches it to the screen width, sizes
        // it to its content and pins it to the bottom edge with the menu animation.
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
        mDcdTitle = findViewById(R.id.dcd_title);
        mDcdDesc = findViewById(R.id.dcd_desc);
        mDcdNext = findViewById(R.id.dcd_next);
        mDcdRv = findViewById(R.id.dcd_rv);

        mDcdNext.setOnClickListener(this);

        mChooseDataAdapter = new ChooseDataAdapter();
        mDcdRv.setAdapter(mChooseDataAdapter);
        mDcdRv.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        mChooseDataAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置数据
     */
    public void setData(String title, String desc, String next, List<IconEntity> iconEntities) {
        mDcdTitle.setText(title);
        mDcdDesc.setText(desc);
        mDcdNext.setText(next);
        mChooseDataAdapter.setList(iconEntities);
        // Cleared because a new list makes the old index meaningless; without this, confirm could
        // return whatever item now sits at the old position.
        prePosition = -1;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dcd_next:
                // Taps on confirm with no chosen item or no listener are ignored and the dialog
                // stays open.
                if (mChooseDataSelectListener != null && prePosition != -1) {
                    IconEntity iconEntity = mChooseDataAdapter.getData().get(prePosition);
                    mChooseDataSelectListener.onChooseDataSelectConfirm(iconEntity);
                    prePosition = -1;
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the already chosen cell leaves everything as is.
        if (prePosition == position) {
            return;
        }
        // The tapped cell's view is cast to ImageView and given the selected icon. For example,
        // with nothing chosen, tapping 2 lights cell 2 and sets prePosition to 2; tapping 5 next
        // lights cell 5 and restores cell 2 to getIcon_n.
        if (prePosition == -1) {
            Glide.with(mContext).load(mChooseDataAdapter.getData().get(position).getIcon_s()).into((ImageView) view);
        } else {
            // The previous cell's view exists only while it is bound. If it has scrolled away this
            // is null, and the adapter draws getIcon_n when it binds the cell again.
            ImageView imageView = (ImageView) mChooseDataAdapter.getViewByPosition(prePosition, R.id.rcd_img);
            Glide.with(mContext).load(mChooseDataAdapter.getData().get(position).getIcon_s()).into((ImageView) view);
            if (imageView != null) {
                Glide.with(mContext).load(mChooseDataAdapter.getData().get(prePosition).getIcon_n()).into(imageView);
            }
        }

        prePosition = position;
    }


    // 选择数据后的确认回调
    public interface ChooseDataSelectListener {
        void onChooseDataSelectConfirm(IconEntity iconEntity);
    }

    private ChooseDataSelectListener mChooseDataSelectListener;

    public void setChooseDataSelectListener(ChooseDataSelectListener chooseDataSelectListener) {
        this.mChooseDataSelectListener = chooseDataSelectListener;
    }
}
