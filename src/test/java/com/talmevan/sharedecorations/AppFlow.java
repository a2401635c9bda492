package com.talmevan.sharedecorations;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.login.LoginActivity;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** A user's way through the app that many tests share: register, log in, open what a screen starts. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Calls the stand-in server directly, as another phone would; answers the body. */
    public static String call(String method, String path) {
        try {
            // Fixed local port, so StubServer.start() must have run first, as each test's @Before
            // does.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/api/" + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // "\\A" makes the whole body a single token; an empty body has no token and
                // answers "".
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            // HttpURLConnection throws IOException from getInputStream for error statuses too, so
            // any failed call fails the test.
            throw new AssertionError(e);
        }
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers someone through the server as another phone would; answers his loginUser (empty if refused). */
    public static JsonObject register(String phone, String name) {
        // Only the name is URL-encoded; the phone is digits and goes in as it is.
        String body = call("POST", "v2_login/register?userPhone=" + phone + "&userName=" + enc(name) + "&gender=0");
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        return data != null ? data.getAsJsonObject("loginUser") : new JsonObject();
    }

    /** The logged-in user's id, as the app stored it. */
    public static String userId() {
        return JsonParser.parseString(SpDataUtils.getUserModel()).getAsJsonObject().get("id").getAsString();
    }

    /** The last SMS code the server wrote to its log for this phone. */
    public static String smsCode(String phone) {
        List<String> log = StubServer.log();
        // Searches from the end so that when a phone got several codes, the newest one wins.
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.contains("SMS code for " + phone + ":")) {
                return line.substring(line.lastIndexOf(':') + 1).trim();
            }
        }
        throw new AssertionError("no SMS code for " + phone + " in " + log);
    }

    /** The paths the server stored uploads under, in the order they came. */
    public static List<String> uploads() {
        List<String> paths = new ArrayList<>();
        for (String line : StubServer.log()) {
            if (line.startsWith("stored /upload/")) {
                // "stored " is 7 characters, so the path starts at "/upload/" and runs up to " (".
                paths.add(line.substring(7, line.indexOf(" (")));
            }
        }
        return paths;
    }

    /** Says no to the permissions the screen asked for last, as a user would; answers that request. */
    public static ShadowActivity.PermissionsRequest deny(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // One result per requested permission, all of them denied.
        int[] no = new int[asked.requestedPermissions.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        // Lets what the screen posts in answer to the denial run before the caller looks.
        ShadowLooper.idleMainLooper();
        return asked;
    }

    private static int codesSent(String phone) {
        int n = 0;
        for (String line : StubServer.log()) {
            n += line.contains("SMS code for " + phone + ":") ? 1 : 0;
        }
        return n;
    }

    /** Logs in on the login screen as a person (or merchant) and answers the screen it starts. */
    public static LoginActivity typeLogin(String role, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.tap(login, role);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Counted before the tap, so the wait needs a new code and not one left by an earlier
        // login of this phone.
        int sent = codesSent(phone);
        Screen.tap(login, "获取验证码");
        Screen.waitFor(() -> codesSent(phone) > sent);
        ((EditText) login.findViewById(R.id.et_psw)).setText(smsCode(phone));
        Screen.tap(login, "登录");
        // The login screen finishes once it has started the next screen, which next() then opens.
        Screen.waitFor(login::isFinishing);
        return login;
    }

    /** Registers, logs in as a person and opens the main screen. */
    public static MainActivity loggedIn(String phone, String name) {
        return loggedIn("个人", phone, name);
    }

    public static MainActivity loggedIn(String role, String phone, String name) {
        register(phone, name);
        // The cast holds only while both person and merchant logins land on MainActivity.
        return (MainActivity) next(typeLogin(role, phone));
    }

    /** Starts the activity that this one asked for, as Android would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName() + ":\n" + Screen.text(from));
        }
        try {
            // Only explicit intents work here: the class comes straight from the intent's
            // component.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            Screen.waitFor(() -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
