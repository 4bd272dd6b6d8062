/*
 * Robolectric tests that drive the answer book, my tab, edit-user-info, feedback and more screens
 * by clicking their views, then checking views, the user table reached through DaoManager,
 * SpHelper flags, toasts and the intents the app started. setUp gets the Application and fills
 * today's date rows before any screen opens. Each test opens MainActivity through open(), switches
 * tab, and follows the intent that started() returns into the next screen, built from that intent.
 * Every click goes through tap(), which idles the main looper so posted work finishes before
 * assertions. started() consumes one queued intent, so it is called once per click, in click
 * order.
 */
package com.zaldavik.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.appbase.common.util.SpHelper;
import com.sixjuneseq.nodesle.R;
import com.zaldavik.node.activity.AnswerBookActivity;
import com.zaldavik.node.activity.AppLoginActivity;
import com.zaldavik.node.activity.ArticleActivity;
import com.zaldavik.node.activity.EditUserInfoActivity;
import com.zaldavik.node.activity.FeedBackActivity;
import com.zaldavik.node.activity.MainActivity;
import com.zaldavik.node.activity.MoreActivity;
import com.zaldavik.node.activity.WelcomeActivity;
import com.zaldavik.node.db.UserInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.database.UserInfo;
import app.diary.core.util.DaoManager;

