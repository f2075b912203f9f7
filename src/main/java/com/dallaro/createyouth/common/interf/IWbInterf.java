/*
 * Supplier of four strings: a title, content text, an avatar URL and a URL.
 */
package com.dallaro.createyouth.common.interf;

public interface IWbInterf {
    String wbTitle();
    String wbContent();
    String wbAvatarUrl();
    String wbUrl();
}
