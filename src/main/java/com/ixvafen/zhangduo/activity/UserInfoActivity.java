/*
 * Shows and edits the user's profile. initAllMembersView fills the name, sex, phone and avatar
 * from the UserInfoBeans passed in the intent. Taps on the name and sex rows open editors whose
 * results are shown at once and sent to the presenter. Tapping the avatar first checks camera and
 * storage permissions and requests any that are missing with request code 1; when all are held,
 * presenter.config gets this activity as both context and image loader. The picked image returns
 * in onActivityResult, where it replaces the avatar and is uploaded.
 */
package com.ixvafen.zhangduo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.presenter.UserInfoPresenter;
import com.ixvafen.zhangduo.utils.GlideCircle;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.EntityView;
import com.ixvafen.zhangduo.widget.SelectTwoDialog;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends ToolBarActivity<UserInfoPresenter> implements EntityView<UserInfoBeans>, ImageLoader {


    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.rl_userName)
    RelativeLayout rlUserName;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.tels)
    TextView tels;
    @Bind(R.id.rl_tels)
    RelativeLayout rlTels;
    @Bind(R.id.img)
    ImageView img;

    /**
     * Read from the launching intent in initAllMembersView and used there at once, so the intent
     * must carry the "userInfoBeans" extra.
     */
    private UserInfoBeans userInfoBeans;

    @OnClick({R.id.rl_userName, R.id.rl_sex, R.id.rl_tels, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_userName:
                final EditText edt = new EditText(this);
                edt.setMinLines(3);
                // The screen shows the raw text, but the trimmed text is sent, so spaces typed
                // around the name appear locally and are not sent.
                new AlertDialog.Builder(this).setTitle("请输入昵称").setView(edt).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        userName.setText(edt.getText().toString());
                        presenter.alterUserName(rootView, edt.getText().toString().trim(), 0);
                    }
                }).setNegativeButton("取消", null).show();


                break;
            case R.id.rl_sex:
                actionSex();
                break;
            // The phone row has no action, so tapping it does nothing.
            case R.id.rl_tels:

                break;
            case R.id.img:
                // The list is cleared on every tap, so a permission granted since the last tap is
                // not requested again.
                mPermissionList.clear();
                for (int i = 0; i < permissions.length; i++) {

                    //判断权限是否已经授予
                    int has = ContextCompat.checkSelfPermission(this, permissions[i]);
                    if (PackageManager.PERMISSION_GRANTED != has) {
                        //加入请求权限队列
                        mPermissionList.add(permissions[i]);
                    }
                }

                if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                    // Both permissions are already held, so the picker setup runs without
                    // prompting.
                    presenter.config(this, this);
                } else {//请求权限方法
                    String[] permission = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    // Request code 1 is the case that onRequestPermissionsResult handles.
                    ActivityCompat.requestPermissions(this, permission, 1);
                }
                break;
        }
    }

    /**
     * The avatar click checks each of these and requests the ones not yet granted.
     */
    String[] permissions = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Scratch list of the permissions still missing, refilled on each avatar tap.
     */
    List<String> mPermissionList = new ArrayList<>();

    @Override
    public void model(UserInfoBeans data) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        userInfoBeans = (UserInfoBeans) getIntent().getSerializableExtra("userInfoBeans");
        TextUtil.setText(sex, userInfoBeans.sex);
        TextUtil.setText(userName, userInfoBeans.userName);
        TextUtil.setText(tels, userInfoBeans.tels);

        // centerCrop fills the view first, then the GlideCircle transform is applied; the same
        // options are used again after a new image is picked.
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideCircle(getContext()));

        Glide.with(this)
                .load(userInfoBeans.img)
                .apply(mOptions)
                .into(img);


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Any denial stops the flow, with a toast only when a rationale can be shown; the
                // picker opens only when all are granted.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //如果没有授予该权限，就去提示用户请求
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (showRequestPermission) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                // Reached only when no entry in grantResults was a denial, which includes an empty
                // grantResults.
                presenter.config(this, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request with RESULT_OK is handled. The first path in "select_result"
        // is shown at once and then sent with uploadAvatar.
        if (requestCode == ImageSelector.REQUEST_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");

                RequestOptions mOptions = new RequestOptions()
                        .centerCrop()
                        .transform(new GlideCircle(getContext()));

                Glide.with(this)
                        .load(pathList.get(0))
                        .apply(mOptions)
                        .into(img);

                presenter.uploadAvatar(rootView, pathList.get(0));
            }
        }
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {

        Glide.with(context).load(path).into(imageView);

    }

    /**
     * Opens a two-choice dialog preset to the current sex text. Confirming shows the choice, sends
     * it to presenter.alterSex and closes the dialog.
     */
    public void actionSex() {
        final SelectTwoDialog dialog = new SelectTwoDialog(getContext());
        dialog.setContentString("男", "女");
        dialog.setCurrentSelectString(sex.getText().toString().trim());
        dialog.setOnActionListener(new SelectTwoDialog.ActionListenter() {
            @Override
            public void selectOk() {
                sex.setText(dialog.getCurrentSelectString());
                presenter.alterSex(rootView, dialog.getCurrentSelectString(), 0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
