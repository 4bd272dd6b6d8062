/*
 * Shows a diary calendar: a horizontal list with the days of one month, and under it the diary
 * entries of the selected day. onCreateView has to call initDayList before initDiaryList, because
 * the second fills dayAdapter, which the first creates. The shared state is selectedDayIndex, the
 * position of the highlighted day in dayAdapter's data. onResume, day taps and the year/month
 * picker all use it to choose which day's diaries and date label to show. Years, months and days
 * come from greenDAO tables, with months linked to years by start time.
 */
package com.zaldavik.node.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.base_.BaseActivity;
import app.common.core.util.DateFormatUtil;
import app.database.DaoSession;
import app.database.DayEntity;
import app.database.DiaryEntity;
import app.database.MonthEntity;
import app.database.YearEntity;
import app.diary.core.util.DaoManager;
import app.diary.core.util.TimeUtil;
import com.zaldavik.node.adapter.PrivateDiaryAdapter;
import com.zaldavik.node.adapter.PrivateDiaryDayAdapter;
import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.MonthEntityDao;
import com.zaldavik.node.db.YearEntityDao;
import com.zaldavik.node.view.CustomItemDecoration;
import com.sixjuneseq.nodesle.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 私密日记
 */
public class PrivateDiaryFragment extends Fragment implements OnItemClickListener {
    /**
     * Both RecyclerViews are assigned by PrivateDiaryFragment_ViewBinding during ButterKnife.bind,
     * so they exist by the time initDayList and initDiaryList run.
     */
    @BindView(R.id.fpd_day_rv)
    public RecyclerView fpdDayRv;
    @BindView(R.id.fpd_diary_rv)
    public RecyclerView fpdDiaryRv;


    public View rootView;

    /**
     * The session and the three DAOs are taken in initDiaryList; onResume treats a non-null
     * dayEntityDao as a sign that setup finished.
     */
    public DaoSession daoSession;

    public YearEntityDao yearEntityDao;
    public MonthEntityDao monthEntityDao;
    public DayEntityDao dayEntityDao;

    /**
     * dayAdapter holds the DayEntity rows of the month on show; diaryAdapter holds the DiaryEntity
     * rows of one of those days.
     */
    public PrivateDiaryDayAdapter dayAdapter;
    public PrivateDiaryAdapter diaryAdapter;
    /**
     * Serves as the Context for the layout managers, the header label and the options picker.
     */
    public BaseActivity activity;

