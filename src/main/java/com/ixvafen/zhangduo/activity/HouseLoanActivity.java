/*
 * Loan application form. When the screen is set up, it asks the presenter for the user's info, and
 * model() fills the ten fields from that bean. Choice fields are filled from bottom popups with
 * two or three fixed options, or through AddressInitTask for the city. Submit copies each field's
 * trimmed text into a new UserInfoBeans and passes it to presenter.alter. Both popup builders
 * share the single mPopWindow field, which is replaced each time a popup opens.
 */
package com.ixvafen.zhangduo.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.ixvafen.zhangduo.presenter.HouseLoanPresenter;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.EntityView;
import com.ixvafen.zhangduo.wheel.AddressInitTask;

public class HouseLoanActivity extends ToolBarActivity<HouseLoanPresenter> implements EntityView<UserInfoBeans> {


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
    @Bind(R.id.house)
    TextView house;

    /**
     * One handler for all six clickable views; the view id picks the popup, the city task or the
     * submit.
     */
    @OnClick({R.id.marry, R.id.city, R.id.work, R.id.moneytype, R.id.tv_submit, R.id.house})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.marry:
                showPopwindow("已婚" , "未婚" , marry);
                break;
            case R.id.city:
                // A new task is built on each tap and given the city view along with the three
                // place names passed to execute.
                AddressInitTask task = new AddressInitTask(HouseLoanActivity.this, city);
                task.execute("北京", "北京", "东城");
                break;
            case R.id.work:
                showPopwindow("个体户" , "上班族" , work);
                break;
            case R.id.moneytype:
                showPopwindow1("个人转账" , "打卡工资" ,"现金发放" , moneytype);
                break;
            case R.id.house:
                showPopwindow("有" , "无" , house);
                break;
            case R.id.tv_submit:
                // Submit does no checks: empty fields go to the presenter as empty strings. The
                // field mapping mirrors model(), so loaded values round-trip through the same
                // views.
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
                userInfoBeans.house = house.getText().toString().trim();
                // The 3 is passed to alter unchanged; its meaning is decided by the presenter.
                presenter.alter(rootView, userInfoBeans, 3);
                break;
        }
    }

    /**
     * Fills each view from the bean, in the same field order that submit reads them back.
     */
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
        TextUtil.setText(house, data.house);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_info_fillin_3;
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
    public HouseLoanPresenter createPresenter() {
        return new HouseLoanPresenter();
    }


    /**
     * Holds whichever popup opened last. The option and backdrop listeners dismiss through this
     * field, so they always act on the current popup.
     */
    private PopupWindow mPopWindow;

    /**
     * The soft keyboard is hidden first, so a keyboard raised by one of the EditTexts does not
     * stay on screen over the bottom popup.
     */
    private void showPopwindow(final String text1_string , final String text2_string , final TextView textView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_popup_invoice, null);
        // MATCH_PARENT on both axes makes the popup cover the whole window. Its translucent
        // backdrop (ll_tuzi) closes the popup when tapped.
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        // ARGB colour: partly transparent black, which dims the form behind the options.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setAnimationStyle(R.style.Animation_Popup);
        // The anchor must be attached to this window so the popup gets a valid token
        View rootview = getWindow().getDecorView();
        // The popup is shown before its texts and listeners are set. This works because the
        // content view is already inflated, and they are filled before the next frame is drawn.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        TextView text1 = view.findViewById(R.id.text1);
        TextUtil.setText(text1, text1_string);
        TextView text2 = view.findViewById(R.id.text2);
        TextUtil.setText(text2, text2_string);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an option writes its text into the target view; that text is exactly
                // what submit later reads.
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
        // Tapping the backdrop closes the popup without changing the target view.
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
     * Same flow as showPopwindow, but with three options and the ui_popup_invoice_two layout; this
     * one does not hide the soft keyboard first.
     */
    private void showPopwindow1(final String text1_string , final String text2_string , final String text3_string , final TextView textView) {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_popup_invoice_two, null);
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setAnimationStyle(R.style.Animation_Popup);
        // The anchor must be attached to this window so the popup gets a valid token
        View rootview = getWindow().getDecorView();
        // As in showPopwindow, the popup is shown first and then filled and wired.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        TextView text1 = view.findViewById(R.id.text1);
        TextUtil.setText(text1, text1_string);
        TextView text2 = view.findViewById(R.id.text2);
        TextUtil.setText(text2, text2_string);
        TextView text3 = view.findViewById(R.id.text3);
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
        // Backdrop tap closes the popup and leaves the current choice as it was.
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




    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The info request is made after the base class has set up the views, so model() has bound
        // fields to fill when the data arrives.
        presenter.getUserInfo(rootView);
    }


}
