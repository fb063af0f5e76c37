/*
 * Static helpers for newer Android APIs that return empty package-info flags or a new
 * accessibility collection-item builder; c does nothing.
 */
package androidx.activity;

import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityNodeInfo;

public final class c0 {
    public static PackageManager.PackageInfoFlags noPackageInfoFlags() {
        // A flag value of 0 asks for no extra package details.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    public static void c() {
    }
}
