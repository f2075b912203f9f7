/*
 * Callback contract that hands one file string to whatever implements it.
 */
package com.dallaro.createyouth.common.interf;

/**
 * @description: 获取七牛返回给art图片的地址
 */
public interface GetQiNiuBackImgUrlInterf {
    void getImgUrl(String file);
}
