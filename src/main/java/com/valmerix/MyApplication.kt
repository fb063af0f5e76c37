/*
 * Sets up the process at startup and tracks whether the app is in the foreground.
 * attachBaseContext applies the saved language before resources load; onCreate registers the app
 * on the process lifecycle and installs a crash handler, a shared Picasso instance and a URL
 * stream handler factory. ProcessLifecycleOwner then calls onStart when the app comes to the
 * foreground and onStop when it goes to the background, which set isForeground.
 */
package com.valmerix

import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import com.valmerix.sharedpref.ValmerixSharePref
import com.facebook.appevents.AppEventsLogger
import com.squareup.picasso.Picasso
import java.net.URL
import com.valmerix.util.LocaleHelper

open class MyApplication : BaseApplication(), DefaultLifecycleObserver {
    companion object {
        @JvmField
        var isForeground: Boolean = false
    }

    override fun attachBaseContext(context: Context) {
        // Reads the language under the key Locale.Helper.Selected.Language, using en when none is
        // saved.
        super.attachBaseContext(LocaleHelper.setLocale(context, PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", "en")))
        MultiDex.install(this)
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Thread.setDefaultUncaughtExceptionHandler(AppUncaughtExceptionHandler());

        Picasso.Builder(applicationContext).build().also {
            // Picasso allows its singleton to be set only once per process and throws if it is
            // already set.
            Picasso.setSingletonInstance(
                it
            )
        }

        // Java allows the URL stream handler factory to be set only once per process; a second
        // call throws an Error.
        URL.setURLStreamHandlerFactory(ProxyStreamHandlerFactory());
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Preferences are set up on every return to the foreground, only on API 23 and
                // above, and any failure is logged rather than thrown.
                ValmerixSharePref.init(applicationContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppEventsLogger.activateApp(
            this,
            null
        )

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Cleared when the app moves to the background, so isForeground is true only between
        // onStart and onStop.
        isForeground = false
    }
}
