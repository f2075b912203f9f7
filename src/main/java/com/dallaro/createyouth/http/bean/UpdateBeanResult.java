/*
 * An empty class, declaring no fields, methods or constructors at all.
 */
package com.dallaro.createyouth.http.bean;

public class UpdateBeanResult {
}
