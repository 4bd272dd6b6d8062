/*
 * Text-formatting toolbar that lets the user pick an alignment, one of three font sizes, an entry
 * toggle and a text color, and reports each pick to a WriteFontToolClickListener. The constructor
 * first inflates the layout and wires a horizontal color list, then fills that list from
 * colorValues, so initView must run before initColors. setData restores highlights from a
 * DiaryEntity. The color selection lives in selectedIndex and selectedColor, which ColorAdapter
 * reads while binding and selectColor updates on click. The font-size and color buttons share one
 * expandable panel, and showTool switches it between the two.
 */
package com.zaldavik.node.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DiaryEntity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sixjuneseq.nodesle.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.ToastUtils;

/**
 * @描述 文字编辑工具栏
 **/
public class WriteFontToolView extends LinearLayout implements OnItemClickListener {

    @BindView(R.id.iwt_entry)
    public ImageView iwtEntry;
    @BindView(R.id.iwt_font_size)
    public ImageView iwtFontSize;
    @BindView(R.id.iwt_fond_color)
    public ImageView iwtFondColor;
    @BindView(R.id.iwt_left)
    public ImageView iwtLeft;
    @BindView(R.id.iwt_center)
    public ImageView iwtCenter;
    @BindView(R.id.iwt_right)
    public ImageView iwtRight;
    @BindView(R.id.vwt_color_rv)
    public RecyclerView vwtColorRv;
    @BindView(R.id.vwt_more_tool_ll)
    public LinearLayout vwtMoreToolLl;
    @BindView(R.id.vwt_font_size_one_rl)
    public RelativeLayout vwtFontSizeOneRl;
    @BindView(R.id.vwt_font_size_one_iv)
    public ImageView vwtFontSizeOneIv;
    @BindView(R.id.vwt_font_size_two_rl)
    public RelativeLayout vwtFontSizeTwoRl;
    @BindView(R.id.vwt_font_size_two_iv)
    public ImageView vwtFontSizeTwoIv;
    @BindView(R.id.vwt_font_size_three_rl)
    public RelativeLayout vwtFontSizeThreeRl;
    @BindView(R.id.vwt_font_size_three_iv)
    public ImageView vwtFontSizeThreeIv;
    @BindView(R.id.vwt_font_size_ll)
    public LinearLayout vwtFontSizeLl;

    public Context context;
    public View contentView;
    /**
     * Mirrors the color of the selected cell. It is written by setData, by ColorAdapter when it
     * binds the selected cell, and by selectColor.
     */
    public int selectedColor;
    /**
     * Palette shown in the color list, one cell per entry in this order. The twelve values are
     * distinct, which ColorAdapter relies on when it looks up a cell's index by its value.
     */
    public int[] colorValues= {0xff181a18, 0xfff5a002, 0xfffb5a2f, 0xff36bc99 ,
            0xff43f90c,0xfff802f6, 0xff022df8, 0xffecf802,
            0xff02f8e8, 0xffea0f8e, 0xff1fcb91, 0xfffca884};


    public ColorAdapter colorAdapter;
    /**
     * 已选中的Item索引
     */
    public int selectedIndex = 0;
    public List<Integer> colors;
    public LinearLayoutManager layoutManager;

    public WriteFontToolView(@NonNull Context context) {
        this(context,null);
    }

