/*
 * Startup screen that prepares local data and the session before routing to the main or login
 * screen. onCreate starts a background thread that makes sure rows exist for today's year, month
 * and day, and rebuilds the icon table. Meanwhile a consent dialog runs on first launch; otherwise
 * the code goes straight to checkAuthAndStart. That method gets a token when none is stored, then
 * has the presenter load the config, which comes back through onConfigLoaded. navigateToHome joins
 * the database thread before routing, so the next screen never starts before setup ends.
 */
package com.zaldavik.node.activity;

import android.content.res.Resources;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appbase.common.config.AppState;
import com.appbase.common.launch.presenter.InitCallback;
import com.appbase.common.launch.presenter.StartupPresenter;
import app.common.core.util.DateFormatUtil;
import com.appbase.common.util.LaunchState;
import com.appbase.common.util.SpHelper;
import com.appbase.common.util.StringUtils;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.model.ConfigResponse;
import app.database.DaoSession;
import app.database.DayEntity;
import app.database.IconEntity;
import app.database.MonthEntity;
import app.database.YearEntity;
import app.diary.core.util.DaoManager;
import app.diary.core.util.TimeUtil;
import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.MonthEntityDao;
import com.zaldavik.node.db.YearEntityDao;
import com.zaldavik.node.dialog.PPDialog;
import com.sixjuneseq.nodesle.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements InitCallback so the presenter can report the loaded config through onConfigLoaded and
 * a rejected token through onTokenInvalid.
 */
public class WelcomeActivity extends BaseActivity implements InitCallback {

    /**
     * Built in onCreate before either startup path runs, so startPresenter always finds it set.
     */
    public StartupPresenter presenter;
    /** Writes today's rows and the icon table, which the next screen reads. */
    public Thread databaseSetup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // The presenter gets this activity as its callback, and both InitCallback methods below
        // depend on that link.
        presenter = new StartupPresenter(this);

        // The database setup runs on its own thread while the config loads; navigateToHome waits
        // for it.
        databaseSetup = new Thread(this::initDatabase);
        databaseSetup.start();

