/*
 * Decides whether one specific banking app, named by a fixed package, is launchable, is enabled,
 * and offers an activity for a fixed custom action inside that package. Each check gates the next,
 * and only the last check decides the result.
 */
package branotia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public final class BankAppDetector
{
    public static final String TAG;

    /**
     * Returns false when there is no launch intent, the launch intent resolves to no activity, the
     * app is disabled or not found, or nothing in the package handles the action. It returns true
     * only when all four checks pass.
     */
    public static boolean isBankAppInstalled(Context context)
    {
        boolean flag = true;
        boolean appEnabled = false;
        PackageManager packagemanager = context.getPackageManager();
        Intent intent = packagemanager.getLaunchIntentForPackage("com.csam.icici.bank.imobile");
        if(intent == null) {
        	flag = false;
        } else if(packagemanager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
            flag = false;
        if(flag) {
        	boolean enabled = false;
        	try {
              enabled = packagemanager.getApplicationInfo("com.csam.icici.bank.imobile", 0).enabled;
            } catch (PackageManager.NameNotFoundException namenotfoundexception) {
            	Log.e(TAG, namenotfoundexception.toString());
            }
            appEnabled = enabled;
        }
        // flag is reused: from here it means the action is resolvable, and the launch check is
        // already folded into appEnabled.
        flag = false;
        if(appEnabled) {
            Intent intent1 = new Intent("com.csam.icici.bank.imobile.Drabedor");
            intent1.setPackage("com.csam.icici.bank.imobile");
            if(packagemanager.queryIntentActivities(intent1, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            	flag = true;
            }
        }
        return flag;
    }

    static 
    {
        TAG = (new StringBuilder()).append(BankAppDetector.class.getSimpleName()).append("-Examplesoft").toString();
    }
}
