package com.valmerix.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.CourseCategoryAdapter
import com.valmerix.adapter.CourseListAdapter6
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.PackageDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : BaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {

    var bundleTitle2: String? = null

    lateinit var subscriptionViewModel: SubscriptionViewModel
    var recyclerView: RecyclerView? = null


    var courseAdapter2: CourseListAdapter6? = null

    lateinit var mainRepository: MainRepository

    var userCacheManager: UserCacheManager? = null
    val bundleItems = arrayListOf<PackageDetails.CourseItem>()


    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    var filterAdapter: CourseCategoryAdapter? = null
    var selectedPlanIndex = -1
    var bundleImageUrl = ""
    var bundleDisplayTitle: String? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var facebookLogger: com.facebook.appevents.k? = null
    val analyticsParams: Bundle


    var isPaymentPending = false
    var flag2 = false
    var testsByCategory: HashMap<String, ArrayList<Test>>? = null

    var bannerShown = false
    var couponApplied2 = false

    fun updatePlanDetails() {

        binding.toolbar.freeTrialButton.visibility = View.VISIBLE
        binding.toolbar.selectedBottomTitle.visibility = View.VISIBLE
        // Only the upper bound is checked here, so every read of planList below relies on
        // selectedPlanIndex already being zero or more.
        if (selectedPlanIndex < (planList?.size ?: 0)) {

            if (!TextUtils.isEmpty(planList?.get(selectedPlanIndex)?.title())) {

                Log.e("helloPlans1", "hello" + planList?.get(selectedPlanIndex)?.filters()?.size)
                // Exactly one course gets singular wording; counts above 9 get a "+" suffix, so 12
                // shows "Includes 12+ Courses" while 5 shows "Includes 5 Courses".
                if (planList?.get(selectedPlanIndex)?.courseCount() == 1) {
                    binding.content.courseCountText.text = "Includes 1 Course"
                    binding.toolbar.selectedBottomTitle.text = String.format(
                        "Includes 1 Course for %s", planDurationLabel
                    )
                } else if (selectedPlanIndex < (planList?.size ?: 0)) {
                    // The !! throws if the plan has no course count, even though the list lookup
                    // itself is null-safe.
                    if (planList?.get(selectedPlanIndex)?.courseCount()!! > 1) {
                        if (planList?.get(selectedPlanIndex)?.courseCount()!! > 9) {
                            binding.content.courseCountText.text =
                                String.format(
                                    "Includes %d+ Courses",
                                    planList?.get(selectedPlanIndex)?.courseCount()
                                )
                        } else {
                            binding.content.courseCountText.text =
                                String.format(
                                    "Includes %d Courses",
                                    planList?.get(selectedPlanIndex)?.courseCount()
                                )
                        }
                    }
                }
                // This runs for every plan with a title, so the bottom title always ends up in the
                // "%d+ Courses for %s" form.
                binding.toolbar.selectedBottomTitle.text = String.format(
                    "Includes %d+ Courses for %s", planList?.get(selectedPlanIndex)?.courseCount(),
                    planDurationLabel
                )

                if (subscriptionViewModel.isDownloading) {
                    binding.titleText.text = String.format(
                        "Includes %d+ Courses", planList?.get(selectedPlanIndex)?.courseCount()
                    )
                }
            } else binding.content.courseCountText.visibility = View.GONE
        } else binding.content.courseCountText.visibility = View.GONE

        // Strips the literal word "For" from the duration label, so "For 3 Months" becomes " 3
        // Months", leading space included.
        val planDuration = planDurationLabel.toString()
        val cleanedPlanDuration = if (!TextUtils.isEmpty(planDuration)) {
            planDuration.replace("For", "")
        } else {
            planDuration
        }
        binding.content.linearTenth.text = "About ValmeRix Infinity for\n$cleanedPlanDuration"
        // The shared category list is refilled in place and the current adapter is notified, so
        // any adapter already bound sees the new filters before a fresh one is built below.
        subscriptionViewModel.courseCategories.clear()
        // The !! throws if the selected plan has no filter list.
        subscriptionViewModel.courseCategories.addAll(planList?.get(selectedPlanIndex)?.filters()!!)
        filterAdapter?.notifyDataSetChanged()
        Log.e(
            "ppppp",
            "__coursecount_" + planList?.get(selectedPlanIndex)?.courseCount() + "___" + subscriptionViewModel.subscriptionPaymentData?.isCategoryFilterEnabled()
        )
        // A plan with zero courses hides the whole course section and the free-trial button
        // instead of loading categories.
        if (planList?.get(selectedPlanIndex)?.courseCount() != 0) {
            if (subscriptionViewModel.subscriptionPaymentData?.isCategoryFilterEnabled() == true) {
                Log.e("ppppp", "__coursecount_true")



                // A new adapter is built on every call, so both recycler views are rebound to the
                // same instance further down.
                filterAdapter = CourseCategoryAdapter(
                    subscriptionViewModel.courseCategories,
                    ItemClickListener(this@PlansPurchaseFragment, 1)
                )

                // With a single category the horizontal chip rows are hidden, since there is
                // nothing to choose between.
                if (subscriptionViewModel.courseCategories.size == 1) {
                    binding.toolbar.categoryRecyclerView.visibility = View.GONE
                    binding.toolbar.categoryHeader.visibility = View.VISIBLE
                    binding.content.categoryRecyclerView.visibility = View.GONE

                    Log.e("filterSize111", "" + subscriptionViewModel.courseCategories.size)
                } else {
                    binding.toolbar.categoryHeader.visibility = View.VISIBLE
                    binding.toolbar.categoryRecyclerView.visibility = View.VISIBLE
                    binding.content.categoryRecyclerView.visibility = View.VISIBLE

                }
                binding.toolbar.categoryRecyclerView.visibility =
                    View.VISIBLE

                // Nested scrolling is turned off so these horizontal lists do not take vertical
                // scroll gestures from the parent.
                binding.content.categoryRecyclerView.isNestedScrollingEnabled =
                    false
                binding.toolbar.categoryRecyclerView.isNestedScrollingEnabled =
                    false
                binding.content.categoryRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                binding.toolbar.categoryRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                binding.content.categoryRecyclerView.adapter = filterAdapter
                binding.toolbar.categoryRecyclerView.adapter = filterAdapter

                Log.e(
                    "planpurchase",
                    "called 6906 " + "apiCallToGetCourseListWithBundleId".toString()
                )
                // Loads courses for the first category by default; this needs at least one filter,
                // or indexing at 0 throws.
                fetchCourseListWithBundleId(subscriptionViewModel.courseCategories[0].bundleId)
                binding.toolbar.freeTrialButton.visibility = View.VISIBLE
            } else {
                binding.toolbar.categoryRecyclerView.visibility = View.GONE
                binding.content.categoryRecyclerView.visibility = View.GONE
            }
            // The adapters need a live activity, so they are only refreshed while the fragment is
            // attached.
            if (isAdded) {
                updateCourseAdapters(subscriptionViewModel.courseList)
            }
        } else {
            binding.content.coursesLayout.visibility = View.GONE
            binding.content.coursesTitle.visibility = View.GONE
            binding.toolbar.freeTrialButton.visibility = View.GONE
        }
    }

    /**
     * Requests the bundle's details and fills the header, description, image and course list from
     * the response.
     */
    fun fetchBundleDetails() {

        // The pending flag is set before the network and position checks, so it stays true even
        // when no request is sent.
        isPaymentPending = true
        if (CommonUtil.isNetworkConnected(requireContext())) {
            // A position of 0 means no bundle is selected, so no request is made.
            if (subscriptionViewModel.position == 0)
                return
            val builder = CommonParams.Builder()
            // The builder takes the value first and the key second.
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(userCacheManager?.getToken(), "token")
            builder.add(subscriptionViewModel.position, "bundleId")
            val params = builder.build()
            Log.e(" subscriptionVundleId", subscriptionViewModel.position.toString())

            RestClient.getNewApiInterface()
                .getPackageDetails(params.getMap())
                .enqueue(object : ResponseResolver<PackageDetails?>(
                    requireActivity(),
                    "GetBundleDetails",
                    params.toString()
                ) {
                    override fun success(result: PackageDetails?) {
                        // The response can arrive after the fragment is detached, and touching the
                        // binding then would fail.
                        if (!isAdded) return
                        // With more than one course the count comes from the response; otherwise
                        // it falls back to the course count stored in the payment data.
                        if ((result?.courses()?.size ?: 0) > 1) {
                            binding.planPriceText.text =
                                String.format(
                                    "Includes %s Courses",
                                    result?.courses()?.size
                                )
                        } else {
                            binding.planPriceText.text =
                                String.format(
                                    "Includes %s Course",
                                    subscriptionViewModel.subscriptionPaymentData?.getCourseCount()
                                )
                        }

                        // A student count of 0 hides the line rather than showing "0 students".
                        val showZeroStudentCount =
                            result?.studentCount() == 0
                        if (!showZeroStudentCount) {
                            binding.amountText.text =
                                String.format(
                                    "%s students learning this  week",
                                    result?.studentCount()
                                )
                        } else {
                            binding.amountText.visibility = View.GONE
                        }

                        binding.bundleInfo.descriptionText.text = result?.description()
                        // The response image is used only when no bundle image is already set in
                        // AppConstants.newbundleImage.
                        if (TextUtils.isEmpty(AppConstants.newbundleImage)) {
                            // Picasso loads into a view of this activity, so the load is skipped
                            // once the activity is finishing or destroyed.
                            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed)
                                if (!TextUtils.isEmpty(result?.imageUrl())) {
                                    val requestCreator = Picasso.get().load(result?.imageUrl())
                                    requestCreator.c_3 = true
                                    requestCreator.i(R.drawable.no_image_icon)
                                    requestCreator.into(binding.bundleInfo.bundleImage, null)
                                }
                        }
                        if (!TextUtils.isEmpty(result?.title())) {
                            binding.bundleInfo.ivInfo.visibility = View.VISIBLE
                            bundleTitle2 = result?.title()
                        } else {
                            binding.bundleInfo.ivInfo.visibility = View.GONE
                        }


                        // A null or empty course list leaves the previous items and adapter
                        // untouched.
                        if (result?.courses() != null) {
                            val showAllCoursesUnlockedLayout =
                                result?.courses()?.size == 0
                            if (!showAllCoursesUnlockedLayout) {
                                bundleItems.clear()
                                bundleItems.addAll(result?.courses()!!)
                                binding.planPriceText.visibility = View.VISIBLE
                                binding.courseRecyclerView.visibility = View.VISIBLE
                                binding.courseRecyclerView.layoutManager =
                                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                                binding.llBtnViewPlans.setOnClickListener(
                                    HeaderClickListener(
                                        this@PlansPurchaseFragment, 3

                                    )
                                )
                                Log.e("sss", "ada" + courseAdapter2)
                                // A new adapter wraps the shared bundleItems list, so later clears
                                // of that list affect what it shows.
                                courseAdapter2 = CourseListAdapter6(requireActivity(), bundleItems)
                                binding.courseRecyclerView.adapter = courseAdapter2
                                // At most 7 rows are shown at first; with 10 courses, 7 are
                                // visible and the view-more button appears.
                                if (bundleItems.size > 7) {
                                    courseAdapter2?.visibleItemCount = 7
                                    binding.llBtnViewPlans.visibility = View.VISIBLE
                                } else {
                                    courseAdapter2?.visibleItemCount = bundleItems.size

                                }
                                courseAdapter2?.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onApiError(error: APIError) {

                    }
                })
        }
        Log.e("llll","apicalledd----")

    }

    /**
     * Records a failed or cancelled payment in preferences, schedules a reminder alarm and logs
     * the failure to both analytics services.
     */
    fun onTransactionFailed() {
        if (subscriptionViewModel.subscriptionPaymentData != null) {
            Log.e("paypal22", "hello")
            // The stored payment status is passed negated; the !! throws if that status is null.
            handlePaymentFailure(
                !subscriptionViewModel.subscriptionPaymentData?.getPaymentStatus()!!
            )
            saveFailedPaymentPreferences()
        }

        showTransactionMessage("Transaction Cancelled")

        // Resetting the shown count to 0 and storing the bundle id lets the failed-payment popup
        // be shown again for this bundle.
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_popup_shown_count", 0)
            .apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_bundle_id", subscriptionViewModel.position)
            .apply()

        scheduleFailureAlarm(bundleDisplayTitle)
        // Both loggers are dereferenced with !!, so they must be set before a transaction can
        // fail.
        facebookLogger!!.b("Transaction Failed", failureBundle)
        firebaseAnalytics!!.logEvent("Transaction_Failed", analyticsParams)
    }

    val failureBundle: Bundle
}
