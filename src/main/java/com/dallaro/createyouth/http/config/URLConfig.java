/*
 * Interface of request address strings; its fields are implicitly public static final.
 */
package com.dallaro.createyouth.http.config;

public interface URLConfig {

    /**
     * 获取新的token
     */
    String login_token_url="获取新token的地址";

    String baidu_url="s";
}
