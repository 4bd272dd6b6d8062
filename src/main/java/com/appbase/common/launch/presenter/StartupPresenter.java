package com.appbase.common.launch.presenter;

import android.os.Handler;
import android.os.Looper;

import com.appbase.common.config.AppState;
import com.appbase.common.util.StringUtils;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.dasc.base_self_innovate.model.ConfigResponse;

import java.io.IOException;

/**
 * Loads the app config from the server with the current token.
 */
public class StartupPresenter {

    private final InitCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public StartupPresenter(InitCallback callback) {
        this.callback = callback;
    }

    /** Runs on a background thread; the callback runs on the main looper. */
    public void loadConfig() {
        new Thread(() -> {
            // An empty token means one was just requested: take the one the SDK now holds.
            if (AppState.token.equals("")) {
                AppState.token = NetWork.getToken();
            }
            try {
                ConfigResponse config = NetWork.getConfig(AppState.token);
                main.post(() -> callback.onConfigLoaded(config));
            } catch (NetWork.TokenRejectedException e) {
                main.post(() -> callback.onTokenInvalid(e.getMessage()));
            } catch (IOException e) {
                StringUtils.log("config failed: " + e.getMessage());
            }
        }).start();
    }
}
