/*
 * Declares the server's form-post endpoints for a Retrofit client. Each method sends its HashMap
 * as URL-encoded form fields to the path named in @POST and decodes the reply into the declared
 * type. Of the 66 methods, 64 are Kotlin suspend functions seen from Java: they take a
 * Continuation last and return the body wrapped in a Response. The two search calls instead return
 * RxJava Observables.
 */
package com.valmerix.remote.api;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BlockUserResult;
import com.valmerix.datamodels.BundleDetails;
import com.valmerix.datamodels.BundlePaymentInfo;
import com.valmerix.datamodels.CatCourses;
import com.valmerix.datamodels.CategoryContent;
import com.valmerix.datamodels.CommonCounts;
import com.valmerix.datamodels.CommonTest;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.EmptyRecord;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.datamodels.PaymentChecksum;
import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.datamodels.QuestionSearchResult2;
import com.valmerix.datamodels.RazorPayResponse;
import com.valmerix.datamodels.SearchResponse;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.StreakDay;
import com.valmerix.datamodels.StreakInfo;
import com.valmerix.datamodels.SubscriptionCoupon;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.datamodels.payment.PaymentResponse;
import com.valmerix.model.CommonCountNew;
import com.valmerix.model.CourseCreatedTeacher;
import com.valmerix.model.OtherUserInfoNew;
import com.valmerix.model.OtherUsersTopResults;
import com.valmerix.model.ResponseCoursesListForStatsFilter;
import com.valmerix.model.ResponseNewAnalysis;
import com.valmerix.model.ResponseSaveTimeSpent;
import com.valmerix.model.TeacherUploadedContent;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.util.OfflineNotificationObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path, and
 * Retrofit requires that base URL to end in '/'.
 */
public interface RemoteApi {
    /**
     * The trailing Continuation marks a suspend function for Retrofit, and the Object returned to
     * Java is either the Response or the coroutine suspension marker. Non-2xx replies arrive as a
     * Response whose isSuccessful() is false, while network and decoding failures are thrown.
     * Cancelling the coroutine cancels the HTTP call.
     */
    @FormUrlEncoded
    @POST("SaveUserFeedbackData")
    Object saveUserFeedbackData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * A null key or value in the map makes Retrofit throw IllegalArgumentException when it builds
     * the request. Retrofit form-encodes keys and values itself, so text that is already encoded
     * gets encoded twice. Numbers must be put in as strings.
     */
    @FormUrlEncoded
    @POST("Test_OtherUsersTopResults")
    Object getOtherUsersTopResults(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<OtherUsersTopResults>> continuation);

    /**
     * Decodes into EmptyRecord, as does the other background subscription call further down.
     */
    @FormUrlEncoded
    @POST("Subscription_PhonePe_background")
    Object subscriptionPhonePeBackground(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<EmptyRecord>> continuation);

