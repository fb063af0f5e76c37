// Stand-in for the e-book module's endpoint settings, which no registry serves. The host sets the
// environment and base URL; the setting valmerix.ebooksBaseUrl, when given, points the e-book
// screens at another server (the stand-in server on this machine).
package com.android.wonderslate.appinapp.data.remote;

public class ApiEndpoints {
    public enum Environment { QA, QADEV, STAGING, PUBLISH, LIVE, LOCAL }

    public static ApiEndpoints instance;
    public static Environment environment;
    public static String baseUrl;

    /** The base URL that the e-book screens call: the setting if given, else the host's choice. */
    public static String serverUrl() {
        return System.getProperty("valmerix.ebooksBaseUrl", baseUrl);
    }
}
