/*
 * Listener with one no-argument hook for taking a photo.
 */
package com.dallaro.createyouth.common.interf;

/**
 * @description: 拍照接口监听
 */
public interface TakePhotoInterf {
    void takePhoto();
}
