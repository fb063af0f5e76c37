/*
 * Another user's profile, chosen by the "user_id" extra. onCreate builds the view model and three
 * adapters and registers LiveData observers. It then starts four fetchers and one coroutine that
 * runs two more fetches in turn. Some observers write the views directly. Others store the
 * response body in a field of this activity and then launch a coroutine class that is given the
 * activity, assigning the field before the launch. A new value on the string LiveData refetches
 * the user info.
 */
package com.valmerix.ui.activities

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.DispatchClickListener
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.activity.CourseItemClickListener
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapter.CourseListAdapter2
import com.valmerix.adapter.OtherProfileTimelineAdapter
import com.valmerix.adapterk.CourseAdapter
import com.valmerix.adapterk.TeachContentAdapter
import com.valmerix.adapterk.TopResultsAdapter
import com.valmerix.databinding.ActivityNewCompProfileBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.FeedItem2
import com.valmerix.model.AllCourse
import com.valmerix.model.OtherUsersTopResultsItem
import com.valmerix.model.Popular
import com.valmerix.model.UploadedTeachcontent
import com.valmerix.util.AppNavigator
import com.valmerix.util.UserCacheManager
import com.valmerix.viewholderk.CommonViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Another user's profile, opened with the "user_id" extra: their details, counts, courses, top
 * results, rated and uploaded content and discussion timeline, each filled by the fetchers and
 * coroutines beside this class.
 */
class NewCompProfileActivity : Hilt_NewCompProfileActivity<CommonViewModel, ActivityNewCompProfileBinding>() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CommonViewModel
    lateinit var userCacheManager: UserCacheManager
    lateinit var defaultSharedPref: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var dialog: Dialog? = null

    var userId: String = ""
    var sourceUrl: String? = null
    var timelineDate: String? = null
    var firstName: String? = null
    var currentUserName: String = ""
    var followText: String = ""
    var canFollow: Boolean? = null
    var isTeacherProfile = false
    var isFirstLoad = true

    var allCoursesList = ArrayList<AllCourse>()
    var popularList = ArrayList<Popular>()
    /**
     * These lists start empty, but the observers can later set some of them to null, since
     * response.body() may be null.
     */
    var enrolledCourses: ArrayList<Course>? = ArrayList()
    var enrolledCoursesAdapter: CourseListAdapter2? = null
    var teacherCoursesAdapter: CourseListAdapter? = null
    var discussionTimelineList: ArrayList<FeedItem2>? = ArrayList()
    var disTimelineAdapter: OtherProfileTimelineAdapter? = null
    var topResults: ArrayList<OtherUsersTopResultsItem>? = ArrayList()
    var rated5List: ArrayList<FeedItem2>? = ArrayList()
    var uploadedContentList: ArrayList<UploadedTeachcontent>? = ArrayList()
    lateinit var topScoringAdapter: TopResultsAdapter
    lateinit var rated5Adapter: CourseAdapter
    lateinit var contentCreatedAdapter: TeachContentAdapter

    override fun inflateBinding(): ActivityNewCompProfileBinding = ActivityNewCompProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        userCacheManager = UserCacheManager(this)
        defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A missing extra leaves userId as "", and the fetches below still run.
        userId = intent.getStringExtra("user_id") ?: ""
        sourceUrl = intent.getStringExtra("sourceUrl")
        currentUserName = userCacheManager.userName ?: ""

        // Each click builds a new handler around this activity and invokes it with the item and
        // its position.
        topScoringAdapter = TopResultsAdapter { item, position -> TestItemClickHandler(this)(item, position) }
        // Opens the rated course by its courseId; the position is ignored.
        rated5Adapter = CourseAdapter { item, _ -> AppNavigator.openCourse(this, item.courseId) }
        contentCreatedAdapter = TeachContentAdapter { item, position -> CourseItemClickHandler(this)(item, position) }
        binding.rvTopResults.adapter = topScoringAdapter
        binding.rvRated.adapter = rated5Adapter
        binding.rvUploads.adapter = contentCreatedAdapter

        // A response without a body is skipped, and the views keep their previous text.
        viewModel.userInfoLiveData.observe(this) { response ->
            val info = response.body() ?: return@observe
            binding.tvUserName.text = info.name
            binding.tvCity.text = info.city
            // isFollowing wins over isFollower. Following gives "following" whatever isFollower
            // says, follower alone gives "follow back", and neither gives "follow".
            followText = getString(if (info.isFollowing) R.string.following else if (info.isFollower) R.string.follow_back else R.string.follow)
            binding.tvFollow.text = followText
        }
        // The emitted value is ignored; each emission only triggers a fresh user-info fetch.
        viewModel.stringLiveData.observe(this) { UserInfoFetcher(this).fetch() }
        viewModel.topResultsLiveData.observe(this) { response ->
            topResults = response.body()
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch { ShowTopResults(this@NewCompProfileActivity).show() }
        }
        viewModel.teacherContentLiveData.observe(this) { response ->
            uploadedContentList = response.body()
            lifecycleScope.launch { ShowTopUploadsCoroutine(this@NewCompProfileActivity).execute() }
        }
        viewModel.courseCreatedTeacherLiveData.observe(this) { response ->
            val created = response.body() ?: return@observe
            // Null lists become empty copies, so the teacher check and the mapping below work on
            // non-null lists.
            allCoursesList = ArrayList(created.allCourses ?: emptyList())
            popularList = ArrayList(created.popular ?: emptyList())
            // The profile counts as a teacher's when allCourses has at least one entry; popular
            // courses don't count.
            isTeacherProfile = allCoursesList.isNotEmpty()
            // Each AllCourse maps to a Course of title, image and id as text, so id 42 becomes
            // "42". Each response builds a new adapter and puts it on rvCourses.
            teacherCoursesAdapter = CourseListAdapter(this, CourseItemClickListener(this, 3), ArrayList(allCoursesList.map { Course(it.title, it.image, it.id.toString()) }), true)
            binding.rvCourses.adapter = teacherCoursesAdapter
        }
        viewModel.teacherCoursesLiveData.observe(this) { response ->
            discussionTimelineList = response.body()?.feedList ?: ArrayList()
            lifecycleScope.launch { ShowTopCoursesCoroutine(this@NewCompProfileActivity).execute() }
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.tvFollow.setOnClickListener { FollowUnFollowFetcher(this).fetch() }
        // Each toggle listener gets its own mutable Boolean cell, starting as true, which no other
        // listener shares.
        binding.discussionToggleText.setOnClickListener(ActionClickListener3(9, Ref.BooleanRef().apply { element = true }, this))
        binding.uploadsToggleText.setOnClickListener(SecondaryClickListener(10, Ref.BooleanRef().apply { element = true }, this))
        binding.tvViewMoreTopResults.setOnClickListener(DispatchClickListener(8, Ref.BooleanRef().apply { element = true }, this))
        // Four fetches start together, each as a new object given this activity.
        UserInfoFetcher(this).fetch()
        CommonCountsFetcher(this).fetch()
        CreatedCoursesFetcher(this).fetch()
        TeacherUploadedFetcher(this).fetch()
        // Both fetches share one coroutine, so the timeline fetch starts only after
        // OtherProfileTopCoroutine's fetch returns.
        lifecycleScope.launch {
            OtherProfileTopCoroutine(this@NewCompProfileActivity).fetch()
            UserTimelineCoroutine(this@NewCompProfileActivity).fetch()
        }
    }
}
