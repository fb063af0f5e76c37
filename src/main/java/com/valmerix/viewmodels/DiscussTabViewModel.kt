/*
 * Turns locally cached JSON rows into observable screen state. Each call queries a content
 * provider on the calling thread, parses one stored string with Gson, and publishes the result
 * into one of many MutableLiveData fields. loadCourseDetails reads a course row by id and derives
 * a revisit flag from its visit counter. loadData reads a row by cache key and uses that key to
 * choose both the target type and the LiveData that receives the result. The LiveData fields are
 * the only state kept between calls; each holds its last value until a later load replaces or
 * clears it, and because values are set through setValue both loaders must be called on the main
 * thread.
 */
package com.valmerix.viewmodels

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valmerix.datamodels.ChatContact
import com.valmerix.datamodels.ChatList
import com.valmerix.datamodels.CategoryResponse
import com.valmerix.datamodels.ClassGroupItem
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentItem
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseItem
import com.valmerix.datamodels.FeedItem2
import com.valmerix.datamodels.FeedPage
import com.valmerix.datamodels.GetStartedBlock.BlockItem
import com.valmerix.datamodels.NotificationItem
import com.valmerix.datamodels.ProfileBasicCounts
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.StudyGroup
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.datamodels.userInfo.AnalysisNewWithStreakData
import com.valmerix.model.UserEnrolledData
import com.valmerix.sqlite.ClassContract
import com.valmerix.sqlite.ContentPageContract.DiscussOffline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Extends AndroidViewModel so it can reach the application's content resolver without a screen
 * context; observers read results only through the public LiveData fields.
 */
class DiscussTabViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Holds the parsed course from the last loadCourseDetails call, or null when no row exists for
     * that id.
     */
    val courseDetails = MutableLiveData<CourseDetailsObject>()

    /**
     * Reads only the first row, even if the provider returns several for the id.
     */
    fun loadCourseDetails(cid: String) {
        // The id is appended as a path segment to the courses URI, so the provider's URI matching
        // decides which row comes back; the projection order matters because the visit count is
        // later read by position.
        val courseDetailsCursor = getApplication<Application>().applicationContext.contentResolver.query(
            Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, cid), arrayOf(
                "_id",
                "course_id",
                "course_date",
                "course_string",
                "course_visit_count"
            ), null, null, null
        )

        // A null cursor and an empty cursor are treated alike, and both lead to the null branch
        // below.
        if (courseDetailsCursor != null && courseDetailsCursor.count >= 1) {
            if (courseDetailsCursor.moveToFirst()) {
                // course_string holds the whole course serialized as JSON; its index is looked up
                // by name, unlike the visit count.
                val studyNotesString =
                    courseDetailsCursor.getString(courseDetailsCursor.getColumnIndex("course_string"))
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the full type at runtime, so Gson knows
                // which class to build.
                val type = object : TypeToken<CourseDetailsObject>() {}.type
                // If the stored string is null, Gson returns null and this non-null cast throws;
                // malformed JSON makes Gson throw instead, and either exception reaches the
                // caller.
                val storedDetails = gson.fromJson<Any>(studyNotesString, type) as CourseDetailsObject
                courseDetailsCursor.getColumnIndex("course_date")
                // column 4 of the projection is course_visit_count
                storedDetails.isCourseVisitedSecondTime =
                    courseDetailsCursor.getInt(4) > 0
                // The flag is set before publishing, so observers never see the object without it:
                // a visit count of 0 gives false, while 1 or 3 gives true.
                courseDetails.value = storedDetails
                courseDetailsCursor.close()
            }
        } else {
            // The ?. skips close when the query returned no cursor at all.
            courseDetailsCursor?.close()
            // Publishing null tells observers the course is not cached and replaces any course
            // shown earlier.
            courseDetails.value = null
        }
    }




    /**
     * Filled only by loadData when the key "courseId_list" is passed.
     */
    val courseIdList = MutableLiveData<ArrayList<String>>()

    val groupList = MutableLiveData<ArrayList<com.valmerix.datamodels.StudyGroup>>()

    val contactList = MutableLiveData<ArrayList<com.valmerix.datamodels.ChatContact>>()

    val recommendedPeople = MutableLiveData<ArrayList<com.valmerix.datamodels.ChatList>>()

    val enrolledCourses = MutableLiveData<ArrayList<Course>>()

    val recentlyViewed = MutableLiveData<ArrayList<Content>>()

    /**
     * Declared as List rather than ArrayList, yet loadData still assigns an ArrayList parsed from
     * "recently_viewed_course_wise".
     */
    val recentlyViewedCourseWise = MutableLiveData<List<CourseItem>>()

    val recommendedContent = MutableLiveData<ArrayList<Content>>()

    val recommendedTests = MutableLiveData<ArrayList<Test>>()

    /**
     * Filled from "infinity_data"; partnerInfinityData below has the same type but is read from
     * "partner_infinity_data", so the two never overwrite each other.
     */
    val infinityData = MutableLiveData<SubscriptionPaymentData>()

    val partnerInfinityData = MutableLiveData<SubscriptionPaymentData>()

    val notifications = MutableLiveData<ArrayList<NotificationItem>>()

    val unattemptedCourses = MutableLiveData<ArrayList<Course>>()

    val askedQuestions = MutableLiveData<ArrayList<FeedItem2>>()

    val answeredQuestions = MutableLiveData<ArrayList<FeedItem2>>()

    val upvotedQuestions = MutableLiveData<ArrayList<FeedItem2>>()

    val viewedDocVideos = MutableLiveData<ArrayList<ContentItem>>()

    val savedDocVideos = MutableLiveData<ArrayList<FeedItem2>>()


    val featuredPeople = MutableLiveData<ArrayList<ChatList>>()


    val chatGroups = MutableLiveData<ArrayList<StudyGroup>>()

    val myClasses = MutableLiveData<ArrayList<ClassGroupItem>>()

    val enrolledCategories = MutableLiveData<ArrayList<UserEnrolledData>>()

    val testResults = MutableLiveData<ArrayList<Test>>()

    val staticContent = MutableLiveData<FeedPage>()

    /**
     * Parsed from "ExploreScreenCategories" as one CategoryResponse object, not a list.
     */
    val exploreCategories = MutableLiveData<CategoryResponse?>()

    val userAnalyticsCounts = MutableLiveData<UserAnalyticsCounts>()

    val userProfileAnalysis = MutableLiveData<AnalysisNewWithStreakData>()

    val otherProfileCounts = MutableLiveData<ProfileBasicCounts>()

    /**
     * Maps each key string from "saved_banner_ad_click" to a count that may itself be null when
     * the JSON value is null.
     */
    val bannerAdClicks = MutableLiveData<HashMap<String, Int?>?>()

    val bannerAdLearns = MutableLiveData<ArrayList<SubscriptionCoupon>>()

    val topClasses = MutableLiveData<ArrayList<Course>>()

    val studyPackages = MutableLiveData<ArrayList<StudyPackage>>()

    val getStartedBlocks = MutableLiveData<ArrayList<BlockItem>>()

    /**
     * Holds one SearchResult read from "recommended_content_response", unlike recommendedContent,
     * which holds a plain list of Content.
     */
    val recommendedContentResponse = MutableLiveData<SearchResult?>()

    val categoryCourses = MutableLiveData<ArrayList<Course>>()

    /**
     * Filled from "BundlesBoughtTogether" as one BundleDetails object.
     */
    val bundlesBoughtTogether = MutableLiveData<BundleDetails?>()

    /**
     * Reads the cached row stored under key and routes it. For example, key "top_classes" queries
     * DiscussOffline.CONTENT_URI with "top_classes" appended, parses list_data as
     * ArrayList<Course> and sets topClasses.
     */
    fun loadData(key: String?) {
        val dataCursor = getApplication<Application>().applicationContext.contentResolver.query(
            Uri.withAppendedPath(DiscussOffline.CONTENT_URI, key), arrayOf(
                "list_name", "list_data"
            ), null, null, null
        )
        // On a miss for any key the method clears every field listed below, not only the one tied
        // to key, so a missing row for one list also empties other observers of this ViewModel.
        if (dataCursor == null || dataCursor.count < 1) {
            Log.e("partn", "cache -null")
            dataCursor?.close()

            bundlesBoughtTogether.value = null
            courseIdList.value = null
            groupList.value = null
            contactList.value = null
            studyPackages.value = null
            recommendedPeople.value = null
            bannerAdLearns.value = null
            infinityData.value = null
            topClasses.value = null
            partnerInfinityData.value = null
            notifications.value = null
            unattemptedCourses.value = null
            askedQuestions.value = null
            answeredQuestions.value = null
            upvotedQuestions.value = null
            viewedDocVideos.value = null
            savedDocVideos.value = null
            bannerAdClicks.value = null
            recentlyViewedCourseWise.value = null
            featuredPeople.value = null
            chatGroups.value = null
            myClasses.value = null
            enrolledCategories.value = null
            staticContent.value = null
            userAnalyticsCounts.value = null
            userProfileAnalysis.value = null
            testResults.value = null
            exploreCategories.value = null
            getStartedBlocks.value = null
            // Returning here keeps the parsing below from running on a null or empty cursor.
            return
        }
        // Only the first row is parsed; if moveToFirst fails, nothing is published.
        if (dataCursor.moveToFirst()) {
            // The column index comes from the name, so it does not depend on the projection order.
            val studyNotesString =
                dataCursor.getString(dataCursor.getColumnIndex("list_data"))
            val gson = Gson()
            // The key picks both the Gson target type and the LiveData to fill. A key with no
            // branch parses nothing, publishes nothing and only closes the cursor. Matching is
            // exact and case-sensitive, so "Test_AllResult" and "test_allresult" are different
            // keys.
            when (key) {
                "contact_list" -> {
                    // The element type is a nullable ChatContact, so a JSON null entry stays in
                    // the list as a null element.
                    contactList.value = gson.fromJson(
                        studyNotesString, object : TypeToken<java.util.ArrayList<ChatContact?>?>() {
                        }.type
                    )
                }
                "GetUserAnalyticsCounts" -> {
                    // The generic argument matches the target field, so the typed fromJson result
                    // is assigned without a cast.
                    userAnalyticsCounts.value =
                        gson.fromJson<UserAnalyticsCounts>(studyNotesString, object : TypeToken<UserAnalyticsCounts>() {
                        }.type)
                }
                "UserProfile_Analysis_v1" -> {
                    userProfileAnalysis.value =
                        gson.fromJson<AnalysisNewWithStreakData>(studyNotesString, object : TypeToken<AnalysisNewWithStreakData?>() {
                        }.type)
                }
                "Test_AllResult" -> {
                    // Calling fromJson<Any> and then casting to the nullable list lets a stored
                    // JSON null publish null instead of throwing; the cast is unchecked, so the
                    // element type rests on the TypeToken.
                    testResults.value =
                        gson.fromJson<Any>(studyNotesString, object : TypeToken<ArrayList<Test>>() {}.type) as ArrayList<Test>?
                }
                "User_EnrolledCategory" -> {
                    enrolledCategories.value =
                        gson.fromJson<Any>(studyNotesString, object : TypeToken<ArrayList<UserEnrolledData>>() {}.type) as ArrayList<UserEnrolledData>?
                }
                "Get_UserStaticContent_CatId" -> {
                    staticContent.value =
                        gson.fromJson(studyNotesString, object : TypeToken<FeedPage>() {
                        }.type)
                }
                "Chat_UserGroupList" -> {
                    // chatGroups and groupList both hold ArrayList<StudyGroup> but are filled from
                    // different keys, "Chat_UserGroupList" and "group_list".
                    chatGroups.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<ArrayList<StudyGroup>>() {
                        }.type
                    )
                }
                "StudyPackages" -> {
                    studyPackages.value =
                        gson.fromJson(studyNotesString, object : TypeToken<ArrayList<StudyPackage>>() {}.type)
                }
                "Class_GetAllMyClasses" -> {
                    myClasses.value =
                        gson.fromJson(studyNotesString, object : TypeToken<java.util.ArrayList<ClassGroupItem>>() {}.type)
                }
                "RecomendedFeaturedPeople" -> {
                    // featuredPeople and recommendedPeople both parse ArrayList<ChatList>, from
                    // "RecomendedFeaturedPeople" and "recommended_people"; the stored row's key
                    // must match these strings exactly as written.
                    featuredPeople.value = gson.fromJson<Any>(
                        studyNotesString,
                        object : TypeToken<ArrayList<ChatList>>() {}.type
                    ) as ArrayList<ChatList>?
                }
                "recommended_people" -> {
                    recommendedPeople.value =
                        gson.fromJson<Any>(studyNotesString, object : TypeToken<ArrayList<ChatList>>() {}.type) as ArrayList<ChatList>?
                }
                "courseId_list" -> courseIdList.value =
                    gson.fromJson(studyNotesString, object : TypeToken<ArrayList<String>>() {}.type)
                "BundlesBoughtTogether" -> {
                    bundlesBoughtTogether.value =
                        gson.fromJson<Any>(studyNotesString, object : TypeToken<BundleDetails>() {}.type) as BundleDetails?
                }
                "group_list" -> groupList.value = gson.fromJson(studyNotesString, object : TypeToken<ArrayList<StudyGroup>>() {}.type)
                "enrolled_courses" -> {
                    enrolledCourses.value =
                        gson.fromJson(studyNotesString, object : TypeToken<ArrayList<Course>>() {}.type)
                }
                "recommended_content" -> recommendedContent.value =
                    gson.fromJson(studyNotesString, object : TypeToken<ArrayList<Content>>() {}.type)
                "recommended_test" -> {
                    recommendedTests.value =
                        gson.fromJson(studyNotesString, object : TypeToken<ArrayList<Test>>() {}.type)
                }
                "infinity_data" -> infinityData.value =
                    gson.fromJson(
                        studyNotesString,
                        object : TypeToken<SubscriptionPaymentData>() {}.type
                    )
                "partner_infinity_data" -> partnerInfinityData.value =
                    gson.fromJson(studyNotesString, object : TypeToken<SubscriptionPaymentData>() {}.type)
                "notification_list" -> {
                    notifications.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<ArrayList<NotificationItem>>() {}.type
                    )
                }
                "unAttempted_course_list" -> {
                    unattemptedCourses.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<ArrayList<Course>>() {}.type
                    )
                }
                "asked_question_data" -> {
                    // The three question lists share the FeedItem2 element type, so only the key
                    // decides which LiveData receives the parsed list.
                    askedQuestions.value =
                        gson.fromJson(
                            studyNotesString,
                            object : TypeToken<java.util.ArrayList<FeedItem2?>?>() {}.type
                        )
                }
                "answered_question_data" -> {
                    answeredQuestions.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<java.util.ArrayList<FeedItem2?>?>() {}.type
                    )
                }
                "upvoted_question_data" -> {
                    upvotedQuestions.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<java.util.ArrayList<FeedItem2?>?>() {}.type
                    )
                }
                "viewed_doc_video_data_list" -> {
                    viewedDocVideos.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<java.util.ArrayList<ContentItem?>?>() {}.type
                    )
                }
                "saved_doc_video_data_list" -> {
                    // savedDocVideos parses FeedItem2 elements while viewedDocVideos uses
                    // ContentItem, so these two keys store differently shaped JSON.
                    savedDocVideos.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<java.util.ArrayList<FeedItem2?>?>() {}.type
                    )
                }
                "recently_viewed" -> recentlyViewed.value =
                    gson.fromJson(studyNotesString, object : TypeToken<ArrayList<Content>>() {}.type)
                "recently_viewed_course_wise" -> {
                    val res = gson.fromJson<ArrayList<CourseItem>>(studyNotesString, object : TypeToken<ArrayList<CourseItem>>() {}.type)
                    Log.d("VIewMODEL", "loadData: ----recentlyViewedCourseWise"+recentlyViewedCourseWise)
                    recentlyViewedCourseWise.value = res
                }
                "saved_banner_ad_click" -> {
                    // Gson builds a HashMap whose values are Int or null; a JSON number such as 2
                    // becomes the Int 2 because the TypeToken fixes the value type.
                    bannerAdClicks.value = gson.fromJson<Any>(
                        studyNotesString,
                        object : TypeToken<HashMap<String, Int?>>() {}.type
                    ) as HashMap<String, Int?>?
                }
                "saved_banner_ad_learn" -> {
                    bannerAdLearns.value = gson.fromJson(
                        studyNotesString,
                        object : TypeToken<java.util.ArrayList<SubscriptionCoupon?>?>() {}.type
                    )
                }
                "top_classes" -> {
                    // Parsed into a nullable local, so a stored JSON null publishes null to
                    // topClasses.
                    val res = gson.fromJson<ArrayList<Course>?>(studyNotesString, object : TypeToken<ArrayList<Course>>() {}.type)
                    res.toString()
                    topClasses.value = res
                }
                "GetOtherProfileBasicCounts" -> {
                    val res = gson.fromJson<ProfileBasicCounts>(
                        studyNotesString,
                        object : TypeToken<ProfileBasicCounts>() {}.type
                    )
                    otherProfileCounts.value = res
                }
                "ExploreScreenCategories" -> {
                    // Parsed as one object, unlike the list-valued keys around it.
                    exploreCategories.value = gson.fromJson<CategoryResponse>(studyNotesString,
                        object : TypeToken<CategoryResponse>() {
                    }.type)
                }
                "get_started_block" -> getStartedBlocks.value =
                    gson.fromJson<ArrayList<BlockItem>>(studyNotesString,object : TypeToken<ArrayList<BlockItem>>() {}.type)
                "recommended_content_response" -> recommendedContentResponse.value =
                    gson.fromJson<SearchResult>(studyNotesString, object : TypeToken<SearchResult>() {}.type)
                "get_cat_course_for_user" -> {
                    // categoryCourses is filled only from "get_cat_course_for_user" and shares the
                    // Course element type with topClasses and unattemptedCourses.
                    categoryCourses.value = gson.fromJson(studyNotesString, object : TypeToken<ArrayList<Course>>() {}.type)
                }
            }
            dataCursor.close()
        }
    }


}
