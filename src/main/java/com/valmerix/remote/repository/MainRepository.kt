/*
 * Routes profile, content, course, streak, search, subscription and payment requests to the
 * RemoteApi instance given in the constructor, with one method per request. Each method passes its
 * map argument unchanged to a single RemoteApi call and returns that call's result. Nothing here
 * caches, retries, maps or handles errors. Most methods are suspend functions that return a
 * Retrofit Response, so callers run them from a coroutine and check the status before reading the
 * body. The two search methods return RxJava Observables instead. The class holds no state besides
 * the API reference, so its methods can be called in any order.
 */
package com.valmerix.remote.repository

import androidx.annotation.Keep

import com.valmerix.datamodels.BlockUserResult
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.BundlePaymentInfo
import com.valmerix.datamodels.CatCourses
import com.valmerix.datamodels.CategoryContent
import com.valmerix.datamodels.CommonCounts
import com.valmerix.datamodels.CommonTest
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.EmptyRecord
import com.valmerix.datamodels.FeedPage
import com.valmerix.datamodels.PaymentChecksum
import com.valmerix.datamodels.payment.PaymentResponse
import com.valmerix.datamodels.RazorPayResponse
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.SearchResponse
import com.valmerix.datamodels.StreakDay
import com.valmerix.datamodels.StreakInfo
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.datamodels.UserProfile2
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ProfileBasicCounts
import com.valmerix.datamodels.QuestionSearchResult2
import com.valmerix.datamodels.WeakTopics
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.model.CommonCountNew
import com.valmerix.model.OtherUserInfoNew
import com.valmerix.model.OtherUsersTopResults
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.model.ResponseSaveTimeSpent
import com.valmerix.model.TeacherUploadedContent
import com.valmerix.remote.api.RemoteApi
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.util.OfflineNotificationObject

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

@Keep
class MainRepository(private val apiInterface: RemoteApi) {

    /**
     * Sends the map's keys and values exactly as given, since nothing here adds, removes or checks
     * parameters.
     */
    suspend fun getViewedContentRepo(map: HashMap<String, String>): Response<CommonResponse> {
        return apiInterface.contentViewed(map)
    }

    /**
     * A non-success status still returns normally, with body() null and the error in errorBody(),
     * so callers need isSuccessful before using the profile.
     */
    suspend fun getUserInfo(map: HashMap<String, String>): Response<UserProfile2> {
        return apiInterface.getUserInfo(map)
    }

    suspend fun sendFeedback(map: HashMap<String, String>): Response<ApiResponse> {
        return apiInterface.addFeedback(map)
    }

    suspend fun getStudyContentRepo(map: HashMap<String, String>): Response<CommonResponse> {
        return apiInterface.getUserViewedDetails(map)
    }

    /**
     * Reaches the same RemoteApi call as getWeakTopics with the same map type, so the two give
     * identical results for identical input.
     */
    suspend fun getWeakTopic_Test(map: HashMap<String, String>): Response<WeakTopics
            > {
        return apiInterface.getWeakTopicAndTestsPaginationV1(map)
    }

    suspend fun getUserTimelineRepo(map: HashMap<String, String>): Response<FeedPage> {
        return apiInterface.getUserProfileTimeLine(map)
    }

    suspend fun getUserAnalyticCountRepo(map: HashMap<String, String>): Response<UserAnalyticsCounts> {
        return apiInterface.getUserAnalyticsCounts(map)
    }

    suspend fun getWeakTopics(map: HashMap<String, String>): Response<WeakTopics> {
        return apiInterface.getWeakTopicAndTestsPaginationV1(map)
    }

    /**
     * The body is typed Any, so the caller must cast or inspect it. getAnalysisPRepoNew reaches a
     * separate call whose body is a typed ResponseNewAnalysis.
     */
    suspend fun getAnalysisPRepo(map: HashMap<String, String>): Response<Any> {
        return apiInterface.getUserProfileAnalysis(map)
    }

    suspend fun getAnalysisPRepoNew(map: HashMap<String, String>): Response<ResponseNewAnalysis> {
        return apiInterface.getUserProfileAnalysisNew(map)
    }

    suspend fun getOtherUserInfo(map: HashMap<String, String>): Response<OtherUserInfoNew> {
        return apiInterface.getOtherProfileBasicData(map)
    }

