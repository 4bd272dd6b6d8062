package com.zaldavik.node;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appbase.common.config.AppState;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (build/start.sh): launches the manifest's launcher activity as Android
 * would, with the server stand-in running, and prints the screen it reaches. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The server gets the same client id and secret as the app, so the app's requests match
        // what it expects.
        StandInServer server = new StandInServer(AppState.clientId, AppState.clientSecret);
        // The port comes from the base URL the app calls, so the two always agree.
        server.start(URI.create(NetWork.getBaseUrl()).getPort());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class is resolved from the launch intent's component, so whichever activity the
            // manifest marks as launcher is the one built.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Fifty rounds of 100 ms sleeps let replies from the server's thread arrive, and each
            // idle runs the callbacks they posted to the main looper.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // peek leaves the intent in the queue, and only one hop is followed, so a chain of
            // starts stops at the second screen.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            // The latest dialog may already be dismissed, hence the isShowing check before
            // printing it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog on top:");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            // The server is stopped even when launching or printing throws.
            server.stop();
        }
    }

    private static void print(View view) {
        // Nothing under a view that is not visible is printed, so its children are skipped with
        // it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, which includes empty buttons and edit fields.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
