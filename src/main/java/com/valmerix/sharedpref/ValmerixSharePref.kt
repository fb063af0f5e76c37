/*
 * Stores integers in an encrypted preferences file that init opens on a background coroutine, on
 * API 23 (M) and up only. getInt and putInt start init whenever the store is still null. Writes
 * made before the store opens wait in pendingInts and are flushed in one batch just before the
 * store is published, under the object's own lock.
 */
package com.valmerix.sharedpref

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.facebook.FacebookSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ValmerixSharePref {
    /**
     * Read without a lock by getInt and putInt on any thread, so the store that the coroutine sets
     * becomes visible to them.
     */
    @Volatile
    private var sharedPreferences: SharedPreferences? = null
    private var initJob: Job? = null
    /**
     * Guarded by the object's lock. A second write to the same key replaces the first, so only the
     * last value per key is flushed.
     */
    private val pendingInts = HashMap<String?, Int>()
    private lateinit var masterKey: MasterKey
    private var masterKeyAlias: String? = null

    fun init(context: Context) {
        synchronized(this) {
        // An init that has finished or failed is no longer active, so a later get or put launches
        // a fresh one.
        if (initJob?.isActive == true) return
        // Each launch gets a new scope on the Default dispatcher, so building the key and opening
        // the file stay off the caller's thread.
        initJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    // Serves only as a flag that the key was built; below M it stays null, so no
                    // store is opened.
                    masterKeyAlias = masterKey.toString()
                }
                if (masterKeyAlias != null) {
                    try {
                        val prefs = EncryptedSharedPreferences.create(
                            context,
                            "ValmerixSharedPref",
                            masterKey,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        )
                        // This uses the same lock as putInt's check, so a put either sees the
                        // store or lands in the map before this flush. The store is published
                        // last, so a direct put can only come after the flushed values and is
                        // never overwritten by them.
                        synchronized(this@ValmerixSharePref) {
                            val editor = prefs.edit()
                            pendingInts.forEach { (k, v) -> editor.putInt(k, v) }
                            editor.apply()
                            pendingInts.clear()
                            sharedPreferences = prefs
                        }
                    } catch (e: NoSuchFieldError) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        }
    }
    /**
     * Returns null until the store is open, even for values still held in pendingInts, and returns
     * 0 for a key the open store lacks. A call that starts init still sees null here, because the
     * coroutine sets the store later.
     */
    fun getInt(key: String?): Int? {
        try {
            if(sharedPreferences == null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Starts an init while the store is still null, unless one is already running.
                    init(FacebookSdk.getApplicationContext())
                }
            }
        }catch(e: Exception){
            e.printStackTrace()
        }
        return sharedPreferences?.getInt(key, 0)
    }
    /**
     * Write is held in memory and stored once the store opens, if it is not yet open.
     */
    fun putInt(value: Int, key: String?) {
        try {
            if(sharedPreferences == null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    init(FacebookSdk.getApplicationContext())
                }
            }
        }catch(e: Exception){
            e.printStackTrace()
        }
        // Below M this check fails and no store is ever opened, so such a write is neither held
        // nor stored.
        synchronized(this) {
            if (sharedPreferences == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingInts[key] = value
                return
            }
        }
        sharedPreferences?.edit()?.apply {
            putInt(key, value)
            apply()
        }
    }
}
