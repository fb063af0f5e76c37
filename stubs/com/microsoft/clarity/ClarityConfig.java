// Stand-in for the Microsoft Clarity SDK's configuration, which no registry serves here: the stand-in
// Clarity reads none of it.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public final class ClarityConfig {
    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetworkUsage,
            boolean enableWebViewCapture, List<String> allowedDomains, ApplicationFramework applicationFramework,
            List<String> allowedActivities, List<String> disallowedActivities, boolean disableOnLowEndDevices,
            long maximumDailyNetworkUsageInMB) {
    }
}
