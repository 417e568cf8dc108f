package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.assertEquals;

import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.beans.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void phoneLoginReachesMainAndStoresMember() throws Exception {
        LoginBean member = member("pw1234");
        login(member.tels, "pw1234");
        assertEquals(member.memberId, BaseApp.getModel().getUser_id());
        assertEquals(member.request, BaseApp.getModel().getPhone());
    }
}
