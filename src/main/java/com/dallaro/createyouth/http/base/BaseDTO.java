/*
 * Shares one parsed OkHttp JSON media type, UTF-8, with subclasses.
 */
package com.dallaro.createyouth.http.base;

import okhttp3.MediaType;

public class BaseDTO {
    protected static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
