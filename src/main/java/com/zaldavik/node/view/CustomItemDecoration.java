/*
 * Spaces the items of a horizontal RecyclerView so the first and last items can sit centered on
 * screen. For each item it measures the child with id rdd_rl and derives the side gap that would
 * center an item of that width. It then writes the chosen left and right values into the item's
 * own layout margins rather than into outRect.
 */
package com.zaldavik.node.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sixjuneseq.nodesle.R;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    public int sideMargin = 0;
    public int spacing = 8;

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        return width;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RelativeLayout cardView = view.findViewById(R.id.rdd_rl);
        cardView.measure(0,0);
        //获取当前item的宽度
        int width=cardView.getMeasuredWidth()+dpToPx(10);
        //获取屏幕的宽度
        int screenW=CustomItemDecoration.getScreenWidth(view.getContext());
        //sideMargin是item居中时两侧的留白
        sideMargin = screenW / 2 - width / 2;
        //item的位置和总数
        int itemPosition = parent.getChildAdapterPosition(view);
        // Index of the last item. With a single item it is 0, so the first-item branch handles
        // that item.
        int count = parent.getAdapter().getItemCount() - 1;
        int left,right;
        //设置头尾距离
        if (itemPosition == 0) {//第一个模块设置左边全边框，右边正常间距
            // When the centering gap is smaller than the normal spacing, the end item gets
            // sideMargin on both sides.
            if (sideMargin>= dpToPx(spacing)) {
                left = sideMargin;
                right = dpToPx(spacing);
            } else {
                left=sideMargin;
                right=sideMargin;
            }
        } else if (itemPosition==count) {//最后一个模块设置左边正常间距，右边全边框
            left = dpToPx(spacing);
            if (sideMargin>= dpToPx(spacing)){
                right= sideMargin;
            } else {
                right =sideMargin;
                left =sideMargin;
            }
        } else {//中间的模块都平均分即可
            left = dpToPx(spacing);
            right = dpToPx(spacing);
        }
        RecyclerView.LayoutParams layoutParams =(RecyclerView.LayoutParams) view.getLayoutParams();
        // Top and bottom margins are a fixed 10 px and are not converted from dp.
        layoutParams.setMargins(left,10,right,10);
        view.setLayoutParams(layoutParams);
        super.getItemOffsets(outRect, view, parent, state);
    }

    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
