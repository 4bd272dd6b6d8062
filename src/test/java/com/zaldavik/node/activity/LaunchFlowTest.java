/*
 * Robolectric tests of the launch path against a local StandInServer: WelcomeActivity shows the
 * consent dialog on a first launch, fetches a token and config, fills the database and hands off
 * to the login or main screen. setUp clears the static AppState fields, today's id and the NetWork
 * API object, then starts a new server on the port of NetWork's base URL, so each test begins
 * without a token; tearDown stops it. Network and database work happen off the main thread, so
 * waitFor polls a condition while idling the main looper. launch() returns only once that launch's
 * icon rows are written, and awaitStarted takes the next screen's intent, which the tests build
 * into that screen.
 */
package com.zaldavik.node.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appbase.common.config.AppState;
import com.appbase.common.util.LaunchState;
import com.appbase.common.util.SpHelper;
import com.appbase.common.util.StringUtils;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.server.StandInServer;
import com.sixjuneseq.nodesle.R;
import com.zaldavik.node.db.IconEntityDao;
import com.zaldavik.node.dialog.PPDialog;
import com.zaldavik.node.fragment.AnswerBookFragment;
import com.zaldavik.node.fragment.MyFragment;
import com.zaldavik.node.fragment.PrivateDiaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.database.DaoSession;
import app.database.IconEntity;
import app.diary.core.util.DaoManager;
import app.diary.core.util.TimeUtil;

