/*
 * Main screen with three tabs in a RadioGroup, each backed by one fragment in the fl_content
 * container. onCheckedChanged hides every fragment made so far, then adds the selected one on
 * first use or shows it again. Each fragment is therefore created once and keeps its state while
 * hidden. The activity also publishes itself through the static mMainActivity, and the back key
 * exits only on a second press within two seconds.
 */
package com.ixvafen.zhangduo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.fragment.HomeFragment;
import com.ixvafen.zhangduo.fragment.LoanFragment;
import com.ixvafen.zhangduo.fragment.MyFragment;
import com.ixvafen.zhangduo.view.TabButton;

public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.tb_home)
    TabButton mTbHome;
    @Bind(R.id.tb_loan)
    TabButton mTbLoan;
    @Bind(R.id.tb_my)
    TabButton mTbMy;
    @Bind(R.id.rg_tab)
    RadioGroup mRgTab;
    private Fragment mHomeFragment;//首页
    private Fragment mLoanFragment;
    private Fragment mMyFragment;
    /**
     * Time of the last back press that showed the exit hint. Its starting value of 0 makes the
     * first press always show the hint.
     */
    private long mExitTime;//再按一次退出程序
    /**
     * Set in onCreate so other code can reach the current main screen, and cleared in onDestroy.
     */
    public static Activity mMainActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        mMainActivity = this;

        // The listener is registered before performClick so that checking the home tab reaches
        // onCheckedChanged and the first fragment is displayed.
        mRgTab.setOnCheckedChangeListener(this);
        mTbHome.performClick();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding everything first leaves only the chosen fragment visible once the transaction
        // commits.
        hideFragment(transaction);
        switch (checkedId) {
            case R.id.tb_home:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.fl_content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case R.id.tb_loan:
                if (mLoanFragment == null) {
                    mLoanFragment = new LoanFragment();
                    transaction.add(R.id.fl_content, mLoanFragment);
                } else {
                    transaction.show(mLoanFragment);
                }
                break;
            case R.id.tb_my:
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    transaction.add(R.id.fl_content, mMyFragment);
                } else {
                    transaction.show(mMyFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mLoanFragment != null) {
            transaction.hide(mLoanFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);//ButterKnife解绑
        BaseApp.getInstance().finishActivity(MainActivity.this);
        // Clearing only when the field still points to this instance keeps a newer MainActivity
        // that has already replaced it from being wiped.
        if (mMainActivity == this) mMainActivity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//再按一次退出程序
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: a press at 10,000 ms with mExitTime 0 shows the hint and records
                // 10,000. A press at 11,500 ms is 1,500 ms later, not over 2,000, so the process
                // exits. A press at 12,500 ms instead would show the hint again.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
                break;
            default:
                // Keys other than back keep their default handling, and its result is returned.
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }
}