    public WriteFontToolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }



    public WriteFontToolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initColors();
    }

    /**
     * 设置监听
     */
    public void setWriteFontToolClickListener(WriteFontToolClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 工具栏点击事件回调
     */
    public interface WriteFontToolClickListener {

        /**
         * 点击对齐方式
         */
        void onAlignChanged(int align);

        /**
         * 点击字体颜色
         */
        void onColorChanged(@ColorInt int color);

        /**
         * 点击字号
         */
        void onFontSizeChanged(int fontSize);

        /**
         * 点击entry按钮
         */
        void onEntryChanged(boolean isEntry);
    }

    /**
     * Set through setWriteFontToolClickListener. The font-size and color paths check it for null
     * and show a toast instead, but the alignment and entry branches of onClick call it without a
     * check, so it must be set before those buttons are used.
     */
    public WriteFontToolClickListener clickListener;


    /**
     * 更新数据
     */
    public void setData(DiaryEntity diaryEntity) {
        // Values 1, 2 and 3 match the codes onClick reports to onAlignChanged for left, center and
        // right. Only the matching icon is switched to its selected state, and the others are left
        // as they are.
        int align = diaryEntity.getAlignment();
        if (align == 1) {
            iwtLeft.setBackgroundResource(R.mipmap.icon_align_left_s);
        } else if (align == 2) {
            iwtCenter.setBackgroundResource(R.mipmap.icon_center_s);
        } else if (align == 3) {
            iwtRight.setBackgroundResource(R.mipmap.icon_align_right_s);
        }

        int fontSize = diaryEntity.getFontSize();
        // Sizes 16, 14 and 12 are the values selectFontSize reports for buttons one, two and
        // three. Any other size highlights none of them.
        if (fontSize == 16) {
            vwtFontSizeOneRl.setBackgroundResource(R.drawable.bg_font_size_s);
            vwtFontSizeOneIv.setBackgroundResource(R.mipmap.icon_font_size_one_s);
        } else if (fontSize == 14) {
            vwtFontSizeTwoRl.setBackgroundResource(R.drawable.bg_font_size_s);
            vwtFontSizeTwoIv.setBackgroundResource(R.mipmap.icon_font_size_two_s);
        } else if (fontSize == 12) {
            vwtFontSizeThreeRl.setBackgroundResource(R.drawable.bg_font_size_s);
            vwtFontSizeThreeIv.setBackgroundResource(R.mipmap.icon_font_size_three_s);
        }

        // When the entry flag is off, entryChecked and the icon keep whatever state they already
        // had.
        if (diaryEntity.isEntry()) {
            iwtEntry.setBackgroundResource(R.mipmap.icon_entry_s);
            entryChecked = true;
        }


        //设置选中色块
        selectedColor = diaryEntity.getTextColor();
        // indexOf compares Integer values, so a color outside colorValues gives -1 and no cell is
        // marked, while the second palette value gives 1.
        selectedIndex = colorAdapter.getData().indexOf(diaryEntity.getTextColor());
    }

    /**
     * 颜色适配器
     */
    public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        /**
         * Binds each palette color to a ColorView cell from the rv_color_view layout.
         */
        public ColorAdapter() {
            super(R.layout.rv_color_view);
        }

        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            ColorView colorView = helper.getView(R.id.rcv_color_view);
            colorView.setPaintColor(item);
            // Because this runs on every bind, a cell scrolled back into view regains or loses its
            // ring according to the current selectedIndex.
            int posIndex = getItemPosition(item);
            //选中当前索引对应的色块
            if (posIndex == selectedIndex) {
                colorView.setSelectStatus(true);
                //记录选中的颜色
                selectedColor = colorView.getBackColor();
            } else {
                colorView.setSelectStatus(false);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicking the cell that is already selected does nothing and sends no callback.
        if (selectedIndex == position) {
            return;
        }
        // selectColor casts this view to ColorView, so the clicked item view must itself be the
        // ColorView.
        selectColor(position, view,true);
    }


    @OnClick({R.id.iwt_fond_color_rl, R.id.iwt_font_size_rl, R.id.iwt_left_rl, R.id.iwt_center_rl, R.id.iwt_right_rl, R.id.iwt_entry_rl})
    public void onClick(View view) {
        // Every button first collapses the panel and resets the size and color icons, so clicking
        // the size or color button again reopens the panel instead of closing it.
        resetToolIcons();
        switch (view.getId()) {
            case R.id.iwt_fond_color_rl:
                showTool(2);
                break;
            case R.id.iwt_font_size_rl:
                showTool(1);
                break;
            case R.id.iwt_left_rl :
                // Each alignment branch deselects the other two icons before selecting its own, so
                // only one alignment icon shows as selected.
                iwtCenter.setBackgroundResource(R.mipmap.icon_center_n);
                iwtRight.setBackgroundResource(R.mipmap.icon_align_right_n);
                iwtLeft.setBackgroundResource(R.mipmap.icon_align_left_s);
                clickListener.onAlignChanged(1);
                break;
            case R.id.iwt_center_rl :
                iwtLeft.setBackgroundResource(R.mipmap.icon_align_left_n);
                iwtRight.setBackgroundResource(R.mipmap.icon_align_right_n);
                iwtCenter.setBackgroundResource(R.mipmap.icon_center_s);
                clickListener.onAlignChanged(2);
                break;
            case R.id.iwt_right_rl :
                iwtLeft.setBackgroundResource(R.mipmap.icon_align_left_n);
                iwtCenter.setBackgroundResource(R.mipmap.icon_center_n);
                iwtRight.setBackgroundResource(R.mipmap.icon_align_right_s);
                clickListener.onAlignChanged(3);
                break;
            case R.id.iwt_entry_rl :
                // Flips entryChecked and reports the new state, with the icon following the flag.
                if (!entryChecked) {
                    iwtEntry.setBackgroundResource(R.mipmap.icon_entry_s);
                    entryChecked = true;
                } else {
                    iwtEntry.setBackgroundResource(R.mipmap.icon_entry_n);
                    entryChecked = false;
                }
                clickListener.onEntryChanged(entryChecked);
                break;
            default:
                break;
        }
    }

    /**
     * entry按钮是否选中
     */
    public boolean entryChecked = false;


    /**
     * 重置字体大小的item
     */
    @OnClick({R.id.vwt_font_size_one_rl, R.id.vwt_font_size_two_rl, R.id.vwt_font_size_three_rl})
    public void onFontSizeClick(View view) {
        if (clickListener == null) {
            ToastUtils.show(context,"请先实现WriteFontToolClickListener接口");
            return;
        }
        switch (view.getId()){
            case R.id.vwt_font_size_one_rl :
                // Button positions 1 to 3 are turned into the sizes 16, 14 and 12 inside
                // selectFontSize.
                selectFontSize(1);
                break;
            case R.id.vwt_font_size_two_rl :
                selectFontSize(2);
                break;
            case R.id.vwt_font_size_three_rl :
                selectFontSize(3);
                break;
        }
    }


    /**
     * 隐藏更多工具栏
     */
    public final void resetToolIcons() {
        // Only the two panel-opening buttons are reset here. The alignment, font-size and entry
        // highlights are kept.
        iwtFontSize.setBackgroundResource(R.mipmap.icon_font_size_n);
        iwtFondColor.setBackgroundResource(R.mipmap.icon_fond_color_n);
        vwtMoreToolLl.setVisibility(GONE);
    }

    /**
     * 重置字号选择
     */
    public final void selectFontSize(int position) {
        // All three size buttons are cleared first so that only the chosen one ends up
        // highlighted.
        vwtFontSizeOneRl.setBackgroundResource(R.drawable.bg_font_size_n);
        vwtFontSizeTwoRl.setBackgroundResource(R.drawable.bg_font_size_n);
        vwtFontSizeThreeRl.setBackgroundResource(R.drawable.bg_font_size_n);

        vwtFontSizeOneIv.setBackgroundResource(R.mipmap.icon_font_size_one_n);
        vwtFontSizeTwoIv.setBackgroundResource(R.mipmap.icon_font_size_two_n);
        vwtFontSizeThreeIv.setBackgroundResource(R.mipmap.icon_font_size_three_n);


        switch (position) {
            case 1 :
                vwtFontSizeOneRl.setBackgroundResource(R.drawable.bg_font_size_s);
                vwtFontSizeOneIv.setBackgroundResource(R.mipmap.icon_font_size_one_s);
                clickListener.onFontSizeChanged(16);
                break;
            case 2 :
                vwtFontSizeTwoRl.setBackgroundResource(R.drawable.bg_font_size_s);
                vwtFontSizeTwoIv.setBackgroundResource(R.mipmap.icon_font_size_two_s);
                clickListener.onFontSizeChanged(14);
                break;
            // Any position other than 1 or 2 selects the smallest size, 12.
            default :
                vwtFontSizeThreeRl.setBackgroundResource(R.drawable.bg_font_size_s);
                vwtFontSizeThreeIv.setBackgroundResource(R.mipmap.icon_font_size_three_s);
                clickListener.onFontSizeChanged(12);
                break;
        }
    }

    /**
     * 选择颜色
     * @param position 索引
     * @param view 目标view
     * @param selected 新item的选中状态
     */
    public final void selectColor(int position, View view,boolean selected) {
        // The old cell has no view when it is not laid out, including when selectedIndex is -1;
        // the adapter clears its mark when it binds it again.
        ColorView oldColorView = (ColorView)colorAdapter.getViewByPosition(selectedIndex, R.id.rcv_color_view);
        //取消老item选中状态
        if (oldColorView != null) {
            oldColorView.setSelectStatus(false);
        }
        //设置新item选中状态
        ColorView newColorView = (ColorView)view;
        // The new cell is marked directly instead of waiting for a rebind. The adapter's next bind
        // gives the same result because selectedIndex is updated right after.
        newColorView.setSelectStatus(selected);
        //记录索引
        selectedIndex = position;
        // Read from the view rather than from the palette array, so it is the color the cell was
        // last bound with.
        selectedColor = newColorView.getBackColor();
        //监听
        if (clickListener == null) {
            ToastUtils.show(context,"请先实现WriteFontToolClickListener接口");
            return;
        }
        clickListener.onColorChanged(selectedColor);
    }


    public final void initColors() {
        colors = new ArrayList<>();
        for (int colorValue : colorValues) {
            colors.add(colorValue);
        }
        // setList hands the boxed palette to the adapter, which draws one ColorView per entry.
        // colorAdapter must already exist from initView.
        colorAdapter.setList(colors);
    }


    public final void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_write_text, this, true);
        ButterKnife.bind(this, contentView);
        // Horizontal layout so the palette scrolls sideways in a single row.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        vwtColorRv.setLayoutManager(layoutManager);
        colorAdapter = new ColorAdapter();
        vwtColorRv.setAdapter(colorAdapter);
        // This view handles item clicks itself through onItemClick.
        colorAdapter.setOnItemClickListener(this);
    }

    /**
     * 显示更多工具列表
     * @param type 1:字号 2：字体颜色
     */
    public final void showTool(int type) {
        vwtMoreToolLl.setVisibility(VISIBLE);
        // Type 1 shows the size row and hides the color list. Any other type, such as the 2 that
        // onClick passes, does the reverse.
        if (type == 1) {
            vwtColorRv.setVisibility(GONE);
            vwtFontSizeLl.setVisibility(VISIBLE);
            iwtFontSize.setBackgroundResource(R.mipmap.icon_font_size_s);
        } else {
            vwtColorRv.setVisibility(VISIBLE);
            vwtFontSizeLl.setVisibility(GONE);
            iwtFondColor.setBackgroundResource(R.mipmap.icon_fond_color_s);
        }
    }


}
