// Stand-in for the e-book module's configuration, which no registry serves: the user and site
// values that the host screen fills in before it opens the e-book screen.
package com.android.wonderslate.appinapp;

public class AppInAppConfig {
    public static AppInAppConfig instance;

    public String userName;
    public String userMobile;
    public String userEmail;
    public String siteId;
    public String secret;
}