    suspend fun getOtherProfileBasicCountsKRepo(map: HashMap<String, String>): Response<ProfileBasicCounts> {
        return apiInterface.getOtherProfileBasicCounts(map)
    }

    suspend fun getCourseEnrolledRepo(map: HashMap<String, String>): Response<CourseDictionary> {
        return apiInterface.getEnrolledCourses(map)
    }

    /**
     * The body is a plain String rather than a model, so the caller gets the server's text
     * unparsed.
     */
    suspend fun followUnFollowRepo(map: HashMap<String, String>): Response<String> {
        return apiInterface.followUnfollow(map)
    }

    suspend fun saveTimeSpentRepo(map: HashMap<String, String>): Response<ResponseSaveTimeSpent> {
        return apiInterface.saveContentTimeSpent(map)
    }

    /**
     * When the status is not successful the body is null, not an empty list, so callers must
     * handle both cases.
     */
    suspend fun getRecentlyViewedContent(map: HashMap<String, String>): Response<ArrayList<Content>> {
        return apiInterface.getRecentViewedContent(map)
    }

    suspend fun getCourseCreatedByTeacher(map: HashMap<String, String>): Response<com.valmerix.model.CourseCreatedTeacher> {
        return apiInterface.getCourseCreatedByTeacher(map)
    }

    /**
     * Yields the same ContentItem3 type as getContentPage and getContentPage_old, but comes from a
     * separate call.
     */
    suspend fun getContentExtraDetail(map: HashMap<String, String>): Response<ContentItem3> {
        return apiInterface.getContentV1OthersData(map)
    }


    suspend fun saveSharedPreferences(map: HashMap<String, String>): Response<ApiResponse> {
        return apiInterface.saveSharedPreference(map)
    }

    suspend fun saveUserRating(map: HashMap<String, String>): Response<ApiResponse> {
        return apiInterface.saveUserRating(map)
    }

    suspend fun getUserSpecificCouponCode(map: HashMap<String, String>): Response<ApiResponse> {
        return apiInterface.getUserSpecificCouponCode(map)
    }

    /**
     * Reaches the V1 subscription details call. getSusbscriptionDetails_old reaches the
     * unversioned call, and both parse into SubscriptionPaymentData.
     */
    suspend fun getSusbscriptionDetails(map: HashMap<String, String>): Response<SubscriptionPaymentData> {
        return apiInterface.getSubscriptionDetailsV1(map)
    }

    suspend fun getSusbscriptionDetails_old(map: HashMap<String, String>): Response<SubscriptionPaymentData> {
        return apiInterface.getSubscriptionDetails(map)
    }

    suspend fun getBundlesBoughtTogether(map: HashMap<String, String>): Response<BundleDetails> {
        return apiInterface.getBundlesBoughtTogether(map)
    }

    /**
     * Uses the V1 bundle FAQ call but returns SubscriptionPaymentData. getFaqsForBundleId reaches
     * the unversioned call with the same body type.
     */
    suspend fun getBundleFAQForUser(map: HashMap<String, String>): Response<SubscriptionPaymentData> {
        return apiInterface.getBundleFaqForUserV1(map)
    }

    /**
     * Unlike most methods, its map keys and values are nullable, so a map holding null entries is
     * accepted and forwarded as it is.
     */
    suspend fun getBannerListRepo(map: HashMap<String?, String?>): Response<java.util.ArrayList<SubscriptionCoupon>> {
        return apiInterface.getLearntabBannerAds(map)
    }

    /**
     * Takes the same nullable key and value map as getBannerListRepo.
     */
    suspend fun getCatCoursesForUser(map: HashMap<String?, String?>): Response<CatCourses> {
        return apiInterface.getCatCoursesForUser(map)
    }

    suspend fun getSusbscriptionPlans(map: HashMap<String, String>): Response<ViewMorePlansModel> {
        return apiInterface.getViewMorePurchasePlans(map)
    }

    suspend fun getUpNext(map: HashMap<String, String>): Response<ArrayList<ContentPageList>> {
        return apiInterface.getCourseNextContent(map)
    }

    suspend fun getUserSpecificCouponInstallLink(map: HashMap<String, String>): Response<ApiResponse> {
        return apiInterface.getUserSpecificCouponInstallLink(map)
    }

