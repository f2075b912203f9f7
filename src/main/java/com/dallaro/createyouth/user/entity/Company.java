/*
 * Mutable bean for a company profile: name, province and city, contact person, tel, email,
 * profession and logo url, plus a user token. Every field is a String that starts as null, and
 * setters store values without checks.
 */
package com.dallaro.createyouth.user.entity;

public class Company {
    /**
     * The user token sits on the same object as the profile fields, so whoever holds a Company
     * holds the token as well.
     */
    private String userToken;
    private String name;
    private String province;
    private String city;
    private String connecter;
    /**
     * tel and email are not validated here, so any string, empty or null, is kept.
     */
    private String tel;
    private String email;
    private String profession;
    /**
     * logoUrl is stored exactly as given; no base address is added here.
     */
    private String logoUrl;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConnecter() {
        return connecter;
    }

    public void setConnecter(String connecter) {
        this.connecter = connecter;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
