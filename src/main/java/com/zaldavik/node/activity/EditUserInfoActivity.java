/*
 * Lets the user view and change the single stored user profile's nickname and avatar. onCreate
 * binds the views, then loadUserInfo fetches the one UserInfo row through its DAO and closes the
 * screen if there is none. The row and the DAO stay in fields that the later handlers write
 * through. Tapping the avatar row asks for storage permissions and then opens a one-image Matisse
 * picker, whose result comes back in onActivityResult under request code 999. Tapping the nickname
 * row opens a dialog. Each accepted change is shown at once and saved with update.
 */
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
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.zaldavik.node.db.UserInfoDao;
import com.sixjuneseq.nodesle.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.dialog.EditNickDialog;
import app.database.UserInfo;
import app.diary.core.util.DaoManager;
import rx.functions.Action1;

/**
 * This path lets other screens open the activity through ARouter navigation.
 */
@Route(path = "/app/edit_info")
public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.aeui_icon)
    CircleImageView aeuiIcon;

    /**
     * The single profile row; loadUserInfo loads it, and the avatar and nickname handlers change
     * it in place before each update.
     */
    private UserInfo userInfo;
    private UserInfoDao userInfoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_edit_user_info_activity);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes into the bound nick and aeuiIcon
        // views.
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, so the result is ignored and the
        // stored avatar stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 999 matches the request code that chooseAvatar passes to forResult.
                case 999:
                    if (data != null) {
                        List<String> list = Matisse.obtainPathResult(data);
                        // Only the first path is read, since chooseAvatar caps the picker at one
                        // selection with maxSelectable(1).
                        String path = list.get(0);
                        Glide.with(this).load(path).centerCrop().into(aeuiIcon);
                        // The local file path is stored as the face URL, and loadUserInfo later
                        // loads it back with Glide.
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
                // Each tap makes a new dialog; its confirm callback shows the text, sets it on the
                // row and saves the row, in that order.
                EditNickDialog dialog = new EditNickDialog(this);
                dialog.setOnConfirmClickListener(new EditNickDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String nickString) {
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

    private void chooseAvatar() {
        // RxPermissions emits one combined Boolean for both permissions, which is true only if
        // every requested permission was granted.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            SelectionCreator selection = Matisse.from(EditUserInfoActivity.this)
                                    .choose(MimeType.ofImage());
                            selection.maxSelectable(1);
                            // capture(true) also lets the user take a new photo from inside the
                            // picker.
                            selection.capture(true);
                            selection.imageEngine(new GlideEngine());
                            selection.forResult(999);
                        } else {
                            showToast("未授权读取权限");
                        }
                    }
                });
    }

    private void loadUserInfo() {
        userInfoDao = DaoManager.getInstance().getDaoSession().getUserInfoDao();
        // greenDAO's unique() returns null when the table is empty and throws if more than one row
        // matches; with no filter, the table must hold at most one profile.
        userInfo = userInfoDao.queryBuilder().unique();

        // Without a profile the screen cannot work, so it closes; the return keeps the view
        // updates below from dereferencing null.
        if (userInfo == null) {
            showToast("数据错误请重试");
            finish();
            return;
        }

        nick.setText(userInfo.getNick());

        Glide.with(this).load(userInfo.getFaceUrl()).into(aeuiIcon);
    }
}
