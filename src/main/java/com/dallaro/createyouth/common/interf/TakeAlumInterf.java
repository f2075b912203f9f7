/*
 * Listener with one no-argument hook for picking a photo from the album.
 */
package com.dallaro.createyouth.common.interf;

/**
 * @description: 选照片接口监听
 */
public interface TakeAlumInterf {
    void takeAlum();
}
