// Stand-in for the maker's base SDK (com.dasc.base_self_innovate): the activity base class with its
// window settings, toasts and the token request.
package com.dasc.base_self_innovate.base_;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dasc.base_self_innovate.base_network.request.NetWork;

import java.io.IOException;

public class BaseActivity extends AppCompatActivity {

    public interface TokenCallback {
        void success();

        void fail();
    }

    /**
     * No title bar, the window flags and the status bar. Call before setContentView.
     */
    public void initWindow() {
        initWindowStyle();
        initWindowFlags();
    }

    public void initWindowStyle() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void initWindowFlags() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setStatusBar();
    }

    /**
     * A white status bar with dark icons.
     */
    public void setStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the server for a token on a background thread; NetWork keeps it. The callback runs on
     * the main looper.
     */
    public void requestToken(String clientId, String clientSecret, TokenCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                NetWork.requestToken(clientId, clientSecret);
            } catch (IOException e) {
                main.post(callback::fail);
                return;
            }
            main.post(callback::success);
        }).start();
    }
}
