/*
 * Empty result type with no fields, so its instances carry no data.
 */
package com.dallaro.createyouth.user.result;

public class UpdateUserResult {
}
