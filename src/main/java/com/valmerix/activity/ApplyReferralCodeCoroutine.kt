package com.valmerix.activity

// Coroutine started once a referral code has been applied successfully.
internal class ApplyReferralCodeCoroutine(private val fragment: PlansPurchaseFragment) {
    /**
     * Suspends until the fragment reports the referral code as applied; nothing else runs here.
     */
    suspend fun run() {
        fragment.awaitReferralApplied()
    }
}
