package com.appbase.common.util;

import android.util.Log;
import android.widget.Toast;

import com.dasc.base_self_innovate.base_.BaseApplication;

public class StringUtils {

    /** Id of today's day row, set once the launch has found or created it. */
    public static Long todayId;

    public static void setTodayId(Long id) {
        todayId = id;
    }

    public static void log(String message) {
        Log.d("diary", message);
    }

    public static void showMessage(String message) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
