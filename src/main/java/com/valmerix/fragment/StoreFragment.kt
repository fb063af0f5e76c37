/*
 * Builds the store tab of the home screen, which has a top-courses list, a horizontal row of study
 * packages, a bundles-bought-together list, an offer banner with an optional countdown, and a
 * watermark for users who are not subscribed. onCreateView creates the binding, adapters and click
 * handlers once per view, and onResume calls refreshData, which picks for each section whether to
 * call the API or load cached data through the view model. Network results for top courses and
 * bundles are cached as JSON and stamp the shared "store_api_hit_date" preference that refreshData
 * uses to judge staleness. The companion functions take the fragment as a parameter and write into
 * its binding, lists and adapters.
 */
package com.valmerix.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.DispatchingListener
import com.valmerix.adapter.BuyTogetherAdapter
import com.valmerix.adapter.StudyPackagesAdapter
import com.valmerix.adapter.TopCoursesAdapter
import com.valmerix.adapter.PackageAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.BottomSheetPartnerIntroBinding
import com.valmerix.databinding.FragmentPartnerBinding
import com.valmerix.datamodels.BundleCourse
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.Educator
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.valmerix.util.AppNavigator

class StoreFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and dereferenced with !! throughout, including inside network callbacks,
     * so every method here expects the view to exist when it runs.
     */
    @JvmField
    var binding: FragmentPartnerBinding? = null
    /**
     * One list instance handed to every BuyTogetherAdapter; bindBundles clears and refills it on
     * each bind, and the view-all handler reads its size to expand the adapter.
     */
    @JvmField
    val packageList = ArrayList<BundleCourse>()
    /**
     * Set in onAttach; onCreateView and refreshData cast it to HomeActivity, so the fragment
     * relies on being hosted by that activity.
     */
    var attachedContext: Context? = null
    @JvmField
    var introDialog: BottomSheetDialog? = null

    lateinit var viewModel: DiscussTabViewModel
    @JvmField
    var userCacheManager: UserCacheManager? = null
    lateinit var scrollView: NestedScrollView
    var isLoading:Boolean = false
    var userProfile: UserProfile2? = null

    @JvmField
    var prefs: SharedPreferences? = null

    /**
     * Backing list for topCoursesAdapter; showTopCourses clears and refills this same instance,
     * and the adapter's limit decides how many of its rows are shown.
     */
    @JvmField
    var topCourses = ArrayList<Course>()
    @JvmField
    var topCoursesAdapter: TopCoursesAdapter? = null

    @JvmField
    var studyPackages = ArrayList<Educator>()
    @JvmField
    var studyPackagesAdapter: StudyPackagesAdapter? = null

    lateinit var analytics: FirebaseAnalytics
    @JvmField
    var hostActivity: FragmentActivity? = null
    var catName: String? = null
    /**
     * Read by showStoreItems to decide whether a header entry goes first in the package row;
     * refreshData sets it to false when a purchased category matches the current one, and nothing
     * here sets it back to true.
     */
    var showHeaderItem = true
    /**
     * Read from the "catId" preference with default "0"; sent with the bundle request and compared
     * numerically with purchased category ids.
     */
    @JvmField
    var categoryId: String? = null
    /**
     * Recreated by bindBundles on each bind; its itemCount caps the rows shown, 5 until the
     * view-all link is tapped when there are more than 5 bundles.
     */
    var packagesAdapter: BuyTogetherAdapter? = null


    /**
     * Listens for the local "enrolled_partner_course" broadcast, registered in onCreate and
     * unregistered in onDestroy; each broadcast posts a task on a new Handler to run 2000 ms
     * later.
     */
    val enrolledReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Handler().postDelayed(androidx.activity.l(this@StoreFragment, 10), 2000)
        }
    }
    /**
     * Requests bundles for the current categoryId with the api key and cached user token,
     * subscribing on the IO scheduler and handling results on the main thread. The shimmer shown
     * first is hidden by bindBundles on success, or directly on a null result or an error. A
     * non-null result also refreshes the store hit timestamp and is cached as JSON under
     * "BundlesBoughtTogether", the key refreshData later asks the view model to load.
     */
    fun fetchBundles(){
        binding!!.lrShimmer.visibility = View.VISIBLE
        val params = CommonParams(CommonParams.Builder().apply {
            add("YOUR_API_KEY", "apiKey")
            add(userCacheManager!!.token, "token")
            add(categoryId, "catId")
        })
        params.toString()
        RestClient.getApiInterface().getDataBuyTogethrContent(params.map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<BundleDetails> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: BundleDetails) {

                    // The response is treated as nullable so that a missing body reaches the else
                    // branch and hides the section.
                    val bundles = response as BundleDetails?

                    if (bundles != null) {
                        // Both fetchBundles and fetchTopClasses write this timestamp, so a success
                        // from either one restarts the week-long cache window checked in
                        // refreshData.
                        prefs!!.edit().putLong("store_api_hit_date", System.currentTimeMillis()).apply()
                        bindBundles(this@StoreFragment, bundles)
                        CommonUtil.saveCacheData(
                            attachedContext,
                            "BundlesBoughtTogether",
                            Gson().toJson(bundles)
                        )
                    } else {
                        binding!!.lrShimmer.visibility = View.GONE
                        binding!!.llBuyTogether.visibility = View.GONE
                    }

                }

                // On any failure the whole bundles section is hidden instead of showing an empty
                // list.
                override fun onError(e: Throwable) {
                    e.message.toString()
                    binding!!.lrShimmer.visibility = View.GONE
                    binding!!.llBuyTogether.visibility = View.GONE

                }

                override fun onComplete() {}
            })
    }
    /**
     * Registering here, before any view exists, keeps the receiver active until onDestroy, across
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            enrolledReceiver, IntentFilter(
                "enrolled_partner_course"
            )
        )
    }
    /**
     * Loads top courses through a ResponseResolver callback; both callbacks return early once the
     * fragment is no longer added, since they touch the binding. An empty list hides the section,
     * its divider and the view-more card without stamping the hit timestamp, while a non-empty one
     * is shown and stamps it. The list is cached under "top_classes" even when empty, and an empty
     * cached list makes the cached path in refreshData call this method again.
     */
    fun fetchTopClasses(){
        val params = CommonParams(CommonParams.Builder().apply {
            add("YOUR_API_KEY", "apiKey")
            add(userCacheManager!!.token, "token")
        })
        val call = RestClient.getApiInterface().getDataTopClasses(params.map)
        call.enqueue(object : ResponseResolver<ArrayList<Course>>(activity, "TopClasses",params.toString()) {
            override fun success(guruList: ArrayList<Course>) {
                if (!isAdded) return
                guruList.toString()
                if(guruList.size==0) {
                    binding!!.cvViewMore1.visibility = View.GONE
                    binding!!.llTopCourses.visibility = View.GONE
                    binding!!.vTopCourse.visibility = View.GONE
                }
                else{

                    showTopCourses(this@StoreFragment, guruList)
                    prefs!!.edit().putLong("store_api_hit_date", System.currentTimeMillis()).apply()

                }
                CommonUtil.saveCacheData(
                    attachedContext,
                    "top_classes",
                    Gson().toJson(guruList)
                )
            }

            override fun onApiError(error: APIError) {
                if (!isAdded) return
                binding!!.cvViewMore1.visibility = View.GONE
                binding!!.llTopCourses.visibility = View.GONE

            }
        })
    }
    /**
     * Runs from onResume and from the placeholder's retry button. It rereads the category from
     * preferences, then for each section chooses the network or the cache. Top courses and bundles
     * are fetched when there is no hit timestamp, or when it is at least a week old and the
     * network is up, and otherwise come from the view model. Study packages are fetched whenever
     * the network is up. It then sets up the offer banner, the header flag, the offer countdown
     * and the watermark.
     */
    fun refreshData() {
        if(attachedContext!=null)
        (attachedContext as HomeActivity).bannerLayout.visibility = View.VISIBLE
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Category id and name default to "0" when the preferences hold none.
        categoryId = prefs!!.getString("catId", "0")
        val catNameR = prefs!!.getString("catName", "0")
        if(catNameR!=null && !catNameR.equals(catName, ignoreCase = true)) {
            catName = catNameR
        }
        if (isAdded) {

            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week; a stamp from 8 days ago gives
            // 691200000 and refetches when online, while one from 6 days ago keeps the cached
            // data.
            val elapsed = System.currentTimeMillis() - prefs!!.getLong("store_api_hit_date", 0)
            prefs!!.getLong("store_api_hit_date", 0)
            // A zero stamp means no fetch has succeeded yet, so both sections go straight to the
            // network.
            if (prefs!!.getLong("store_api_hit_date", 0) != 0L) {

                // Cached data is reused unless it is a week old and the network is available
                if (elapsed >= 604800000L && CommonUtil.isNetworkAvailable(attachedContext)) {
                    fetchTopClasses()
                    fetchBundles()
                } else {
                    // Observers are registered against this fragment, and the previous ones are
                    // removed before loading, so each resume keeps one observer on each LiveData.
                    viewModel.topClasses.removeObservers(this)
                    viewModel.bundlesBoughtTogether.removeObservers(this)
                    // These keys match the ones fetchTopClasses and fetchBundles pass to
                    // CommonUtil.saveCacheData.
                    viewModel.loadData("top_classes")
                    viewModel.loadData("BundlesBoughtTogether")

                    viewModel.bundlesBoughtTogether.observe(this) {
                        it.toString()
                        // A null cached result, or one without data, falls back to the network.
                        if (it!=null && it.data!=null) {
                            bindBundles(this, it)
                        } else {
                            fetchBundles()
                        }
                    }
                    viewModel.topClasses.observe(this) {
                        it.toString()
                        // The observer stops before touching the binding if this fragment is no
                        // longer added.
                        if(!isAdded)
                            return@observe
                        // An empty or missing cached list falls back to fetchTopClasses.
                        if (it!=null && it.size!=0)
                            showTopCourses(this, it)
                        else
                            fetchTopClasses()
                    }
                }
            } else {
                fetchTopClasses()
                fetchBundles()
            }

            // Study packages ignore the hit timestamp: they are requested on every refresh while
            // online, on a new thread, and StudyPackagesObserver handles the result on the main
            // thread.
            if (CommonUtil.isNetworkAvailable(attachedContext)) {
                val params = CommonParams(CommonParams.Builder().apply {
                    add("YOUR_API_KEY", "apiKey")
                    add(userCacheManager!!.token, "token")
                })
                RestClient.getApiInterface().getStudyPackages(params.map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    StudyPackagesObserver(this))
            } else {

                // Offline, the previous observer is removed first, so repeated resumes keep a
                // single observer on studyPackages.
                viewModel.studyPackages.removeObservers(this)
                viewModel.loadData("StudyPackages")

                viewModel.studyPackages.observe(this) {
                    if (it != null) {
                        showStoreItems(this, it)
                    }
                }
            }
        }


        // The banner shows only when BANNER_VISIBLE_ON_LEARN is set. The included-courses count is
        // stored per category under the category id followed by "includedCoursesSize", so catId
        // "12" reads the key "12includedCoursesSize".
        if (prefs!!.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
            binding!!.layoutOfferBanner.visibility = View.VISIBLE
            binding!!.vTopCourse1.visibility = View.VISIBLE
            binding!!.llBanner.tvIncludedCourses.text = "Includes "+ prefs!!.getString(prefs!!.getString("catId", "") + "includedCoursesSize", "")+"+ Courses"
            // Names longer than seven characters go into the title line and the separate for-line
            // is hidden; shorter names leave the title unchanged and show "for <name>" on that
            // line.
            if(prefs!!.getString("catName","")!!.length >7 ) {
                binding!!.llBanner.tvPackageTitle.text = "Package for "+prefs!!.getString("catName", "")
                binding!!.llBanner.tvPackageFor.visibility =View.GONE
            }else{
                binding!!.llBanner.tvPackageFor.visibility =View.VISIBLE
                binding!!.llBanner.tvPackageFor.text ="for " +prefs!!.getString("catName", "")
            }
        } else {
            binding!!.layoutOfferBanner.visibility = View.GONE
            binding!!.vTopCourse1.visibility = View.GONE

        }

        categoryId = prefs!!.getString("catId", "0")
        prefs!!.getString("catName", "0")


        val purchasedIds = ArrayList<Int>()
        // showHeaderItem becomes false at the first purchased category whose id equals the current
        // category id; a null or empty categoryId skips the comparison.
        if (userProfile!!.purchasedCategories != null && userProfile!!.purchasedCategories.size != 0) {
            for (i in 0 until userProfile!!.purchasedCategories.size) {
                if (!categoryId.isNullOrEmpty() && categoryId!!.toInt() == userProfile!!.purchasedCategories[i].id) {
                    showHeaderItem = false
                    break
                }
            }
        }

        // When both timers are set, the later setImageResource call wins, so the lps image
        // replaces the flash-sale one.
        if (prefs!!.getLong("timerForFlashSale", 0) !=0L)
            binding!!.llBanner.ivOffer.setImageResource(R.drawable.ic_flash_sale)

        if (prefs!!.getLong("timerForLps", 0) !=0L) {
            binding!!.llBanner.ivOffer.setImageResource(R.drawable.ic_lps)
            // The countdown runs from now until the stored end time, ticking once a second.
            val timerURL = prefs!!.getLong("timerForLps", 0) - System.currentTimeMillis()
            object : CountDownTimer(timerURL, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Minutes and seconds are each the remainder after the larger unit: 3725000 ms
                    // gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
                    // 01:02:05.
                    val timerTime = Html.fromHtml(
                        String.format(
                            Locale.ENGLISH,
                            "Offer ends in:<b> %02d:%02d:%02d</b>",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                            (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                        )
                    )
                    binding!!.llBanner.tvOfferTimer.text = timerTime
                    binding!!.llBanner.tvOfferTimer.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_timer_lps,
                        0,
                        0,
                        0
                    )
                }

                override fun onFinish() {

                }
            }.start()
        }


        // The watermark is filled in only for users the cache manager does not mark as subscribed.
        if(!userCacheManager!!.isSubscribed) {

            var cnt = prefs!!.getLong("enrolled_student_count",0)

            var text = ""
            // The count is rounded down to whole hundred thousands or whole thousands: 250000
            // gives 2 and the text "200,000+", 45600 gives "45,000+", and anything under 1000 sets
            // cnt to 0, so the generic body below is used.
            val lakhs = cnt / 100000
            if(lakhs !=0L) text = "$lakhs" +"00,000+"
            else {
                val thousands = cnt / 1000
                text = "$thousands" +",000+"
                if(thousands==0L) cnt=0
            }
            if(cnt>0 ) {
                cnt.toString()
            }

            var body = "$text students are preparing for ${prefs!!.getString("catName", "")} exam using Learnix Infinity."
            if (cnt==0L) {
                body = "Learnix stands for Learning Exchange. Trusted by 1.4 Crore+ students for exam preparation."
            }

            binding!!.watermark.layoutWatermark.visibility =View.VISIBLE
            binding!!.watermark.tvWatermarkText.setText(body)
            binding!!.watermark.tvWatermarkOffer.setText(getString(R.string.off_valmerix_inifinity))

            binding!!.watermark.layoutWatermark.setOnClickListener(WatermarkClickListener(this))
            binding!!.watermark.tvWatermarkOffer.setOnClickListener(ClaimOfferClickListener(this))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    /**
     * Inflates the layout and wires every list, adapter and click handler once per view; data is
     * loaded later, in onResume through refreshData. It also creates the UserCacheManager,
     * preferences, view model and user profile that refreshData dereferences with !!, so
     * refreshData depends on this having run first. A missing cached profile is replaced by an
     * empty UserProfile2.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartnerBinding.inflate(inflater)
        val view = binding!!.root

        (attachedContext as HomeActivity).bannerLayout.visibility = View.VISIBLE

        scrollView = binding!!.nestedScrollView

        // New list instances are created before the adapters below are built on them, so each new
        // view gets its own backing lists.
        topCourses = ArrayList<Course>()
        studyPackages = ArrayList<Educator>()


        hostActivity = activity

        if (hostActivity != null) {
            analytics = FirebaseAnalytics.getInstance(requireActivity())
        }

        userCacheManager = UserCacheManager(activity)
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Scoped to this fragment, so the LiveData observed in refreshData belongs to this
        // fragment's view model.
        viewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)

        userProfile = userCacheManager!!.userData
        if (userProfile == null) userProfile =
            UserProfile2()

        analytics.logEvent("Store_Tab_view", null)

        // Tapping the top-courses label opens an intro bottom sheet; the click is turned off below
        // when the walletIconVisible flag is false. The dialog is shown only while the activity is
        // neither finishing nor destroyed, and any exception is printed.
        binding!!.tvTopCoursesLabel.setOnClickListener {

            val info = BottomSheetPartnerIntroBinding.inflate(layoutInflater)

            info.tvMessage.text = "Welcome! This is a Learnix \n Partner Course"

            introDialog = BottomSheetDialog(requireContext())
            introDialog!!.setContentView(info.root)
            introDialog!!.setCancelable(true)

            info.btnClose.setOnClickListener {
                introDialog!!.dismiss()
            }

            analytics.logEvent("pt_tab_intro_popup", null)
            try {
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    analytics.logEvent("pt_tab_intro_popup", null)
                    introDialog!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding!!.tvTopCoursesLabel.isClickable = true

        if (!prefs!!.getBoolean("walletIconVisible", false)) {
            binding!!.tvTopCoursesLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding!!.tvTopCoursesLabel.isClickable = false
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity!!)
        val leastLists = ArrayList<Course>()
        binding!!.rvTopCourses.setNestedScrollingEnabled(false)
        binding!!.rvStudyPackages.setNestedScrollingEnabled(true)
        binding!!.rvTopCourses.layoutManager = LinearLayoutManager(activity)
        topCoursesAdapter =
            TopCoursesAdapter(
                activity,
                topCourses,
                object : ItemClickListener {
                    // Clicks do nothing while offline. For a position inside topCourses, a course
                    // with a non-zero bundleId opens PaymentBaseActivity with the category id, a
                    // null category name, the bundle id and course id "0"; any other course is
                    // opened through AppNavigator by its course id.
                    override fun onItemClick(position: Int, view: View) {
                        if (!CommonUtil.isInternetConnected(
                                requireActivity()
                            )
                        ) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity())
                            return
                        }

                        if (position > -1 && position < topCourses.size) {
                            analytics
                                .logEvent("Store_TopCourse_click", null)
                            val course = topCourses[position]
                            if (course.bundleId != 0) {
                                val catId = categoryId
                                val selectedCatName: String? =
                                  null
                                val bundle = Bundle()
                                bundle.putString("catId", catId)
                                bundle.putString("catName", selectedCatName)
                                bundle.putInt("bundleId", course.bundleId)
                                bundle.putString("courseId", "0")
                                val intent = Intent(
                                    activity,
                                    PaymentBaseActivity::class.java
                                )
                                intent.putExtras(bundle)
                                startActivity(intent)
                                analytics.logEvent("PackageScr_BuyPackage", null)
                            } else AppNavigator.openCourse(activity, course.courseId)
                        }
                    }
                })
        binding!!.rvTopCourses.setAdapter(topCoursesAdapter)


        binding!!.rvTopEducators.setNestedScrollingEnabled(false)
        binding!!.rvTopEducators.layoutManager = LinearLayoutManager(activity)
        studyPackagesAdapter =
            StudyPackagesAdapter(activity, studyPackages)
        binding!!.rvTopEducators.adapter = studyPackagesAdapter
        // Study packages scroll horizontally, while top courses and educators use vertical lists.
        binding!!.rvStudyPackages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        binding!!.nestedScrollView.setOnScrollChangeListener(DispatchingListener(this, 2))
        binding!!.placeholder.tvRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                refreshData()
            }
        })
        binding!!.tvViewallBuyTogether.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    binding!!.tvViewallBuyTogether.visibility = View.GONE
                    // Expanding lifts the adapter's cap from 5 to the full packageList size; any
                    // exception, including a null packagesAdapter before the first bind, is
                    // printed and ignored.
                    packagesAdapter!!.itemCount = packageList.size
                    packagesAdapter!!.notifyDataSetChanged()
                }catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
        binding!!.cvViewMore1.setOnClickListener(this)
        binding!!.tvViewAll4.setOnClickListener(this)

        // The banner opens PaymentBaseActivity with bundleId 0 and a fixed invite code.
        binding!!.llBanner.root.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtra("bundleId", 0)
                intent.putExtra("inviteCode", "VALMERIX200")
                analytics.logEvent("Store_offerAvailable_bnr_click",null)
                startActivity(intent)

            }

        })
        return view
    }
    /**
     * The receiver is unregistered only while an activity is still present.
     */
    override fun onDestroy() {
        if (activity != null)
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
                enrolledReceiver
            )
        super.onDestroy()
    }

    /**
     * Every resume reloads, so returning to the tab picks up category changes stored in
     * preferences.
     */
    override fun onResume() {
        super.onResume()
        refreshData()

    }

    /**
     * Handles the two expand controls registered in onCreateView. The view-more card is visible
     * only after showTopCourses got more than five courses, so index 4 exists; its divider, turned
     * off while collapsed, is turned back on and the limit is lifted to the full list. The see-all
     * text switches the study packages adapter between all items and 5, using the current label to
     * tell which state it is in.
     */
    override fun onClick(view: View) {
        if(view.id == R.id.cvViewMore1){
            analytics.logEvent("Store_TopCourse_viewMore", null)
            binding!!.cvViewMore1.visibility = View.GONE
            topCourses[4].setShowDivider(true)
            topCoursesAdapter!!.limit = topCourses.size
            topCoursesAdapter!!.notifyDataSetChanged()
        }

        if(view.id == R.id.tvViewAll4){
            if (binding!!.tvViewAll4.text == getString(R.string.see_all)) {
                binding!!.tvViewAll4.text = getString(R.string.see_less)
                studyPackagesAdapter!!.count = studyPackages.size
            } else {
                binding!!.tvViewAll4.text = getString(R.string.see_all)
                studyPackagesAdapter!!.count = 5
            }
            studyPackagesAdapter!!.notifyDataSetChanged()
        }
    }
    companion object{
        const val ZERO_INDEX = 0

        /**
         * Puts a header entry, built by the StudyPackage init methods, at the front of the given
         * list when showHeaderItem is set, then gives the list to a new PackageAdapter; the passed
         * list itself is changed. With no packages, the row is still shown, holding only the
         * header, when the flag is set, and hidden otherwise.
         */
        @JvmStatic
        fun showStoreItems(w: StoreFragment, responseData: ArrayList<StudyPackage>) {
            if (responseData.size!=0) {
                if (w.showHeaderItem) {
                    val headerAd = StudyPackage().apply {
                        initHeaderType()
                        initHeaderTitle()
                        initHeaderImage()
                    }
                    responseData.add(0, headerAd)
                }
                w.binding!!.llPackages.visibility = View.VISIBLE
                w.binding!!.rvStudyPackages.adapter = PackageAdapter("Store", w.activity, responseData,w.showHeaderItem)
            }
            else if (w.showHeaderItem ) {
                val headerAd = StudyPackage().apply {
                    initHeaderType()
                    initHeaderTitle()
                    initHeaderImage()
                }
                responseData.add(0, headerAd)
                w.binding!!.llPackages.visibility = View.VISIBLE
                w.binding!!.rvStudyPackages.adapter = PackageAdapter("Store", w.activity, responseData,w.showHeaderItem)
            }
            else w.binding!!.llPackages.visibility = View.GONE

        }

        @JvmStatic
        fun bindBundles(w: StoreFragment, bundles: BundleDetails?) {
            w.binding!!.lrShimmer.visibility = View.GONE
            val packageList = w.packageList
            packageList.clear()
            val infinityGradient=ArrayList<Int>()
            infinityGradient.add(R.color.infinityColor1)
            infinityGradient.add(R.color.infinityColor2)
            infinityGradient.add(R.color.infinityColor3)
if(bundles!=null && bundles.data!=null && bundles.data!!.size!=0){
    w.binding!!.rvBuyTogether.layoutManager = LinearLayoutManager(w.binding!!.rvBuyTogether.context, 1, false)
                var index: Int = 0

                // Bundle cards cycle through the three infinity colours
                for (i in bundles.data) {

                    if (index > 2) index = 0
                    i.setColor(infinityGradient[index])

                    index++
                    packageList.add(i)
                }
                w.packagesAdapter = BuyTogetherAdapter(w.hostActivity, packageList, CategoryItemClickListener(w))
                if( packageList.size > 5) {
                    w.binding!!.tvViewallBuyTogether.visibility =View.VISIBLE
                    w.packagesAdapter!!.itemCount=5
                }
                else {
                    w.binding!!.tvViewallBuyTogether.visibility= View.GONE
                    w.packagesAdapter!!.itemCount = packageList.size
                }
                w.binding!!.rvBuyTogether.adapter = w.packagesAdapter


            if( packageList.size == 0)
                w.binding!!.llBuyTogether.visibility= View.GONE
} else{
w.binding!!.llBuyTogether.visibility= View.GONE
}

}

@JvmStatic
fun showTopCourses(w: StoreFragment, courses: ArrayList<Course>) {
    if(courses.size==0) {
        w.binding!!.cvViewMore1.visibility = View.GONE
        w.binding!!.llTopCourses.visibility = View.GONE
        w.binding!!.vTopCourse.visibility = View.GONE
    }
    else{
        val catWiseCourseSize: MutableMap<String, Int> =
            HashMap()
        val categories: MutableList<String> =
            ArrayList()
        // Counts courses per non-empty category name, counting only those that also have a
        // category id, then finds the name with the highest count; the strict comparison keeps the
        // first entry met on a tie.
        for (course in courses) {
            if (!TextUtils.isEmpty(course.categoryName) && !categories.contains(course.categoryName)) categories.add(
                course.categoryName
            )
            if (!TextUtils.isEmpty(course.categoryName) && !TextUtils.isEmpty(course.categoryId)) {
                val count = if (catWiseCourseSize[course.categoryName] == null) 0 else catWiseCourseSize[course.categoryName]!!
                catWiseCourseSize[course.categoryName] =
                    count.plus(1)
            }
        }
        var maxEntry: Map.Entry<String, Int>? =
            null
        for (entry in catWiseCourseSize.entries) {
            if (maxEntry == null || entry.value
                    .compareTo((maxEntry.value)) > 0
            ) {
                maxEntry = entry
            }
        }
        var maxCategory: String? = null
        // The key is cut at the first plus sign, so "Maths+Science" gives "Maths".
        if (maxEntry != null) maxCategory = maxEntry.key.split(Regex("\\+"))[0]
        w.topCourses.clear()
        var limit = 5
        // 8 courses give size 3, the text "View 3 more", limit 5 and no divider under the fifth
        // row; 3 courses give limit 3 and hide the card.
        if (courses.size > 5) {
            val size = courses.size - 5
            courses[4].setShowDivider(false)
            w.binding!!.tvViewMore1.text=java.lang.String.format(
                Locale.ROOT, "View %d more", size)
            w.binding!!.cvViewMore1.visibility=View.VISIBLE
        } else {
            limit = courses.size
            w.binding!!.cvViewMore1.visibility=View.GONE
        }
        w.topCourses.addAll(courses)
        w.topCoursesAdapter!!.limit = limit
        w.topCoursesAdapter!!.notifyDataSetChanged()
        w.binding!!.llTopCourses.visibility=View.VISIBLE
    }

}
    }
}
