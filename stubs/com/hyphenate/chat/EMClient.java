/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMClient. The real SDK needs native code and a chat server that can't
   be had; this one keeps accounts, the login and conversations in memory in this process. Callbacks run at once on the
   calling thread. */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private volatile ChatStore store = new ChatStore();
    private volatile String currentUser;
    private volatile String currentUserNick;
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager(this);

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Starts the in-process chat service empty, as a new process finds it: no accounts, no login, no messages,
     * no listeners.
     */
    public synchronized void init(Context context) {
        store = new ChatStore();
        currentUser = null;
        currentUserNick = null;
        connectionListeners.clear();
    }

    ChatStore store() {
        return store;
    }

    /** Registers a chat account; blocking. */
    public void createAccount(String username, String pwd) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "用户名不能为空");
        }
        if (TextUtils.isEmpty(pwd)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "密码不能为空");
        }
        ChatStore store = this.store;
        synchronized (store) {
            if (store.hasAccount(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "用户已存在");
            }
            store.addAccount(username, pwd);
        }
    }

    /** Hands back a fresh token for a known account and its password, or the EMError code of what is wrong. */
    public void getUserTokenFromServer(String username, String password, EMValueCallBack<String> callBack) {
        int error = checkAccount(username, password);
        if (error != EMError.EM_NO_ERROR) {
            callBack.onError(error, describe(error));
            return;
        }
        callBack.onSuccess(UUID.randomUUID().toString());
    }

    /** Logs in (replacing any user logged in before) when the account exists and the password matches. */
    public void login(String username, String password, EMCallBack callback) {
        int error = checkAccount(username, password);
        if (error != EMError.EM_NO_ERROR) {
            callback.onError(error, describe(error));
            return;
        }
        currentUser = username;
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /** Ends the login; the account and its messages stay. Returns EMError.EM_NO_ERROR. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return EMError.EM_NO_ERROR;
    }

    /** The logged-in chat id, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Keeps the nickname for the user logged in now or next (the app sets it just before logging in). */
    public boolean updateCurrentUserNick(String nickname) {
        currentUserNick = nickname;
        return true;
    }

    /** The nickname last set by updateCurrentUserNick, or null. */
    public String getCurrentUserNick() {
        return currentUserNick;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    private int checkAccount(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            return EMError.INVALID_USER_NAME;
        }
        if (TextUtils.isEmpty(password)) {
            return EMError.INVALID_PASSWORD;
        }
        String known = store.passwordOf(username);
        if (known == null) {
            return EMError.USER_NOT_FOUND;
        }
        if (!known.equals(password)) {
            return EMError.USER_AUTHENTICATION_FAILED;
        }
        return EMError.EM_NO_ERROR;
    }

    private static String describe(int error) {
        switch (error) {
            case EMError.INVALID_USER_NAME:
                return "用户名不能为空";
            case EMError.INVALID_PASSWORD:
                return "密码不能为空";
            case EMError.USER_NOT_FOUND:
                return "用户不存在";
            case EMError.USER_AUTHENTICATION_FAILED:
                return "用户名或密码错误";
            default:
                return "未知错误";
        }
    }
}
