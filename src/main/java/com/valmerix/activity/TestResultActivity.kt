/*
 * Shows the result of a finished quiz in two pager tabs, a scorecard and solutions, and offers a
 * floating bar that leads to the next item in the course's content list. onCreate reads the
 * launching intent's extras: course, quiz, position and a JSON list of content pages. It hands the
 * same extras to both fragments. It then either uses the passed list or, when none came and the
 * course id is a real one, asks the server for the course's next content. updateNextItemView
 * decides from position and contentPages whether the bar shows, and the tab listener restores that
 * choice through nextItemHidden. ShareClickListener asks the server for a web link to this quiz
 * and opens a share chooser.
 */
package com.valmerix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.FragmentTabAdapter
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityTestResultBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.Question
import com.valmerix.datamodels.TestQuestion
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.TestResultFragment
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import com.valmerix.util.AppNavigator

class TestResultActivity : TestResultBaseActivity() {
    /**
     * An empty value or "0" hides the Done button; "0" and "-1" also stop the next-content request
     * in onCreate.
     */
    var courseId: String? = null
    var quizId: String? = null
    /**
     * The course items the user moves through in order; the entry at position + 1 is the one the
     * floating bar offers.
     */
    var contentPages: ArrayList<ContentPageList>? = ArrayList<ContentPageList>()
    /**
     * Index of this quiz in contentPages, or -1 when the extra is absent, which keeps the bar
     * hidden and its click inert.
     */
    var position = 0
    lateinit var userCacheManager: UserCacheManager
    lateinit var analytics: FirebaseAnalytics
    /**
     * Result of the last updateNextItemView call, kept so the scorecard tab can restore the bar's
     * visibility without recomputing it.
     */
    var nextItemHidden = false
    /**
     * Makes the "next quiz float view" analytics event fire at most once per activity instance,
     * however often the bar is refreshed.
     */
    var nextItemEventSent = false
    var isDynamic = false
    var isScrolledToBottom = false

    lateinit var binding: ActivityTestResultBinding
    lateinit var pagerAdapter: FragmentTabAdapter

    /**
     * Makes the bottom button row visible and clears the scrolled-to-bottom flag.
     */
    fun showBottomButtons() {
        isScrolledToBottom = false
        binding.llBottomButtons.visibility = View.VISIBLE
    }

