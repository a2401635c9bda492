/*
 * Robolectric tests of the SMS login path against StubServer. A full login lands on the main
 * screen with the login flag and user model saved. A wrong code, or a refused chat login, keeps
 * the user on the login screen, and an empty phone number is rejected before any code is asked
 * for.
 */
package com.talmevan.sharedecorations;

import android.widget.EditText;

import com.hyphenate.chat.EMClient;

import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void smsLoginReachesMainScreen() {
        MainActivity main = AppFlow.loggedIn("13800000001", "张三");
        assertTrue(SpDataUtils.getLogin());
        assertTrue(SpDataUtils.getUserModel().contains("张三"));
        String text = Screen.text(main);
        assertTrue(text, text.contains("首页") && text.contains("我的"));
    }

    @Test
    public void wrongCodeStaysOnLogin() throws Exception {
        // The registered account's chat user name is kept for the refused chat login below.
        String hxName = AppFlow.register("13800000002", "李四").get("hxName").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.tap(login, "个人");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        Screen.tap(login, "获取验证码");
        // The countdown text shows the code request went through.
        Screen.waitFor(() -> Screen.text(login).contains("s后重新发送"));
        // Reads the code the server sent and enters a different one: 111111 if the real code is
        // 000000, otherwise 000000, so the entry can never match.
        String code = AppFlow.smsCode("13800000002");
        ((EditText) login.findViewById(R.id.et_psw)).setText(code.equals("000000") ? "111111" : "000000");
        Screen.tap(login, "登录");
        Screen.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        assertFalse(SpDataUtils.getLogin());

        // the right code, but the chat server refuses the chat login: the user is told
        EMClient.getInstance().createAccount(hxName, "not-his");
        ((EditText) login.findViewById(R.id.et_psw)).setText(code);
        // With the right code, but with the chat account created beforehand under another
        // password, the chat login fails and its error toast is shown.
        Screen.tap(login, "登录");
        Screen.waitFor(() -> "登录聊天服务器失败：用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneAsksForAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.tap(login, "个人");
        Screen.tap(login, "获取验证码");
        Screen.waitFor(() -> "请输入登录账号".equals(ShadowToast.getTextOfLatestToast()));
    }
}
