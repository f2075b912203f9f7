/*
 * Stand-in for the old Weibo share SDK's text part of a message.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
