/*
 * Shared network settings: a 10-second timeout (10 * 1000 ms) and the API base.
 */
package com.dallaro.createyouth.http.config;

public class HttpConfig {

    //    超时时间
    public static int HTTP_TIME = 10 * 1000;

    public static String BASE_URL = "https://www.casic-t.com/app/1.0/";
}
