package com.valmerix.activity

import android.content.Context

import com.facebook.internal.FetchedAppGateKeepersManager

/**
 * One Runnable serving two unrelated jobs chosen by type. The meaning of the three fields depends
 * on which constructor was used.
 */
internal class DeferredAction : Runnable {
    val applicationId: String
    val target: Any
    val value: String?
    val type: Int

    /**
     * Type 1: the fields hold the app id, a Context and the preferences key under which the
     * gatekeeper JSON is stored.
     */
    constructor(context: Context, applicationId: String, gateKeepersKey: String) {
        type = 1
        this.applicationId = applicationId
        this.target = context
        value = gateKeepersKey
    }

    /**
     * Type 0: applicationId holds the currency and value holds the amount.
     */
    constructor(fragment: PlansPurchaseFragment, currency: String, amount: String?) {
        type = 0
        target = fragment
        applicationId = currency
        value = amount
    }

    override fun run() {
        when (type) {
            0 -> (target as PlansPurchaseFragment).fetchTransactionDetails(
                applicationId,
                value,
                "true",
                true
            )

            1 -> {
                val map = FetchedAppGateKeepersManager.a()
                // An empty result leaves both the cached preferences and the timestamp untouched.
                if (map.length() != 0) {
                    FetchedAppGateKeepersManager.parseAppGateKeepersFromJSON(applicationId, map)
                    (target as Context)
                        .getSharedPreferences(
                            "com.facebook.internal.preferences.APP_GATEKEEPERS",
                            Context.MODE_PRIVATE
                        )
                        .edit()
                        .putString(value, map.toString())
                        .apply()
                    FetchedAppGateKeepersManager.e = System.currentTimeMillis()
                }
                FetchedAppGateKeepersManager.e()
                // Cleared on both paths, so a later fetch can run even after an empty result.
                FetchedAppGateKeepersManager.b.set(false)
                return
            }
        }
    }
}
