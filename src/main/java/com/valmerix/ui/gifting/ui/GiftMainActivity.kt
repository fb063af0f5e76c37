/*
 * Hosts the gift-subscription flow. On creation it sets up the layout, gathers the user's token
 * and saved category from local storage into a request parameter map, and asks the view model for
 * gift subscription details. The response is handled by a `PaymentBundleResponseHandler` observing
 * the view model's LiveData. Any result this activity receives is passed back to its own caller,
 * and the activity then closes.
 */
package com.valmerix.ui.gifting.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.valmerix.ViewIds
import com.valmerix.databinding.GiftStepsBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftMainActivity : Hilt_GiftMainActivity<SubscriptionViewModel, GiftStepsBinding>() {
    lateinit var userCacheManager: UserCacheManager

    var bundleId: String = "0"
    val viewModel: SubscriptionViewModel by viewModels()

    lateinit var defaultPreferences: SharedPreferences

    override fun inflateBinding(): GiftStepsBinding {
        return GiftStepsBinding.inflate(layoutInflater)
    }

    /**
     * Whatever result comes back (code and data intent) is forwarded unchanged to this activity's
     * caller before finishing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        CommonUtil.setupActivity(this)

        // Must be assigned before the token is read below, since the field is lateinit.
        userCacheManager = UserCacheManager(this)

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        val currencySymbol = defaultPreferences.getString("payment_currency_symbol", "\u20b9")

        val finalController =
            (supportFragmentManager.findFragmentById(ViewIds.fragmentContainerView) as NavHostFragment).navController

        // Builder arguments are (value, key)
        val builder = CommonParams.Builder()
        val token = userCacheManager.getToken()
        builder.add(token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // If the category keys were never saved, empty strings are sent for `catid` and `catname`.
        builder.add(defaultPreferences.getString("catId", ""), "catid")
        builder.add(defaultPreferences.getString("catName", ""), "catname")
        builder.add("0", "course")
        // Sends `bundleId` as it stands at this point, which is "0" unless it was changed earlier.
        builder.add(bundleId, "bundleid")
        builder.add("", "url")
        val mCommonParams = CommonParams(builder)
        // The flattened key-value map is the only input to the details request.
        val map = mCommonParams.map

        viewModel.getGiftSubscriptionDetails(map)

        // Observe purchasable data
        viewModel.giftDetailResponse.observe(this, Observer(PaymentBundleResponseHandler(this)))
    }
}
