/*
 * Matches a trimmed string against a simple email pattern whose domain needs at least one dot;
 * null gives false.
 */
package com.dallaro.createyouth.common.utils;

import java.util.regex.Pattern;

public class TextUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
