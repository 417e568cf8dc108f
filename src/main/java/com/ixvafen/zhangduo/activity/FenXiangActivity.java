/*
 * Invite-friends screen. During init it renders a 300 by 300 QR bitmap into referralCode and
 * builds a registration link from BASE_URL and the current user's phone. Tapping the share image
 * opens the ShareSDK one-key share dialog carrying that link, a fixed title and text, and the
 * launcher icon. The share SDK is initialized in createPresenter, and regist_url must be set in
 * initAllMembersView before showShare can use it.
 */
package com.ixvafen.zhangduo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jwsd.libzxing.QRCodeManager;
import com.mob.MobSDK;
import com.ixvafen.zhangduo.Const.Const;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.presenter.FenXiangPresenter;

/**
 * 邀请好友
 */

public class FenXiangActivity extends ToolBarActivity<FenXiangPresenter> {

    /**
     * Both fields are package-private so that FenXiangActivity$$ViewBinder can assign them.
     */
    @Bind(R.id.referralCode)
    ImageView referralCode;
    @Bind(R.id.fenxiang)
    ImageView fenxiang;

    @OnClick(R.id.fenxiang)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenxiang:
                showShare();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fen_xiang;
    }

    @Override
    protected String provideTitle() {
        return "邀请好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public FenXiangPresenter createPresenter() {
        // The Mob share SDK is initialized with this activity before the presenter is returned,
        // ahead of any showShare call.
        MobSDK.init(this);
        return new FenXiangPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // createQRCode must run first, because qrCodeBit is null until it has been assigned.
        createQRCode(false);
        referralCode.setImageBitmap(qrCodeBit);
        // The phone number is appended as-is to the ids query parameter after BASE_URL's trailing
        // slash, with no URL encoding.
        regist_url = Const.BASE_URL+"ZD/api.php/Login/zhuces?ids="+BaseApp.getModel().getPhone();

    }

    private String regist_url;

    /**
     * Each tap builds a new OnekeyShare, so no settings carry over between shares.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("掌舵");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(regist_url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("想贷款,找我们准没错，选择掌舵，更有保证");
        // setImageData是通过传入Bitmap
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(regist_url);
        oks.setComment("想贷款,找我们准没错，选择掌舵，更有保证");
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * Set by createQRCode and read once in initAllMembersView.
     */
    private Bitmap qrCodeBit;

    /**
     * 生成二维码
     */
    private void createQRCode(boolean carryLogo) {
        String content = "";
        if (TextUtils.isEmpty(content)) {
            content = "http://www.gwell.cc/";
        }

        // carryLogo picks the overload that draws R.mipmap.logo in the center; the only caller
        // passes false, so the bitmap here has no logo.
        if (carryLogo) {
            /*参数如下
                    * content  二维码内容
                    * width    宽
                    * height   高
                    * bitmap   二维码中间logo
                    * */
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            qrCodeBit = QRCodeManager.getInstance().createQRCode(content, 300, 300, logo);
        } else {
            /*参数如下
                    * content  二维码内容
                    * width    宽
                    * height   高
                    * */
            qrCodeBit = QRCodeManager.getInstance().createQRCode(content, 300, 300);
        }

    }
}
