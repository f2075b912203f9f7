/*
 * Stand-in for the Hyphenate IM client. The IM service can't be had here: this plain stand-in
 * keeps the accounts, the signed-in user and the conversations in memory, for this process only.
 * Callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    public static final int INVALID_INPUT = 101;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int WRONG_PASSWORD = 202;

    private static final EMClient instance = new EMClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Checks only a local map and returns at once, whereas the Hyphenate SDK's createAccount is a
     * blocking call to its server that is meant to run off the main thread.
     */
    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            throw new HyphenateException(INVALID_INPUT, "用户名或密码为空");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "用户已存在");
        }
        accounts.put(username, password);
    }

    public void login(String username, String password, EMCallBack callBack) {
        String stored;
        synchronized (this) {
            stored = accounts.get(username);
        }
        if (stored == null) {
            callBack.onError(USER_NOT_FOUND, "用户不存在");
            return;
        }
        if (!stored.equals(password)) {
            callBack.onError(WRONG_PASSWORD, "密码错误");
            return;
        }
        currentUser = username;
        callBack.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * The unbindToken flag is ignored in this stub; in the Hyphenate SDK it decides whether the
     * device's push token is unbound from the account.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        callBack.onSuccess();
    }

    /** The signed-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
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
}
