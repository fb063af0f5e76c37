/*
 * Shows a side-by-side comparison between the signed-in user and another user, whose id, display
 * name and follower and following counts arrive as fragment arguments. onCreateView binds every
 * view, wires the list, scroll, refresh and click handlers, and then starts three independent
 * network requests. loadCommonCounts fills the metric rows, loadCommonTests fills the shared tests
 * list, and loadCommonCategories fills the category list; each answers through a ResponseResolver
 * callback that shows or hides its own card. The flag isLoading is set to true just before the
 * first round of requests and cleared by every callback, and only loadCommonCounts reads it, to
 * decide whether the full-screen placeholder and spinner appear. Swipe-to-refresh and the
 * try-again button run all three requests again without setting the flag.
 */
package com.valmerix.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmerix.R
import com.valmerix.activity.FollowActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.adapter.TestComparisonAdapter
import com.valmerix.databinding.ComparisonBinding
import com.valmerix.datamodels.CommonCounts
import com.valmerix.datamodels.CommonTest
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Acts as the click listener only for the followers and following cards; the other views get
 * lambda listeners in onCreateView.
 */
class ComparisonFragment : Fragment(), View.OnClickListener {
    lateinit var progressWheel: ProgressWheel
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var noInternetLayout: LinearLayout
    /**
     * Backing list handed to testsAdapter in onCreateView. loadCommonTests refills this same
     * instance in place, so the adapter never needs a new list.
     */
    lateinit var tests: ArrayList<CommonTest>
    lateinit var analytics: FirebaseAnalytics
    /**
     * True only from the first request in onCreateView until the first callback of any of the
     * three requests. It is the sole switch for showing the placeholder and spinner in
     * loadCommonCounts.
     */
    private var isLoading: Boolean = false

    /**
     * Each request result toggles one of these cards: tests, categories and counts. The banner
     * card is toggled inside the counts success path.
     */
    lateinit var testsCard: CardView
    lateinit var categoriesCard: CardView
    lateinit var countCard: CardView
    lateinit var infinityBannerCard: CardView

    /**
     * Read from the arguments in onCreateView. Only its first space-separated word is ever shown,
     * both in the header labels and in the banner text.
     */
    var otherUserName: String? = null

    lateinit var placeholderLayout: RelativeLayout
    lateinit var placeholderText: TextView
    lateinit var viewAllText: TextView
    lateinit var adMainText: TextView
    lateinit var adSubText: TextView

    /**
     * Each metric from here down uses three views: the user's value, the other user's value, and
     * the row that holds them. A row is hidden unless both values are non-empty.
     */
    lateinit var userTestAttemptedText: TextView
    lateinit var otherUserTestAttemptedText: TextView
    lateinit var testAttemptedLayout: LinearLayout

    lateinit var userDocumentsReadText: TextView
    lateinit var otherUserDocumentsReadText: TextView
    lateinit var documentsReadLayout: LinearLayout

    lateinit var userDocumentsRatedText: TextView
    lateinit var otherUserDocumentsRatedText: TextView
    lateinit var documentsRatedLayout: LinearLayout

    lateinit var userAverageRankText: TextView
    lateinit var otherUserAverageRankText: TextView
    lateinit var averageRankLayout: LinearLayout

    lateinit var userAveragePercentageText: TextView
    lateinit var otherUserAveragePercentageText: TextView
    lateinit var averagePercentageLayout: LinearLayout

    lateinit var userAveragePercentileText: TextView
    lateinit var otherUserAveragePercentileText: TextView
    lateinit var averagePercentileLayout: LinearLayout

    lateinit var userAverageAccuracyText: TextView
    lateinit var otherUserAverageAccuracyText: TextView
    lateinit var averageAccuracyLayout: LinearLayout

    lateinit var userCorrectAnswersText: TextView
    lateinit var otherUserCorrectAnswersText: TextView
    lateinit var correctAnswersLayout: LinearLayout

    lateinit var userLevelText: TextView
    lateinit var otherUserLevelText: TextView
    lateinit var levelLayout: LinearLayout

    lateinit var userTotalUpvotesText: TextView
    lateinit var otherUserTotalUpvotesText: TextView
    lateinit var totalUpvotesLayout: LinearLayout

