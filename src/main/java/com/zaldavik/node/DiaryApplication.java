package com.zaldavik.node;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseApplication;

import app.diary.core.util.DaoManager;

/**
 * Sets up what the whole app uses: the router and the database session.
 */
public class DiaryApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        DaoManager.getInstance().init(this);
    }
}