    suspend fun getBlockUser(map: HashMap<String, String>): Response<ApiResponse> {
        return apiInterface.blockChatUser(map)
    }

    suspend fun blockUser(map: HashMap<String, String>): Response<BlockUserResult> {
        return apiInterface.unblockChatUser(map)
    }

    /**
     * Comparison counts come in two forms. This method returns CommonCounts, while
     * getCommonCountsNew uses the V1 call and returns CommonCountNew.
     */
    suspend fun getCommonCounts(map: HashMap<String, String>): Response<CommonCounts> {
        return apiInterface.getUsersCountComparison(map)
    }

    suspend fun getCommonCountsNew(map: HashMap<String, String>): Response<CommonCountNew> {
        return apiInterface.getUsersCountComparisonV1(map)
    }

    suspend fun getCommonTests(map: HashMap<String, String>): Response<ArrayList<CommonTest>> {
        return apiInterface.getMyCommonTestWithUser(map)
    }

     /**
      * Not a suspend function: it returns an RxJava Observable, so values arrive only once a
      * subscriber is attached. The caller picks the schedulers and disposes the subscription. Only
      * the map held by CommonParams is forwarded.
      */
     fun getQuestionSearchResult(mCommonParams: CommonParams):Observable<SearchResponse> {
        return apiInterface.searchAllV1(mCommonParams.map)
    }

    /**
     * Follows the same pattern as getQuestionSearchResult, but the V2 search returns a
     * QuestionSearchResult2.
     */
    fun getQuestionSearchResult2(mCommonParams: CommonParams):Observable<QuestionSearchResult2> {
        return apiInterface.searchAllV2(mCommonParams.map)
    }

    /**
     * Sends the coupon parameters to the referral call, so any effect of the coupon comes back in
     * the BundlePaymentInfo. Nothing is computed locally.
     */
    suspend fun applyCouponCOde(map: HashMap<String, String>): Response<BundlePaymentInfo> {
        return apiInterface.applyReferralV1(map)
    }
    /**
     * Gets PayU data for a payment. This method, subscriptionPayUBizBackground and
     * getPayUBizTransactiondata are independent calls here, so the caller does any sequencing
     * between them.
     */
    suspend fun getPayUBizData(map: HashMap<String, String>): Response<PaymentResponse> {
        return apiInterface.getPayUBizHashForPay(map)
    }

    /**
     * The body is an EmptyRecord, so the status code is the only result the caller can act on.
     */
    suspend fun subscriptionPayUBizBackground(map: HashMap<String, String>): Response<EmptyRecord> {
        return apiInterface.subscriptionPayUBizBackground(map)
    }
    suspend fun getCategoriesCoursesList(map: HashMap<String, String>): Response<ArrayList<Course>> {
        return apiInterface.getCategoriesCoursesList(map)
    }
    suspend fun getContentPage_old(map: HashMap<String, String>): Response<ContentItem3> {
        return apiInterface.getContentDetails(map)
    }
    suspend fun otherUsersTopResults(map: HashMap<String, String>): Response<OtherUsersTopResults> {
        return apiInterface.getOtherUsersTopResults(map)
    }

    /**
     * The list holds whatever StreakDay entries the server returns for the parameters in the map;
     * no dates are filled in or sorted here.
     */
    suspend fun getStreakDataForDates(map: HashMap<String, String>): Response<java.util.ArrayList<StreakDay>> {
        return apiInterface.getStreakUserData(map)
    }

    /**
     * Returns a CategoryContent built from the started-block list call.
     */
    suspend fun getStartedBlock(map: HashMap<String, String>): Response<CategoryContent> {
        return apiInterface.getStartedBlockList(map)
    }

    suspend fun getDailyStreakData(map: HashMap<String, String>): Response<StreakInfo> {
        return apiInterface.getDailyStreakData(map)
    }

    /**
     * Returns the course list for the stats filter. getAttemptedTestsPRepo, getCourseStatsPRepo
     * and getCourseStatsByCategoryRepo each reach their own call with their own map.
     */
    suspend fun getCourseListOfAttemptedTestPRepo(map: HashMap<String, String>): Response<ResponseCoursesListForStatsFilter> {
        return apiInterface.getCoursesListForStatsFilter(map)
    }

