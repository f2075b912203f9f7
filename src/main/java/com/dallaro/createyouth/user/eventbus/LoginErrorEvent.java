package com.dallaro.createyouth.user.eventbus;

public class LoginErrorEvent {
    private String isLogin;

    public LoginErrorEvent(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getIsLogin() {
        return isLogin;
    }
}
