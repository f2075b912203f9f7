/*
 * Plain holder pairing a URL string with a token string; both start null and change only through
 * their setters.
 */
package com.dallaro.createyouth.user.result;

public class QiNiuResult {
	private String qiniuUrl;
	private String token;


	public String getQiniuUrl() {
		return qiniuUrl;
	}

	public void setQiniuUrl(String qiniuUrl) {
		this.qiniuUrl = qiniuUrl;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
