/*
 * Logs analytics for a subscription screen response and saves the offer timer state. The category
 * name, lowercased, picks one event name from a fixed set. A category id containing "31" adds a
 * humanities pay-screen event, and a non-empty bundle title is sent as a screen-view event with
 * the package name. The timer values are then written to the view model's default preferences.
 */
package com.valmerix.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.SubscriptionPaymentData
import java.util.Date
import java.util.Locale

fun PlansPurchaseFragment.SubscriptionResponseJob(subscriptionPaymentData: SubscriptionPaymentData) {
    // catName must be non-null. Lowercasing uses the device locale, and a name outside these cases
    // logs no category event.
    when (subscriptionViewModel.catName!!.lowercase(Locale.getDefault())) {
        "computer science engineering (cse)" ->inviteLogger!!.logEvent("SubscriptionScr_GATE_CSE")
        "commerce" ->inviteLogger!!.logEvent("SubscriptionScr_Commerce")
        "electrical engineering (ee)" ->inviteLogger!!.logEvent("SubscriptionScr_GATE_EEE")
        "electronics and communication engineering (ece)" ->inviteLogger!!.logEvent("SubscriptionScr_GATE_Elec")
        "mathematics" ->inviteLogger!!.logEvent("SubscriptionScr_JAM_Maths")
        "physics" ->inviteLogger!!.logEvent("SubscriptionScr_JAM_Phy")
        "cat" ->inviteLogger!!.logEvent("SubscriptionScr_CAT")
        "jee" ->inviteLogger!!.logEvent("SubscriptionScr_JEE")
        "clat" ->inviteLogger!!.logEvent("SubscriptionScr_CLAT")
        "gmat" ->inviteLogger!!.logEvent("SubscriptionScr_GMAT")
        "neet" ->inviteLogger!!.logEvent("SubscriptionScr_NEET")
        "upsc" ->inviteLogger!!.logEvent("SubscriptionScr_UPSC")
        "humanities" ->inviteLogger!!.logEvent("SubscriptionScr_Humanities")
        "class 6" ->inviteLogger!!.logEvent("SubscriptionScr_C6")
        "chemistry" ->inviteLogger!!.logEvent("SubscriptionScr_JAM_Chem")
        "mechanical engineering" ->inviteLogger!!.logEvent("SubscriptionScr_GATE_Mech")
        "class 9" ->inviteLogger!!.logEvent("SubscriptionScr_C9")
        "class 10" ->inviteLogger!!.logEvent("SubscriptionScr_C10")
        "class 7" ->inviteLogger!!.logEvent("SubscriptionScr_C7")
        "class 8" ->inviteLogger!!.logEvent("SubscriptionScr_C8")
        "civil engineering (ce)" ->inviteLogger!!.logEvent("SubscriptionScr_GATE_Civil")
    }
    // contains is a substring test, so ids such as "131" or "310" also match.
    if (!TextUtils.isEmpty(subscriptionViewModel.catId) && subscriptionViewModel.catId.contains("31", ignoreCase = true)) {
        inviteLogger!!.logEvent("PayScr_Humanities")
    }
    if (!TextUtils.isEmpty(subscriptionPaymentData.bundleTitle)) {
        val bundle = Bundle()
        bundle.putString("Package_Name",subscriptionPaymentData.bundleTitle)
        firebaseAnalytics!!.logEvent("Subscription_Screen_View",bundle)
    }
    // One timestamp is taken and reused, so the stored date and the log show the same instant.
    val date=Date(System.currentTimeMillis())
    Log.e("infinity_tmer","ishowtimer="+subscriptionPaymentData.isOfferTimerEnabled)
    // With the timer flag set, offerTimeLeft is stored as the expiry and the current time is stored as the
    // reference date. Otherwise all three keys are reset to false, 0 and empty.
    if (subscriptionPaymentData.isOfferTimerEnabled){
        val expiryTime=subscriptionPaymentData.offerTimeLeft.toLong()
        // Each key gets its own edit and synchronous commit, so the three keys are saved one after
        // another rather than as one batch.
        subscriptionViewModel.defaultPreferences.edit().putBoolean("infinity_tIMER_show", true).commit()
        subscriptionViewModel.defaultPreferences.edit().putLong("infinity_time_long", expiryTime).commit()
        subscriptionViewModel.defaultPreferences.edit().putString("infinity_time_date", AppConstants.TIMESTAMP_FORMAT.format(date)).commit()
    Log.e("timer",""+AppConstants.TIMESTAMP_FORMAT.format(date))}
    else{
        subscriptionViewModel.defaultPreferences.edit().putBoolean("infinity_tIMER_show", false).commit()
        subscriptionViewModel.defaultPreferences.edit().putLong("infinity_time_long", 0).commit()
        subscriptionViewModel.defaultPreferences.edit().putString("infinity_time_date", "").commit()
    }
}
