/*
 * Loan application form. On start the presenter is asked for the saved user info, which comes back
 * through the EntityView callback model() and fills every field. Choice fields open a bottom popup
 * with two or three labels, or an address task for the city, and the chosen text is written into
 * the field. Submit reads the trimmed text of all fields into a new UserInfoBeans and passes it to
 * presenter.alter.
 */
package com.ixvafen.zhangduo.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.presenter.CarLoanPresenter;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.EntityView;
import com.ixvafen.zhangduo.wheel.AddressInitTask;

/**
 * 车贷
 */
public class CarLoanActivity extends ToolBarActivity<CarLoanPresenter> implements EntityView<UserInfoBeans> {


    /**
     * Holds the most recently created popup; each show call replaces it, and the popup's listeners
     * read this field rather than a local.
     */
    private PopupWindow mPopWindow;
    /**
     * The bound fields are package-private because CarLoanActivity$$ViewBinder assigns them
     * directly; making them private would break that binder.
     */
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

    /**
     * A single handler serves all six clickable views and tells them apart by id.
     */
    @OnClick({R.id.marry, R.id.city, R.id.work, R.id.moneytype, R.id.car, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.marry:
                // Tapping either label writes that exact string into marry, and submit later sends
                // the field's text as it stands.
                showPopwindow("已婚", "未婚", marry);
                break;
            case R.id.city:
                // The city view and three starting names go to AddressInitTask; submit only sees
                // the outcome through city's text.
                new AddressInitTask(this, city).execute("北京", "北京", "东城");
                break;
            case R.id.work:
                showPopwindow("个体户", "上班族", work);
                break;
            case R.id.moneytype:
                // Only the income-type field offers three choices, so it uses the three-option
                // popup.
                showPopwindow1("个人转账", "打卡工资", "现金发放", moneytype);
                break;
            case R.id.car:
                showPopwindow("有", "无", car);
                break;
            case R.id.tv_submit:
                // Submit builds a fresh bean from the form's current text; nothing is checked
                // here, so an untouched field is sent as an empty string.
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
                userInfoBeans.car = car.getText().toString().trim();
                // rootView and presenter come from ToolBarActivity; the bean is handed to alter
                // together with the literal 2.
                presenter.alter(rootView, userInfoBeans, 2);
                break;
        }
    }

    /**
     * Fills the form with the values the presenter returns, using the same ten fields that submit
     * reads back.
     */
    @Override
    public void model(UserInfoBeans model) {
        TextUtil.setText(name, model.userName);
        TextUtil.setText(age, model.age);
        TextUtil.setText(tels, model.tels);
        TextUtil.setText(marry, model.marry);
        TextUtil.setText(city, model.city);
        TextUtil.setText(work, model.work);
        TextUtil.setText(workunit, model.workunit);
        TextUtil.setText(moneytype, model.moneytype);
        TextUtil.setText(moenylevel, model.moenylevel);
        TextUtil.setText(car, model.car);
    }

    /**
     * Shows a full-screen popup with two labels; tapping a label copies it into textView and
     * closes the popup. The soft keyboard is hidden first, so a keyboard left open by one of the
     * EditText fields does not stay over the popup.
     */
    private void showPopwindow(String text1_string, String text2_string, TextView textView) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() is null when no view has focus, and the token check skips views not
        // attached to a window; either case leaves the keyboard step out.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_popup_invoice, null);

        // MATCH_PARENT in both directions makes the popup cover the whole screen, so a tap
        // anywhere lands inside its layout.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //PopupWindow配置
        mPopWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        mPopWindow.setBackgroundDrawable(dw);
        //设置popup窗口的各种动画
        mPopWindow.setAnimationStyle(R.style.Animation_Popup);
        // The anchor must be attached to this window so the popup gets a valid token
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Labels are filled after showAtLocation; the text still appears because these are the
        // popup's live views.
        final TextView text1Tv = view.findViewById(R.id.text1);
        TextUtil.setText(text1Tv, text1_string);

        final TextView text2Tv = view.findViewById(R.id.text2);
        TextUtil.setText(text2Tv, text2_string);


        text1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textView and the label strings are captured by the anonymous listeners, so each
                // popup writes only to the field that opened it.
                textView.setText(text1_string);
                mPopWindow.dismiss();
            }
        });
        text2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text2_string);
                mPopWindow.dismiss();
            }
        });

        // ll_tuzi closes the popup without changing the field, so the earlier value is kept.
        LinearLayout ll_tuzi = view.findViewById(R.id.ll_tuzi);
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

    /**
     * Same flow as showPopwindow but with three labels and the ui_popup_invoice_two layout; unlike
     * showPopwindow it does not hide the soft keyboard first.
     */
    private void showPopwindow1(String text1_string, String text2_string, String text3_string, TextView textView) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_popup_invoice_two, null);

        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //PopupWindow配置
        mPopWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        mPopWindow.setBackgroundDrawable(dw);
        //设置popup窗口的各种动画
        mPopWindow.setAnimationStyle(R.style.Animation_Popup);
        // The anchor must be attached to this window so the popup gets a valid token
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final TextView text1Tv = view.findViewById(R.id.text1);
        TextUtil.setText(text1Tv, text1_string);

        final TextView text2Tv = view.findViewById(R.id.text2);
        TextUtil.setText(text2Tv, text2_string);
        final TextView text3Tv = view.findViewById(R.id.text3);
        TextUtil.setText(text3Tv, text3_string);


        text1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text1_string);
                mPopWindow.dismiss();
            }
        });
        text2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text2_string);
                mPopWindow.dismiss();
            }
        });
        text3Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(text3_string);
                mPopWindow.dismiss();
            }
        });

        // As in the two-option popup, tapping ll_tuzi closes it and leaves moneytype unchanged.
        LinearLayout ll_tuzi = view.findViewById(R.id.ll_tuzi);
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

    /**
     * The base setup runs first so that rootView and the bound views exist before the info
     * request, whose result fills them.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getUserInfo(rootView);
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain all eleven ids bound by CarLoanActivity$$ViewBinder, or binding
        // fails.
        return R.layout.activity_info_fillin_1;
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
    public CarLoanPresenter createPresenter() {
        return new CarLoanPresenter();
    }
}
