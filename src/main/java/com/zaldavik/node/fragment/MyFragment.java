/*
 * Shows the user's profile page: avatar, nickname and app version come from the single stored
 * UserInfo row, and the other rows open further pages by route. refreshUserInfo runs once after
 * binding in onCreateView and again on every onResume, so changes saved on other pages appear when
 * the user comes back. onClick chooses its action by the clicked view's id. Logging out goes
 * through a dialog whose callback clears local data, stores LoginStatus as false and opens the
 * login page.
 */
package com.zaldavik.node.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.common.base.util.AppUtil;
import app.ui.richtext.RichTextParser;
import com.appbase.common.util.SpHelper;
import com.diary.core.dialog.LogoutDialog;
import app.database.UserInfo;
import app.diary.core.util.DaoManager;
import com.sixjuneseq.nodesle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {
    /**
     * The three view fields are assigned by MyFragment_ViewBinding during ButterKnife.bind and set
     * back to null by its unbind().
     */
    @BindView(R.id.fm_user_icon)
    public CircleImageView fmUserIcon;
    @BindView(R.id.fm_user_name)
    public TextView fmUserName;
    @BindView(R.id.fm_version)
    public TextView fmVersion;


    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, rootView);
        // Must come after ButterKnife.bind, because refreshUserInfo writes into the bound view
        // fields, which are still null before binding.
        refreshUserInfo();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        // 页面显示需从本地数据库获取用户信息
        UserInfo userInfo = DaoManager.getInstance().getDaoSession().getUserInfoDao()
                .queryBuilder().unique();
        // unique() gives null when no user is stored, and the page then keeps whatever the layout
        // or an earlier refresh showed, version label included; it throws if more than one row
        // exists, so at most one user row is expected.
        if (userInfo == null) {
            return;
        }
        // 加载圆形头像
        Glide.with(this).load(userInfo.getFaceUrl()).into(fmUserIcon);
        fmUserName.setText(userInfo.getNick());
        fmVersion.setText(AppUtil.getVersionName(getActivity()));
    }

    @OnClick({R.id.fm_feedback, R.id.fm_agreement, R.id.fm_privacy, R.id.fm_setting,
            R.id.fm_logout, R.id.fm_user_info_rl, R.id.fm_more})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fm_feedback:
                ARouter.getInstance().build("/app/feedback").navigation();
                break;
            case R.id.fm_agreement:
                // Agreement and privacy share the "/app/article" route and differ only in the
                // jumpType int extra, taken from the matching RichTextParser.PactType value.
                ARouter.getInstance().build("/app/article")
                        .withInt("jumpType", RichTextParser.PactType.USER_PACT.getValue()).navigation();
                break;
            case R.id.fm_privacy:
                ARouter.getInstance().build("/app/article")
                        .withInt("jumpType", RichTextParser.PactType.PRO_PACT.getValue()).navigation();
                break;
            case R.id.fm_logout:        // 登出：1. 删除本地用户数据  2. 返回登录页
                // Clean-up is not done when the dialog appears, only in the callback handed to
                // LogoutDialog, and it runs in order: clear the database, store the login flag,
                // then open the login page.
                new LogoutDialog(getActivity(), () -> {
                    // 删除本地用户信息
                    DaoManager.getInstance().clearData();
                    // 保存登录状态
                    SpHelper.getInstance().put("LoginStatus", false);
                    ARouter.getInstance().build("/app/login").navigation();

                }).show();
                break;
            case R.id.fm_user_info_rl:  // 编辑个人信息
                ARouter.getInstance().build("/app/edit_info").navigation();
                break;
            case R.id.fm_more:
                ARouter.getInstance().build("/app/arouter_more").navigation();
                break;
        }
    }
}