    lateinit var userTotalAnswersText: TextView
    lateinit var otherUserTotalAnswersText: TextView
    lateinit var totalAnswersLayout: LinearLayout

    /**
     * Shows only testsAdapter.itemCount rows of tests; the view-all toggle and loadCommonTests
     * change that count.
     */
    private lateinit var testsListView: ListView
    private lateinit var testsAdapter: TestComparisonAdapter
    private lateinit var categoriesListView: ListView

    /**
     * Holds the non-empty category names in display order. The categories adapter and the item
     * click handler both read it, so a clicked position indexes straight into it.
     */
    private lateinit var categoryList:ArrayList<String>

    private lateinit var userCacheManager: UserCacheManager

    private lateinit var scrollView: NestedScrollView
    private lateinit var logoImage: ImageView
    /**
     * These two flags stop each card-view analytics event from being sent more than once per
     * fragment instance. They are fields and are not reset in onCreateView.
     */
    private var testsViewLogged = false
    private var categoryViewLogged = false

    lateinit var binding: ComparisonBinding

    /**
     * Taken from the "user_id" argument, with "" when the key is absent. It is sent with the
     * counts request and passed on to FollowActivity.
     */
    private lateinit var userId : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent and returned as the root. The helper text views
        // and cards are then looked up on that root or read from the binding.
        val binding1 = ComparisonBinding.inflate(layoutInflater)
        binding = binding1
        // The list must exist before the adapter is built further down, because the adapter is
        // given this exact instance.
        tests = ArrayList()
        val root = binding1.root

        analytics = FirebaseAnalytics.getInstance(requireActivity())
        userCacheManager = UserCacheManager(requireActivity())
        userId = requireArguments().getString("user_id", "")
        categoryList = ArrayList()

