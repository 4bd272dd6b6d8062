/*
 * Shows one stored diary entry read-only and offers a menu to edit or remove it. ARouter injects
 * the entry's id from the diaryEntityId extra in onCreate. onResume reloads the entry from the
 * database each time the screen comes back, so edits made on the write screen appear. showDiary
 * fills in the title, image banner, weather, event and mood, and rebuilds one non-focusable text
 * row for each content string. The menu sends choice 1 to the write screen and any other choice to
 * updateTimeRecords, which deletes the entry and then recalculates and saves its day, month and
 * year records.
 */
package com.zaldavik.node.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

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
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.DiaryEntityDao;
import com.zaldavik.node.db.MonthEntityDao;
import com.zaldavik.node.db.YearEntityDao;
import com.zaldavik.node.view.MyEditText;
import com.sixjuneseq.nodesle.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.common.core.util.DateFormatUtil;
import app.common.core.util.DensityUtils;
import app.ui.dialog.DiaryMenuDialog;
import app.database.DaoSession;
import app.database.DayEntity;
import app.database.DiaryEntity;
import app.database.MonthEntity;
import app.database.YearEntity;
import app.diary.core.util.DaoManager;
import app.diary.core.util.TimeUtil;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The path ARouter uses to open this screen.
 */
@Route(path = "/app/LOOK_DIARY")
public class LookDiaryActivity extends BaseActivity {

    @BindView(R.id.ald_title)
    TextView aldTitle;
    @BindView(R.id.ald_banner)
    Banner aldBanner;
    @BindView(R.id.ald_diary_title)
    TextView aldDiaryTitle;
    @BindView(R.id.ald_weather_tv)
    TextView aldWeatherTv;
    @BindView(R.id.ald_event_tv)
    TextView aldEventTv;
    @BindView(R.id.ald_mood_tv)
    TextView aldMoodTv;
    @BindView(R.id.ald_content_container)
    LinearLayout aldContentContainer;

    /**
     * Public and annotated so that the ARouter injector can set it from the intent extra of the
     * same name.
     */
    @Autowired(name = "diaryEntityId")
    public long diaryEntityId;

