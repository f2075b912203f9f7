/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallaro.createyouth.common.api;

public class Result {
}