    suspend fun getAttemptedTestsPRepo(map: HashMap<String, String>): Response<ArrayList<Test>> {
        return apiInterface.getAllTestResults(map)
    }

    /**
     * Both this method and getCourseStatsByCategoryRepo return CourseStats: this one from the
     * course call, the other from the category call.
     */
    suspend fun getCourseStatsPRepo(map: HashMap<String, String>): Response<CourseStats> {
        return apiInterface.getCourseStats(map)
    }

    suspend fun getCourseStatsByCategoryRepo(map: HashMap<String, String>): Response<CourseStats> {
        return apiInterface.getCategoryStats(map)
    }
    /**
     * Returns PayU transaction data as a PaymentResponse, the same type as getPayUBizData, so one
     * parser serves both.
     */
    suspend fun getPayUBizTransactiondata(map: HashMap<String, String>): Response<PaymentResponse> {
        return apiInterface.getPayUBizTransactionData(map)
    }

    /**
     * Returns StreakInfo like getDailyStreakData, but from the last-streak call.
     */
    suspend fun getLastStreakData(map: HashMap<String, String>): Response<StreakInfo> {
        return apiInterface.getLastStreakData(map)
    }
    suspend fun getFaqsForBundleId(map: HashMap<String, String>): Response<SubscriptionPaymentData> {
        return apiInterface.getBundleFaqForUser(map)
    }

    suspend fun getUserStaticContent(map: HashMap<String, String>): Response<FeedPage> {
        return apiInterface.getUserStaticContentByCatId(map)
    }

    /**
     * Returns the whole CourseDetailsObject in one response.
     */
    suspend fun getAllCourseDetails(map: HashMap<String, String>): Response<CourseDetailsObject> {
        return apiInterface.getCourseAllDetailsTesting(map)
    }


    /**
     * Returns a SearchResult. getRecommendedContent uses the content-only call and yields a plain
     * Content list instead.
     */
    suspend fun getRecommendations(map: HashMap<String, String>): Response<SearchResult> {
        return apiInterface.getRecommendations(map)
    }

    suspend fun getRecommendedContent(map: HashMap<String, String>): Response<ArrayList<Content>> {
        return apiInterface.getRecommendationsContentOnly(map)
    }

    suspend fun getTestDiscussion(map: HashMap<String, String>): Response<ResponseSaveTimeSpent> {
        return apiInterface.getForumQuestionsWithCourseIds(map)
    }

    /**
     * Returns the RazorPayResponse for a subscription payment; the map is sent as given.
     */
    suspend fun paySubscriptionWithRazorPay(map: HashMap<String, String>): Response<RazorPayResponse> {
        return apiInterface.subscriptionRazorPay(map)
    }


    /**
     * Uses the V1 details call, while getContentPage_old uses the unversioned one. Both parse into
     * ContentItem3, so callers can switch between them without changing how they read the result.
     */
    suspend fun getContentPage(map: HashMap<String, String>): Response<ContentItem3> {
        return apiInterface.getContentV1Details(map)
    }

    /**
     * Returns TeacherUploadedContent from the uploaded-content call.
     */
    suspend fun getTeacherUploadContent(map: HashMap<String, String>): Response<TeacherUploadedContent> {
        return apiInterface.getUploadedContent(map)
    }
    /**
     * Sends PhonePe transaction details in the background. The EmptyRecord body means success
     * shows only in the status code.
     */
    suspend fun updateTransactionDetailForPhonePe(map: HashMap<String, String>): Response<EmptyRecord> {
        return apiInterface.subscriptionPhonePeBackground(map)
    }
    /**
     * Returns the PaymentChecksum for a PhonePe transaction. The class passes it to the caller
     * without checking it.
     */
    suspend fun getTransactionDetailForPhonePe(map: HashMap<String, String>): Response<PaymentChecksum> {
        return apiInterface.getPhonePeTransactionData(  map)

    }
    /**
     * Uses the V2 offline notifications call and parses the body into an
     * OfflineNotificationObject.
     */
    suspend fun getOfflineNotifications(map: HashMap<String, String>):Response<OfflineNotificationObject> {
        return apiInterface.getOfflineNotificationsV2(map)
    }

}
