/*
 * Mutable bean holding a user's profile (name, logo, contact details, birthday, location,
 * industry, school and organization), each field with a matching getter and setter. Nothing is
 * computed or checked, and each getter returns exactly what its setter last stored.
 */
package com.dallaro.createyouth.user.result;

public class UserInfoResult {
	/**
	 * All string fields start null, so readers must handle a profile in which any text value was
	 * never set; the birthday and industry id are kept as strings, not parsed.
	 */
	private String userName, userLogo, userIndustryId, userNeedInfo, userAbilityInfo, userEmail,
		userBirthday, userProvince, userCity, userIndustryName, userProfile;
	/**
	 * These ints default to 0 when unset, so this class alone cannot tell an unset sex or
	 * organization id from an explicit zero.
	 */
	private int userSex, orgId;

    private String orgName;

    private String userSchoolName;




    /**
     * Creates an empty profile in which every field stays at its default until the matching setter
     * is called.
     */
    public UserInfoResult() {
    }

    public String getOrgName() {

        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserNeedInfo() {
		return userNeedInfo;
	}

	public void setUserNeedInfo(String userNeedInfo) {
		this.userNeedInfo = userNeedInfo;
	}

	public String getUserAbilityInfo() {
		return userAbilityInfo;
	}

	public void setUserAbilityInfo(String userAbilityInfo) {
		this.userAbilityInfo = userAbilityInfo;
	}

	public String getUserCity() {
		return userCity;
	}

	public void setUserCity(String userCity) {
		this.userCity = userCity;
	}

	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public String getUserIndustryId() {
		return userIndustryId;
	}

	public void setUserIndustryId(String userIndustryId) {
		this.userIndustryId = userIndustryId;
	}

	public int getUserSex() {
		return userSex;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}

	public String getUserProvince() {
		return userProvince;
	}

	public void setUserProvince(String userProvince) {
		this.userProvince = userProvince;
	}

	public String getUserSchoolName() {
		return userSchoolName;
	}

	public void setUserSchoolName(String userSchoolName) {
		this.userSchoolName = userSchoolName;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserLogo() {
		return userLogo;
	}

	public void setUserLogo(String userLogo) {
		this.userLogo = userLogo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIndustryName() {
		return userIndustryName;
	}

	public void setUserIndustryName(String userIndustryName) {
		this.userIndustryName = userIndustryName;
	}

	public String getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
	}

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}
}
