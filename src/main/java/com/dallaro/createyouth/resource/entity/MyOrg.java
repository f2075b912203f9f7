/*
 * Declares an empty class with no fields or methods.
 */
package com.dallaro.createyouth.resource.entity;

public class MyOrg {}