    /**
     * This transaction-data call returns PaymentChecksum, while the other transaction-data call
     * returns PaymentResponse.
     */
    @FormUrlEncoded
    @POST("GetPhonePe_transactiondata")
    Object getPhonePeTransactionData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<PaymentChecksum>> continuation);

    /**
     * One of six endpoints decoding into SubscriptionPaymentData, three for bundle FAQs and three
     * for subscription details, so one model class has to fit all their replies.
     */
    @FormUrlEncoded
    @POST("GetBundleFAQForUser")
    Object getBundleFaqForUser(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SubscriptionPaymentData>> continuation);

    /**
     * Blocking replies with ApiResponse, while the unblock call further down decodes
     * BlockUserResult, so callers of the pair read different models.
     */
    @FormUrlEncoded
    @POST("Chat_BlockIndividualUserForChat")
    Object blockChatUser(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Decodes a list of StreakDay, whereas the daily and last streak calls each return a single
     * StreakInfo.
     */
    @FormUrlEncoded
    @POST("GetStreakUserData")
    Object getStreakUserData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<StreakDay>>> continuation);

    @FormUrlEncoded
    @POST("SaveSharedPreference")
    Object saveSharedPreference(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);

    @FormUrlEncoded
    @POST("GetSubscriptionDetails_v3")
    Object getSubscriptionDetailsV3(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SubscriptionPaymentData>> continuation);

    @FormUrlEncoded
    @POST("Course_Created_Teacher")
    Object getCourseCreatedByTeacher(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CourseCreatedTeacher>> continuation);

    @FormUrlEncoded
    @POST("ApplyReferral_v1")
    Object applyReferralV1(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<BundlePaymentInfo>> continuation);

    /**
     * ResponseSaveTimeSpent is also the reply type of getForumQuestionsWithCourseIds, so a change
     * to that class affects both calls.
     */
    @FormUrlEncoded
    @POST("Content_SaveTimeSpent")
    Object saveContentTimeSpent(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ResponseSaveTimeSpent>> continuation);

    @FormUrlEncoded
    @POST("coursesListForStatsFilter")
    Object getCoursesListForStatsFilter(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ResponseCoursesListForStatsFilter>> continuation);

    /**
     * Shares PaymentResponse with the transaction-data call further down, so both replies are
     * parsed by the same model.
     */
    @FormUrlEncoded
    @POST("PayUBizHashForPay")
    Object getPayUBizHashForPay(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<PaymentResponse>> continuation);

    /**
     * Decodes CategoryContent, a type no other endpoint here uses.
     */
    @FormUrlEncoded
    @POST("startedBlockList")
    Object getStartedBlockList(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CategoryContent>> continuation);

    @FormUrlEncoded
    @POST("GetOtherProfileBasicCounts")
    Object getOtherProfileBasicCounts(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ProfileBasicCounts>> continuation);

    @FormUrlEncoded
    @POST("GetUserAnalyticsCounts")
    Object getUserAnalyticsCounts(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<UserAnalyticsCounts>> continuation);

    /**
     * Shares CommonResponse with the contentViewed call further down.
     */
    @FormUrlEncoded
    @POST("getUserViewedDetails")
    Object getUserViewedDetails(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CommonResponse>> continuation);

    @FormUrlEncoded
    @POST("Comparison_GetMyCommonTestWithUser")
    Object getMyCommonTestWithUser(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<CommonTest>>> continuation);

    /**
     * Returns the same ArrayList of Content as the recently viewed content call below.
     */
    @FormUrlEncoded
    @POST("Recommendations_ContentOnly")
    Object getRecommendationsContentOnly(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<Content>>> continuation);

    @FormUrlEncoded
    @POST("Chat_UnBlockIndividualUserForChat")
    Object unblockChatUser(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<BlockUserResult>> continuation);

    /**
     * Both coupon calls, this one and the install-link call below, return ApiResponse, so the
     * reply type does not tell their data apart.
     */
    @FormUrlEncoded
    @POST("GetUserSpecificCouponCode")
    Object getUserSpecificCouponCode(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);

    @FormUrlEncoded
    @POST("GetPayUBiz_transactiondata")
    Object getPayUBizTransactionData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<PaymentResponse>> continuation);

    /**
     * Shares StreakInfo with the last-streak call further down, so one model holds both replies.
     */
    @FormUrlEncoded
    @POST("DailyStreakdata")
    Object getDailyStreakData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<StreakInfo>> continuation);

    @FormUrlEncoded
    @POST("Recent_ViewedContent")
    Object getRecentViewedContent(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<Content>>> continuation);

    @FormUrlEncoded
    @POST("GetCatCoursesForUser")
    Object getCatCoursesForUser(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CatCourses>> continuation);

    @FormUrlEncoded
    @POST("LearntabBanner_adsList")
    Object getLearntabBannerAds(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<SubscriptionCoupon>>> continuation);

    @FormUrlEncoded
    @POST("Course_AllDetails_Testing")
    Object getCourseAllDetailsTesting(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CourseDetailsObject>> continuation);

    @FormUrlEncoded
    @POST("GetCourseNextContent")
    Object getCourseNextContent(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<ContentPageList>>> continuation);

    /**
     * ContentItem3 is the reply of three content calls: this one, the others-data call and
     * getContentDetails.
     */
    @FormUrlEncoded
    @POST("Content_v1_Details")
    Object getContentV1Details(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ContentItem3>> continuation);

    @FormUrlEncoded
    @POST("GetBundleFAQForUserWithBundleId")
    Object getBundleFaqForUserWithBundleId(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SubscriptionPaymentData>> continuation);

    /**
     * Course and category stats both decode into CourseStats.
     */
    @FormUrlEncoded
    @POST("Course_stats")
    Object getCourseStats(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CourseStats>> continuation);

    @FormUrlEncoded
    @POST("Subscription_PayUBiz_background")
    Object subscriptionPayUBizBackground(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<EmptyRecord>> continuation);

    @FormUrlEncoded
    @POST("User_WeakTopicAndTests_Pagination_v1")
    Object getWeakTopicAndTestsPaginationV1(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<WeakTopics>> continuation);

    @FormUrlEncoded
    @POST("GetUserSpecificCouponInstallLink")
    Object getUserSpecificCouponInstallLink(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * The body is decoded as a plain String, which works only if the client's converters accept
     * String.
     */
    @FormUrlEncoded
    @POST("FollowUnFollow")
    Object followUnfollow(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<String>> continuation);

    @FormUrlEncoded
    @POST("GetSubscriptionDetails_v1")
    Object getSubscriptionDetailsV1(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SubscriptionPaymentData>> continuation);

    @FormUrlEncoded
    @POST("Subscription_RazorPay")
    Object subscriptionRazorPay(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<RazorPayResponse>> continuation);

    @FormUrlEncoded
    @POST("AddFeedback")
    Object addFeedback(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);

    @FormUrlEncoded
    @POST("UserProfile_Analysis_New")
    Object getUserProfileAnalysisNew(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ResponseNewAnalysis>> continuation);

    @FormUrlEncoded
    @POST("Content_v1_OthersData")
    Object getContentV1OthersData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ContentItem3>> continuation);

    /**
     * Response<Object> leaves the structure to the converter, so callers must inspect the runtime
     * type of the decoded value.
     */
    @FormUrlEncoded
    @POST("UserProfile_Analysis")
    Object getUserProfileAnalysis(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<Object>> continuation);

    @FormUrlEncoded
    @POST("GetCategoriesCoursesList")
    Object getCategoriesCoursesList(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<Course>>> continuation);

    @FormUrlEncoded
    @POST("Comparison_UsersCountComparison_v1")
    Object getUsersCountComparisonV1(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CommonCountNew>> continuation);

    @FormUrlEncoded
    @POST("ContentViewed")
    Object contentViewed(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CommonResponse>> continuation);

    @FormUrlEncoded
    @POST("GetUserInfo")
    Object getUserInfo(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<UserProfile2>> continuation);

    @FormUrlEncoded
    @POST("Course_Enrolled")
    Object getEnrolledCourses(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CourseDictionary>> continuation);

    /**
     * FeedPage is also the reply of the profile timeline call, so both feeds decode through one
     * class.
     */
    @FormUrlEncoded
    @POST("Get_UserStaticContent_CatId")
    Object getUserStaticContentByCatId(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<FeedPage>> continuation);

    @FormUrlEncoded
    @POST("Category_stats")
    Object getCategoryStats(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CourseStats>> continuation);

    /**
     * Returns OfflineNotificationObject from the util package, unlike the other model types here.
     */
    @FormUrlEncoded
    @POST("GetNotification_offline_v2")
    Object getOfflineNotificationsV2(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<OfflineNotificationObject>> continuation);

    @FormUrlEncoded
    @POST("LastStreakdata")
    Object getLastStreakData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<StreakInfo>> continuation);

    @FormUrlEncoded
    @POST("UserProfile_TimeLine")
    Object getUserProfileTimeLine(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<FeedPage>> continuation);

    @FormUrlEncoded
    @POST("GetForumQuestionWithCourseIds")
    Object getForumQuestionsWithCourseIds(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ResponseSaveTimeSpent>> continuation);

    /**
     * Decodes CommonCounts, while the V1 comparison call above decodes CommonCountNew, so a caller
     * cannot switch paths without switching models.
     */
    @FormUrlEncoded
    @POST("Comparison_UsersCountComparison")
    Object getUsersCountComparison(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<CommonCounts>> continuation);

    /**
     * This method has no Continuation. It returns an RxJava3 Observable, which Retrofit builds
     * only when an RxJava3 call adapter factory is registered. The body is unwrapped, so a non-2xx
     * reply reaches onError as an HttpException. Each subscription sends its own request.
     */
    @FormUrlEncoded
    @POST("Search_All_updated_v1")
    Observable<SearchResponse> searchAllV1(@FieldMap HashMap<String, String> hashMap);

    /**
     * Uses the same form as searchAllV1, but the reply model is QuestionSearchResult2, so the two
     * search streams emit different types.
     */
    @FormUrlEncoded
    @POST("Search_All_updated_v2")
    Observable<QuestionSearchResult2> searchAllV2(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("Recommendations")
    Object getRecommendations(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SearchResult>> continuation);

    @FormUrlEncoded
    @POST("getuploadedcontent")
    Object getUploadedContent(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<TeacherUploadedContent>> continuation);

    @FormUrlEncoded
    @POST("Content_Details")
    Object getContentDetails(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ContentItem3>> continuation);

    /**
     * One of eight calls whose reply decodes into an ArrayList rather than a single object.
     */
    @FormUrlEncoded
    @POST("Test_AllResult")
    Object getAllTestResults(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ArrayList<Test>>> continuation);

    /**
     * Other users' basic data decodes into OtherUserInfoNew, separate from the UserProfile2 that
     * getUserInfo returns.
     */
    @FormUrlEncoded
    @POST("OtherProfileBasicData")
    Object getOtherProfileBasicData(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<OtherUserInfoNew>> continuation);

    @FormUrlEncoded
    @POST("viewmorepurchaseplans")
    Object getViewMorePurchasePlans(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ViewMorePlansModel>> continuation);

    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    Object getBundlesBoughtTogether(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<BundleDetails>> continuation);

    /**
     * The unsuffixed subscription-details path. It shares SubscriptionPaymentData with the _v1 and
     * _v3 paths.
     */
    @FormUrlEncoded
    @POST("GetSubscriptionDetails")
    Object getSubscriptionDetails(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SubscriptionPaymentData>> continuation);

    @FormUrlEncoded
    @POST("GetBundleFAQForUser_v1")
    Object getBundleFaqForUserV1(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<SubscriptionPaymentData>> continuation);

    /**
     * As with the other ApiResponse calls, Response.body() is null on a non-2xx status, so the
     * error content is read from errorBody().
     */
    @FormUrlEncoded
    @POST("SaveUserRating")
    Object saveUserRating(@FieldMap HashMap<String, String> hashMap, Continuation<? super Response<ApiResponse>> continuation);
}
