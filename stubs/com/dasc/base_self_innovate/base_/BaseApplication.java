// Stand-in for the maker's base SDK (com.dasc.base_self_innovate): the Application base class that
// keeps the running Application for code that has no Context of its own.
package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static Application context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * The running Application, set in onCreate.
     */
    public static Context getContext() {
        return context;
    }
}
