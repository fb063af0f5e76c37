/*
 * Hilt-injected activity that shows banners in a looping pager. onCreate builds request parameters
 * from the cached user token and an apiKey entry, then launches BannerAdsListCoroutine on the
 * lifecycle scope. It attaches the adapter to the pager and refills the adapter from the view
 * model's banner LiveData whenever a response with a non-null body arrives.
 */
package com.valmerix.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.valmerix.databinding.TestLayoutBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewPagerLooping.BannerPagerAdapter
import com.valmerix.viewPagerLooping.LoopingViewPager
import com.valmerix.viewPagerLooping.scroller.AutoScroller
import com.valmerix.viewmodels.AnalysisViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
public class TestKotActivity : Hilt_TestKotActivity<AnalysisViewModel, TestLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both fields must be set here: the token is read just below, and the pager receives the
        // adapter later in onCreate.
        userCacheManager = UserCacheManager(this) 
        newBannersPagerAdapter = BannerPagerAdapter(this as Context) 
        var commonParams = CommonParams.Builder()
        commonParams.addIfNotNull(userCacheManager.getToken(), "token")
        commonParams.addIfNotNull("YOUR_API_KEY", "apiKey")
        var params = CommonParams(commonParams)
        lifecycleScope.launch(block = BannerAdsListCoroutine(this@TestKotActivity, params))

        binding.vpPager.setAdapter(newBannersPagerAdapter)
        // Only this local holds the scroller, built with a 3000 ms period and the activity's
        // lifecycle.
        var autoScroller = AutoScroller(binding.vpPager as LoopingViewPager, lifecycle, 3000L) 
        // The activity is the owner, so updates arrive only while it is at least started. A null
        // response or a null body leaves the adapter's current items unchanged.
        analysisViewModel.getBannersListLiveData.observe(this as LifecycleOwner, Observer {
                if(it != null) {
                    var list = it.body()
                    if(list != null) {
                        newBannersPagerAdapter.setItems(list)
                    }

                }

            })

    }

    override fun inflateBinding(): TestLayoutBinding {
        return TestLayoutBinding.inflate(getLayoutInflater())
    }

    public lateinit var userCacheManager : UserCacheManager

    public lateinit var newBannersPagerAdapter : BannerPagerAdapter

    val analysisViewModel : AnalysisViewModel by viewModels() 

}
