package com.dallaro.createyouth.user.eventbus;

/**
 * Login state change; isUpdate marks a profile update of a logged-in user.
 */
public class LoginEvent {
    private boolean isLogin;
    private boolean isUpdate;

    public LoginEvent(String mobile, boolean isLogin) {
        this.isLogin = isLogin;
    }

    public LoginEvent(boolean isLogin, boolean isUpdate) {
        this.isLogin = isLogin;
        this.isUpdate = isUpdate;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isUpdate() {
        return isUpdate;
    }
}
