package branotia;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/**
 * The marks a rooted device leaves: root manager apps, su binaries, and system paths that should
 * be read-only.
 */
public final class RootDetector {
    public static final String[] ROOT_PACKAGES = {"com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.topjohnwu.magisk"};
    public static final String[] ROOT_FILES = {"/system/app/Superuser.apk", "/system/xbin/daemonsu", "/system/etc/init.d/99SuperSUDaemon"};
    public static final String[] ROOT_DIRS = {"/data/adb/magisk", "/sbin/.magisk"};
    public static final String[] READ_ONLY_PATHS = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};
    public static final String[] BINARY_PATHS = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/data/local/"};

    public static boolean checkForBinary(String name) {
        for (String path : BINARY_PATHS) {
            if (new File(path, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entries that start with a slash are paths that must not exist; the others are packages that
     * must not be installed.
     */
    public static boolean hasRootPackages(Context context, List<String> names) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : names) {
            if (name.startsWith("/")) {
                if (new File(name).exists()) {
                    return true;
                }
            } else {
                try {
                    packageManager.getPackageInfo(name, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
            }
        }
        return false;
    }
}
