/*
 * Wraps a typed payload with status, message, user token and user status; BaseObserver chooses its
 * callback with isSuccess.
 */
package com.dallaro.createyouth.http.base;

/**
 * Envelope of every API response; status 200 means success.
 */
public class BaseEntity<T> {
    public static final int SUCCESS_CODE = 200;

    private int status;
    private String msg;
    private T data;
    private String userToken;
    private int userStatus;

    /**
     * Any other status, including the default 0 of an unset field, counts as failure.
     */
    public boolean isSuccess() {
        return status == SUCCESS_CODE;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
