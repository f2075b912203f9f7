/*
 * Holds a single roleId String and offers a getter only.
 */
package com.dallaro.createyouth.user.result;

public class UserRoleResult {
    private String roleId;

    public String getRoleId() {
        return roleId;
    }
}
