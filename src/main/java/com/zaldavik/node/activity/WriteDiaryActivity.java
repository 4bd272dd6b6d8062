/*
 * Screen for writing a new diary entry or editing one passed in through the router, holding the
 * entry in diaryEntity while the user edits it. onCreate binds views, injects the entry, runs
 * loadDiary to open the DAOs and either build a default entry or copy an existing one into the
 * views, then runs initView to wire the font toolbar, image banner and option dialog. Toolbar and
 * dialog callbacks write their choices straight into diaryEntity, and the content boxes and picked
 * image paths live in two lists. save validates the form, looks up today's year, month and day
 * rows, stores the entry under the day row's start time, then writes the three rows back and
 * closes the screen.
 */
package com.zaldavik.node.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.appbase.common.util.StringUtils;
import com.dasc.base_self_innovate.base_.BaseActivity;
import app.common.core.util.DateFormatUtil;
import app.common.core.util.DensityUtils;
import app.common.core.util.KeyboardUtils;
import app.ui.dialog.ChooseDataDialog;
import app.database.DaoSession;
import app.database.DayEntity;
import app.database.DiaryEntity;
import app.database.IconEntity;
import app.database.MonthEntity;
import app.database.YearEntity;
import app.diary.core.util.DaoManager;
import app.diary.core.util.TimeUtil;
import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.DiaryEntityDao;
import com.zaldavik.node.db.IconEntityDao;
import com.zaldavik.node.db.MonthEntityDao;
import com.zaldavik.node.db.YearEntityDao;
import com.zaldavik.node.view.MyEditText;
import com.zaldavik.node.view.WriteFontToolView;
import com.sixjuneseq.nodesle.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.functions.Action1;

@Route(path = "/app/WRITE_DIARY")
public class WriteDiaryActivity extends BaseActivity {

    @BindView(R.id.awd_add_img)
    public ImageView awdAddImg;
    @BindView(R.id.awd_back)
    public ImageView awdBack;
    @BindView(R.id.awd_banner)
    public Banner awdBanner;
    @BindView(R.id.awd_content_container)
    public LinearLayout awdContentContainer;
    @BindView(R.id.awd_delete_img)
    public ImageView awdDeleteImg;
    @BindView(R.id.awd_event_tv)
    public TextView awdEventTv;
    @BindView(R.id.awd_mood_tv)
    public TextView awdMoodTv;
    @BindView(R.id.awd_title)
    public TextView awdTitle;
    @BindView(R.id.awd_title_et)
    public EditText awdTitleEt;
    @BindView(R.id.awd_weather_tv)
    public TextView awdWeatherTv;
    @BindView(R.id.awd_write)
    public ImageView awdWrite;
    @BindView(R.id.awd_write_tool_view)
    public WriteFontToolView awdWriteToolView;
    @BindView(R.id.awd_add_content)
    public View awd_add_content;
    /**
     * Kept in step with the children of awdContentContainer because addContentEdit appends to
     * both; the font callbacks and save walk this list.
     */
    public List<MyEditText> contentEditTexts = new ArrayList<>();
    /**
     * The banner adapter is built on this same list, so every change is followed by setDatas to
     * redraw the banner; three paths at most.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Mirrors the entry flag of diaryEntity; each new content box shows its indicator from this
     * value.
     */
    public boolean isBold = false;

    @Autowired(name = "diaryEntity")
    public DiaryEntity diaryEntity;
    /**
     * Decides in save whether the entry is inserted as a new row or upserted over its existing
     * one.
     */
    public boolean isNewDiary = false;
    public IconEntityDao iconDao;
    public ChooseDataDialog selectDialog;

    public DaoSession daoSession;
    public DiaryEntityDao diaryDao;
    public DayEntityDao dayDao;
    public MonthEntityDao monthDao;
    public YearEntityDao yearDao;

