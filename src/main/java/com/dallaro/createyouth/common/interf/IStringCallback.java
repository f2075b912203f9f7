/*
 * Callback that passes one int value back to its implementer.
 */
package com.dallaro.createyouth.common.interf;

public interface IStringCallback {
    void putIntValue(int value);
}
