package com.appbase.common.util;

import com.dasc.base_self_innovate.model.ConfigResponse;

/**
 * What the launch keeps between runs: whether consent is still to be asked, and the config.
 */
public class LaunchState {

    public static boolean isFirstLaunch() {
        return SpHelper.getInstance().getBoolean("FirstLaunch", true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        SpHelper.getInstance().putBoolean("FirstLaunch", firstLaunch);
    }

    public static void saveConfig(ConfigResponse config) {
        SpHelper.getInstance().put("staticUrl", config.getInitDataVo().getStaticUrl());
    }
}
