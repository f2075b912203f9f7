/*
 * Matches a free-form place name against a fixed list of region names by substring. provinceIs
 * returns the first entry of pros, in array order, that the name contains, or null if none
 * matches. getProCity returns the matched name followed by its city name from citys for the first
 * seven entries, the name alone for the other five, and an empty list when nothing matches.
 */
package com.dallaro.createyouth.common.utils;

import java.util.ArrayList;
import java.util.List;

public class SendProvinceUtils {


    public static final String pros[] = {"北京", "天津","上海","重庆", "香港特别行政区", "澳门特别行政区", "台湾省", "西藏","新疆","内蒙古","宁夏","广西"};
    /**
     * citys lines up with pros by index for indices 0 to 6 only.
     */
    public static final String citys[] = {"北京市", "天津市", "上海市","重庆市","香港", "澳门","台湾"};

    /**
     * A null name throws at contains.
     */
    public static String provinceIs(String name) {

        for (int i = 0; i < pros.length; i++) {
            if (name.contains(pros[i])) {
                return pros[i];
            }
        }
        return null;
    }

    /**
     * pros[4] is tested before pros[0], so the order of checks changes the result only when a name
     * contains more than one entry. For example, 北京市海淀区 yields [北京, 北京市] and 西藏自治区 yields [西藏].
     */
    public static List<String> getProCity(String pName) {

        List<String> strings = new ArrayList<>();

        if (pName.contains(pros[4])) {
            strings.add(pros[4]);
            strings.add(citys[4]);
        } else if (pName.contains(pros[0])) {
            strings.add(pros[0]);
            strings.add(citys[0]);
        } else if (pName.contains(pros[1])) {
            strings.add(pros[1]);
            strings.add(citys[1]);
        } else if (pName.contains(pros[2])) {
            strings.add(pros[2]);
            strings.add(citys[2]);
        } else if (pName.contains(pros[3])) {
            strings.add(pros[3]);
            strings.add(citys[3]);
        } else if (pName.contains(pros[5])) {
            strings.add(pros[5]);
            strings.add(citys[5]);
        } else if (pName.contains(pros[6])) {
            strings.add(pros[6]);
            strings.add(citys[6]);
        } else if (pName.contains(pros[7])) {
            strings.add(pros[7]);
        } else if (pName.contains(pros[8])) {
            strings.add(pros[8]);
        } else if (pName.contains(pros[9])) {
            strings.add(pros[9]);
        } else if (pName.contains(pros[10])) {
            strings.add(pros[10]);
        } else if (pName.contains(pros[11])) {
            strings.add(pros[11]);
        }

        return strings;
    }

}
