/*
 * Suspend callable that asks the activity's analysisViewModel for the banner list with params.map;
 * the passed scope is not used.
 */
package com.valmerix.ui

import com.valmerix.retrofit2.CommonParams
import kotlinx.coroutines.CoroutineScope

class BannerAdsListCoroutine(private val activity: TestKotActivity, private val params: CommonParams) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        activity.analysisViewModel.getBannerListVm(params.map)
    }
}
