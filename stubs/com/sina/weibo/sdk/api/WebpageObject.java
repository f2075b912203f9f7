/*
 * Stand-in for the old Weibo share SDK's web page part of a message.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
