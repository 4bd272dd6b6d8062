package com.appbase.common.launch.presenter;

import com.dasc.base_self_innovate.model.ConfigResponse;

/**
 * What the launch screen hears back from StartupPresenter, on the main looper.
 */
public interface InitCallback {
    void onConfigLoaded(ConfigResponse appConfig);

    /** The server rejected the token. */
    void onTokenInvalid(String msg);
}
