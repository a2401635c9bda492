/*
 * Checks the login screen's first step: it opens on a choice between the personal and business
 * roles, and tapping business replaces that choice with the business login form and its
 * verification code request. The stub server is started and reset before each test.
 */
package com.talmevan.sharedecorations;

import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void rolesThenBusinessLoginForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String chooser = Screen.text(activity);
        assertTrue(chooser, chooser.contains("个人") && chooser.contains("商家"));

        Screen.tap(activity, "商家");
        String form = Screen.text(activity);
        assertTrue(form, form.contains("商家登录") && form.contains("获取验证码"));
    }
}
