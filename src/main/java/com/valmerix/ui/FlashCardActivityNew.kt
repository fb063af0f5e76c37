/*
 * Shows a content item's flash-card slides in a ViewPager2 and times how long the screen stays
 * open. onCreate reads the content id, type and course id from the intent and starts the details
 * request. It then observes the view model: the content response fills the pager adapter and
 * progress bar, and failed time-spent responses go to CommonUtil. The page callback and onNext
 * move between slides and set the retry and unlock views. Each onStop sends the time since
 * startTime to the server and adds it to a daily study streak kept in "pref_streak_cache".
 * onRestart resets startTime, and onDestroy removes the callbacks registered along the way.
 */
package com.valmerix.ui

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.valmerix.Course.MultiTargetClickListener
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.ViewClickDispatcher
import com.valmerix.activity.DispatchClickListener
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.callback.FlashCardCallback
import com.valmerix.callback.FlashCardNavigationListener
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ActivityFlashCardBinding
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ErrorUtils
import com.valmerix.sqlite.ContentPageContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.utilsk.NetworkStateMonitor
import com.valmerix.viewmodels.FlashCardViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class FlashCardActivityNew : Hilt_FlashCardActivityNew<FlashCardViewModel, ActivityFlashCardBinding>(), FlashCardNavigationListener, FlashCardCallback {
    /**
     * Comes from the "content_ID" extra and is sent as "conId" in both the details request and the
     * time-spent request.
     */
    private var contentId: String? = null
    /**
     * Comes from the "content_TYPE" extra and falls back to "" when the key is absent, so the
     * details request always has a string for "guidWithType".
     */
    private var contentType: String? = null
    var prefs: SharedPreferences?=null
    lateinit var userCacheManager: UserCacheManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var adapter: FlashCardSlidesAdapter? = null
    val mViewModel: FlashCardViewModel by viewModels()

    /**
     * Is "0" when the extras lack "courseId" and "" when there are no extras at all, so the
     * courseId!! passed to the adapter never sees null.
     */
    var courseId: String? = null
    /**
     * Goes unchanged to CommonUtil.handleApiError as its last argument; nothing in this class
     * assigns it after initialisation.
     */
    var errorTag = ""


    val tagName = FlashCardActivityNew::class.java.name
    private var startTime = System.currentTimeMillis()
    /**
     * Set on the first onStop once a network callback is registered. It stops later stops from
     * registering again and tells onDestroy whether there is anything to unregister.
     */
    private var isMonitorRegistered = false


    /**
     * Supplies the binding that onCreate installs with setContentView(binding.root).
     */
    override fun inflateBinding(): ActivityFlashCardBinding =
        ActivityFlashCardBinding.inflate(layoutInflater)

    /**
     * Registered on the pager in onCreate and unregistered in onDestroy, so it never outlives the
     * activity's views.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            Log.d(tagName, "onPageScrolled: -----")
        }
        // Does nothing until mViewModel.slides has been set by the content response. For 5 slides,
        // positions 0–3 post currentIndex and position 4 does not, so observers keep 3 as the
        // index while the last page shows. Retry shows on positions 3 and 4, and only position 4
        // hides the unlock banner.
        override fun onPageSelected(position: Int) {
            mViewModel.slides?.let {
                Log.d(tagName, "onPageSelected: ===$position....${it.size}.")
                if (position + 1 < it.size) {
                    mViewModel.currentIndex.postValue(position)
                }

                // With a single slide, position 0 equals size - 1, so the last-page branch wins
                // and the size - 2 test (-1) can never match.
                if (position == it.size - 1) {
                    binding.ivRetry.visibility = View.VISIBLE
                    binding.rvUnlockBanner.visibility = View.GONE
                } else if (position == it.size - 2) {
                    binding.ivRetry.visibility = View.VISIBLE
                } else {
                    binding.ivRetry.visibility = View.GONE
                }

                binding.vPagerFlashCard.setCurrentItem(position, true)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Viewing time for the save-time call and the study streak is measured from startTime,
        // which is set when the activity object is created and again on each restart. A stop/restart
        // cycle therefore reports only the span since the last start.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        CommonUtil.setup(this)
        userCacheManager = UserCacheManager(this)
        // Every extra is read through the nullable extras bundle, so a launch without extras
        // leaves contentId null instead of throwing.
        contentId = intent?.extras?.getString("content_ID")
        contentType = intent?.extras?.getString("content_TYPE") ?: ""
        courseId = intent?.extras?.getString("courseId", "0") ?: ""
        Log.d(tagName, "initValues: ----$contentId----$contentType")
        binding.crossImageView.setOnClickListener(MultiTargetClickListener(this, 9))
        mViewModel.currentIndex.observe(this, FlashCardSlideChangeListener(this))
        // The request starts before the contentResponse observer is attached below. LiveData hands
        // its latest value to an observer once the activity is started, so a result that arrives
        // early is still delivered.
        apiCallForGetContentDetails()

        // finish() does not return from onCreate, so the pager setup and observers below still run
        // on this finishing instance, and the details request has already been launched.
        if (intent.hasExtra("isInfinity") && intent.getBooleanExtra("isInfinity", false)) {
            val bundle = Bundle()
            // prefs was assigned a few lines above, so the !! cannot fail here. Missing category
            // keys are sent as "0".
            bundle.putString("catId", prefs!!.getString("catId", "0"))
            bundle.putString("catName", prefs!!.getString("catName", "0"))
            bundle.putString("courseId", intent.getStringExtra("baseCourseId"))
            startActivity(Intent(this@FlashCardActivityNew, PaymentBaseActivity::class.java).apply {
                putExtras(bundle)
            })
            finish()
        }
        binding.vPagerFlashCard.registerOnPageChangeCallback(pageChangeListener)
        // Acts only as a starting value. A successful content response raises the limit to the
        // slide count.
        binding.vPagerFlashCard.offscreenPageLimit = 3
        binding.vPagerFlashCard.setPageTransformer(ViewPager2.PageTransformer { page, position ->

        })
        val gson = Gson()
        firebaseAnalytics.logEvent("FlashCard_firstScr_view",null)
        // A null response is ignored. Any non-null non-200 response hides the placeholder and
        // shows the main layout but never creates an adapter, so the pager stays empty.
        mViewModel.contentResponse.observe(this) {
            if (it?.code() == 200) {
                binding.rlPlaceholder.rlLayout.visibility = View.GONE
                binding.rlPlaceholder.progressWheel.stop()
                binding.rlPlaceholder.progressWheel.visibility = View.GONE
                binding.parentMainData.visibility = View.VISIBLE


                it.body()?.let { data ->
                    mViewModel.slides = data.flashCardSlidesRecordList
                    adapter = FlashCardSlidesAdapter(this,courseId!!, data.flashCardSlidesRecordList,this)
                    binding.vPagerFlashCard.adapter = adapter


                    // ViewPager2 accepts only a limit of at least 1 or its default constant. The
                    // isNotEmpty guard keeps an empty list from setting 0, which would throw.
                    if(data.flashCardSlidesRecordList.isNotEmpty())binding.vPagerFlashCard.offscreenPageLimit=data.flashCardSlidesRecordList.size

                    // Counts loads of this screen up to 2: the first load writes 1, the second
                    // writes 2, and later loads find 2 and leave it as is.
                    if(prefs?.getInt("IS_SHOW_HAND_ANIM",0)==0){
                        prefs?.edit()?.putInt("IS_SHOW_HAND_ANIM",1)?.apply()
                    }else{
                        Log.d(tagName, "onCreate: ---"+prefs?.getInt("IS_SHOW_HAND_ANIM",0))
                        prefs?.let { preferences ->
                            val handAnimCount = preferences.getInt("IS_SHOW_HAND_ANIM", 0)
                            if (handAnimCount < 2) {
                                prefs?.edit()?.putInt("IS_SHOW_HAND_ANIM", handAnimCount + 1)?.apply()
                            }
                        }
                    }

                    adapter?.listener = FlashCardListener(this)
                    // Uses the last index as the maximum, so with 5 slides the bar runs from 0 to
                    // 4 and is full on the final card.
                    binding.linearPgBar.max = data.flashCardSlidesRecordList.size-1
                    if (!TextUtils.isEmpty(courseId) && courseId == "") {
                        val mRecentlyViewContentCourseWises: LinkedHashSet<Long> =
                            LinkedHashSet<Long>()
                        mRecentlyViewContentCourseWises.add(data.conId.toLong())
                        val json = gson.toJson(mRecentlyViewContentCourseWises)
                        try {
                            val vals = ContentValues()
                            vals.put("list_name", "recently_viewed_course_wise")
                            vals.put("list_data", json)
                            val projection = arrayOf(
                                "list_name"
                            )
                            val uri: Uri = Uri.withAppendedPath(
                                ContentPageContract.DiscussOffline.CONTENT_URI,
                                "recently_viewed_course_wise"
                            )
                            val queryLoader = contentResolver.query(uri, projection, null, null, null)
                            if (queryLoader == null || queryLoader.count == 0) {
                                contentResolver.insert(ContentPageContract.DiscussOffline.CONTENT_URI, vals)
                            } else {
                                queryLoader.close()
                                contentResolver.update(uri, vals, null, null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else if (it != null) {
                binding.rlPlaceholder.rlLayout.visibility = View.GONE
                binding.rlPlaceholder.progressWheel.stop()
                binding.rlPlaceholder.progressWheel.visibility = View.GONE
                binding.parentMainData.visibility = View.VISIBLE
            }
        }
        // Only non-null responses are handled. A 200 response is just logged, and every other code
        // is parsed and reported under the "Content_SaveTimeSpent" label.
        mViewModel.timeSpentResponse.observe(this) { http ->
            if (http != null) {
                if (http.code() == 200) {
                    http.body()?.let {
                        Log.e(tagName, "onCreate: ------$it")
                    }
                } else {
                    // Only 500 responses pass their error body on, serialised a second time as a
                    // JSON string. Any other code passes "". The error body is peeked here, so
                    // parseError can still read it.
                    val json: String = if (http.code() == 500) {
                        val gson = Gson()
                        gson.toJson(http.errorBody()!!.source().peek().readUtf8())
                    } else {
                        ""
                    }
                    // Runs after the peek above, so the error body has not been consumed when
                    // parseError reads it.
                    val apiError: APIError = ErrorUtils.parseError(http)
                    CommonUtil.handleApiError(this, apiError, json, "Content_SaveTimeSpent", errorTag)
                }
            }
        }
        binding.ivRetry.setOnClickListener(ViewClickDispatcher(this, 9))
        binding.tvViewPlan.setOnClickListener(DispatchClickListener(this, 9))
    }

    /**
     * Moves to the card after cardPosition with ViewPager2's default smooth scroll. ViewPager2
     * clamps the target to the last item, so a call from the final card stays on it.
     */
    override fun onNext(cardPosition: Int) {
        Log.d("clicked crad", cardPosition.toString())
        binding.vPagerFlashCard.setCurrentItem(cardPosition + 1)
    }

    /**
     * Unregisters only when onStop actually registered NetworkStateMonitor, as a callback that was
     * never registered cannot be removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(tagName, "onDestroy: .............")
        binding.vPagerFlashCard.unregisterOnPageChangeCallback(pageChangeListener)
        if (isMonitorRegistered) {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(NetworkStateMonitor)
            isMonitorRegistered = false
        }
    }

    override fun onRestart() {
        super.onRestart()
        startTime = System.currentTimeMillis()
        Log.d(tagName, "onRestart: ")
    }
    /**
     * Each stop measures elapsed time, makes sure the network monitor is registered and posts the
     * current availability. When a network has internet capability, it also sends the time to the
     * server and updates the streak. With no such network, neither the time-spent call nor the
     * streak update happens for this stop.
     */
    override fun onStop() {
        super.onStop()
        Log.d(tagName, "onStop: ..................")
        val date = Date()
        date.time = System.currentTimeMillis()
        val streakPreferences = getSharedPreferences("pref_streak_cache", MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // Milliseconds since the last start. The server gets this raw value as "milliSeconds", while the
        // streak uses whole seconds (time = duration / 1000), so 125_400 ms counts as 125 s.
        val duration = now-startTime
        val defaultDate = AppConstants.DATE_FORMAT_UNDERSCORE.format(date)
        // Both branches format the same date, so streakDate is always today's date in
        // DATE_FORMAT_UNDERSCORE.
        val streakDate = if (defaultDate == null) AppConstants.DATE_FORMAT_UNDERSCORE.format(date) else defaultDate
        val time = duration / 1000
        // Seconds already counted toward the stored streak_date, or 0 when nothing has been saved
        // yet.
        val streakDuration = streakPreferences.getLong("streak_duration", DEFAULT_VALUE.toLong())

        // A network callback is registered on the first stop and unregistered in onDestroy.
        // Later stop/restart cycles reuse that single registration of NetworkStateMonitor.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 24 and above the callback follows the default network. Older versions register
        // for any network matched by an empty NetworkRequest.
        if (!isMonitorRegistered && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(NetworkStateMonitor)
        } else if (!isMonitorRegistered) {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStateMonitor)
        }
        isMonitorRegistered = true
        var isNetworkAvailable = false
        // Any single network with the INTERNET capability is enough. Internet access is not
        // checked beyond the presence of that capability.
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                isNetworkAvailable = true
            }
        }
        val availability = NetworkStateMonitor.availability
        // postValue is used, so observers of the shared availability LiveData get the value on the
        // main thread after onStop returns.
        availability.postValue(isNetworkAvailable)
        // Runs here, once a stop, with the availability just found.
        if (isNetworkAvailable) {
                    val params = CommonParams.Builder().apply {
                        addIfNotNull(UserCacheManager(this@FlashCardActivityNew).token,"token")
                        addIfNotNull("YOUR_API_KEY","apiKey")
                        addIfNotNull(contentId,"conId")
                        addIfNotNull(duration,"milliSeconds")
                        addIfNotNull("clickSrc","click_src")
                    }.build()
                    // lifecycleScope is still active in onStop, so the call starts. Its result
                    // reaches the timeSpentResponse observer only once the activity is started
                    // again, since LiveData skips inactive observers.
                    lifecycleScope.launch {
                        mViewModel.saveTimeSpent(params.map)
                    }

                    val editor = streakPreferences.edit()
                    var lastStudyDate: Date? = null
                    // Falls back to today's date when nothing is stored, so the first stop ever is
                    // handled as a same-day addition to a zero duration.
                    val prev = streakPreferences.getString("streak_date", streakDate)
                    try {
                        // A stored date that fails to parse throws, and the catch below then skips
                        // the whole streak update for this stop.
                        lastStudyDate = AppConstants.DATE_FORMAT_UNDERSCORE.parse(prev.toString())
                        val lastDayCal = Calendar.getInstance()
                        lastDayCal.timeInMillis = lastStudyDate?.time ?: 0L
                        val todayCal = Calendar.getInstance()
                        todayCal.timeInMillis = date.time
                        // same calendar day as the last recorded streak date
                        val isSameDay =
                            todayCal[Calendar.DAY_OF_MONTH] == lastDayCal[Calendar.DAY_OF_MONTH] && todayCal[Calendar.MONTH] == lastDayCal[Calendar.MONTH] && todayCal[Calendar.YEAR] == lastDayCal[Calendar.YEAR]

                        // Example: 420 s stored plus 300 s now gives 720 s, which reaches the 600
                        // s goal and goes to the reward branch. 420 s stored plus 60 s gives 480
                        // s, which shows the remaining-time message.
                        if (isSameDay) {
                            editor.putString("streak_date", prev)
                            val totalDuration = streakDuration + time
                            editor.putLong("streak_duration", totalDuration)
                            editor.apply()
                            CommonUtil.saveStreak(
                                this@FlashCardActivityNew,
                                prev,
                                totalDuration
                            )
                            if (totalDuration < 10 * 60) {
                                // Integer division rounds down: 480 s gives (600 - 480) / 60 = 2
                                // minutes, and 570 s gives 0.
                                CommonUtil.showStreakMessage(((10 * 60 - totalDuration) / 60).toInt(),this@FlashCardActivityNew)
                            } else {
                                // Rewards once per 10-minute block of the day's total. 720 s is 12
                                // min and gives quotient 1; if the stored quotient is 0, the
                                // reward shows and 1 is saved. 1100 s (18 min) also gives 1 and
                                // shows nothing, while 1200 s (20 min) gives 2 and rewards again.
                                if (TimeUnit.SECONDS.toMinutes(totalDuration) / 10 != streakPreferences.getLong("streak_quotient", DEFAULT_VALUE.toLong())) {
                                    if (time >= 10 * 60) { //reward
                                        val prevQuotient = TimeUnit.SECONDS.toMinutes(time) / 10
                                        CommonUtil.showStreakReward(this@FlashCardActivityNew)
                                    } else {
                                        CommonUtil.showStreakReward(this@FlashCardActivityNew)
                                    }
                                    streakPreferences.edit().putLong("streak_quotient", TimeUnit.SECONDS.toMinutes(totalDuration)/10).apply()
                                }
                                // Runs on every same-day stop whose total is 600 s or more,
                                // whether or not a reward was shown.
                                CommonUtil.clearStreak(this@FlashCardActivityNew)
                            }
                        } else { // a different day: restart the streak date and duration
                            // Receives the previous streak date before the stored date and
                            // duration are replaced with today's.
                            CommonUtil.updateStreakDate(this@FlashCardActivityNew, lastStudyDate)
                            editor.putString("streak_date", streakDate)
                            editor.putLong("streak_duration", time)
                            editor.apply()
                            CommonUtil.saveStreak(this@FlashCardActivityNew, streakDate, time)
                            // Only this stop's seconds count toward the new day. Example: 240 s
                            // leaves (600 - 240) / 60 = 6 minutes in the message.
                            if (time < 10 * 60) {
                                CommonUtil.showStreakMessage(((10 * 60 - time) / 60).toInt(),this@FlashCardActivityNew)
                            } else { //reward
                                // Example: 1500 s is 25 minutes, so quotient 2 is saved. A later
                                // same-day stop rewards again only when the total reaches another
                                // 10-minute block.
                                val quotient = TimeUnit.SECONDS.toMinutes(time) / 10
                                CommonUtil.showStreakReward(this@FlashCardActivityNew)
                                streakPreferences.edit().putLong("streak_quotient", quotient).apply()
                                CommonUtil.clearStreak(this@FlashCardActivityNew)
                            }
                        }
                        // Runs after either branch, so the last call to updateStreakDate always
                        // receives the current date.
                        CommonUtil.updateStreakDate(this@FlashCardActivityNew, date)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
        }
    }

    /**
     * Shows the loading placeholder and hides the no-internet view before building the request
     * parameters. It returns the launched Job, and the response comes back through
     * mViewModel.contentResponse, which onCreate observes.
     */
    fun apiCallForGetContentDetails() = lifecycleScope.launch {
        binding.rlPlaceholder.root.visibility = View.VISIBLE
        binding.rlPlaceholder.tvPlaceholder.text = CommonUtil.getLoadingMessage(this@FlashCardActivityNew)
        binding.rlPlaceholder.progressWheel.apply {
            start()
            visibility = View.VISIBLE
        }
        binding.rlPlaceholder.llNoInternet.visibility = View.GONE
        val mCommonParams = CommonParams.Builder().apply {
            addIfNotNull("YOUR_API_KEY","apiKey")
            addIfNotNull(contentId,"conId")
            addIfNotNull(contentType ?: "","guidWithType")
            addIfNotNull(userCacheManager.token,"token")
        }.build()
        mViewModel.getContentDetails(mCommonParams.map)
    }

    companion object {
        /**
         * Default for the stored streak_duration and streak_quotient longs, so a fresh install
         * starts at 0 seconds and quotient 0.
         */
        const val DEFAULT_VALUE = 0
    }
}
