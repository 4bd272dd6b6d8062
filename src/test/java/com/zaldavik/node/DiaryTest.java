/*
 * Drives the diary screens under Robolectric as a user would. Each test starts from a main screen
 * whose database holds the launch screen's rows, taps views, idles the main looper and reads back
 * views, toasts and stored rows. The helpers build on each other: openWrite taps the add button
 * and next builds the write screen from the started intent, pick hands back a picker result, and
 * choose confirms the first icon in a label's dialog. write combines these into a diary ready to
 * save. listedDiary resumes the main screen and lays out its list, and march2000 stores a past
 * month, which the tests reach through pickFirstMonth.
 */
package com.zaldavik.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sixjuneseq.nodesle.R;
import com.youth.banner.Banner;
import com.zaldavik.node.activity.LookDiaryActivity;
import com.zaldavik.node.activity.MainActivity;
import com.zaldavik.node.activity.WelcomeActivity;
import com.zaldavik.node.activity.WriteDiaryActivity;
import com.zaldavik.node.db.IconEntityDao;
import com.zaldavik.node.fragment.PrivateDiaryFragment;
import com.zaldavik.node.view.MyEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.common.core.util.DateFormatUtil;
import app.database.DayEntity;
import app.database.DiaryEntity;
import app.database.IconEntity;
import app.database.MonthEntity;
import app.database.YearEntity;
import app.diary.core.util.DaoManager;