        // On first launch, auth and config loading wait for the user's consent, while the database
        // thread runs either way.
        if (LaunchState.isFirstLaunch()) {
            showPrivacyDialog();
        } else {
            checkAuthAndStart();
        }
    }

    public final void showPrivacyDialog() {
        // Confirming starts auth; dismissing closes the activity and leaves the first-launch flag
        // set, so the dialog shows again on the next start.
        PPDialog dialog = new PPDialog(this, new PPDialog.ConsentListener() {
            @Override
            public void onConfirm() {
                checkAuthAndStart();
                // The flag is cleared only on confirm, after auth has been started.
                LaunchState.setFirstLaunch(false);
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show();
    }

    public final void checkAuthAndStart() {
        // An unset token is the empty string, the same value onTokenInvalid writes; a null token
        // would throw here.
        if (AppState.token.equals("")) {
            // Only the success callback moves on to config loading. On failure the code shows a
            // network-error toast and finishes, while the database thread may still be running.
            requestToken(AppState.clientId, AppState.clientSecret, new TokenCallback() {
                @Override
                public void success() {
                    startPresenter();
                }

                @Override
                public void fail() {
                    showToast("网络异常，请稍后重试");
                    finish();
                }
            });
        } else {
            // With a stored token, the token request is skipped and config loading starts at once.
            startPresenter();
        }
    }

    @Override
    public void onTokenInvalid(String msg) {
        // Clearing the token makes the checkAuthAndStart call below take the token request branch;
        // the network API is torn down and tokenReset set before that call.
        AppState.token = "";
        NetWork.destroyApi();
        AppState.tokenReset = true;
        checkAuthAndStart();
    }

    /**
     * Turns a resource id into its fully qualified name and looks that name up again with
     * getIdentifier, which returns 0 if nothing matches. initDatabase stores the results in the
     * icon table.
     */
    public int getMipmapId(int id) {
        Resources resources = getResources();
        String name = resources.getResourceName(id);
        return resources.getIdentifier(name, "mipmap", getPackageName());
    }

    @Override
    public void onConfigLoaded(ConfigResponse appConfig) {
        // 直接把配置存起来给全局用就行了
        LaunchState.saveConfig(appConfig);
        // Needs getInitDataVo() to be non-null; a config without it throws here, before
        // navigation.
        AppState.staticUrl = appConfig.getInitDataVo().getStaticUrl();

        navigateToHome();
    }

    public final void navigateToHome() {
        try {
            // Blocks the calling thread until initDatabase has returned, so the next screen sees
            // today's rows and a full icon table.
            databaseSetup.join();
        } catch (InterruptedException e) {
            // On interrupt, the flag is restored and navigation goes ahead even if setup has not
            // finished.
            Thread.currentThread().interrupt();
        }
        // A missing LoginStatus flag counts as logged out and routes to the login screen.
        if (SpHelper.getInstance().getBoolean("LoginStatus", false)) {
            ARouter.getInstance().build("/app/main").navigation();
        } else {
            ARouter.getInstance().build("/app/login").navigation();
        }
        // Finishing here takes the welcome screen off the back stack after routing.
        finish();
    }

    public final void startPresenter() {
        // Both the stored-token path and the token-request success path reach config loading only
        // through this call.
        presenter.loadConfig();
    }

    public final void initDatabase() {
        // Runs on the databaseSetup thread. The steps go year, then month, then day, because each
        // new month row stores its year's start time and each new day row stores its month's start
        // time.
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();

        // 确保今天所在的年、月、日记录存在
        AbstractDao<YearEntity, Long> yearDao = daoSession.getYearDao();
        long yearStart = TimeUtil.getYearStartTime();
        QueryBuilder<YearEntity> yearBuilder = yearDao.queryBuilder();
        yearBuilder.where(YearEntityDao.Properties.YearStartTime.eq(yearStart));
        // unique() returns null when no row matches. More than one row with the same start time is
        // not expected.
        YearEntity yearEntity = yearBuilder.unique();
        if (yearEntity == null) {
            // The label is the four-digit year of the start time.
            yearEntity = new YearEntity(yearStart, DateFormatUtil.formatDate(yearStart, "yyyy"));
            yearDao.insert(yearEntity);
        }

        AbstractDao<MonthEntity, Long> monthDao = daoSession.getMonthDao();
        long monthStart = TimeUtil.getMonthStartTime();
        QueryBuilder<MonthEntity> monthBuilder = monthDao.queryBuilder();
        monthBuilder.where(MonthEntityDao.Properties.MonthStartTime.eq(monthStart));
        MonthEntity monthEntity = monthBuilder.unique();
        if (monthEntity == null) {
            // The month label is the two-digit month, for example "03".
            monthEntity = new MonthEntity(monthStart, yearEntity.getYearStartTime(), DateFormatUtil.formatDate(monthStart, "MM"));
            monthDao.insert(monthEntity);
        }

        AbstractDao<DayEntity, Long> dayDao = daoSession.getDayDao();
        long dayStart = TimeUtil.getDayStartTime();
        QueryBuilder<DayEntity> dayBuilder = dayDao.queryBuilder();
        dayBuilder.where(DayEntityDao.Properties.DayStartTime.eq(dayStart));
        DayEntity dayEntity = dayBuilder.unique();
        if (dayEntity == null) {
            // The day label is the two-digit day of month plus the English short weekday name,
            // such as "05 Mon", fixed to English whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat("dd EEE", Locale.ENGLISH);
            dayEntity = new DayEntity(dayStart, monthEntity.getMonthStartTime(), format.format(dayStart));
            dayDao.insert(dayEntity);
        }
        // Publishes today's day start time as the shared today id, whether the row was just
        // inserted or already there.
        StringUtils.setTodayId(dayEntity.getDayStartTime());

        // Drops the cached child lists so the next read reloads them from the tables, including a
        // day or month inserted above; both parents are then updated.
        monthEntity.resetDayList();
        monthDao.update(monthEntity);
        yearEntity.resetMonthList();
        yearDao.update(yearEntity);

        // 清空后重新写入全部图标
        AbstractDao<IconEntity, Long> iconDao = daoSession.getIconDao();
        // Emptying the table first means each launch rewrites the icon rows with ids resolved in
        // the current build, with no duplicates from earlier runs.
        iconDao.deleteAll();
        // Each row stores a pair of mipmap ids, for the _n and _s variants, then a group number
        // and a label. This first row gets key 0 explicitly; every other row passes null, so the
        // key is assigned on insert.
        iconDao.insert(new IconEntity(0L, getMipmapId(R.mipmap.icon_sunny_day_n), getMipmapId(R.mipmap.icon_sunny_day_s), 0, "晴天"));
        // Group 0 covers the twelve rows from the first insert through 阴天, all of them weather
        // labels.
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_heavy_for_n), getMipmapId(R.mipmap.icon_heavy_for_s), 0, "大雾"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_partly_cloudy_n), getMipmapId(R.mipmap.icon_partly_cloudy_s), 0, "多云"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_heavy_rain_n), getMipmapId(R.mipmap.icon_heavy_rain_s), 0, "特大暴雨"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_thundershower_n), getMipmapId(R.mipmap.icon_thundershower_s), 0, "雷阵雨"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_sand_city_burst_n), getMipmapId(R.mipmap.icon_sand_city_burst_s), 0, "沙尘暴"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_smog_n), getMipmapId(R.mipmap.icon_smog_s), 0, "雾霾"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_floating_dust_n), getMipmapId(R.mipmap.icon_floating_dust_s), 0, "浮尘"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_blizzard_n), getMipmapId(R.mipmap.icon_blizzard_s), 0, "暴雪"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_light_rain_n), getMipmapId(R.mipmap.icon_light_rain_s), 0, "小雨"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_shower_n), getMipmapId(R.mipmap.icon_shower_s), 0, "阵雨"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_cloudy_day_n), getMipmapId(R.mipmap.icon_cloudy_day_s), 0, "阴天"));
        // Group 1 covers the twenty-four activity rows from 看电影 through 买钻戒.
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_watch_movie_n), getMipmapId(R.mipmap.icon_watch_movie_s), 1, "看电影"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_play_games_n), getMipmapId(R.mipmap.icon_play_games_s), 1, "玩游戏"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_home_n), getMipmapId(R.mipmap.icon_home_s), 1, "宅家"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_tourism_n), getMipmapId(R.mipmap.icon_tourism_s), 1, "旅游"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_drink_n), getMipmapId(R.mipmap.icon_drink_s), 1, "喝酒"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_eat_noodle_n), getMipmapId(R.mipmap.icon_eat_noodle_s), 1, "吃面"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_reading_n), getMipmapId(R.mipmap.icon_reading_s), 1, "读书"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_cooking_n), getMipmapId(R.mipmap.icon_cooking_s), 1, "烹饪"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_milk_tea_n), getMipmapId(R.mipmap.icon_milk_tea_s), 1, "喝奶茶"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_thinking_n), getMipmapId(R.mipmap.icon_thinking_s), 1, "思考"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_coffee_n), getMipmapId(R.mipmap.icon_coffee_s), 1, "喝咖啡"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_fruit_n), getMipmapId(R.mipmap.icon_fruit_s), 1, "吃水果"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_ball_n), getMipmapId(R.mipmap.icon_ball_s), 1, "打球"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_run_n), getMipmapId(R.mipmap.icon_run_s), 1, "跑步"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_tasting_tea_n), getMipmapId(R.mipmap.icon_tasting_tea_s), 1, "品茶"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_bed_n), getMipmapId(R.mipmap.icon_bed_s), 1, "睡觉"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_outfit_n), getMipmapId(R.mipmap.icon_outfit_s), 1, "穿搭"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_stocks_n), getMipmapId(R.mipmap.icon_stocks_s), 1, "炒股"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_breakfast_n), getMipmapId(R.mipmap.icon_breakfast_s), 1, "吃早餐"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_grow_flowers_n), getMipmapId(R.mipmap.icon_grow_flowers_s), 1, "养花"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_paint_n), getMipmapId(R.mipmap.icon_paint_s), 1, "绘画"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_fiteness_n), getMipmapId(R.mipmap.icon_fiteness_s), 1, "健身"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_office_n), getMipmapId(R.mipmap.icon_office_s), 1, "办公"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_diamond_ring_n), getMipmapId(R.mipmap.icon_diamond_ring_s), 1, "买钻戒"));
        // Group 2 covers the last five rows, which are mood labels. This makes 41 icon rows in
        // total.
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_sad_n), getMipmapId(R.mipmap.icon_sad_s), 2, "难过"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_calm_n), getMipmapId(R.mipmap.icon_calm_s), 2, "平静"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_shuto_n), getMipmapId(R.mipmap.icon_shuto_s), 2, "舒适"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_happy_n), getMipmapId(R.mipmap.icon_happy_s), 2, "开心"));
        iconDao.insert(new IconEntity(null, getMipmapId(R.mipmap.icon_loud_n), getMipmapId(R.mipmap.icon_loud_s), 2, "大笑"));
    }
}
