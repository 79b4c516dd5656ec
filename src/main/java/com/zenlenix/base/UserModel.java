/*
 * Plain bean of login and device state with getters and setters. Every string field starts empty
 * rather than null, and loginStatus starts false. The two agreement URLs are built when the object
 * is created, by appending fixed page paths to BaseLibApp.getAppApiUrl(). The splash and quiz
 * screens open these URLs in WebViewActivity, as SplashFlowTest checks. Setters store whatever
 * they are given, null included.
 */
package com.zenlenix.base;

//用户信息，由Paper持久化（需要无参构造）
public class UserModel {
    private String token = "";//登录Token
    private String secret = "";//解密密钥
    private String appCode = "";//应用编码
    private String deviceToken = "";//设备授权Token
    private String authCode = "";//授权码
    private boolean loginStatus;//登录状态
    /**
     * getAppApiUrl() is read once at construction, so a later change to that URL does not reach an
     * existing instance.
     */
    private String serviceUrl = BaseLibApp.getAppApiUrl() + "agreement/service.html";//用户协议
    private String privacyUrl = BaseLibApp.getAppApiUrl() + "agreement/privacy.html";//隐私政策

    public UserModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }
}