    /**
     * The binding must be inflated and set as content before any view below is touched, since
     * every later step goes through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupScreen(this@TestResultActivity)
        binding = ActivityTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("TestResult_Screen_View", null)
        userCacheManager = UserCacheManager(this)
        // Starts empty so that, when no extras arrive, the title falls back to the generic test
        // result text.
        var quizName: String? = ""
        if (getIntent().getExtras() != null) {
            courseId = intent.getExtras()!!.getString("courseId", "")
            // Compares without regard to case; for example "12" shows the Done button, while "" or
            // "0" hides it.
            if (TextUtils.isEmpty(courseId) || (!TextUtils.isEmpty(courseId) && courseId.equals("0", ignoreCase = true))) {
                binding.tvDone.setVisibility(View.GONE)
            } else {
                binding.tvDone.setVisibility(View.VISIBLE)
            }
            intent.getExtras()!!.getString("subCourseId", "")
            quizId = intent.getExtras()!!.getString("quizId", "")
            quizName = intent.getExtras()!!.getString("quizName", "")
            position = intent.getExtras()!!.getInt("position", -1)
            isDynamic = intent.getExtras()!!.getBoolean("isDynamic", false)
            val gson = Gson()
            // Bundle.getString returns the default when the key is missing or holds null, so the
            // JSON of an empty list parses to an empty list instead of failing.
            val docsVideosList =
                intent.getExtras()!!.getString("docsVideosList", gson.toJson(ArrayList<ContentPageList?>()))
            if (!TextUtils.isEmpty(docsVideosList)) {
                // The TypeToken keeps the generic element type, which is erased at runtime, so
                // Gson can build ContentPageList objects rather than plain maps.
                val type = object : TypeToken<ArrayList<ContentPageList?>?>() {}.getType()
                contentPages = gson.fromJson(docsVideosList, type)
            }
        }

        if (userCacheManager.getUserData() != null && userCacheManager.isLoggedIn()) {
            val category: MutableList<CategoryItem> = userCacheManager.getUserData()!!.getCategories()
            var i = 0
            while (i < category.size) {
                if (category.get(i).getId().toString() == courseId) {
                    break
                }
                if (category.get(i).getId().toString() == courseId) {
                    break
                }
                i++
            }
        }

        binding.ivBackButton.setVisibility(View.VISIBLE)
        binding.ivBackButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        if (!TextUtils.isEmpty(quizName)) {
            // For a quiz named "Algebra" the title reads as the result string followed by ":
            // Algebra".
            binding.tvTitle.setText(String.format(getString(StringResources.result) + ": %s", quizName))
        } else {
            binding.tvTitle.setText(getString(StringResources.test_result))
        }
        val mViewPager = binding.viewPager
        val mTabLayout = binding.tabs
        pagerAdapter = FragmentTabAdapter(this.supportFragmentManager)

        // Both fragments receive the activity's intent extras as their arguments, so they see the
        // same course, quiz and position values.
        val scoreArgs = intent.getExtras()
        // The host is set on a static field of QuizScoreFragment before it is created, so it is
        // available to it whichever instance reads it.
        QuizScoreFragment.resultHost = TestResultHost(this)
        val scoreFragment: Fragment = QuizScoreFragment()
        scoreFragment.setArguments(scoreArgs)
        // Tab order matters: the scorecard is page 0 and the solutions page 1; the page listener
        // and the getItem(0) cast further down both depend on it.
        pagerAdapter.addFragment(scoreFragment, "Scorecard")

        val solutionArgs = intent.getExtras()
        val solutionFragment: Fragment = TestResultFragment()
        solutionFragment.setArguments(solutionArgs)
        pagerAdapter.addFragment(solutionFragment, "Solutions")

        mViewPager.setAdapter(pagerAdapter)
        // A limit above 1 keeps both pages alive, so switching tabs does not destroy and rebuild
        // either fragment.
        mViewPager.setOffscreenPageLimit(5)
        mViewPager.setPageTransformer(false, ZoomPageTransformer())

        mTabLayout.setupWithViewPager(mViewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This position parameter is the page index and hides the activity's content
                // position. Page 1 recomputes the bar, while page 0 reuses the stored
                // nextItemHidden.
                if (position == 1) {
                    updateNextItemView()
                    analytics.logEvent("TestResultScr_solution_tab_click", null)
                } else {
                    analytics.logEvent("TestResultScr_scorecard_tab_click", null)
                    binding.rlBottomBar.setVisibility(if (nextItemHidden) View.GONE else View.VISIBLE)
                }
            }
        })

        // Dynamic results skip the bar click handler, sharing and the next-content lookup
        // altogether.
        if (!isDynamic) {
            binding.rlBottomBar.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    analytics.logEvent("TestResultScr_next_quiz_float_click", null)
                    // Acts only when a successor exists; for example, with three pages, position 1
                    // opens index 2, and position 2 does nothing.
                    if (position != -1 && position < contentPages!!.size - 1) {
                        val content = contentPages!!.get(
                            position + 1
                        )
                        // A zero conId leads to the test instructions screen for that item's quiz.
                        // This screen is finished first so it does not stay behind the next one.
                        if (content.getConId() == 0L) {
                            finish()
                            AppNavigator.openTestInstructions(
                                this@TestResultActivity,
                                content.getQuizId(),
                                "",
                                content.getCourseId(),
                                Gson().toJson(contentPages),
                                contentPages!!.indexOf(content),
                                4,
                                quizId
                            )
                        } else {
                            finish()
                            // Drops the closing transition so the switch to the next content
                            // screen appears direct.
                            overridePendingTransition(0, 0)
                            var intent = Intent(
                                this@TestResultActivity,
                                ContentDisplayActivity::class.java
                            )
                            val bundle = Bundle()
                            bundle.putLong("conId", content.getConId())
                            // Content type "t" or "p" sends the user to DocViewerActivity and any
                            // other type to ContentDisplayActivity; the bundle built here is the
                            // same for both.
                            if (content.getContentType() == "t" || content.getContentType() == "p") {
                                intent = Intent(
                                    this@TestResultActivity,
                                    DocViewerActivity::class.java
                                )
                            }

                            bundle.putString("contentType", content.getContentType())
                            bundle.putString("pageNo", content.getPageNo())
                            bundle.putString("docsVideosList", Gson().toJson(contentPages))
                            // Passes the whole list and the next item's index on, so the opened
                            // screen can keep offering the following item.
                            bundle.putInt("position", contentPages!!.indexOf(content))
                            bundle.putString("click_src", "Test Results")
                            bundle.putString("click_src_name", "Test Results")
                            bundle.putInt("sourceType", 4)
                            bundle.putString("sourceId", quizId)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            CommonUtil.logContentOpened(
                                this@TestResultActivity,
                                "TestResultActivity",
                                content.getContentType()
                            )
                        }
                    }
                }
            })

            binding.ivShare.setOnClickListener(ShareClickListener(this))
            // With a list already passed in, the bar is refreshed and the scorecard fragment at
            // page 0 gets the list and position; the cast relies on the tab order above.
            if (contentPages != null && contentPages!!.size > 0) {
                updateNextItemView()
                val fragmentTabAdapter =
                    binding.viewPager.getAdapter() as FragmentTabAdapter?

                if (fragmentTabAdapter != null) {
                    val fragment = fragmentTabAdapter.getItem(0) as QuizScoreFragment
                    fragment.docsVideos = contentPages
                    fragment.position = position
                }
            } else if (!TextUtils.isEmpty(courseId) && !courseId.equals("0", ignoreCase = true) && !courseId.equals("-1", ignoreCase = true)) {
                if (contentPages == null || contentPages!!.isEmpty()) {
                    val builder = CommonParams.Builder()
                    androidx.activity.i0.addTokenAndParam(
                        userCacheManager,
                        builder,
                        "token",
                        "YOUR_API_KEY",
                        "apiKey"
                    )
                    builder.addIfNotNull(courseId, "CourseId")
                    // The request carries the course id as CourseId and the quiz id as ContentId,
                    // plus the token parameters added above.
                    val params: CommonParams = builder.build(quizId, "ContentId")

                    val upNextContent: Call<ArrayList<ContentPageList>> =
                        RestClient.getNewApiInterface().getCourseNextPreviousContent(params.getMap())
                    val paramsText = params.toString()
                    // The call runs asynchronously, and the resolver receives this activity
                    // together with the request's parameter text.
                    upNextContent.enqueue(CourseNextContentResolver2(this, this, paramsText))
                }
            }
        }
        binding.tvDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                analytics.logEvent("TestResultScr_view_course_btn_click", null)
                // Opens the course whose id is stored under "testResultCourseId" in default
                // preferences, falling back to this screen's courseId when the preference is
                // absent.
                AppNavigator.openCourse(this@TestResultActivity, androidx.preference.PreferenceManager.getDefaultSharedPreferences(this@TestResultActivity).getString("testResultCourseId", courseId))
            }
        })
    }

    fun updateNextItemView() {
        // Needs more than one item and a valid position with a successor; for example, a one-item
        // list or position 4 of five hides the bar.
        if (contentPages != null && contentPages!!.size > 1 && position != -1 && position < contentPages!!.size - 1) {
            if (!nextItemEventSent) {
                nextItemEventSent = true
                analytics.logEvent("TestResultScr_next_quiz_float_view", null)
            }
            // Prefetches the next item while the bar is shown, ahead of any tap.
            CommonUtil.prefetchContent(this@TestResultActivity, contentPages!!.get(position + 1))
            binding.tvNextItem.setText(contentPages!!.get(position + 1).getTitle())
            val nextItem: ContentPageList = contentPages!!.get(position + 1)
            // Type "q" gets the quiz icon and text, "p" or "t" the document ones, and any other
            // type the video ones, all compared without regard to case.
            if (nextItem.getContentType().equals("q", ignoreCase = true)) {
                binding.ivIconImage.setImageResource(DrawableResources.icon_test_new)
                binding.tvUpNext.setText(getString(StringResources.start_next_quiz))
            } else if (nextItem.getContentType().equals("p", ignoreCase = true) || nextItem.getContentType().equals("t", ignoreCase = true)) {
                binding.ivIconImage.setImageResource(DrawableResources.icon_doc_new)
                binding.tvUpNext.setText(getString(StringResources.read_next_doc))
            } else {
                binding.ivIconImage.setImageResource(DrawableResources.icon_vimeo_video)
                binding.tvUpNext.setText(getString(StringResources.watch_next_video))
            }
            // Both branches record the decision in nextItemHidden for the scorecard tab to reuse.
            nextItemHidden = false
            binding.rlBottomBar.setVisibility(View.VISIBLE)
        } else {
            nextItemHidden = true
            binding.rlBottomBar.setVisibility(View.GONE)
        }
    }

    /**
     * A nested class that holds the activity explicitly and reads its userCacheManager and quizId
     * at click time.
     */
    class ShareClickListener(private val host: TestResultActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            CommonUtil.logShareEvent(host, "Test Result Top")
            val preferences: SharedPreferences =
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(host)

            // The progress dialog is closed in success and in onApiError.
            ProgressDialogHelper.showProgressDialog(host, "Sharing this test...")

            val builder = CommonParams.Builder()
            androidx.activity.i0.addTokenAndParam(
                host.userCacheManager, builder, "token",
                "YOUR_API_KEY",
                "apiKey"
            )
            // Besides the quiz and user ids, the request sends category id and name read from
            // default preferences, each "0" when nothing is stored.
            builder.addIfNotNull(host.quizId, "Id", 5, "type")
            builder.addIfNotNull(host.userCacheManager.userId, "userId")
            builder.addIfNotNull(preferences.getString("catId", "0"), "catId")
            val params: CommonParams = builder.build(preferences.getString("catName", "0"), "catName", 36, "linkType")
            RestClient.getNewApiInterface().createWebUrl(params.getMap())
                .enqueue(object : ResponseResolver<ApiResponse>(
                    host,
                    false,
                    true,
                    "CreateWebUrl",
                    params.toString()
                ) {
                    override fun success(response: ApiResponse) {
                        ProgressDialogHelper.dismissProgressDialog()
                        // An empty URL shows a "something went wrong" dialog whose OK button only
                        // closes it.
                        if (!TextUtils.isEmpty(response.getUrl())) {
                            val sendIntent: Intent = androidx.activity.b.newIntentWithExtra(
                                Intent.ACTION_SEND, "text/plain",
                                Intent.EXTRA_TEXT,
                                "Check out this test: " + response.getUrl()
                            )
                            // The chooser lets the user pick any app that accepts plain text.
                            host.startActivity(Intent.createChooser(sendIntent, "Share using"))
                        } else {
                            MessageDialog(host).showTitledMessageDialog(null,
                                host.getString(StringResources.something_went_wrong),
                                "OK",
                                false,
                                object : MessageDialog.ConfirmCallback {
                                    override fun onConfirm() {
                                    }
                                })
                        }
                    }

                    // On an API error this code only closes the progress dialog and shows no
                    // message of its own.
                    override fun onApiError(e: APIError) {
                        ProgressDialogHelper.dismissProgressDialog()
                    }
                })
        }
    }

    override fun onDestroy() {
        // Closes any share progress dialog still showing before the activity's window goes away.
        ProgressDialogHelper.dismissProgressDialog()
        super.onDestroy()
    }

    companion object {
        /**
         * Static, so it is shared by every instance of this screen and lasts as long as the
         * process.
         */
        @JvmField
        var solutionList: ArrayList<Question?>? = null

        /**
         * The submitted attempt's result per question, set by the test player before this screen
         * opens; the scorecard reads it.
         */
        @JvmField
        var questions: ArrayList<TestQuestion>? = null
    }


}
