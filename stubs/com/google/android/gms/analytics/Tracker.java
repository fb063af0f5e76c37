// Stand-in for the legacy Google Analytics tracker (play-services-analytics-impl), which no
// registry serves here: it sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