    // 选中日期的【数组下标】
    public int selectedDayIndex;
    // 当前日期text
    public TextView dateLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_private_diary, container, false);
        ButterKnife.bind(this, rootView);
        // The cast means the fragment must be hosted by a BaseActivity; any other host makes
        // onCreateView throw ClassCastException.
        activity = (BaseActivity) getActivity();
        initDayList();
        initDiaryList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the selected day's diaries whenever the page returns to the front, so entries
        // written on other pages appear; this needs the shown month to hold at least one day.
        if (diaryAdapter != null && dayEntityDao != null) {
            // 刷新当前日历日记
            DayEntity dayEntity = dayAdapter.getData().get(selectedDayIndex);
            diaryAdapter.setList(dayEntity.getDiaries());
            // 当前日期
            if (dayEntity.getDayStartTime() == TimeUtil.getDayStartTime()) {
                dateLabel.setText("Today");
            } else {
                dateLabel.setText(DateFormatUtil.formatDate(dayEntity.getDayStartTime(), "MM月dd日"));
            }
        }
    }

    public final void initDiaryList() {
        // 以当前月为默认日历的月
        daoSession = DaoManager.getInstance().getDaoSession();
        yearEntityDao = daoSession.getYearDao();
        monthEntityDao = daoSession.getMonthDao();
        dayEntityDao = daoSession.getDayDao();

        // 查找当前月、当前年
        QueryBuilder<MonthEntity> monthQueryBuilder = monthEntityDao.queryBuilder();
        // Requires exactly one month row with this start time and a YearEntityId equal to
        // TimeUtil.getYearStartTime(); unique() throws if several rows match.
        monthQueryBuilder.where(MonthEntityDao.Properties.MonthStartTime.eq(TimeUtil.getMonthStartTime()),
                MonthEntityDao.Properties.YearEntityId.eq(TimeUtil.getYearStartTime()));
        // A missing row for the current month makes unique() return null and the next line fail,
        // so that row must exist before this page opens.
        MonthEntity monthEntity = monthQueryBuilder.unique();
        // The default selection is just the last position of whatever list the month returns, e.g.
        // index 29 for a month stored with 30 days.
        dayAdapter.setList(monthEntity.getDayEntities());
        // Day taps are handled by this fragment's own onItemClick.
        dayAdapter.setOnItemClickListener(this);
        // 默认选中最后一天
        selectedDayIndex = dayAdapter.getItemCount() - 1;

        // 初始化日记列表
        diaryAdapter = new PrivateDiaryAdapter();
        fpdDiaryRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        fpdDiaryRv.setAdapter(diaryAdapter);
        // The empty view replaces the list when the selected day has no entries.
        diaryAdapter.setEmptyView(R.layout.rv_empty_diary);

        // 显示列表页
        // 在最上添加一个【当天日期】一级分割
        dateLabel = new TextView(activity);
        // The date label is built in code and added as a header at the end of this block;
        // onResume, the picker and day taps all reset its text.
        dateLabel.setTextColor(getResources().getColor(R.color.black));
        dateLabel.setText("Today");
        // With a single argument, setTextSize uses sp units.
        dateLabel.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these spacings vary with screen density.
        params.setMargins(20, 10, 0, 10);
        dateLabel.setLayoutParams(params);
        diaryAdapter.addHeaderView(dateLabel);
        // 设置每一条日记的点击监听
        diaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the diary data list, and only the entry's id is passed on as a
                // Serializable extra, not the entity.
                DiaryEntity diaryEntity = diaryAdapter.getData().get(position);
                ARouter.getInstance().build("/app/LOOK_DIARY").withSerializable("diaryEntityId", diaryEntity.getId()).navigation();
            }
        });

    }

    public final void initDayList() {
        // Only creates and attaches the day adapter; its data is filled later by initDiaryList or
        // by a picker selection.
        dayAdapter = new PrivateDiaryDayAdapter();
        fpdDayRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        fpdDayRv.setAdapter(dayAdapter);
        fpdDayRv.addItemDecoration(new CustomItemDecoration());
    }

    @OnClick({R.id.fpd_date, R.id.fpd_add_diary})
    public void onClick(View view) {
        // Both ids are bound by PrivateDiaryFragment_ViewBinding; choosing a date opens the
        // picker, and adding a diary opens the write page.
        switch (view.getId()) {
            case R.id.fpd_date:     // 选择日期
                showDatePicker();
                break;
            case R.id.fpd_add_diary:
                ARouter.getInstance().build("/app/WRITE_DIARY").navigation();
                break;
        }
    }

    /**
     * 显示时间选取器
     */
    public final void showDatePicker() {
        // Years are read again each time the picker opens, so rows added since the page started
        // are included; with no years the picker is not shown.
        List<YearEntity> yearEntities = yearEntityDao.queryBuilder().list();
        if (yearEntities.size() <= 0) {
            return;
        }

        // 设置选择器
        // 选项1
        List<String> yearLabels = new ArrayList<>();
        // 选项1内容的扩展 选项2 注：如果选项2内容是一维的 就不需要设置
        List<List<String>> monthLabels = new ArrayList<>();
        // The two label lists are built in step: monthLabels.get(i) lists the months of
        // yearLabels.get(i), the shape a two-column linked picker needs, so two years give two
        // inner lists.
        for (YearEntity yearEntity : yearEntities) {
            yearLabels.add(yearEntity.getYearDesc());
            List<MonthEntity> monthEntities = yearEntity.getMonthEntities();

            List<String> monthTemp = new ArrayList<>();
            for (MonthEntity monthEntity : monthEntities) {
                monthTemp.add(monthEntity.getMonthDesc());
            }
            monthLabels.add(monthTemp);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int year, int month, int day, View v) {
                String yearLabel = yearLabels.get(year);        // 选中的年
                String monthLabel = monthLabels.get(year).get(month);
                // 术语变换 -> year 事实上是 选择器的左边选项 中间选项 右边选项
                // 查询db月数据，展示到日期列表
                QueryBuilder<YearEntity> yearQueryBuilder = yearEntityDao.queryBuilder();
                // Labels are turned back into rows by description: the year by YearDesc, then the
                // month by MonthDesc among months whose YearEntityId equals that year's start
                // time.
                yearQueryBuilder.where(YearEntityDao.Properties.YearDesc.eq(yearLabel));
                YearEntity yearEntity = yearQueryBuilder.unique();
                // No year with that description ends the selection without changing the calendar.
                if (yearEntity == null) {
                    return;
                }
                // 查询月数据
                QueryBuilder<MonthEntity> monthQueryBuilder = monthEntityDao.queryBuilder();
                monthQueryBuilder.where(MonthEntityDao.Properties.MonthDesc.eq(monthLabel),
                        MonthEntityDao.Properties.YearEntityId.eq(yearEntity.getYearStartTime()));
                // A null result, meaning no month with that label in the chosen year, would make
                // the next line fail; the month found also needs at least one day for the index
                // below.
                MonthEntity monthEntity = monthQueryBuilder.unique();
                // 刷新日历列表
                dayAdapter.setList(monthEntity.getDayEntities());
                // 选中最后一天
                selectedDayIndex = dayAdapter.getData().size() - 1;
                // Choosing a month always selects its last day, then applies the same
                // Today-or-date label rule as onResume and onItemClick.
                DayEntity dayEntity = dayAdapter.getData().get(selectedDayIndex);
                List<DiaryEntity> diaries = dayEntity.getDiaries();
                // 按天选择刷新日记
                diaryAdapter.setList(diaries);
                // 当前日期
                if (dayEntity.getDayStartTime() == TimeUtil.getDayStartTime()) {
                    dateLabel.setText("Today");
                } else {
                    dateLabel.setText(DateFormatUtil.formatDate(dayEntity.getDayStartTime(), "MM月dd日"));
                }
            }
        })
                .setTitleText(getString(R.string.xuanzeriqi))
                .setCancelText(getString(R.string.quxiao))
                .setSubmitText(getString(R.string.queding))
                .build();
        // These lists are indexed by the listener above, so they must stay as they are once handed
        // to the picker.
        pvOptions.setPicker(yearLabels, monthLabels);
        pvOptions.show();
    }

    /**
     * 日历点击监听
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 先把前一个已选日期状态还原
        updateDayItemState(selectedDayIndex, false);
        // Order matters: the first call resets the old cell, and this one styles the new cell and
        // records it. Moving from index 3 to 7 resets 3 and then selects 7; swapped, 7 would be
        // styled and then reset at once. Tapping the already selected day resets it and selects it
        // again.
        updateDayItemState(position, true);
        // 刷新当前日记
        DayEntity dayEntity = dayAdapter.getData().get(position);
        diaryAdapter.setList(dayEntity.getDiaries());
        // 当前日期
        if (dayEntity.getDayStartTime() == TimeUtil.getDayStartTime()) {
            dateLabel.setText("Today");
        } else {
            dateLabel.setText(DateFormatUtil.formatDate(dayEntity.getDayStartTime(), "MM月dd日"));
        }
    }

    /**
     * 更新选中状态
     */
    public final void updateDayItemState(int index, boolean isSelected) {
        // Looks up views only through the adapter's view lookup; selectedDayIndex changes only
        // when isSelected is true. A day scrolled off screen (never the tapped one) has no views,
        // and its cell is styled again when it is bound.
        RelativeLayout dateRl = (RelativeLayout) dayAdapter.getViewByPosition(index, R.id.rdd_rl);
        TextView day = (TextView) dayAdapter.getViewByPosition(index, R.id.rdd_day);
        TextView week = (TextView) dayAdapter.getViewByPosition(index, R.id.rdd_week);
        // Only dateRl is checked because the day and week text views sit in the same cell and come
        // back null together with it.
        if (dateRl == null) {
            return;
        }
        if (isSelected) {
            dateRl.setBackgroundResource(R.drawable.rv_bg_diary_date_s);
            day.setTextColor(getResources().getColor(R.color.white));
            week.setTextColor(getResources().getColor(R.color.white));
            selectedDayIndex = index;
        } else {
            dateRl.setBackgroundResource(R.drawable.rv_bg_diary_date_n);
            day.setTextColor(getResources().getColor(R.color.appColor));
            week.setTextColor(getResources().getColor(R.color.appColor));
        }
    }
}
