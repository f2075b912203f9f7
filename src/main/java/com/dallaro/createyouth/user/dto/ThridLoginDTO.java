/*
 * Adds no members; it carries only what BaseDTO defines.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

public class ThridLoginDTO extends BaseDTO {
}
