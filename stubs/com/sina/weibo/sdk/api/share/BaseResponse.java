/*
 * Stand-in for the old Weibo share SDK's share result. The Weibo app (the host) returns it to the
 * app by the intent extras named here.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public static final String EXTRA_ERR_CODE = "weibo.resp.errCode";
    public static final String EXTRA_ERR_MSG = "weibo.resp.errMsg";

    public int errCode;
    public String errMsg;
}
