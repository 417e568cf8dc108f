/*
 * Fills in and submits the credit, car and house loan forms, reached the way the web loan page
 * opens them, and checks what the server stores. setUp creates a member and sets its userName
 * through alter, so the form's prefill can be checked. Each test calls open, then pick or the
 * action sheet for choice fields, then city, then submit. submit reads the stored application from
 * the in-process ApiServer. If server() returns null it reads the member's record through Notice
 * instead and checks fewer fields.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.zhangduo.activity.CarLoanActivity;
import com.ixvafen.zhangduo.activity.HouseLoanActivity;
import com.ixvafen.zhangduo.activity.PersonLoanActivity;
import com.ixvafen.zhangduo.activity.WebUrlActivity;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoanFormTest {
    LoginBean member;
    String name;

    @Before
    public void setUp() throws Exception {
        member = member("pw1234");
        // Putting memberId in the name makes each created member's name distinct, so the prefill
        // check sees this member's data.
        name = "申请人" + member.memberId;
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", member.memberId);
        map.put("userName", name);
        // The update must answer with data; otherwise the prefill wait in open could never
        // succeed.
        assertNotNull(Net.getService().alter(args(map)).toBlocking().first().datas);
    }

    /** Opens the form of loan type 1, 2 or 3 as the page's bridge does and waits for its prefill. */
    <T extends Activity> T open(int type, Class<T> form) throws Exception {
        WebUrlActivity web = WebUrlTest.loanPage(member.tels, "pw1234", type);
        WebUrlTest.apply(web, type);
        T f = next(web, form);
        // The name field is prefilled asynchronously from the server, so this waits for the name
        // set in setUp before reading the phone field.
        waitFor(() -> text(f, R.id.name).equals(name));
        assertEquals(member.tels, text(f, R.id.tels));
        return f;
    }



    /** Picks an option (R.id.text1..3) of the popup the field opens. */
    static void pick(Activity f, int field, int option, String expected) {
        tap(f, field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(option));
        // Choosing an option must close the popup and put the option's text in the field.
        assertFalse(popup.isShowing());
        assertEquals(expected, text(f, field));
    }

    static String shown(Dialog d, int id) {
        NumberPicker p = d.findViewById(id);
        // Shows the label at the picker's current index, so the picker must have displayed values
        // set.
        return p.getDisplayedValues()[p.getValue()];
    }

    static void city(Activity f) throws Exception {
        tap(f, R.id.city);
        // Waits for a dialog that contains the province picker, as the city dialog may appear only
        // after its data loads.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.np_province) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Untouched pickers must sit on their first entries, giving this default province, city
        // and district.
        assertEquals("北京 北京 东城", shown(d, R.id.np_province) + " " + shown(d, R.id.np_city) + " " + shown(d, R.id.np_district));
        tap(d.findViewById(R.id.tv_ok));
        assertEquals("北京 北京 东城", text(f, R.id.city));
    }

    /** Submits, and checks the success toast, the form closing and what the server now holds. */
    void submit(Activity f, int types, String kind, String... fields) throws Exception {
        // Every form gets the same amount, typed last, just before submitting.
        type(f, R.id.moenylevel, "8000");
        tap(f, R.id.tv_submit);
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.isFinishing());
        ApiServer server = server();
        JsonObject got = null;
        if (server == null) {
            // a server started outside this test run holds the port: the member's record shows the fields sent
            Map<String, Object> map = new HashMap<>();
            map.put("memberId", member.memberId);
            got = new Gson().toJsonTree(Net.getService().Notice(args(map)).toBlocking().first().datas).getAsJsonObject();
        } else {
            for (JsonObject app : server.applications()) {
                // Keeps the last application whose memberId matches; if none matches, got stays
                // null and the checks below throw.
                got = app.get("memberId").getAsInt() == member.memberId ? app : got;
            }
            // Only the in-process server's records are checked for types, kind and name; the
            // member-record path skips them.
            assertEquals(types, got.get("types").getAsInt());
            assertEquals(kind, got.get("kind").getAsString());
            assertEquals(name, got.get("name").getAsString());
        }
        assertEquals("8000", got.get("moenylevel").getAsString());
        assertEquals("北京 北京 东城", got.get("city").getAsString());
        // fields holds name and value pairs, so "marry", "未婚" checks that got's marry equals that
        // value; an odd count would index past the end.
        for (int i = 0; i < fields.length; i += 2) {
            assertEquals(fields[i + 1], got.get(fields[i]).getAsString());
        }
    }

    @Test
    public void creditFormSubmitsTypes1() throws Exception {
        PersonLoanActivity f = open(1, PersonLoanActivity.class);
        tap(f, R.id.marry);
        // On the credit form the marital field opens an action sheet rather than a popup, and item
        // 1 is chosen.
        HomeTest.sheet(1).performClick();
        assertEquals("未婚", text(f, R.id.marry));
        pick(f, R.id.moneytype, R.id.text2, "打卡工资");
        city(f);
        // The credit form's check also covers the phone number the server stored for the
        // application.
        submit(f, 1, "信用贷", "marry", "未婚", "moneytype", "打卡工资", "tels", member.tels);
    }

    @Test
    public void carFormSubmitsTypes2() throws Exception {
        CarLoanActivity f = open(2, CarLoanActivity.class);
        pick(f, R.id.marry, R.id.text1, "已婚");
        pick(f, R.id.car, R.id.text2, "无");
        pick(f, R.id.moneytype, R.id.text3, "现金发放");
        city(f);
        submit(f, 2, "车贷", "marry", "已婚", "car", "无", "moneytype", "现金发放");
    }

    @Test
    public void houseFormSubmitsTypes3() throws Exception {
        HouseLoanActivity f = open(3, HouseLoanActivity.class);
        pick(f, R.id.house, R.id.text1, "有");
        pick(f, R.id.moneytype, R.id.text1, "个人转账");
        city(f);
        submit(f, 3, "房贷", "house", "有", "moneytype", "个人转账");
    }
}
