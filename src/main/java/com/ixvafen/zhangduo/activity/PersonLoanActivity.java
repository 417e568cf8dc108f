/*
 * Fills in and submits a personal-details form. On setup the presenter is asked for stored user
 * info, and model copies each returned string into its field. Free-text fields are EditTexts.
 * Choice fields are TextViews that open a two-option action sheet, a three-option bottom popup,
 * or, for city, an AddressInitTask. Each choice writes its label straight into the TextView.
 * Submit reads the trimmed text of all fourteen inputs into a UserInfoBeans and passes it to the
 * presenter, so the displayed labels are the values sent.
 */
package com.ixvafen.zhangduo.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.presenter.PersonLoanPresenter;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.EntityView;
import com.ixvafen.zhangduo.wheel.AddressInitTask;

import zhangphil.iosdialog.widget.ActionSheetDialog;

/**
 * Implements EntityView<UserInfoBeans> so the presenter can push loaded data back through model.
 */
public class PersonLoanActivity extends ToolBarActivity<PersonLoanPresenter> implements EntityView<UserInfoBeans> {
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.age)
    EditText age;
    @Bind(R.id.tels)
    EditText tels;
    @Bind(R.id.marry)
    TextView marry;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.work)
    TextView work;
    @Bind(R.id.workunit)
    EditText workunit;
    @Bind(R.id.moneytype)
    TextView moneytype;
    @Bind(R.id.moenylevel)
    EditText moenylevel;
    @Bind(R.id.car)
    TextView car;
    @Bind(R.id.shebao)
    TextView shebao;
    @Bind(R.id.gongjijin)
    TextView gongjijin;
    @Bind(R.id.credit)
    TextView credit;
    @Bind(R.id.house)
    TextView house;
    /**
     * Holds the three-choice popup most recently built by showPopwindow1. Each call replaces it.
     * The item listeners read this field rather than a local, so they dismiss whichever popup is
     * current when they are clicked.
     */
    PopupWindow mPopWindow;

    /**
     * Ten ids route here, matching the listeners in the generated binder. EditText fields such as
     * name are absent, so tapping them only focuses them for typing.
     */
    @OnClick({R.id.marry, R.id.city, R.id.work, R.id.moneytype, R.id.car, R.id.tv_submit, R.id.shebao, R.id.gongjijin, R.id.credit, R.id.house})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.marry:
                showPopwindow("已婚", "未婚", marry);
                break;
            case R.id.city:
                // The city TextView and three starting strings are handed to AddressInitTask. No
                // value is set here, so city changes only if that task writes to the view.
                new AddressInitTask(PersonLoanActivity.this, city).execute("北京", "北京", "东城");
                break;
            case R.id.work:
                showPopwindow("个体户", "上班族", work);
                break;
            case R.id.moneytype:
                // Three-option fields use the custom bottom popup, while the yes/no style fields
                // use the two-item action sheet.
                showPopwindow1("个人转账", "打卡工资", "现金发放", moneytype);
                break;
            case R.id.car:
                showPopwindow("有", "无", car);
                break;
            case R.id.tv_submit:
                // Each field is read whatever its state. An untouched or blank input becomes an
                // empty string after trim, and a choice never made keeps whatever text the view
                // already shows. For example, a name typed as " Li " is sent as "Li".
                UserInfoBeans userInfoBeans = new UserInfoBeans();
                userInfoBeans.userName = name.getText().toString().trim();
                userInfoBeans.age = age.getText().toString().trim();
                userInfoBeans.tels = tels.getText().toString().trim();
                userInfoBeans.marry = marry.getText().toString().trim();
                userInfoBeans.city = city.getText().toString().trim();
                userInfoBeans.work = work.getText().toString().trim();
                userInfoBeans.workunit = workunit.getText().toString().trim();
                userInfoBeans.moneytype = moneytype.getText().toString().trim();
                userInfoBeans.moenylevel = moenylevel.getText().toString().trim();
                userInfoBeans.shebao = shebao.getText().toString().trim();
                userInfoBeans.gongjijin = gongjijin.getText().toString().trim();
                userInfoBeans.credit = credit.getText().toString().trim();
                userInfoBeans.house = house.getText().toString().trim();
                userInfoBeans.car = car.getText().toString().trim();
                // rootView comes from the base class. The constant 1 is passed through to alter
                // unchanged.
                presenter.alter(rootView, userInfoBeans, 1);
                break;
            case R.id.shebao:
                showPopwindow("有", "无", shebao);
                break;
            case R.id.gongjijin:
                showPopwindow("有", "无", gongjijin);
                break;
            case R.id.credit:
                showPopwindow1("没有信用记录", "有信用记录无逾期", "有信用记录有逾期", credit);
                break;
            case R.id.house:
                showPopwindow("有", "无", house);
                break;
        }
    }

    @Override
    public void model(UserInfoBeans data) {
        TextUtil.setText(name, data.userName);
        TextUtil.setText(age, data.age);
        TextUtil.setText(tels, data.tels);
        TextUtil.setText(marry, data.marry);
        TextUtil.setText(city, data.city);
        TextUtil.setText(work, data.work);
        TextUtil.setText(workunit, data.workunit);
        TextUtil.setText(moneytype, data.moneytype);
        TextUtil.setText(moenylevel, data.moenylevel);
        TextUtil.setText(shebao, data.shebao);
        TextUtil.setText(gongjijin, data.gongjijin);
        TextUtil.setText(credit, data.credit);
        TextUtil.setText(house, data.house);
        TextUtil.setText(car, data.car);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getUserInfo(rootView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_info_fillin_2;
    }

    @Override
    protected String provideTitle() {
        return "资料填写";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PersonLoanPresenter createPresenter() {
        return new PersonLoanPresenter();
    }

    /**
     * Builds a cancelable two-item sheet. Choosing an item writes its label into textView.
     * Cancelling or tapping outside leaves the current text as it was.
     */
    private void showPopwindow(String text1_string, String text2_string, final TextView textView) {
        new ActionSheetDialog(PersonLoanActivity.this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("" + text1_string, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                textView.setText(text1_string + "");
                            }
                        }).addSheetItem("" + text2_string, ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        textView.setText(text2_string + "");
                    }
                })
                .show();
    }

    /**
     * Inflates ui_popup_invoice_two into a full-screen, focusable PopupWindow anchored at the
     * bottom of the decor view. The three labels are filled in, and each one, when tapped, writes
     * its text into textView and closes the popup. ll_tuzi closes the popup without changing
     * anything.
     */
    private void showPopwindow1(final String text1_string, final String text2_string, final String text3_string, final TextView textView) {
        View contentView = ((LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_popup_invoice_two, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        // 0x38000000 is ARGB: black at alpha 0x38, which is 56 of 255, or about 22 percent
        // opacity, dimming the screen behind the popup.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setAnimationStyle(R.style.Animation_Popup);
        // The anchor must be attached to this window so the popup gets a valid token
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Listeners are attached after showAtLocation. Clicks are delivered on the same UI thread
        // after this method returns, so no tap can be missed in between.
        TextView text1 = contentView.findViewById(R.id.text1);
        TextUtil.setText(text1, text1_string);
        TextView text2 = contentView.findViewById(R.id.text2);
        TextUtil.setText(text2, text2_string);
        TextView text3 = contentView.findViewById(R.id.text3);
        TextUtil.setText(text3, text3_string);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text1_string);
                mPopWindow.dismiss();
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text2_string);
                mPopWindow.dismiss();
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text3_string);
                mPopWindow.dismiss();
            }
        });
        // ll_tuzi is a view in the inflated layout. Tapping it only dismisses the popup.
        LinearLayout ll_tuzi = contentView.findViewById(R.id.ll_tuzi);
        ll_tuzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopWindow.dismiss();
            }
        });
    }

}