/** Diary list, write and read screens, reached from the main screen as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * Kept as a controller so tests can pause and resume the main screen and reach its current
     * fragment.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void launch() {
        // Granted before any screen starts, so the storage checks on the picture and database
        // paths find them allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Today's year/month/day rows and the icon table, as the launch screen writes them.
        Robolectric.buildActivity(WelcomeActivity.class).get().initDatabase();
        // setup runs create, start and resume, so the diary tab's fragment is attached before each
        // test.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void click(View v) {
        // Idling runs whatever the click posted to the main looper, such as showing a dialog or a
        // toast, before the test reads the result.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A large default box, so that the short lists used here get their first cells bound.
        return laidOut(rv, 1000, 3000);
    }

    /** Lays rv out in this box, so that only the cells that fit are bound. */
    private static RecyclerView laidOut(RecyclerView rv, int width, int height) {
        // EXACTLY specs force this size whatever the layout params say, and the layout pass that
        // follows binds only the cells that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, height);
        return rv;
    }

    /** Brings position to the start of rv, so that the cells before it are no longer bound. */
    private static RecyclerView scrolledTo(RecyclerView rv, int position, int width, int height) {
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // scrollToPositionWithOffset only takes effect at the next layout, so laying out again is
        // what unbinds the cells before position.
        return laidOut(rv, width, height);
    }

    /** The first view under root that shows this text. */
    private static View find(View root, String text) {
        // Only an exact match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth first in child order, so the first match in drawing order is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen that the last navigation started (ARouter runs its interceptors on a thread). */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = null;
        // Up to 200 polls of 5 ms, about a second, because the navigation reaches the main looper
        // only after ARouter's interceptor thread is done.
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Checks that the started screen is the expected one before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so its extras, such as a diary id, reach the new screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The start is listed among those for a result too; drop it so the picker's comes next.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        return activity;
    }

    private WriteDiaryActivity openWrite() throws Exception {
        // The list fragment's add button, which navigates to the write screen.
        click(main.get(), R.id.fpd_add_diary);
        return next(WriteDiaryActivity.class);
    }

    /** Add button, then the picker's result with these files. */
    private static void pick(WriteDiaryActivity w, String... paths) {
        click(w, R.id.awd_add_img);
        // The picker's start, whose intent must be handed back together with the result.
        ShadowActivity.IntentForResult picker = shadowOf(w).getNextStartedActivityForResult();
        // The first path seeds the ClipData under an empty label and the rest are added as items,
        // each as a file URI.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file://" + paths[0]));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file://" + paths[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK with the clip to the write screen as if the picker had returned.
        shadowOf(w).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    /** A label's icon dialog: tap the first icon, then next. */
    private static void choose(WriteDiaryActivity w, int label) {
        click(w, label);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list must be laid out first, or position 0 has no view holder to click.
        click(laidOut(dialog.findViewById(R.id.dcd_rv)).findViewHolderForAdapterPosition(0).itemView);
        click(dialog.findViewById(R.id.dcd_next));
    }

    private static EditText paragraph(WriteDiaryActivity w, int index) {
        // Each child of the content container is one MyEditText paragraph, and vmetvContent is its
        // text field.
        return ((MyEditText) w.awdContentContainer.getChildAt(index)).vmetvContent;
    }

    private WriteDiaryActivity write(String title, String firstParagraph) throws Exception {
        WriteDiaryActivity w = openWrite();
        w.awdTitleEt.setText(title);
        // Two pictures, so the read screen's banner has two items and the list row shows the
        // first.
        pick(w, "/sdcard/a.jpg", "/sdcard/b.jpg");
        choose(w, R.id.awd_weather_tv);
        choose(w, R.id.awd_mood_tv);
        choose(w, R.id.awd_event_tv);
        // Paragraph 0 exists from the start; the container begins with exactly one child.
        paragraph(w, 0).setText(firstParagraph);
        return w;
    }

    private static List<DiaryEntity> stored() {
        // Loads through DaoManager's current session, so it sees what the screens saved.
        return DaoManager.getInstance().getDaoSession().getDiaryDao().loadAll();
    }

    /** The list's row of the first diary, after the main screen comes back. */
    private View listedDiary() {
        main.pause().resume();
        // Resuming makes the fragment reload its list; position 1 is taken as the first diary's
        // row.
        return laidOut(main.get().findViewById(R.id.fpd_diary_rv)).findViewHolderForAdapterPosition(1).itemView;
    }

    /** Year, month and days 1 to days of March 2000, as earlier launches left them; the days' keys. */
    private static long[] march2000(int days) {
        app.database.DaoSession s = DaoManager.getInstance().getDaoSession();
        Calendar c = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so the keys are exact local
        // midnights.
        c.clear();
        c.set(2000, Calendar.JANUARY, 1);
        long year = c.getTimeInMillis();
        s.getYearDao().insert(new YearEntity(year, "2000"));
        // Only the month changes and the day stays 1, so this key is 1 March 2000.
        c.set(Calendar.MONTH, Calendar.MARCH);
        long month = c.getTimeInMillis();
        s.getMonthDao().insert(new MonthEntity(month, year, "03"));
        long[] keys = new long[days];
        for (int i = 0; i < days; i++) {
            c.set(Calendar.DAY_OF_MONTH, i + 1);
            keys[i] = c.getTimeInMillis();
            // Each day's label is its date as "dd EEE" in English, for example "05 Sun", the form
            // the day strip shows.
            s.getDayDao().insert(new DayEntity(keys[i], month, new SimpleDateFormat("dd EEE", Locale.ENGLISH).format(keys[i])));
        }
        return keys;
    }

    /** The date picker's first year and month, confirmed. */
    private void pickFirstMonth() {
        click(main.get(), R.id.fpd_date);
        // The confirm button is found by the text of the queding string, since the picker view has
        // no id here.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.get().getString(R.string.queding)));
    }

    @Test
    public void savedDiaryShowsUnderTodayInTheList() throws Exception {
        // write() fills every required field, so tapping save stores the diary.
        click(write("Trip", "first"), R.id.awd_write);

        View row = listedDiary();
        assertTrue(find(main.get().findViewById(R.id.fpd_diary_rv), "Today") != null);
        assertEquals("first", text(row, R.id.rd_content));
        // The list shows each tag with a # before it; the three are joined here with spaces.
        assertEquals("#晴天 #难过 #看电影", text(row, R.id.rd_weather) + " " + text(row, R.id.rd_mood) + " " + text(row, R.id.rd_event));
        // Glide keeps its request target on the view under this tag, and the target's model field
        // is the path that was loaded.
        Object image = row.findViewById(R.id.rd_img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("/sdcard/a.jpg", ReflectionHelpers.getField(image, "model"));
    }

    @Test
    public void datePickerSwitchesTheDayStripToTheChosenMonth() throws Exception {
        // A month of another year, as an earlier launch would have left it.
        app.database.DaoSession s = DaoManager.getInstance().getDaoSession();
        // Year, month and day rows given with their keys directly, labelled "2000", "03" and "05
        // Sun".
        s.getYearDao().insert(new YearEntity(946684800000L, "2000"));
        s.getMonthDao().insert(new MonthEntity(951868800000L, 946684800000L, "03"));
        s.getDayDao().insert(new DayEntity(952214400000L, 951868800000L, "05 Sun"));

        pickFirstMonth();

        View day = laidOut(main.get().findViewById(R.id.fpd_day_rv)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("05 Sun", text(day, R.id.rdd_day) + " " + text(day, R.id.rdd_week));
        // The month has only its one stored day, so the strip holds exactly one cell.
        assertEquals(1, ((RecyclerView) main.get().findViewById(R.id.fpd_day_rv)).getAdapter().getItemCount());
    }

    @Test
    public void dayStripTakesATapWhileTheSelectedDayIsScrolledAway() throws Exception {
        // 31 days, so the last one lies far beyond what a 200 by 100 strip shows.
        march2000(31);
        pickFirstMonth();
        // The last day is the selected one, beyond the cells that fit.
        RecyclerView strip = laidOut(main.get().findViewById(R.id.fpd_day_rv), 200, 100);
        // The selected last day, at position 30, has no bound view holder in this box.
        assertNull(strip.findViewHolderForAdapterPosition(30));
        // Tapping day 1 while the selected cell is unbound must still move the selection, which
        // the date label shows as 03月01日.
        click(strip.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("03月01日", ((PrivateDiaryFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_container)).dateLabel.getText().toString());

        // The highlighted cell, bound again to a day that is neither selected nor last, shows it plain.
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        // Binding the tapped cell to position 1, 2 March, which is neither selected nor last, must
        // reset its text colour to appColor.
        strip.getAdapter().bindViewHolder(first, 1);
        assertEquals(main.get().getColor(R.color.appColor), ((TextView) first.itemView.findViewById(R.id.rdd_day)).getCurrentTextColor());
    }

    @Test
    public void writeStoresTitlePicturesTagsAndTextTools() throws Exception {
        WriteDiaryActivity w = write("Trip", "first");
        // A second paragraph; every text tool below is checked on this one.
        click(w, R.id.awd_add_content);
        paragraph(w, 1).setText("second");
        click(w, R.id.iwt_center_rl);
        click(w, R.id.iwt_font_size_rl);
        click(w, R.id.vwt_font_size_two_rl);
        click(w, R.id.iwt_fond_color_rl);
        // The colour at position 3, which the assertions show as 0xff36bc99.
        click(laidOut(w.findViewById(R.id.vwt_color_rv)).findViewHolderForAdapterPosition(3).itemView);
        click(w, R.id.iwt_entry_rl);

        EditText second = paragraph(w, 1);
        assertEquals(Gravity.CENTER_HORIZONTAL, second.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The chosen font size, 14, also stored on the diary below.
        assertEquals(14f, second.getTextSize(), 0.01f);
        assertEquals(0xff36bc99, second.getCurrentTextColor());
        assertEquals(View.VISIBLE, ((MyEditText) w.awdContentContainer.getChildAt(1)).vmetvIndicator.getVisibility());

        click(w, R.id.awd_write);
        assertEquals("已保存", toast());
        DiaryEntity d = stored().get(0);
        assertEquals("Trip [first, second] [/sdcard/a.jpg, /sdcard/b.jpg] 晴天 难过 看电影",
                d.getTitle() + " " + d.getContentList() + " " + d.getImgPathList() + " " + d.getWeather() + " " + d.getMood() + " " + d.getEvent());
        // Alignment 2 stands for the centred paragraph, with size 14, the colour from position 3
        // and the entry flag as 1.
        assertEquals(Arrays.asList(2, 14, 0xff36bc99, 1), Arrays.asList(d.getAlignment(), d.getFontSize(), d.getTextColor(), d.isEntry() ? 1 : 0));
    }

    @Test
    public void readScreenShowsTheDiaryAndItsMenuEditsAndDeletes() throws Exception {
        click(write("Trip", "first"), R.id.awd_write);
        // Tapping the listed row opens the read screen for that diary.
        click(listedDiary());
        LookDiaryActivity r = next(LookDiaryActivity.class);

        // The read screen's title is the diary's day, here today, as yyyy年MM月dd日.
        assertEquals(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日"), text(r.getWindow().getDecorView(), R.id.ald_title));
        assertEquals("Trip", text(r.getWindow().getDecorView(), R.id.ald_diary_title));
        Banner banner = r.findViewById(R.id.ald_banner);
        assertEquals(2, banner.getRealCount());
        assertEquals("/sdcard/a.jpg /sdcard/b.jpg", banner.getAdapter().getData(0) + " " + banner.getAdapter().getData(1));
        // Joined as weather, event, mood, which is not the order used on the write screen.
        assertEquals("晴天 看电影 难过", text(r.getWindow().getDecorView(), R.id.ald_weather_tv) + " "
                + text(r.getWindow().getDecorView(), R.id.ald_event_tv) + " " + text(r.getWindow().getDecorView(), R.id.ald_mood_tv));
        LinearLayout paragraphs = r.findViewById(R.id.ald_content_container);
        assertEquals("first", ((MyEditText) paragraphs.getChildAt(0)).getContent());

        click(r, R.id.awd_more);
        // The menu dialog's edit row opens the write screen on this diary.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dldm_edit_ll));
        WriteDiaryActivity edit = next(WriteDiaryActivity.class);
        assertEquals("Trip", edit.awdTitleEt.getText().toString());
        edit.awdTitleEt.setText("Trip, later");
        click(edit, R.id.awd_write);
        // Saving the edit updates the same row instead of adding one, so there is still one diary.
        assertEquals(1, stored().size());
        assertEquals("Trip, later", stored().get(0).getTitle());

        // Back on the read screen r, the menu's delete row removes the diary.
        click(r, R.id.awd_more);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dldm_delete_ll));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void deletingAnEarlierDaysDiaryTakesItOffThatDay() throws Exception {
        long day = march2000(1)[0];
        // A diary one hour after the start of 1 March 2000, stored directly under that day.
        DaoManager.getInstance().getDaoSession().getDiaryDao().insert(new DiaryEntity(null, day, 1, 16, 0xFF181A18, false,
                day + 3600000L, "Then", Arrays.asList("then"), Arrays.asList("/a.jpg"), "晴天", "难过", "看电影"));
        pickFirstMonth();
        click(listedDiary());
        LookDiaryActivity r = next(LookDiaryActivity.class);
        click(r, R.id.awd_more);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dldm_delete_ll));

        main.pause().resume();
        RecyclerView list = main.get().findViewById(R.id.fpd_diary_rv);
        // After resuming, the list's adapter holds no rows for that day.
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void saveRefusesInOrderUntilEverythingIsChosen() throws Exception {
        WriteDiaryActivity w = openWrite();
        // One refusal per tap, each naming the first field still missing.
        String[] refusals = new String[5];
        click(w, R.id.awd_write);
        refusals[0] = toast();
        w.awdTitleEt.setText("Trip");
        click(w, R.id.awd_write);
        refusals[1] = toast();
        pick(w, "/sdcard/a.jpg");
        click(w, R.id.awd_write);
        refusals[2] = toast();
        choose(w, R.id.awd_weather_tv);
        click(w, R.id.awd_write);
        refusals[3] = toast();
        choose(w, R.id.awd_mood_tv);
        click(w, R.id.awd_write);
        refusals[4] = toast();
        // The checks run title, picture, weather, mood, event, and nothing is stored while any is
        // refused.
        assertEquals(Arrays.asList("请输入标题", "至少添加一张图片哦~", "请选择天气", "请选择心情", "请选择事件"), Arrays.asList(refusals));
        assertTrue(stored().isEmpty());
        // Once the event is chosen the save goes through and one diary is stored.
        choose(w, R.id.awd_event_tv);
        click(w, R.id.awd_write);
        assertEquals(1, stored().size());
    }

    @Test
    public void iconTypesLandInTheirOwnLabels() throws Exception {
        WriteDiaryActivity w = openWrite();
        choose(w, R.id.awd_event_tv);
        // Choosing an event fills only the event label; the mood label keeps its placeholder 心情.
        assertEquals("看电影 心情", w.awdEventTv.getText() + " " + w.awdMoodTv.getText());
        choose(w, R.id.awd_mood_tv);
        assertEquals("看电影 难过", w.awdEventTv.getText() + " " + w.awdMoodTv.getText());
    }

    @Test
    public void colourChangesWhileTheSelectedOneIsScrolledAway() throws Exception {
        WriteDiaryActivity w = openWrite();
        click(w, R.id.iwt_fond_color_rl);
        // In a 100 by 100 box scrolled to position 8 the first colours are unbound.
        RecyclerView strip = scrolledTo(laidOut(w.findViewById(R.id.vwt_color_rv), 100, 100), 8, 100, 100);
        assertNull(strip.findViewHolderForAdapterPosition(0));
        click(strip.findViewHolderForAdapterPosition(8).itemView);
        // The colour at position 8 is applied to paragraph 0 even with the old selection off
        // screen.
        assertEquals(0xff02f8e8, paragraph(w, 0).getCurrentTextColor());
    }

    /** With one row of icons showing: the second icon, then the row of the ninth, its second icon and next. */
    private static void repickAfterScrollingAndConfirm(Dialog dialog) {
        // A height of 64 leaves room for one row of icons.
        RecyclerView icons = laidOut(dialog.findViewById(R.id.dcd_rv), 1000, 64);
        click(icons.findViewHolderForAdapterPosition(1).itemView);
        // Scrolled so the row holding position 8 is first, which unbinds the first pick's cell.
        scrolledTo(icons, 8, 1000, 64);
        assertNull(icons.findViewHolderForAdapterPosition(1));
        // The new pick is made while the old one has no view holder.
        click(icons.findViewHolderForAdapterPosition(9).itemView);
        click(dialog.findViewById(R.id.dcd_next));
    }

    @Test
    public void iconDialogTakesANewPickWhileTheOldOneIsScrolledAwayAndForgetsACancelledOne() throws Exception {
        WriteDiaryActivity w = openWrite();
        click(w, R.id.awd_weather_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        repickAfterScrollingAndConfirm(dialog);
        // The second icon in the ninth's row, position 9, is 小雨.
        assertEquals("小雨", w.awdWeatherTv.getText().toString());
        // The same in the dialog of com.zaldavik.node.dialog.
        com.zaldavik.node.dialog.ChooseDataDialog other = new com.zaldavik.node.dialog.ChooseDataDialog(w);
        List<IconEntity> chosen = new ArrayList<>();
        other.setChooseDataSelectListener(chosen::add);
        // The same dialog behaviour in the second ChooseDataDialog, fed the type 0 icons the
        // weather dialog lists.
        other.setData("", "", "", w.iconDao.queryBuilder().where(IconEntityDao.Properties.Icon_type.eq(0)).list());
        other.show();
        repickAfterScrollingAndConfirm(other);
        assertEquals("小雨", chosen.get(0).getDesc());

        // A pick left by cancelling isn't confirmed in the next, shorter list.
        click(w, R.id.awd_weather_tv);
        // Picks position 3 and cancels, leaving that pick in the dialog.
        click(scrolledTo(dialog.findViewById(R.id.dcd_rv), 0, 1000, 64).findViewHolderForAdapterPosition(3).itemView);
        dialog.cancel();
        click(w, R.id.awd_mood_tv);
        // The mood dialog reuses the same dialog; its list is shorter, and next with no new pick
        // must not confirm the left-over one.
        click(dialog.findViewById(R.id.dcd_next));
        assertEquals("心情", w.awdMoodTv.getText().toString());
        // The label keeps its placeholder and the dialog stays open, because nothing was chosen.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noParagraphAfterAnEmptyOne() throws Exception {
        WriteDiaryActivity w = openWrite();
        click(w, R.id.awd_add_content);
        // No new paragraph is created while the last one is empty.
        assertEquals("上一个控件的内容为空，不创建", toast());
        assertEquals(1, w.awdContentContainer.getChildCount());
        paragraph(w, 0).setText("first");
        click(w, R.id.awd_add_content);
        assertEquals(2, w.awdContentContainer.getChildCount());
    }

    @Test
    public void threePicturesAtMostAndDeleteRemovesTheShownOne() throws Exception {
        WriteDiaryActivity w = openWrite();
        pick(w, "/a.jpg", "/b.jpg");
        pick(w, "/c.jpg", "/d.jpg");
        // Four picked, but only the first three are kept.
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg"), w.imagePaths);
        click(w, R.id.awd_add_img);
        assertEquals("最多只能添加三张哦~", toast());
        // At three pictures the add button only shows a toast and starts no picker.
        assertNull(shadowOf(w).getNextStartedActivityForResult());

        // The second picture is shown.
        w.awdBanner.setCurrentItem(2, false);
        // Delete removes the picture at the banner's shown position, here /b.jpg.
        click(w, R.id.awd_delete_img);
        assertEquals(Arrays.asList("/a.jpg", "/c.jpg"), w.imagePaths);
    }

    @Test
    public void unknownDiaryClosesTheReadScreen() throws Exception {
        // An id with no stored diary, so the read screen finds nothing to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookDiaryActivity.class).putExtra("diaryEntityId", 42L);
        LookDiaryActivity r = Robolectric.buildActivity(LookDiaryActivity.class, intent).setup().get();
        assertEquals("数据错误，请重试", toast());
        assertTrue(r.isFinishing());
    }
}