/**
 * The launch, consent, login, main and document jobs, started from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private StandInServer server;
    private ShadowApplication app;
    /**
     * Id of the last icon row seen by launch(); -1 lets the first launch accept any id, and a
     * later launch in the same test waits for a higher id, which shows its own database thread has
     * written the rows.
     */
    private long lastIcon = -1;

    @Before
    public void setUp() throws Exception {
        // These fields are static and survive between tests, so each test starts with no token, no
        // reset mark and no static URL.
        AppState.token = "";
        AppState.tokenReset = false;
        AppState.staticUrl = null;
        StringUtils.setTodayId(null);
        NetWork.destroyApi();
        server = new StandInServer(AppState.clientId, AppState.clientSecret);
        // The server gets the app's client id and secret and listens on the port in NetWork's base
        // URL, so the app's requests reach it unchanged.
        server.start(java.net.URI.create(NetWork.getBaseUrl()).getPort());
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 20 ms, idling the main looper between checks so results posted from other
     * threads are delivered, and fails with "timed out" after 10 s.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the launcher and waits until its database thread has written the last icon. */
    private WelcomeActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        IconEntityDao icons = DaoManager.getInstance().getDaoSession().getIconDao();
        waitFor(() -> {
            // The icon with this desc serves as the last row written; null means the rows are not
            // there yet.
            IconEntity last = icons.queryBuilder().where(IconEntityDao.Properties.Desc.eq("大笑")).unique();
            return last != null && last.getId() > lastIcon;
        });
        lastIcon = icons.queryBuilder().where(IconEntityDao.Properties.Desc.eq("大笑")).unique().getId();
        return welcome;
    }

    /**
     * Waits with peek, which leaves the intent queued, then takes it with getNext and checks its
     * class.
     */
    private Intent awaitStarted(Class<?> activity) {
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Finds the ClickableSpan whose covered text equals the label exactly, brackets included, and
     * calls its onClick as a tap would; with no such span the test fails.
     */
    private static void clickLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link " + label);
    }

    /**
     * Clearing the first-launch mark skips the consent dialog, so the launch goes on to login,
     * built from the intent it starts.
     */
    private AppLoginActivity launchToLogin() {
        LaunchState.setFirstLaunch(false);
        launch();
        return Robolectric.buildActivity(AppLoginActivity.class, awaitStarted(AppLoginActivity.class)).setup().get();
    }

    @Test
    public void firstLaunchAgreedFetchesTokenAndConfigThenOpensLogin() {
        WelcomeActivity welcome = launch();
        PPDialog dialog = (PPDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Agreeing starts the token and config requests; awaitStarted covers that network wait
        // before the login intent appears.
        dialog.confirmTv.performClick();
        awaitStarted(AppLoginActivity.class);
        assertTrue(welcome.isFinishing());
        assertFalse(dialog.isShowing());
        assertNotNull(NetWork.getToken());
        assertEquals(NetWork.getToken(), AppState.token);
        // The static URL is the base URL followed by static/.
        assertEquals(NetWork.getBaseUrl() + "static/", AppState.staticUrl);
        assertFalse(LaunchState.isFirstLaunch());

        DaoSession db = DaoManager.getInstance().getDaoSession();
        // Today's month row, keyed by month start, points to the year start and the day row to the
        // month start, giving a year, month and day chain for today.
        assertEquals(TimeUtil.getYearStartTime(), (long) db.getMonthDao().load(TimeUtil.getMonthStartTime()).getYearEntityId());
        assertEquals(TimeUtil.getMonthStartTime(), (long) db.getDayDao().load(TimeUtil.getDayStartTime()).getMonthEntityId());
        assertNotNull(db.getYearDao().load(TimeUtil.getYearStartTime()));
        assertEquals(TimeUtil.getDayStartTime(), (long) StringUtils.todayId);
        // 41 icon rows are written; the row found by its desc must carry the matching drawable id.
        assertEquals(41, db.getIconDao().count());
        IconEntity sunny = db.getIconDao().queryBuilder().where(IconEntityDao.Properties.Desc.eq("晴天")).unique();
        assertEquals(R.mipmap.icon_sunny_day_n, sunny.getIcon_n());
    }

    @Test
    public void refusingTwiceClosesAndTheDialogReturnsNextLaunch() {
        WelcomeActivity welcome = launch();
        PPDialog dialog = (PPDialog) ShadowDialog.getLatestDialog();

        // The first refusal keeps the dialog open and changes the dismiss label; only the second
        // closes the dialog and the launcher.
        dialog.dismissTv.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("不同意并退出", dialog.dismissTv.getText().toString());
        assertFalse(welcome.isFinishing());

        dialog.dismissTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        assertNull(app.peekNextStartedActivity());
        // The first-launch mark stays set, so the next launch shows a new dialog instance.
        assertTrue(LaunchState.isFirstLaunch());

        launch();
        PPDialog again = (PPDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(dialog, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void consentLinkOpensTheDocumentOfItsJumpType() {
        launch();
        PPDialog dialog = (PPDialog) ShadowDialog.getLatestDialog();
        clickLink(dialog.contentTv, "《隐私政策》");
        Intent intent = awaitStarted(ArticleActivity.class);
        assertEquals(8, intent.getIntExtra("jumpType", 0));
        // No config yet: the document comes from the server's static folder.
        WebView web = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get().findViewById(R.id.article_web);
        // With staticUrl still null the page is the base URL plus static/ and the query, for
        // example static/?jumpType=8.
        assertEquals(NetWork.getBaseUrl() + "static/?jumpType=8", shadowOf(web).getLastLoadedUrl());
        // The child policy link sits in a second text view and opens jumpType 13; neither link
        // closes the dialog.
        clickLink(dialog.mProTv, "《儿童隐私政策》");
        assertEquals(13, awaitStarted(ArticleActivity.class).getIntExtra("jumpType", 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rejectedTokenIsDroppedAndANewOneFetched() {
        LaunchState.setFirstLaunch(false);
        launch();
        awaitStarted(AppLoginActivity.class);
        String rejected = AppState.token;
        assertFalse(AppState.tokenReset);

        // After the server rejects its tokens, the next launch must set tokenReset and store a new
        // token equal to NetWork's.
        server.revokeTokens();
        launch();
        awaitStarted(AppLoginActivity.class);
        assertTrue(AppState.tokenReset);
        assertNotEquals(rejected, AppState.token);
        assertEquals(NetWork.getToken(), AppState.token);
    }

    @Test
    public void failedTokenRequestSaysSoAndCloses() {
        // With the server stopped the token request fails; the launcher shows the network toast
        // and finishes without starting a screen.
        server.stop();
        LaunchState.setFirstLaunch(false);
        WelcomeActivity welcome = launch();
        waitFor(welcome::isFinishing);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(app.peekNextStartedActivity());
    }

    @Test
    public void loginNeedsTheTickThenStoresTheDefaultUserAndOpensMain() {
        AppLoginActivity login = launchToLogin();
        DaoSession db = DaoManager.getInstance().getDaoSession();
        // The toast count is taken first so the check below proves exactly one new toast.
        int toasts = ShadowToast.shownToastCount();

        // Without the checkbox ticked, the click shows the login tip and stores, flags and starts
        // nothing.
        login.findViewById(R.id.loginBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(login.getString(R.string.login_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getUserInfoDao().count());
        assertFalse(SpHelper.getInstance().getBoolean("LoginStatus", false));
        assertNull(app.peekNextStartedActivity());

        // Once ticked, login stores one user, sets LoginStatus and opens main while finishing
        // itself.
        login.checkbox.setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        awaitStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(1, db.getUserInfoDao().count());
        assertTrue(SpHelper.getInstance().getBoolean("LoginStatus", false));

        // A later login finds the stored user and adds none.
        AppLoginActivity second = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        second.checkbox.setChecked(true);
        second.findViewById(R.id.loginBtn).performClick();
        awaitStarted(MainActivity.class);
        assertEquals(1, db.getUserInfoDao().count());
    }

    @Test
    public void loginLinkOpensTheServersDocument() {
        AppLoginActivity login = launchToLogin();
        clickLink(login.tvContent, "《用户协议》");
        Intent intent = awaitStarted(ArticleActivity.class);
        assertEquals(7, intent.getIntExtra("jumpType", 0));

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        WebView web = article.findViewById(R.id.article_web);
        assertEquals(AppState.staticUrl + "?jumpType=7", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loggedInLaunchOpensMainWithItsThreeTabs() {
        LaunchState.setFirstLaunch(false);
        // Not a first launch and already logged in, so the launcher goes straight to main.
        SpHelper.getInstance().putBoolean("LoginStatus", true);
        launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup().get();
        // The diary tab is shown first; each tab click is checked right after performClick,
        // without idling.
        assertTrue(tab(main) instanceof PrivateDiaryFragment);
        main.findViewById(R.id.main_tab_book).performClick();
        assertTrue(tab(main) instanceof AnswerBookFragment);
        main.findViewById(R.id.main_tab_my).performClick();
        assertTrue(tab(main) instanceof MyFragment);
        main.findViewById(R.id.main_tab_diary).performClick();
        assertTrue(tab(main) instanceof PrivateDiaryFragment);
    }

    /**
     * Returns whichever fragment currently fills R.id.main_container.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
