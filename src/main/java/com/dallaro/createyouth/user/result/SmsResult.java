/*
 * Declares no fields, so it holds nothing beyond the object itself.
 */
package com.dallaro.createyouth.user.result;

public class SmsResult {
}