        scrollView = binding1.mScroll as NestedScrollView
        progressWheel = root.findViewById(R.id.progress_wheel)
        swipeRefreshLayout = binding1.mSwipeRefreshLayout as SwipeRefreshLayout
        noInternetLayout = root.findViewById(R.id.llNoInternet)
        logoImage = root.findViewById(R.id.ivLogo)
        // Runs the same three loads as swipe-to-refresh, in the order categories, tests, counts.
        // isLoading is not set here, so the counts call shows the spinner only if no earlier
        // callback has cleared the flag.
        root.findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            loadCommonCategories()
            loadCommonTests()
            loadCommonCounts()
        }

        placeholderText = root.findViewById(R.id.tvPlaceholder)
        val userName1 = binding1.tvUserName1
        val userName2 = binding1.tvUserName2
        val otherUserName1 = binding1.tvOtherUserName1
        val otherUserName2 = binding1.tvOtherUserName2
        viewAllText = binding1.tvViewAll1
        infinityBannerCard = root.findViewById(R.id.cvInfinityBanner)
        adMainText = root.findViewById(R.id.tvAdMainText)
        adSubText = root.findViewById(R.id.tvAdSubText)

        userTestAttemptedText = binding1.tvUserTestAttempted
        otherUserTestAttemptedText = binding1.tvOtherUserTestAttempted
        testAttemptedLayout = binding1.llTestAttempted
        userDocumentsReadText = binding1.tvUserDocumentsRead
        otherUserDocumentsReadText = binding1.tvOtherUserDocumentsRead
        documentsReadLayout = binding1.llDocumentsRead
        userDocumentsRatedText = binding1.tvUserDocumentsRated
        otherUserDocumentsRatedText = binding1.tvOtherUserDocumentsRated
        documentsRatedLayout = binding1.llDocumentsRated
        userAverageRankText = binding1.tvUserAverageRank
        otherUserAverageRankText = binding1.tvOtherUserAverageRank
        averageRankLayout = binding1.llAverageRank
        userAveragePercentageText = binding1.tvUserAveragePercentage
        otherUserAveragePercentageText =
            binding1.tvOtherUserAveragePercentage
        averagePercentageLayout =
            binding1.llAveragePercentage
        userAveragePercentileText = binding1.tvUserAveragePercentile
        otherUserAveragePercentileText =
            binding1.tvOtherUserAveragePercentile
        averagePercentileLayout =
            binding1.llAveragePercentile
        userAverageAccuracyText = binding1.tvUserAverageAccuracy
        otherUserAverageAccuracyText =
            binding1.tvOtherUserAverageAccuracy
        averageAccuracyLayout =
            binding1.llAverageAccuracy
        userCorrectAnswersText = binding1.tvUserCorrectAnswers
        otherUserCorrectAnswersText =
            binding1.tvOtherUserCorrectAnswers
        correctAnswersLayout =
            binding1.llCorrectAnswers
        levelLayout = binding1.llLevel
        userLevelText = binding1.tvUserLevel
        otherUserLevelText = binding1.tvOtherUserLevel
        totalUpvotesLayout = binding1.llTotalUpvotes
        userTotalUpvotesText = binding1.tvUserTotalUpvotes
        otherUserTotalUpvotesText =
            binding1.tvOtherUserTotalUpvotes
        totalAnswersLayout =
            binding1.llTotalAnswers
        userTotalAnswersText = binding1.tvUserTotalAnswers
        otherUserTotalAnswersText =
            binding1.tvOtherUserTotalAnswers

        // The signed-in user's name fills both header labels; the other user's name fills the
        // opposite side below.
        val userName = CommonUtil.getUserName(requireActivity())
        userName1.text = userName
        userName2.text = userName

        otherUserName = requireArguments().getString("other_user_name")

        // Bundle.getInt returns 0 for a missing key, so absent counts show as "0".
        val followers : Int = requireArguments().getInt("followers")
        val following : Int = requireArguments().getInt("following")

        binding.cvFollowers.setOnClickListener(this)
        binding.cvFollowing.setOnClickListener(this)

        binding.tvFollowersValue.text = followers.toString()
        binding.tvFollowingValue.text = following.toString()

        // Splits on a single space and keeps the first piece, so "Ann Lee" becomes "Ann", and a
        // name without a space is shown whole. An empty or missing name leaves the labels as laid
        // out.
        if (arguments != null && !TextUtils.isEmpty(otherUserName)) {
            otherUserName1.text = otherUserName!!.split(" ").toTypedArray()[0]
            otherUserName2.text = otherUserName!!.split(" ").toTypedArray()[0]
        }

        testsListView = binding1.lvTests as ListView
        // Nested scrolling is turned off because the lists sit inside the NestedScrollView, which
        // does the scrolling.
        testsListView.isNestedScrollingEnabled = false
        testsAdapter = TestComparisonAdapter(requireActivity(), tests)
        testsListView.adapter = testsAdapter

        categoriesListView = binding1.lvCategories as ListView
        // The clicked position indexes categoryList, which matches the adapter's rows because both
        // use the same filtered list. A non-empty category opens SearchResultActivity with it as
        // the "query" extra.
        categoriesListView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val context: Context = requireActivity()
                val category = categoryList[position]
                if (category.isNotEmpty()) {
                    val mBundle = Bundle()
                    mBundle.putString("query", category)
                    val it = Intent(context, SearchResultActivity::class.java)
                    it.putExtras(mBundle)
                    context.startActivity(it)
                    // When the host activity is itself a SearchResultActivity, it is finished
                    // after the new one starts, so the new search takes its place.
                    if (context is SearchResultActivity)
                        context.finish()
                }
            }

        categoriesCard = binding1.cvCategories
        countCard = binding1.cvCount
        testsCard = binding1.cvTests
        placeholderLayout = root.findViewById(R.id.rlPlaceholder)

        swipeRefreshLayout.setOnRefreshListener {
            loadCommonCategories()
            loadCommonTests()
            loadCommonCounts()
        }

        // getHitRect fills scrollBounds, and each getLocalVisibleRect call then overwrites it with
        // that card's visible part. The call returns true as soon as any part of the card is on
        // screen. The isAdded check keeps late scroll events from touching a detached fragment.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollBounds = Rect()
            val scrollView = v as NestedScrollView
            scrollView.getHitRect(scrollBounds)
            if (isAdded) {
                if ((testsCard.getLocalVisibleRect(scrollBounds)) && !testsViewLogged) {
                    testsViewLogged = true
                    analytics.logEvent("OtherProfile_CompareTab_Tests_view", null)
                }
                if ((categoriesCard.getLocalVisibleRect(scrollBounds)) && !categoryViewLogged) {
                    categoryViewLogged = true
                    analytics.logEvent("OtherProfile_Common_Category_view", null)
                }
            }
        })

        // The flag must be true before loadCommonCounts runs, because that method checks it
        // synchronously to show the placeholder and spinner on this first load. Here the order is
        // counts, tests, categories.
        isLoading = true
        loadCommonCounts()
        loadCommonTests()
        loadCommonCategories()

        // The current label chooses the branch. "View all" expands the list to every loaded test
        // and switches the label; any other text collapses it to 3 rows and restores "view all".
        viewAllText.setOnClickListener {
            if (viewAllText.text.toString() == getString(R.string.view_all)) {
                viewAllText.setText(R.string.view_less)
                testsAdapter.itemCount = tests.size
                testsAdapter.notifyDataSetChanged()
                // Only checks that testsListView is not null.
                java.util.Objects.requireNonNull(testsListView)
            } else {
                viewAllText.setText(R.string.view_all)
                testsAdapter.itemCount = 3
                testsAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(testsListView)
            }
        }

        return root
    }

    /**
     * Asks for the categories the two users share. Unlike the counts request, it reads the user id
     * again from the arguments rather than from userId, with the same "" default.
     */
    fun loadCommonCategories() {
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(requireArguments().getString("user_id", ""), "UserId")
        paramsBuilder.addIfNotNull(userCacheManager.token,"token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY","apiKey")

        // The built params feed both the request map and the string passed to ResponseResolver
        // together with the event tag.
        val params = CommonParams(paramsBuilder)
        RestClient.getNewApiInterface()
            .getCommonCategoriesOfInterest(params.getMap())
            .enqueue(object : ResponseResolver<ArrayList<String?>?>(
                requireActivity(),
                "Comparison_Common_CategoriesOfInterest",params.toString()
            ) {
                // On any API error the categories card is simply hidden; the placeholder and the
                // other cards are left alone.
                override fun onApiError(error: APIError) {
                    isLoading = false
                    categoriesCard.visibility = View.GONE
                }

                // Runs its body only while the fragment is attached. It dereferences the list with
                // !!, so it assumes the body is non-null.
                override fun success(categories: ArrayList<String?>?) {
                    isLoading = false
                    if (isAdded) {
                        // A non-empty response rebuilds categoryList, dropping null and empty
                        // entries. For example, ["Math", "", null] gives ["Math"]. A fresh
                        // ArrayAdapter is then set, and the card is shown even when every entry
                        // was dropped.
                        if (categories!!.size != 0) {
                            categoryList.clear()
                            for (s in categories) {
                                if (!TextUtils.isEmpty(s)) categoryList.add(s.toString())
                            }
                            val adapter: ArrayAdapter<String> =
                                ArrayAdapter(requireActivity(), R.layout.item_simple_list, categoryList)
                            categoriesListView.isNestedScrollingEnabled = false
                            categoriesListView.adapter = adapter
                            java.util.Objects.requireNonNull(categoriesListView)
                            categoriesCard.visibility = View.VISIBLE
                        } else {
                            categoriesCard.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Fetches the paired statistics for both users and fills every metric row. When isLoading is
     * true, the whole refresh layout is swapped for the placeholder with a loading text and a
     * spinning wheel until the callback answers.
     */
    fun loadCommonCounts() {
        if (isLoading) {
            binding.mSwipeRefreshLayout.visibility = View.GONE
            placeholderLayout.visibility = View.VISIBLE
            placeholderText.text = CommonUtil.getLoadingText(requireActivity())
            progressWheel.startSpinning()
            progressWheel.visibility = View.VISIBLE
        }
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(userId, "UserId")
        paramsBuilder.addIfNotNull(userCacheManager.token,"token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY","apiKey")

        val params = CommonParams(paramsBuilder)
        RestClient.getNewApiInterface()
            .getCommonCounts(params.getMap())
            .enqueue(object : ResponseResolver<CommonCounts?>(
                requireActivity(),
                "Comparison_UsersCountComparison",params.toString()
            ) {
                // On an error the refresh layout comes back but the placeholder stays visible over
                // it. With no connection the no-internet layout is shown and the placeholder text
                // is left unchanged; otherwise the error message replaces the text and the
                // no-internet layout is hidden.
                override fun onApiError(error: APIError) {
                    isLoading = false
                    binding.mSwipeRefreshLayout.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    placeholderLayout.visibility = View.VISIBLE
                    if (error.isNoInternet) noInternetLayout.visibility =
                        View.VISIBLE else {
                        placeholderText.text = error.message
                        noInternetLayout.visibility = View.GONE
                    }
                    progressWheel.stopSpinning()
                    progressWheel.visibility = View.GONE
                }

                @SuppressLint("SetTextI18n")
                override fun success(commonCounts: CommonCounts?) {
                    isLoading = false
                    binding.mSwipeRefreshLayout.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    progressWheel.stopSpinning()
                    progressWheel.visibility = View.GONE
                    placeholderLayout.visibility = View.GONE
                    if (isAdded) {
                        if (commonCounts != null && commonCounts.userCounts != null && commonCounts.otherUserCounts != null) {
                            countCard.visibility = View.VISIBLE
                            val userStats = commonCounts.userCounts!!
                            val otherUserStats = commonCounts.otherUserCounts!!
                            // Rows are filled one by one, and each needs both values non-empty.
                            // The tests-attempted row also drives the promotional banner, so the
                            // banner is left untouched when either tests-attempted value is empty.
                            if (!TextUtils.isEmpty(userStats.testsAttempted) && !TextUtils.isEmpty(
                                    otherUserStats.testsAttempted
                                )
                            ) {
                                testAttemptedLayout.visibility = View.VISIBLE
                                // A missing cached user counts as not subscribed, so the banner is
                                // shown to that case too.
                                var isPremium = false
                                if (userCacheManager.userData != null) {
                                    isPremium = userCacheManager.userData!!.isSubscribed
                                }
                                var name = ""
                                // A null otherUserName throws inside the try; the exception is
                                // caught and name stays "", so the banner text gets an empty name.
                                try {
                                    name = otherUserName!!.split(" ".toRegex()).toTypedArray()[0]
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Non-subscribers see the banner with the compete image. Every
                                // literal "Name" in the string resource is replaced by the first
                                // name, and the second line reads, for example, "with Ann".
                                // Subscribers get the banner hidden.
                                if (!isPremium) {
                                    logoImage.setImageResource(R.drawable.ic_compete_with_friend)
                                    infinityBannerCard.visibility = View.VISIBLE
                                    adMainText.visibility = View.GONE
                                    adSubText.text =
                                        getString(R.string.complete_with_friends).replace(
                                            "Name",
                                            name
                                        )
                                    adSubText.visibility = View.VISIBLE
                                    binding.infinity.tvAdSubText2.text = "with $name"
                                    infinityBannerCard.setOnClickListener(ComparisonAdClickListener(this@ComparisonFragment))
                                } else {
                                    infinityBannerCard.visibility = View.GONE
                                }
                                userTestAttemptedText.text = userStats.testsAttempted
                                otherUserTestAttemptedText.text = otherUserStats.testsAttempted
                                // The user's value goes on the left and the other user's on the
                                // right; the helper styles the larger one and sets the toggle
                                // image.
                                highlightHigherValue(
                                    userStats.testsAttempted,
                                    userTestAttemptedText,
                                    otherUserStats.testsAttempted,
                                    otherUserTestAttemptedText,
                                    binding.ivTestAttempted
                                )
                            } else testAttemptedLayout.visibility = View.GONE

                            if (!TextUtils.isEmpty(userStats.level) && !TextUtils.isEmpty(
                                    otherUserStats.level)) {
                                levelLayout.visibility = View.VISIBLE
                                userLevelText.text = userStats.level
                                otherUserLevelText.text = otherUserStats.level

                                highlightHigherValue(
                                    userStats.level,
                                    userLevelText,
                                    otherUserStats.level,
                                    otherUserLevelText,
                                    binding.ivUserLevel
                                )
                            } else {
                                levelLayout.visibility = View.GONE
                            }

                            if (!TextUtils.isEmpty(userStats.documentsRead) && !TextUtils.isEmpty(
                                    otherUserStats.documentsRead)) {
                                documentsReadLayout.visibility = View.VISIBLE
                                userDocumentsReadText.text = userStats.documentsRead
                                otherUserDocumentsReadText.text = otherUserStats.documentsRead
                                highlightHigherValue(
                                    userStats.documentsRead,
                                    userDocumentsReadText,
                                    otherUserStats.documentsRead,
                                    otherUserDocumentsReadText,
                                    binding.ivDocumentsRead
                                )
                            } else {
                                documentsReadLayout.visibility = View.GONE
                            }

                            if (!TextUtils.isEmpty(userStats.documentsRated) && !TextUtils.isEmpty(
                                    otherUserStats.documentsRated)) {
                                documentsRatedLayout.visibility = View.VISIBLE
                                userDocumentsRatedText.text = userStats.documentsRated
                                otherUserDocumentsRatedText.text = otherUserStats.documentsRated
                                highlightHigherValue(
                                    userStats.documentsRated,
                                    userDocumentsRatedText,
                                    otherUserStats.documentsRated,
                                    otherUserDocumentsRatedText,
                                    binding.ivDocumentsRated
                                )
                            } else {
                                documentsRatedLayout.visibility = View.GONE
                            }

                            // Average rank is compared inline instead of through
                            // highlightHigherValue, because a smaller rank wins here, the reverse
                            // of every other row.
                            if (!TextUtils.isEmpty(userStats.averageRank) && !TextUtils.isEmpty(
                                    otherUserStats.averageRank
                                )
                            ) {
                                averageRankLayout.visibility = View.VISIBLE
                                userAverageRankText.text = userStats.averageRank
                                otherUserAverageRankText.text = otherUserStats.averageRank
                                val userRank = userStats.averageRank
                                val otherUserRank = otherUserStats.averageRank
                                binding.ivAverageRank.visibility = View.VISIBLE
                                // A lower rank wins, except that a rank of "0" counts as no rank
                                if (userRank.toDouble() > otherUserRank.toDouble()) {
                                    if (otherUserRank == "0") {
                                        otherUserAverageRankText.setTypeface(null, Typeface.NORMAL)
                                        userAverageRankText.setTypeface(null, Typeface.BOLD)
                                        otherUserAverageRankText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                                        userAverageRankText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                                        binding.ivAverageRank.background = ContextCompat.getDrawable(requireActivity(),
                                            R.drawable.ic_toggle_left)
                                    } else {
                                        userAverageRankText.setTypeface(null, Typeface.NORMAL)
                                        otherUserAverageRankText.setTypeface(null, Typeface.BOLD)
                                        otherUserAverageRankText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                                        userAverageRankText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                                        binding.ivAverageRank.background = ContextCompat.getDrawable(requireActivity(),
                                            R.drawable.ic_toggle_right)
                                    }
                                } else if (userRank.toDouble() < otherUserRank.toDouble()) {
                                    if (userRank == "0") {
                                        userAverageRankText.setTypeface(null, Typeface.NORMAL)
                                        otherUserAverageRankText.setTypeface(
                                            null,
                                            Typeface.BOLD
                                        )
                                        otherUserAverageRankText.setTextColor(
                                            ContextCompat.getColor(requireActivity(),
                                                R.color.green
                                            )
                                        )
                                        userAverageRankText.setTextColor(
                                            ContextCompat.getColor(requireActivity(),
                                                R.color.almost_black
                                            )
                                        )
                                        binding.ivAverageRank.background =
                                            ContextCompat.getDrawable(requireActivity(),
                                                R.drawable.ic_toggle_right)
                                    } else {
                                        otherUserAverageRankText.setTypeface(
                                            null,
                                            Typeface.NORMAL
                                        )
                                        userAverageRankText.setTypeface(null, Typeface.BOLD)
                                        otherUserAverageRankText.setTextColor(
                                            ContextCompat.getColor(requireActivity(),
                                                R.color.almost_black
                                            )
                                        )
                                        userAverageRankText.setTextColor(ContextCompat.getColor(
                                            requireActivity(),
                                            R.color.green
                                        ))
                                        binding.ivAverageRank.background =
                                            ContextCompat.getDrawable(requireActivity(),
                                                R.drawable.ic_toggle_left)
                                    }
                                } else if (userRank.toDouble() == otherUserRank.toDouble()) {
                                    userAverageRankText.setTextColor(ContextCompat.getColor(requireActivity(),
                                        R.color.almost_black))
                                    userAverageRankText.setTypeface(null, Typeface.NORMAL)
                                    otherUserAverageRankText.setTextColor(
                                        ContextCompat.getColor(requireActivity(),
                                            R.color.almost_black
                                        )
                                    )
                                    otherUserAverageRankText.setTypeface(null, Typeface.NORMAL)
                                    // A tie hides this toggle. It is made visible again before the
                                    // comparison on later refreshes.
                                    binding.ivAverageRank.visibility = View.INVISIBLE
                                }
                            } else averageRankLayout.visibility = View.GONE

                            // Percentage, percentile, accuracy, correct answers, upvotes and
                            // answers all use the rule that the higher value wins, through
                            // highlightHigherValue.
                            if (!TextUtils.isEmpty(userStats.averagePercentage) && !TextUtils.isEmpty(
                                    otherUserStats.averagePercentage
                                )
                            ) {
                                averagePercentageLayout.visibility = View.VISIBLE
                                userAveragePercentageText.text = userStats.averagePercentage
                                otherUserAveragePercentageText.text = otherUserStats.averagePercentage
                                highlightHigherValue(
                                    userStats.averagePercentage,
                                    userAveragePercentageText,
                                    otherUserStats.averagePercentage,
                                    otherUserAveragePercentageText,
                                    binding.ivAveragePercentage
                                )
                            } else averagePercentageLayout.visibility = View.GONE
                            if (!TextUtils.isEmpty(userStats.averagePercentile) && !TextUtils.isEmpty(otherUserStats.averagePercentile)) {
                                averagePercentileLayout.visibility = View.VISIBLE
                                userAveragePercentileText.text = userStats.averagePercentile
                                otherUserAveragePercentileText.text = otherUserStats.averagePercentile
                                highlightHigherValue(
                                    userStats.averagePercentile,
                                    userAveragePercentileText,
                                    otherUserStats.averagePercentile,
                                    otherUserAveragePercentileText,
                                    binding.ivAveragePercentile
                                )
                            } else averagePercentileLayout.visibility = View.GONE
                            if (!TextUtils.isEmpty(userStats.averageAccuracy) && !TextUtils.isEmpty(otherUserStats.averageAccuracy)) {
                                averageAccuracyLayout.visibility = View.VISIBLE
                                userAverageAccuracyText.text = userStats.averageAccuracy
                                otherUserAverageAccuracyText.text = otherUserStats.averageAccuracy
                                highlightHigherValue(
                                    userStats.averageAccuracy,
                                    userAverageAccuracyText,
                                    otherUserStats.averageAccuracy,
                                    otherUserAverageAccuracyText,
                                    binding.ivAverageAccuracy
                                )
                            } else averageAccuracyLayout.visibility = View.GONE
                            if (!TextUtils.isEmpty(userStats.correctAnswers) && !TextUtils.isEmpty(otherUserStats.correctAnswers)) {
                                correctAnswersLayout.visibility = View.VISIBLE
                                userCorrectAnswersText.text = userStats.correctAnswers
                                otherUserCorrectAnswersText.text = otherUserStats.correctAnswers
                                highlightHigherValue(
                                    userStats.correctAnswers,
                                    userCorrectAnswersText,
                                    otherUserStats.correctAnswers,
                                    otherUserCorrectAnswersText,
                                    binding.ivCorrectAnswers
                                )
                            } else correctAnswersLayout.visibility = View.GONE
                            if (!TextUtils.isEmpty(userStats.totalUpvotes) && !TextUtils.isEmpty(otherUserStats.totalUpvotes)) {
                                totalUpvotesLayout.visibility = View.VISIBLE
                                userTotalUpvotesText.text = userStats.totalUpvotes
                                otherUserTotalUpvotesText.text = otherUserStats.totalUpvotes
                                highlightHigherValue(
                                    userStats.totalUpvotes,
                                    userTotalUpvotesText,
                                    otherUserStats.totalUpvotes,
                                    otherUserTotalUpvotesText,
                                    binding.ivTotalUpvotes
                                )
                            } else totalUpvotesLayout.visibility = View.GONE
                            if (!TextUtils.isEmpty(userStats.totalAnswers) && !TextUtils.isEmpty(otherUserStats.totalAnswers)) {
                                totalAnswersLayout.visibility = View.VISIBLE
                                userTotalAnswersText.text = userStats.totalAnswers
                                otherUserTotalAnswersText.text = otherUserStats.totalAnswers
                                highlightHigherValue(
                                    userStats.totalAnswers,
                                    userTotalAnswersText,
                                    otherUserStats.totalAnswers,
                                    otherUserTotalAnswersText,
                                    binding.ivTotalAnswers
                                )
                            } else totalAnswersLayout.visibility = View.GONE
                        } else countCard.visibility = View.GONE
                    }
                }
            })
    }

    private fun highlightHigherValue(
        value1: String,
        textView1: TextView,
        value2: String,
        textView2: TextView,
        imageView: ImageView
    ) {
        // Made visible first because a tie on an earlier refresh leaves the image INVISIBLE.
        imageView.visibility = View.VISIBLE
        // Example: "7" against "10.5" fails this test and passes the next, so textView2 goes bold
        // green and the toggle points right.
        if (value1.toDouble() > value2.toDouble()) {
            textView1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
            textView1.setTypeface(null, Typeface.BOLD)
            textView2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            textView2.setTypeface(null, Typeface.NORMAL)
            imageView.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_left))
        } else if (value1.toDouble() < value2.toDouble()) {
            textView2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
            textView2.setTypeface(null, Typeface.BOLD)
            textView1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            textView1.setTypeface(null, Typeface.NORMAL)
            imageView.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_right))
        } else if (value1.toDouble() == value2.toDouble()) {
            textView1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            textView1.setTypeface(null, Typeface.NORMAL)
            textView2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            textView2.setTypeface(null, Typeface.NORMAL)
            imageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Loads the tests both users have taken into the shared tests list, using the user id read
     * from the arguments.
     */
    fun loadCommonTests() {
        val paramsBuilder = CommonParams.Builder()
        paramsBuilder.addIfNotNull(requireArguments().getString("user_id", ""), "UserId")
        paramsBuilder.addIfNotNull(userCacheManager.token,"token")
        paramsBuilder.addIfNotNull("YOUR_API_KEY","apiKey")

        val params = CommonParams(paramsBuilder)
        RestClient.getNewApiInterface()
            .getCommonTests(params.getMap())
            .enqueue(object : ResponseResolver<ArrayList<CommonTest>?>(
                requireActivity(),
                "Comparison_GetMyCommonTestWithUser",params.toString()
            ) {
                // An error hides only the tests card.
                override fun onApiError(error: APIError) {
                    isLoading = false
                    testsCard.visibility = View.GONE
                }

                // This success path has no isAdded check and dereferences the list with !!. An
                // empty list hides the card.
                override fun success(commonTests: ArrayList<CommonTest>?) {
                    isLoading = false
                    if (commonTests!!.size != 0) {
                        testsCard.visibility = View.VISIBLE
                        val count: Int
                        // More than five tests limits the list to 5 rows and shows the view-all
                        // toggle: 8 tests show 5 rows with the toggle, and 4 tests show all 4 with
                        // the toggle hidden.
                        if (commonTests.size > 5) {
                            viewAllText.visibility = View.VISIBLE
                            count = 5
                        } else {
                            viewAllText.visibility = View.GONE
                            count = commonTests.size
                        }
                        // The list is refilled in place, so the adapter, which holds this same
                        // instance, sees the new items after the notify call.
                        tests.clear()
                        tests.addAll(commonTests)
                        testsAdapter.itemCount = count
                        testsAdapter.notifyDataSetChanged()
                        java.util.Objects.requireNonNull(testsListView)
                    } else {
                        testsCard.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Both cards open FollowActivity for the viewed user with the "isFromOthersFollowing" flag.
     * "api_type" is 1 for followers and 2 for following, and an analytics event is logged before
     * each launch.
     */
    override fun onClick(view: View?) {
        if(view!!.id==R.id.cvFollowers)
        {
            analytics.logEvent("OtherProfile_followers_btn_click", null)
            val intent = Intent(requireActivity(), FollowActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("api_type",1)
            bundle.putBoolean("isFromOthersFollowing",true)
            bundle.putString("userid",userId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // A separate if rather than else-if; because the two ids differ, at most one branch runs
        // for a given view.
        if(view!!.id==R.id.cvFollowing)
        {
            analytics.logEvent("OtherProfile_following_btn_click", null)
            val intent = Intent(requireActivity(), FollowActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("api_type",2)
            bundle.putBoolean("isFromOthersFollowing",true)
            bundle.putString("userid",userId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
