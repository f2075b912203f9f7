/*
 * Read-only holder for a profile answer: user id, organisation name, logo and image urls,
 * financing, brief, position, profession, proCity and contact fields, plus two counts. All values
 * have getters only.
 */
package com.dallaro.createyouth.user.result;

public class MyCtdResult {
    private String userId;
    private String orgName;
    private String logoUrl;
    private String imgUrl;
    private String financing;
    private String brief;
    private String position;
    /**
     * adminNumber and employeeNumber are ints, so a value that is never filled reads as 0, not
     * null.
     */
    private int adminNumber;
    private int employeeNumber;
    private String profession;
    private String proCity;
    private String connecter;
    private String tel;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFinancing() {
        return financing;
    }

    public String getBrief() {
        return brief;
    }

    public String getPosition() {
        return position;
    }

    public int getAdminNumber() {
        return adminNumber;
    }

    public int getEmployeeNumber() {
        return employeeNumber;
    }

    public String getProfession() {
        return profession;
    }

    public String getProCity() {
        return proCity;
    }

    public String getConnecter() {
        return connecter;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }
}
