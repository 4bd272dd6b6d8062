package com.zaldavik.node.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.zaldavik.node.db.UserInfoDao;
import com.sixjuneseq.nodesle.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.dialog.EditNickDialog;
import app.database.UserInfo;
import app.diary.core.util.DaoManager;

/**
 * Reached through the router path "/app/edit_info". Edits the nick and avatar of the user record
 * loaded in loadUserInfo, and writes each change back as soon as it is made.
 */
@Route(path = "/app/edit_info")
public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.aeui_icon)
    CircleImageView aeuiIcon;

    private UserInfo userInfo;
    private UserInfoDao userInfoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_edit_user_info_activity);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because loadUserInfo writes into the bound nick
        // and aeuiIcon views.
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the shown and stored avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 999 must match the request code that chooseAvatar passes when it opens the
                // picker.
                case 999:
                    if (data != null) {
                        List<String> list = u212a.u3ca6.u3e4f.u3e4f_2.ᴼ(data);
                        // Only the first returned path is used.
                        String path = list.get(0);
                        u212a.u212a.u3e4f.ud8d_2.㯩(this).ᢐ(path).K().ݾ(aeuiIcon);
                        // The avatar is stored as a local file path and saved at once, so it
                        // survives leaving the screen.
                        userInfo.setFaceUrl(path);
                        userInfoDao.update(userInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.aeui_icon_ll, R.id.aeui_nick_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.aeui_icon_ll:
                chooseAvatar();
                break;
            case R.id.aeui_nick_ll:
                EditNickDialog dialog = new EditNickDialog(this);
                dialog.setOnConFirmClickListener(new EditNickDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String nickString) {
                        // The view and the stored record are updated together so both hold the
                        // same nick.
                        nick.setText(nickString);
                        userInfo.setNick(nickString);
                        userInfoDao.update(userInfo);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The storage permissions are requested first. The picker opens only if they are granted, and
     * its result comes back to onActivityResult with code 999.
     */
    private void chooseAvatar() {
        new u212a.u1799.u3e4f.ud8d_2(this)
                .㬲(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .क़(new u3ab9.u1799.ud8d_2<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            u212a.u3ca6.u3e4f.u1d4a_2 selection = u212a.u3ca6.u3e4f.u3e4f_2.ᵊ(EditUserInfoActivity.this)
                                    .㹏(u212a.u3ca6.u3e4f.ud8d_2.㙮());
                            selection.ᵊ(1);
                            selection.K(true);
                            selection.ඍ(new u212a.u3ca6.u3e4f.u212a.ud8d.u3e4f_2());
                            selection.㹏(999);
                        } else {
                            showToast("未授权读取权限");
                        }
                    }
                });
    }

    private void loadUserInfo() {
        userInfoDao = DaoManager.getInstance().getDaoSession().getUserInfoDao();
        userInfo = userInfoDao.queryBuilder().unique();

        // Both click handlers later write through userInfo, so with no record the screen closes
        // instead of editing.
        if (userInfo == null) {
            showToast("数据错误请重试");
            finish();
            return;
        }

        nick.setText(userInfo.getNick());

        u212a.u212a.u3e4f.ud8d_2.㯩(this).ᢐ(userInfo.getFaceUrl()).ݾ(aeuiIcon);
    }
}