/** Jobs 8-12: answer book, my page, edit user info, feedback and more, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application, whose shadow queues the activities the app starts; started()
     * and the null checks read that queue.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The launch screen's first step: today's year, month and day rows, which the diary tab shows.
        Robolectric.buildActivity(WelcomeActivity.class).get().initDatabase();
    }

    /**
     * Goes through the DaoManager singleton, so rows inserted here are the ones the screens read
     * from the same session.
     */
    private UserInfoDao users() {
        return DaoManager.getInstance().getDaoSession().getUserInfoDao();
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock, so delayed posts stay
     * pending until a test advances time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; idling lets ButterKnife's debounce and data binding's frame run. */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * setup() takes the activity through create, start and resume to visible; advancing the clock
     * 100 ms then runs short delayed posts made during startup before the test reads views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** The screen the app started last, which must be of the given class. */
    private Intent started(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the queue, so the next call sees the
        // following one; an empty queue gives null and the getComponent call then throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Starting point for most tests: the main screen with the my tab selected.
     */
    private MainActivity myTab() {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        tap(main, R.id.main_tab_my);
        return main;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Casts the found view, so the id must belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reaches the answer book from the book tab's button, taps for an answer and checks that the
     * shown text is one of the 15 entries in the activity's list.
     */
    @Test
    public void answerBookShowsOneOfFifteenAnswersWhileLoadingForThreeSeconds() {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        tap(main, R.id.main_tab_book);
        tap(main, R.id.fab_find_btn);
        AnswerBookActivity book = open(AnswerBookActivity.class, started(AnswerBookActivity.class));

        tap(book, R.id.aab_answer_btn);
        assertEquals(15, book.answers.size());
        assertTrue(book.answers.contains(text(book, R.id.aab_answer)));
        View loading = book.findViewById(R.id.aab_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Timing after the tap: still visible at 2900 ms and gone at 3100 ms, so the loading view
        // is hidden somewhere after 2.9 s and by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void myPageShowsTheStoredUserAndOpensItsScreens() throws Exception {
        // Writes a real 8x8 PNG so the avatar row points to a file that can be decoded.
        File face = new File(app.getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        users().insert(new UserInfo(null, face.getPath(), "Lin"));
        MainActivity main = myTab();
        ImageView avatar = main.findViewById(R.id.fm_user_icon);
        Drawable placeholder = avatar.getDrawable();
        // Glide decodes the stored file on its own threads.
        for (int i = 0; i < 40 && avatar.getDrawable() == placeholder; i++) {
            // Polls up to 40 times at 50 ms, about 2 s, idling the main looper each round so the
            // decoded image can be set on the view.
            Thread.sleep(50);
            idle();
        }
        assertNotEquals(placeholder, avatar.getDrawable());
        assertEquals("Lin", text(main, R.id.fm_user_name));
        assertEquals("1.0.0", text(main, R.id.fm_version));

        // Each tap is followed by one started() call, which checks the target class and drains
        // that intent so the next check sees only the next click's intent.
        tap(main, R.id.fm_feedback);
        started(FeedBackActivity.class);
        tap(main, R.id.fm_agreement);
        // Agreement and privacy both open ArticleActivity and differ only by jumpType, 7 and 8;
        // the default 0 makes a missing extra fail.
        assertEquals(7, started(ArticleActivity.class).getIntExtra("jumpType", 0));
        tap(main, R.id.fm_privacy);
        assertEquals(8, started(ArticleActivity.class).getIntExtra("jumpType", 0));
        tap(main, R.id.fm_user_info_rl);
        started(EditUserInfoActivity.class);
        tap(main, R.id.fm_more);
        started(MoreActivity.class);
        // The setting row is tapped last and must start nothing, shown by an empty queue.
        tap(main, R.id.fm_setting);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logoutAsksFirstThenClearsTheUserAndOpensLogin() {
        users().insert(new UserInfo(null, "", "Lin"));
        SpHelper.getInstance().put("LoginStatus", true);
        MainActivity main = myTab();

        // First round: the negative button closes the dialog and leaves the user row, the
        // LoginStatus flag and the start queue untouched.
        tap(main, R.id.fm_logout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertEquals(1, users().count());
        assertTrue(SpHelper.getInstance().getBoolean("LoginStatus", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Second round: the positive button removes every user row and sets LoginStatus false,
        // read with default true so a missing key also fails, then starts the login screen.
        tap(main, R.id.fm_logout);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertEquals(0, users().count());
        assertFalse(SpHelper.getInstance().getBoolean("LoginStatus", true));
        started(AppLoginActivity.class);
    }

    /**
     * Inserts exactly one user so the edit tests can read it back with unique().
     */
    private EditUserInfoActivity editScreen() {
        users().insert(new UserInfo(null, "", "Lin"));
        MainActivity main = myTab();
        tap(main, R.id.fm_user_info_rl);
        return open(EditUserInfoActivity.class, started(EditUserInfoActivity.class));
    }

    /**
     * Opens the nick dialog from its row, types the text and taps confirm, then returns the dialog
     * so callers can check whether confirm closed it.
     */
    private Dialog nickDialog(EditUserInfoActivity edit, String typed) {
        tap(edit, R.id.aeui_nick_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(typed);
        tap(dialog.findViewById(R.id.confirm));
        return dialog;
    }

    @Test
    public void editUserInfoStoresTheNickAndThePickedAvatarAtOnce() {
        EditUserInfoActivity edit = editScreen();
        // The nick is checked both on screen and in the stored row, showing confirm saves it with
        // no separate save step.
        nickDialog(edit, "Rain");
        assertEquals("Rain", text(edit, R.id.nick));
        assertEquals("Rain", users().queryBuilder().unique().getNick());

        // With both storage permissions granted, the icon tap goes straight to the picker, started
        // for result with request code 999.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(edit, R.id.aeui_icon_ll);
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(999, picker.requestCode);
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/face.jpg")));
        assertEquals("/sdcard/face.jpg", users().queryBuilder().unique().getFaceUrl());
    }

    @Test
    public void nickDialogCapsAtEightCharactersAndRefusesAnEmptyNick() {
        EditUserInfoActivity edit = editScreen();
        // An empty nick shows a toast, keeps the dialog open and leaves the inserted nick stored.
        Dialog dialog = nickDialog(edit, "");
        assertEquals("还没有输入要修改的昵称哦", toast());
        assertTrue(dialog.isShowing());
        assertEquals("Lin", users().queryBuilder().unique().getNick());

        // Ten letters are cut to eight, abcdefghij becoming abcdefgh, and this time the dialog
        // closes.
        dialog = nickDialog(edit, "abcdefghij");
        assertEquals("abcdefgh", users().queryBuilder().unique().getNick());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void avatarWithThePermissionRefusedOnlyToasts() {
        EditUserInfoActivity edit = editScreen();
        // No permission is granted in this test, so the tap asks for it; both answers are -1,
        // PackageManager.PERMISSION_DENIED.
        tap(edit, R.id.aeui_icon_ll);
        ShadowActivity.PermissionsRequest ask = shadowOf(edit).getLastRequestedPermission();
        edit.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1, -1});
        idle();
        assertEquals("未授权读取权限", toast());
        // Robolectric records the permission request as a started intent with the
        // request-permissions action; after it the queue must be empty, so no picker was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(edit).getNextStartedActivity().getAction());
        assertNull(shadowOf(edit).getNextStartedActivity());
        // The face path stays as editScreen inserted it.
        assertEquals("", users().queryBuilder().unique().getFaceUrl());
    }

    @Test
    public void feedbackNeedsContentAndAccountThenThanksAndCloses() {
        MainActivity main = myTab();
        tap(main, R.id.fm_feedback);
        FeedBackActivity feedback = open(FeedBackActivity.class, started(FeedBackActivity.class));
        EditText content = feedback.findViewById(R.id.content);
        EditText account = feedback.findViewById(R.id.account);

        // Four submits trace the checks: account without content, whitespace-only content, content
        // without account, then both filled; only the last finishes the screen.
        account.setText("me@example.org");
        tap(feedback, R.id.ok);
        assertEquals("内容不能为空哦", toast());
        assertFalse(feedback.isFinishing());

        // Two spaces count as no content; only the unfinished state is checked here.
        content.setText("  ");
        tap(feedback, R.id.ok);
        assertFalse(feedback.isFinishing());

        content.setText("Good app");
        account.setText("");
        tap(feedback, R.id.ok);
        assertEquals("内容不能为空哦", toast());
        assertFalse(feedback.isFinishing());

        account.setText("me@example.org");
        tap(feedback, R.id.ok);
        // The success toast and finish come only once content and account are both filled.
        assertEquals("反馈成功，我们将跟进处理", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void moreRowsOpenTheirDocumentsAndTheTeenRowTogglesItsMode() {
        MainActivity main = myTab();
        tap(main, R.id.fm_more);
        MoreActivity more = open(MoreActivity.class, started(MoreActivity.class));
        // Rows are reached by position under the content root's first child: index 0 is skipped, 1
        // to 5 open documents, 6 is the teen row, so reordering the layout changes these indices.
        ViewGroup root = (ViewGroup) more.findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) root.getChildAt(0);
        // Expected jumpType for rows 1 to 5 in order; for example row 3 must open jumpType 11.
        int[] jumpTypes = {7, 8, 11, 12, 13};
        for (int i = 0; i < jumpTypes.length; i++) {
            tap(rows.getChildAt(i + 1));
            assertEquals(jumpTypes[i], started(ArticleActivity.class).getIntExtra("jumpType", 0));
        }

        TextView teen = more.findViewById(R.id.teen_switch_tv);
        assertEquals("已关闭", teen.getText().toString());
        // The teen row flips the TeenMode flag and its label without starting a screen; each check
        // reads the flag with the opposite default, so a missing key fails.
        tap(rows.getChildAt(6));
        assertEquals("已开启", teen.getText().toString());
        assertTrue(SpHelper.getInstance().getBoolean("TeenMode", false));
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(rows.getChildAt(6));
        assertEquals("已关闭", teen.getText().toString());
        assertFalse(SpHelper.getInstance().getBoolean("TeenMode", true));
    }
}