    @OnClick({R.id.awd_add_content, R.id.awd_add_img, R.id.awd_back, R.id.awd_delete_img,
            R.id.awd_event_tv, R.id.awd_mood_tv, R.id.awd_weather_tv, R.id.awd_write})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.awd_add_content:
                addContentEdit();
                break;
            case R.id.awd_add_img:
                // Passes how many more images fit under the limit of three, e.g. 1 already added
                // gives maxSelectable 2.
                pickImages(3 - imagePaths.size());
                break;
            case R.id.awd_back:
                finish();
                break;
            case R.id.awd_delete_img:
                deleteImage();
                break;
            case R.id.awd_event_tv:
                showOptionDialog(1);
                break;
            case R.id.awd_mood_tv:
                showOptionDialog(2);
                break;
            case R.id.awd_weather_tv:
                showOptionDialog(0);
                break;
            case R.id.awd_write:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before inject and loadDiary, because loadDiary writes into the bound
        // views when editing an entry; inject must come before loadDiary so the passed entry is
        // seen before a default one is made.
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_write_diary);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        loadDiary();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void pickImages(int count) {
        // Also blocks here when the list is full, because with three paths the count passed in
        // would be 0.
        if (imagePaths.size() >= 3) {
            showToast("最多只能添加三张哦~");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when both storage permissions are granted; on denial the user just
        // gets a toast.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            SelectionCreator selector = Matisse.from(WriteDiaryActivity.this)
                                    .choose(MimeType.ofImage())
                                    .maxSelectable(count)
                                    .capture(true)
                                    .imageEngine(new GlideEngine());
                            // The result comes back through onActivityResult.
                            selector.forResult(999);
                        } else {
                            showToast("未授权读取权限");
                        }
                    }
                });
    }

    public final void deleteImage() {
        if (imagePaths.size() <= 0) {
            showToast("请先添加照片");
            return;
        }
        // Removes the path shown in the current banner page; the looping banner's page number is
        // mapped to its data index. List.remove(Object) drops only the first equal entry, so a
        // duplicated path loses one copy.
        String path = (String) awdBanner.getAdapter().getRealData(awdBanner.getCurrentItem());
        imagePaths.remove(path);
        awdBanner.setDatas(imagePaths);
        showToast("删除成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, and any OK result is read as a picker result; the new paths
        // are appended, so earlier picks are kept.
        if (resultCode == RESULT_OK) {
            imagePaths.addAll(Matisse.obtainPathResult(data));
            awdBanner.setDatas(imagePaths);
        }
    }

    @SuppressLint("RtlHardcoded")
    public final void setAlignment(int align) {
        int gravity;
        // 1 maps to left, 2 to centre and every other value to right, e.g. 3 gives Gravity.RIGHT.
        // Only boxes already in contentEditTexts receive the gravity.
        if (align == 1) {
            gravity = Gravity.LEFT;
        } else if (align == 2) {
            gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            gravity = Gravity.RIGHT;
        }
        for (MyEditText view : contentEditTexts) {
            view.vmetvContent.setGravity(gravity);
        }
    }

    //0:天气，1:事件， 2：心情
    public final void showOptionDialog(int type) {
        // Each branch loads the icon rows whose Icon_type equals the chosen type; any type other
        // than 0 or 1 falls through to the mood list.
        List<IconEntity> data;
        String title, hint;
        if (type == 0) {
            QueryBuilder<IconEntity> qb = iconDao.queryBuilder();
            qb.where(IconEntityDao.Properties.Icon_type.eq(0));
            data = qb.list();
            title = "选择今天的天气";
            hint = "我想写这件事";
        } else if (type == 1) {
            QueryBuilder<IconEntity> qb = iconDao.queryBuilder();
            qb.where(IconEntityDao.Properties.Icon_type.eq(1));
            data = qb.list();
            title = "选择要做的事情";
            hint = "可能因为这件事";
        } else {
            QueryBuilder<IconEntity> qb = iconDao.queryBuilder();
            qb.where(IconEntityDao.Properties.Icon_type.eq(2));
            data = qb.list();
            title = "描述你的心情";
            hint = "可能因为这件事";
        }
        // The choice comes back through the listener set in initView, which routes it by the
        // chosen row's icon type, so selectDialog must have been created first.
        selectDialog.setContent("你的一天是怎样度过的？", title, hint, data);
        selectDialog.show();
    }

    public final void initView() {
        // Goes through onClick to addContentEdit, so a new entry starts with one empty box. For an
        // edited entry a further box is added only when the last loaded one is not empty.
        awd_add_content.performClick();
        // The header shows today's date, not the stored dateTime of an edited entry.
        String date = DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日");
        awdTitle.setText(date);
        awdWriteToolView.setWriteFontToolClickListener(new WriteFontToolView.WriteFontToolClickListener() {
            @Override
            public void onAlignChanged(int align) {
                // Each toolbar callback restyles the boxes that exist now and records the value in
                // diaryEntity, so it is saved with the entry.
                setAlignment(align);
                diaryEntity.setAlignment(align);
            }

            @Override
            public void onColorChanged(int color) {
                for (MyEditText edit : contentEditTexts) {
                    edit.vmetvContent.setTextColor(color);
                }
                diaryEntity.setTextColor(color);
            }

            @Override
            public void onEntryChanged(boolean bold) {
                isBold = bold;
                for (MyEditText edit : contentEditTexts) {
                    edit.setIndicatorVisible(isBold);
                }
                diaryEntity.setEntry(bold);
            }

            @Override
            public void onFontSizeChanged(int fontSize) {
                for (MyEditText edit : contentEditTexts) {
                    edit.vmetvContent.setTextSize(fontSize);
                }
                diaryEntity.setFontSize(fontSize);
            }
        });
        // The adapter keeps the imagePaths list itself; the banner is started only when paths were
        // already loaded, i.e. when editing an entry.
        awdBanner.setAdapter(new BannerImageAdapter<String>(imagePaths) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(WriteDiaryActivity.this, 15))))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        if (awdBanner.getItemCount() > 0) {
            awdBanner.start();
        }

        // Each choice relabels its chip, swaps in the selected background and stores the
        // description on diaryEntity, where save checks it.
        selectDialog = new ChooseDataDialog(this);
        selectDialog.setOnDataChosenListener(new ChooseDataDialog.DataChosenListener() {
            @Override
            public void onDataChosen(IconEntity data) {
                if (data.getIcon_type() == 0) {
                    awdWeatherTv.setText(data.getDesc());
                    awdWeatherTv.setBackgroundResource(R.drawable.bg_awd_lable_s);
                    diaryEntity.setWeather(data.getDesc());
                } else if (data.getIcon_type() == 1) {
                    awdEventTv.setText(data.getDesc());
                    awdEventTv.setBackgroundResource(R.drawable.bg_awd_lable_s);
                    diaryEntity.setEvent(data.getDesc());
                } else {
                    awdMoodTv.setText(data.getDesc());
                    awdMoodTv.setBackgroundResource(R.drawable.bg_awd_lable_s);
                    diaryEntity.setMood(data.getDesc());
                }
            }
        });
        // Runs after loadDiary, so the toolbar gets either the defaults or the stored settings of
        // the edited entry.
        awdWriteToolView.setData(diaryEntity);
        KeyboardUtils.showKeyboard(awdTitleEt, 8);
    }

    public final void save() {
        // Checks run in this order and the first failure shows its toast and stops the save; for
        // example, a title with no images reports the missing image before the unchosen weather.
        if (TextUtils.isEmpty(awdTitleEt.getText().toString().trim())) {
            showToast("请输入标题");
            return;
        } else if (imagePaths.size() <= 0) {
            showToast("至少添加一张图片哦~");
            return;
        } else if (TextUtils.isEmpty(diaryEntity.getWeather())) {
            showToast("请选择天气");
            return;
        } else if (TextUtils.isEmpty(diaryEntity.getMood())) {
            showToast("请选择心情");
            return;
        } else if (TextUtils.isEmpty(diaryEntity.getEvent())) {
            showToast("请选择事件");
            return;
        } else if (contentEditTexts.size() <= 0) {
            showToast("内容不能为空");
            return;
        }

        // Each lookup matches the start time of the current year, month and day, not of the
        // entry's dateTime. If any of the three rows does not exist, the save stops with a toast
        // and nothing is written.
        QueryBuilder<YearEntity> year = yearDao.queryBuilder();
        year.where(YearEntityDao.Properties.YearStartTime.eq(TimeUtil.getYearStartTime()));
        YearEntity yearEntity = year.unique();

        QueryBuilder<MonthEntity> month = monthDao.queryBuilder();
        month.where(MonthEntityDao.Properties.MonthStartTime.eq(TimeUtil.getMonthStartTime()));
        MonthEntity monthEntity = month.unique();

        QueryBuilder<DayEntity> day = dayDao.queryBuilder();
        day.where(DayEntityDao.Properties.DayStartTime.eq(TimeUtil.getDayStartTime()));
        DayEntity dayEntity = day.unique();

        if (yearEntity == null || monthEntity == null || dayEntity == null) {
            showToast("数据异常请重试");
            return;
        }

        diaryEntity.setTitle(awdTitleEt.getText().toString().trim());
        diaryEntity.setImgPathList(imagePaths);

        // Blank boxes are dropped and the rest trimmed, e.g. "a", "  " and "b " store ["a", "b"];
        // an all-blank form still saves an empty list.
        List<String> contents = new ArrayList<>(contentEditTexts.size());
        for (MyEditText edit : contentEditTexts) {
            if (TextUtils.isEmpty(edit.vmetvContent.getText().toString().trim())) {
                continue;
            }
            contents.add(edit.vmetvContent.getText().toString().trim());
        }
        diaryEntity.setContentList(contents);
        // Links the entry to today's day row by using that row's start time as the key.
        diaryEntity.setDayEntityId(dayEntity.getDayStartTime());

        // 数据库持久化数据 - 关联关系层层更新
        if (isNewDiary) {
            // A new entry is inserted; an edited one replaces its stored row.
            diaryDao.insert(diaryEntity);
        } else {
            diaryDao.insertOrReplace(diaryEntity);
        }
        // Each parent row is reloaded from the database and written back, child first, after the
        // entry itself is stored.
        dayEntity.refresh();
        monthEntity.refresh();
        yearEntity.refresh();
        dayDao.insertOrReplace(dayEntity);
        monthDao.insertOrReplace(monthEntity);
        yearDao.insertOrReplace(yearEntity);
        showToast("已保存");

        // Closes the screen only after every write above.
        finish();
    }

    public final void loadDiary() {
        // The DAOs must be set here before any dialog or save, since both query through them.
        daoSession = DaoManager.getInstance().getDaoSession();
        iconDao = daoSession.getIconDao();
        diaryDao = daoSession.getDiaryDao();
        dayDao = daoSession.getDayDao();
        monthDao = daoSession.getMonthDao();
        yearDao = daoSession.getYearDao();

        if (diaryEntity == null) {
            // Defaults for a new entry: alignment 1 (left in setAlignment), font size 16, the
            // fixed text colour, entry flag off and the creation time now.
            diaryEntity = new DiaryEntity();
            diaryEntity.setAlignment(1);
            diaryEntity.setFontSize(16);
            diaryEntity.setTextColor(0xFF181A18);
            diaryEntity.setEntry(false);
            diaryEntity.setDateTime(System.currentTimeMillis());
            isNewDiary = true;
        } else {
            isNewDiary = false;
            // The stored image paths and labels are copied into the list and the views; alignment,
            // colour and font size are not applied to the boxes here.
            imagePaths.addAll(diaryEntity.getImgPathList());
            awdTitleEt.setText(diaryEntity.getTitle());
            awdWeatherTv.setText(diaryEntity.getWeather());
            awdMoodTv.setText(diaryEntity.getMood());
            awdEventTv.setText(diaryEntity.getEvent());
            awdWeatherTv.setBackgroundResource(R.drawable.bg_awd_lable_s);
            awdMoodTv.setBackgroundResource(R.drawable.bg_awd_lable_s);
            awdEventTv.setBackgroundResource(R.drawable.bg_awd_lable_s);
            isBold = diaryEntity.isEntry();
            // Each stored paragraph gets a box from addContentEdit and is written into the last
            // box in the list, which is the one just added.
            for (String content : diaryEntity.getContentList()) {
                addContentEdit();
                contentEditTexts.get(contentEditTexts.size() - 1).vmetvContent.setText(content);
            }
        }
    }

    public final void addContentEdit() {
        // 校验是否可以添加
        if (awdContentContainer.getChildCount() != 0) {
            // Reads the last child as a MyEditText, so the container must hold only boxes added by
            // this method. When that box's getContent is empty, no new box is added.
            MyEditText lastEdit = (MyEditText) awdContentContainer.getChildAt(awdContentContainer.getChildCount() - 1);
            String content = lastEdit.getContent();
            if (TextUtils.isEmpty(content)) {
                StringUtils.showMessage("上一个控件的内容为空，不创建");
                return;
            }
        }
        // The box is added to the container and to contentEditTexts together, so the two stay in
        // the same order.
        final MyEditText edit = new MyEditText(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        edit.setLayoutParams(layoutParams);
        edit.setIndicatorVisible(isBold);
        awdContentContainer.addView(edit);
        contentEditTexts.add(edit);
    }
}