    /**
     * loadDiary loads this fresh on every onResume; showDiary, addContentView and the menu
     * handlers read it.
     */
    private DiaryEntity diaryEntity;
    /**
     * These DAO fields are set only in updateTimeRecords; loadDiary uses its own local variables.
     */
    private DaoSession daoSession;
    private DiaryEntityDao diaryEntityDao;
    private DayEntityDao dayEntityDao;
    private MonthEntityDao monthEntityDao;
    private YearEntityDao yearEntityDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_look_diary);
        ButterKnife.bind(this);
        // Injection must happen before onResume, which reads diaryEntityId to query the entry.
        ARouter.getInstance().inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the view after returning from the write
        // screen.
        loadDiary();
    }

    private void showDiary() {
        // Formats the entry's timestamp as year, month and day using the given date pattern.
        aldTitle.setText(DateFormatUtil.formatDate(diaryEntity.getDateTime(), "yyyy年MM月dd日"));
        // The rows are cleared first because showDiary runs on every resume; without this, the
        // content rows would repeat each time.
        aldContentContainer.removeAllViews();

        // The banner shows getImgPathList, while the text rows below come from getContentList.
        aldBanner.setAdapter(new BannerImageAdapter<String>(diaryEntity.getImgPathList()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image is loaded from its path, center-cropped and then given rounded
                // corners with a 15 dp radius converted to pixels.
                Glide.with(holder.itemView).load(data)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(LookDiaryActivity.this, 15.0F))))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        // start() begins the banner's automatic paging.
        aldBanner.start();

        aldDiaryTitle.setText(diaryEntity.getTitle());
        aldWeatherTv.setText(diaryEntity.getWeather());
        aldEventTv.setText(diaryEntity.getEvent());
        aldMoodTv.setText(diaryEntity.getMood());

        // One row is added per content string; an empty list leaves the container empty.
        List<String> contents = diaryEntity.getContentList();
        for (String content : contents) {
            addContentView(content);
        }
    }

    /**
     * Runs for every menu choice except 1. It finds the year, month and day records of the day the
     * diary is filed under by their start times and saves them again after recalculating.
     */
    private void updateTimeRecords() {
        daoSession = DaoManager.getInstance().getDaoSession();
        diaryEntityDao = daoSession.getDiaryDao();
        dayEntityDao = daoSession.getDayDao();
        monthEntityDao = daoSession.getMonthDao();
        yearEntityDao = daoSession.getYearDao();

        // The diary's day id is used as a time value. The day record must have it as its start
        // time, and the year and month records are matched against TimeUtil.startOf of that value
        // for YEAR and MONTH.
        QueryBuilder<YearEntity> yearEntityQueryBuilder = yearEntityDao.queryBuilder();
        yearEntityQueryBuilder.where(YearEntityDao.Properties.YearStartTime.eq(TimeUtil.startOf(diaryEntity.getDayEntityId(), Calendar.YEAR)));
        YearEntity yearEntity = yearEntityQueryBuilder.unique();

        QueryBuilder<MonthEntity> monthEntityQueryBuilder = monthEntityDao.queryBuilder();
        monthEntityQueryBuilder.where(MonthEntityDao.Properties.MonthStartTime.eq(TimeUtil.startOf(diaryEntity.getDayEntityId(), Calendar.MONTH)));
        MonthEntity monthEntity = monthEntityQueryBuilder.unique();

        QueryBuilder<DayEntity> dayEntityQueryBuilder = dayEntityDao.queryBuilder();
        dayEntityQueryBuilder.where(DayEntityDao.Properties.DayStartTime.eq(diaryEntity.getDayEntityId()));
        DayEntity dayEntity = dayEntityQueryBuilder.unique();

        // The diary row is deleted before calculate and refresh run on the day, month and year
        // records, so those calls see a database without this entry.
        diaryEntityDao.delete(diaryEntity);
        dayEntity.calculate();
        monthEntity.calculate();
        yearEntity.refresh();

        // Each recalculated record is written back with update.
        dayEntityDao.update(dayEntity);
        monthEntityDao.update(monthEntity);
        yearEntityDao.update(yearEntity);
    }

    private void addContentView(String content) {
        MyEditText editText = new MyEditText(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(layoutParams);
        // The row's indicator is shown only when the diary's isEntry is true.
        editText.setIndicatorVisible(diaryEntity.isEntry());
        editText.vmetvContent.setText(content);
        // Turning off focus keeps the row from being edited on this viewing screen.
        editText.setFocusable(false);
        aldContentContainer.addView(editText);
    }

    private void loadDiary() {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        DiaryEntityDao diaryDao = daoSession.getDiaryDao();
        QueryBuilder<DiaryEntity> diaryEntityQueryBuilder = diaryDao.queryBuilder();
        // Looks the entry up by primary key; unique() returns null if no row has this id,
        // including when the extra was never sent and the id stayed 0.
        diaryEntityQueryBuilder.where(DiaryEntityDao.Properties.Id.eq(diaryEntityId));
        diaryEntity = diaryEntityQueryBuilder.unique();
        // If no entry is found, an error toast is shown and the screen closes; the return skips
        // showDiary, which would dereference null.
        if (diaryEntity == null) {
            showToast("数据错误，请重试");
            finish();
            return;
        }
        showDiary();
    }

    @OnClick({R.id.ald_back, R.id.awd_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ald_back:
                finish();
                break;
            case R.id.awd_more:
                // Each tap makes a new menu dialog, and its listener receives the id of the chosen
                // item.
                DiaryMenuDialog menuDialog = new DiaryMenuDialog(this);
                menuDialog.setMenuListener(new DiaryMenuDialog.MenuListener() {
                    @Override
                    public void onMenuItemSelected(int id) {
                        switch (id) {
                            case 1:
                                // Choice 1 opens the write screen and passes the whole entity as a
                                // serializable extra; this screen stays open and reloads the entry
                                // in onResume.
                                ARouter.getInstance()
                                        .build("/app/WRITE_DIARY")
                                        .withSerializable("diaryEntity", diaryEntity)
                                        .navigation();
                                break;
                            default:
                                updateTimeRecords();
                                break;
                        }
                    }
                });
                menuDialog.show();
                break;
            default:
                break;
        }
    }
}
