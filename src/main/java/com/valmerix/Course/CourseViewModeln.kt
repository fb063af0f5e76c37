/*
 * Holds one course's details and the lists, filters and UI state built from it, as LiveData and
 * StateFlow fields that the screen observes. loadData reads the cached course into courseDetails.
 * getFilteredList then splits its content list three ways at once, into documents, tests and
 * videos. Each split posts its own lists and returns marker letters, which are combined into
 * filterString. setViewedFlag and setAttemptedFlag narrow those lists further. saveCourseDetails
 * and saveArrayList write rows through a ContentResolver, updating a row that exists and inserting
 * one otherwise.
 */
package com.valmerix.Course

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseItem
import com.valmerix.datamodels.ContentItem4
import com.valmerix.datamodels.UserProfile2
import com.valmerix.remote.repository.MainRepository
import com.valmerix.sqlite.ClassContract
import com.valmerix.sqlite.ContentPageContract
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.apache.http.util.TextUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CourseViewModeln(
  val mainRepository: MainRepository
) : ViewModel() {

  /** --------------------------------------------------------------------------
   *  Live / State data
   * --------------------------------------------------------------------------
   */
  val courseDetails = MutableLiveData<CourseDetailsObject?>()

  var courseImage: String? = null
  var catId: String? = null
  var catName: String? = null
  var includedContent: String = ""
  val isSubscribed = MutableLiveData<Boolean?>()
  val isLockedCourse = MutableLiveData<Boolean?>()
  /**
   * Starts as true, unlike the other flags, which start unset.
   */
  val isInfinity = MutableLiveData<Boolean?>(true)
  val isPurchasable = MutableLiveData<Boolean?>()
  var selectedPosition = 0
  val expiryType = MutableLiveData<Int>()
  val enrolledStudentCount = MutableStateFlow<Long>(0)

  val filteredChapters = MutableLiveData<List<ContentItem4>>(emptyList())

  val filteredChaptersCopy = MutableLiveData<List<ContentItem4>>(emptyList())

  /**
   * setViewedFlag reads its chapters from here, not from filteredChapters, so filtering can be
   * redone from the full list.
   */
  val chapterFlow = MutableStateFlow<List<ContentItem4>>(emptyList())

  val sectionCount = MutableLiveData<Int>(0)

  val testItems = MutableLiveData<List<ContentItem4>>(emptyList())

  /**
   * Takes testItems' current value, which is the empty list at construction only because testItems
   * is declared above this line.
   */
  val testItemsCopy = MutableLiveData<List<ContentItem4>>(testItems.value)

  val videoItems = MutableStateFlow<List<ContentItem4>>(emptyList())

  /**
   * Takes videoItems' value at construction, the empty list, because videoItems is declared first.
   */
  val videoItemsCopy = MutableStateFlow<List<ContentItem4>>(videoItems.value)

  val lastUpdateFlow = MutableStateFlow<Long>(0)

  /**
   * Starts at a page size of 3.
   */
  val pageSizeFlow = MutableStateFlow<Int>(3)

  var docFilter: String = ""

  /**
   * Used by loadDataLambda as the path segment that selects the cached course row.
   */
  var courseId: String? = "0"
  var isTestMode: Boolean = false
  var sortFilter: String = "0"
  val selectedTabFlow=MutableStateFlow(0)
  /**
   * Reading any of these lateinit fields before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var baseCourseId: String
  lateinit var courseTitle: String
  lateinit var defaultPreferences: SharedPreferences

  var isLoaded = false
  var loadStartTime: Long = 0
  val filterString = MutableLiveData<String?>()
  var isVideoMode = false
  var isFiltered: Boolean = false
  val filterMap = HashMap<Int, ContentItem4>()
  var pendingSearch = ""

  val filterEnabled = MutableStateFlow<Boolean>(false)

  val searchQuery = MutableStateFlow("")

  /**
   * Runs on viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
   */
  fun applyFilters(filter: HashMap<String, String>) {
   viewModelScope.launch {
     fetchCourseDetails(filter)
   }
  }

  /**
   * Runs on the IO dispatcher because loadDataLambda queries the content provider.
   */
  fun loadData(context: Context?) {
    viewModelScope.launch(Dispatchers.IO) { loadDataLambda(context) }
  }

  val isRefreshing = MutableLiveData<Boolean>()

  val tabCount = MutableLiveData<Int>(0)

  var selectedSubjectId: String? = null
  var contentUri: Uri? = null

  val filterCountA = MutableLiveData<Int>(0)
  /**
   * Must be set before onPracticeClicked is called.
   */
  lateinit var clickCallbackSub: CourseCallback

  val filterCountB = MutableLiveData<Int>(0)

  val filterCountC = MutableLiveData<Int>(0)

  val filterCountD = MutableLiveData<Int>(0)

  val tabIndex = MutableStateFlow(0)

  /**
   * DecimalFormat groups by the interval after the last separator, so 1234567 formats as
   * 1,234,567.
   */
  val countFormat = DecimalFormat("##,##,###")
  val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)

  lateinit var firebaseAnalytics: FirebaseAnalytics
  lateinit var facebookLogger: com.facebook.appevents.AppEventsLogger

  /** --------------------------------------------------------------------------
   *  Business logic (suspend functions)
   * --------------------------------------------------------------------------
   */
  suspend fun getDocFiltered(): String {
    // Holds the current filterString plus "d" only when documents exist and "d" is absent; it
    // stays empty otherwise.
    var result = ""
    val filter = filterString.value ?: ""

    // Content types t, p and f count as documents. A null courseDetails or content list yields
    // null, so nothing is posted and "" is returned.
    val chaptersToFilter = courseDetails.value
      ?.courseContentList
      ?.filter { it.contentType == "t" || it.contentType ==  "p" || it.contentType ==  "f" }

    if (chaptersToFilter?.isNotEmpty() == true) {
      if (!filter.contains("d")) {
        result = "${filter}d"
      }
      // postValue is used because this runs on Dispatchers.Default, off the main thread.
      filteredChapters.postValue(chaptersToFilter)
      filteredChaptersCopy.postValue(chaptersToFilter)
      // The delay suspends the caller, so getFilteredList's await waits at least a second before
      // DocViewedCheckTask is launched on viewModelScope.
      delay(1000)
      viewModelScope.launch(Dispatchers.Default) {
        DocViewedCheckTask(chaptersToFilter,this@CourseViewModeln)
      }
    }
    return result
  }

  suspend fun getFilteredList() {
    // The three jobs run concurrently in a scope created here, apart from viewModelScope.
    val coroutineScope = CoroutineScope(Dispatchers.Default)
    val jobDoc = coroutineScope.async { getDocFiltered() }
    val jobTest = coroutineScope.async { getTestFiltered() }
    val jobVideo = coroutineScope.async { getVideoFIlter() }
    // Marker letters from the three filters, always terminated with "a"
    var results = jobDoc.await() + jobTest.await() + jobVideo.await()
    // Each job returns the old filterString with its letter appended. With filterString null, this
    // gives "d" + "t" + "v" = "dtv", and then "dtva". If no content exists, "" becomes "a".
    if (results==""||!results.endsWith("a")) {
      results = "${results}a"
    }
    if (!TextUtils.isEmpty(results) && results != filterString.value) {
      // Only an unset or one-character filterString is replaced, so once a longer marker string is
      // stored, later calls leave it as it is.
      if ((filterString.value?.length ?: 0)<=1)
        filterString.postValue(results)
    }
  }

  suspend fun getTestFiltered(): String {
    var result = ""
    val filter = filterString.value ?: ""
    // Tests are picked by typeCode "2", not by contentType.
    val testsToFilter = courseDetails.value
      ?.courseContentList
      ?.filter { it.typeCode == "2" }

    if (testsToFilter?.isNotEmpty() == true) {
      if (!filter.contains("t")) {
        result = "${filter}t"
      }
      testItems.postValue(testsToFilter)
      testItemsCopy.postValue(testsToFilter)
      // The course's tests are its practice list (the chart and Create test show under them);
      // those attempted are its attempted list.
      coursePracticeList.postValue(testsToFilter)
      attemptedQuestions.postValue(testsToFilter.filter { it.isAttempted })
      delay(1000)
      viewModelScope.launch(Dispatchers.Default) {
        TestAttemptedCheck(testsToFilter,this@CourseViewModeln)
      }
    }
    return result
  }

  suspend fun getVideoFIlter(): String {
    var result = ""
    val filter = filterString.value ?: ""

    val videosToFilter = courseDetails.value
      ?.courseContentList
      ?.filter { it.contentType == "v" || it.contentType ==  "c" }

    if (videosToFilter?.isNotEmpty() == true) {
      if (!filter.contains("v")) {
        result = "${filter}v"
      }
      // A StateFlow value may be set from any thread, so no post is needed here, unlike the
      // LiveData lists.
      videoItems.value =videosToFilter
      videoItemsCopy.value=videosToFilter

      delay(1000)
      viewModelScope.launch(Dispatchers.Default) {
        VideoViewedCheck(videosToFilter,this@CourseViewModeln)
      }
    }
    return result
  }

  var isTestAvailable = ""
  var currentTabIndex = 0
  var userProfile: UserProfile2? = null
  val errorMessage= MutableLiveData<String?>()
  val loadingState = MutableLiveData<Boolean>()
  val errorState = MutableLiveData<Boolean>()
  val emptyState = MutableLiveData<Boolean>()


  val showRetry= MutableLiveData<Boolean?>()

  val chapterList= MutableLiveData<List<CourseItem?>?>()

  val isBookmarked = MutableLiveData<Boolean>(false)

  val isEnrolled = MutableLiveData<Boolean>()

  /**
   * Does nothing when details is null. Otherwise it marks the course as visited a second time,
   * stamps lastUpdateTime and stores the JSON.
   */
  fun saveCourseDetails(details: CourseDetailsObject?, contentResolver: ContentResolver,courseId:String?) {
    if (details != null) {
      if (!details.isCourseVisitedSecondTime) {
        details.isCourseVisitedSecondTime = true
      }

      val currentTime = System.currentTimeMillis()
      val currentDate = Date(currentTime)
      val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
      val currentDateTime = dateFormat.format(currentDate)

      details.lastUpdateTime = currentDateTime

      // Locking on details stops two saves of the same object from serialising it while the other
      // is writing.
      synchronized(details) {
        val courseDetailsString = Gson().toJson(details)

        val values = ContentValues().apply {
          put("course_id", courseId)
          put("course_string", courseDetailsString)
          put("course_date", currentDateTime)
          // Stored as a Boolean; loadDataLambda reads this column back with getInt(4) > 0.
          put("course_visit_count",details.isCourseVisitedSecondTime)
        }

        val projection = arrayOf(
          "_id",
          "course_id"
        )
        // contentUri must be set first; the !! throws NullPointerException otherwise.
        val cursor = contentResolver.query(contentUri!!, projection, null, null, null)

        // The cursor is closed on both branches.
        if (cursor != null && cursor.count >= 1) {
          // Record exists, update the existing record
          contentResolver.update(contentUri!!, values, null, null)
          cursor.close()
        } else {
          // No record found, insert a new one
          cursor?.close()
          contentResolver.insert(ClassContract.Courses.CONTENT_URI, values)
        }
      }
    }
  }

  fun setEnrolled(isEnrolled: Boolean) {
    // Setting value requires the main thread. The flag is also copied into the cached details so
    // that a later saveCourseDetails keeps it.
    this.isEnrolled.value=isEnrolled
    courseDetails.value?.courseDetails?.setIsEnrolled(isEnrolled)

  }

  val attemptedQuestions = MutableLiveData<List<ContentItem4>>()
  /**
   * Stays null until a bookmark list is assigned.
   */
  val bookmarkList = MutableStateFlow<List<ContentItem4>?>(null)
  val coursePracticeList = MutableLiveData<List<ContentItem4>>()
  val isViewedActive = MutableLiveData<Boolean>()
  val showAttemptedSectionFilter = MutableLiveData<Boolean>()
  val showViewedSectionFilter = MutableLiveData<Boolean>()
  val showTestFilter = MutableLiveData<Boolean>()
  val courseInfo = MutableLiveData<String?>()
  val showLoader = MutableStateFlow(false)
  val contentExpanded = MutableLiveData<Boolean>()
  val courseCardType = MutableStateFlow(0)
  val ratingSelection = MutableStateFlow(0)
  val showMoreOptions = MutableLiveData<Boolean>(false)
  val recentlyViewedCourses = MutableLiveData<List<CourseItem>>()
  val contentList = MutableStateFlow<List<ContentItem4>>(emptyList())
  val dynamicTestCount = MutableStateFlow(0)
  val canAttemptAgain = MutableLiveData<Boolean>()
  var hasEasyTest = false
  var hasMediumTest = false
  var hasHardTest = false
  var courseIdList: ArrayList<String?>? = null

  /** Viewed (0) keeps the viewed chapters and videos, Not Viewed (1) the others. */
  fun setViewedFlag(flag: Int) {
    // With flag 0, an item whose viewed is "1" gives true == true and is kept, while "0" or null
    // is dropped. Flag 1, or any other value, keeps the opposite set.
    filteredChapters.value = chapterFlow.value.filter { (it.viewed == "1") == (flag == 0) }
    videoItemsCopy.value = videoItems.value.filter { (it.viewed == "1") == (flag == 0) }
  }

  /** Attempted (0) keeps the attempted tests, Unattempted (1) the others. */
  fun setAttemptedFlag(flag: Int) {
    // If testItems holds null, testItemsCopy is set to null too.
    testItemsCopy.value = testItems.value?.filter { it.isAttempted == (flag == 0) }
  }

  fun onPracticeClicked(selectedTab: Int) {
    // Reports the tab with the fixed key "Practice_Attempt" through the callback.
    clickCallbackSub.onCountUpdated(selectedTab, "Practice_Attempt")
  }

  /** Stores a list for offline use under listName, replacing the row that holds it. */
  fun saveArrayList(listData: String, listName: String, contentResolver: ContentResolver) {
    val values = ContentValues().apply {
      put("list_name", listName)
      put("list_data", listData)
    }
    // The list name is appended to the URI, so each name maps to its own row. A new row is
    // inserted at the base URI with the name in list_name.
    val listUri = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, listName)
    val cursor = contentResolver.query(listUri, arrayOf("list_name"), null, null, null)
    if (cursor != null && cursor.count > 0) {
      cursor.close()
      contentResolver.update(listUri, values, null, null)
    } else {
      cursor?.close()
      contentResolver.insert(ContentPageContract.DiscussOffline.CONTENT_URI, values)
    }
  }
}
