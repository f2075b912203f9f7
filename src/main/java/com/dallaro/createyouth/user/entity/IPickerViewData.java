/*
 * Base type whose getPickerViewText returns null unless a subclass overrides it.
 */
package com.dallaro.createyouth.user.entity;

public class IPickerViewData {

    /**
     * 获得选项名
     *
     * @return 选项名
     */
    public String getPickerViewText() {
        return null;
    }
}
