/*
 * Login screen that requires the agreement checkbox to be ticked before the user can reach the
 * main screen. onCreate binds the views, loads the stored user from the database if there is one,
 * and renders the agreement text with clickable links. When the login button is tapped, the code
 * creates and saves a default user if none exists, records the logged-in flag in shared
 * preferences, navigates to the main route and closes itself.
 */
package com.zaldavik.node.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.zaldavik.node.db.UserInfoDao;

import app.diary.core.util.DaoManager;
import app.database.UserInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.richtext.RichTextParser;
import com.appbase.common.util.SpHelper;

@Route(path = "/app/login")
public class AppLoginActivity extends BaseActivity {
    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    @BindView(com.sixjuneseq.nodesle.R.id.tv_content)
    public TextView tvContent;
    /**
     * Set in onCreate from the database; it stays null when no user has been saved yet, which
     * makes onClick create one.
     */
    public UserInfo loginUser;

    @OnClick({com.sixjuneseq.nodesle.R.id.loginBtn})
    public void onClick(View v) {
        if (v.getId() == com.sixjuneseq.nodesle.R.id.loginBtn) {
            if (!checkbox.isChecked()) {
                showMessage(getString(com.sixjuneseq.nodesle.R.string.login_tip));
                return;
            }
            if (loginUser == null) {
                //加载系统默认的头像
                loginUser = new UserInfo(null, "http://avatar.example//upload/subpackage/face/16214997424397611.jpg", System.currentTimeMillis() + "");
                // The default user's third value is the current time in milliseconds as a string.
                // Saving the user lets later launches find it in onCreate.
                userInfoDao.insert(loginUser);
            }
            SpHelper.getInstance().putBoolean("LoginStatus", true);
            ARouter.getInstance()
                    .build("/app/main")
                    .navigation();
            // Finishing here removes the login screen, so going back from the main screen does not
            // return to it.
            finish();
        }
    }

    public UserInfoDao userInfoDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowStyle();
        initWindowFlags();
        setContentView(com.sixjuneseq.nodesle.R.layout.activity_app_login);
        ButterKnife.bind(this);

        showMessage(getString(com.sixjuneseq.nodesle.R.string.login_tip));
        //加载数据库用户信息
        userInfoDao = DaoManager.getInstance().getDaoSession().getUserInfoDao();

        // Expects at most one stored user; a null result means none has been saved yet.
        loginUser = userInfoDao.queryBuilder().unique();

        CharSequence str = RichTextParser.parse(this, "请您阅读并了解[jump=7 ext=0 colorType=0]《用户协议》[/jump][jump=8 ext=0 colorType=0]《隐私政策》[/jump][jump=11 ext=0 colorType=0]《个人信息清单》[/jump][jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]以及[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]条款后勾选", false);
        tvContent.setText(str);
        // LinkMovementMethod is needed for the link spans in the parsed text to respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
