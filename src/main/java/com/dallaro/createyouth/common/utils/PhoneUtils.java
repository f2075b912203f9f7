/*
 * Checks mainland mobile numbers and passwords with regular expressions, and opens the phone
 * dialer with a number filled in.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneUtils {

    /**
     * Needs exactly 11 characters: one of the listed prefixes followed by 8 digits. For example,
     * 13812345678 passes and 15412345678 fails because 154 is excluded. A null phone throws from
     * matcher.
     */
    public static boolean isChinaPhoneLegal(String phone) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Accepts 6 to 19 characters made only of letters, digits and the symbols !@#$&_. that are not
     * all from one class. For example, abc123 passes, abcdef fails as simple, and abc 123 fails on
     * the space.
     */
    public static boolean patternPwd(String passWord) {
        if (StringUtils.isEmpty(passWord)) {
            return false;
        }
        if (passWord.length() < 6 || passWord.length() > 19) {
            return false;
        }
        if (Pattern.matches("^[A-Za-z0-9!@#$&_\\.]+$", passWord)) {

            if (!isSimplePassword(passWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A password is simple when every character is a digit, or every one is lowercase, or every
     * one is uppercase, or every one is from the symbol set. Abc mixes classes and is not simple.
     */
    public static boolean isSimplePassword(String password) {
        if (Pattern.matches("^[0-9]+$", password)) {
            return true;
        }
        if (Pattern.matches("^[a-z]+$", password)) {
            return true;
        }
        if (Pattern.matches("^[A-Z]+$", password)) {
            return true;
        }
        if (Pattern.matches("^[!@#$&_\\.]+$", password)) {
            return true;
        }
        return false;
    }


    /**
     * The DIAL action only opens the dialer with the number prefilled; the user still has to place
     * the call.
     */
    public static void callPhone(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        ActivityUtils.startActivity(phoneIntent);
    }
}
