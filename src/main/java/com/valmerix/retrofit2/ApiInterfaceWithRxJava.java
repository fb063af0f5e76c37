/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation of this interface
 * at runtime from the annotations. Every method except the one with a JSON body posts a string
 * map, usually taken from CommonParams.getMap, as url-encoded form fields to a relative path
 * resolved against the Retrofit instance's base URL. Methods returning Observable send nothing
 * until subscribed and need an RxJava 3 call adapter on that instance. Methods returning Call send
 * only when executed or enqueued. Each reply is parsed by the registered converter into the
 * declared return type, and many endpoints share CommonResponse as that type.
 */
package com.valmerix.retrofit2;

import androidx.annotation.Keep;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.AttemptedCourseList;
import com.valmerix.datamodels.BooleanResponse;
import com.valmerix.datamodels.BundleCourseList;
import com.valmerix.datamodels.BundleDetails;
import com.valmerix.datamodels.BundleTests;
import com.valmerix.datamodels.CatCourses;
import com.valmerix.datamodels.CategoryResponse;
import com.valmerix.datamodels.ChatList;
import com.valmerix.datamodels.ChildCategoryItem;
import com.valmerix.datamodels.ClassGroupItem;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.Country;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseCatalog;
import com.valmerix.datamodels.CourseListResponse;
import com.valmerix.datamodels.CurrencyInfo;
import com.valmerix.datamodels.DiscussionResponse;
import com.valmerix.datamodels.DocCountsResponse;
import com.valmerix.datamodels.EmptyRecord;
import com.valmerix.datamodels.Educator;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.Highlight;
import com.valmerix.datamodels.InstrumentApiResponse;
import com.valmerix.datamodels.ItemListResponse;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.PaymentResponse2;
import com.valmerix.datamodels.PaymentResponseModel;
import com.valmerix.datamodels.PaymentStatus;
import com.valmerix.datamodels.PreferenceList;
import com.valmerix.datamodels.PriceDetails;
import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.datamodels.QuestionList;
import com.valmerix.datamodels.QuestionPageContentDataResponse;
import com.valmerix.datamodels.QuestionSearchResult2;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.datamodels.SearchResponse;
import com.valmerix.datamodels.StreakDay;
import com.valmerix.datamodels.StudyGroup;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.datamodels.SubCourseItem;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.datamodels.payment.PaymentResponse;
import com.valmerix.datamodels.userInfo.AnalysisNewWithStreakData;
import com.valmerix.model.UserEnrolledData;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

@Keep
public interface ApiInterfaceWithRxJava {
    /**
     * Each map entry becomes one field of the url-encoded POST body. Retrofit throws
     * IllegalArgumentException when a field map holds a null key or null value. Maps built through
     * CommonParams pass this check because its builder drops null values.
     */
    @FormUrlEncoded
    @POST("SignIn")
    Observable<UserProfile2> signIn(@FieldMap HashMap<String,String> signInRequest);

    /**
     * This call shares the UserProfile2 result with signIn and socialLogin, so all three login
     * routes hand the caller the same profile type.
     */
    @FormUrlEncoded
    @POST("LoginWithPhone_OTP")
    Observable<UserProfile2> loginWithPhone(@FieldMap HashMap<String,String> loginRequest);

    @FormUrlEncoded
    @POST("SocialLogin")
    Observable<UserProfile2> socialLogin(@FieldMap HashMap<String,String> loginRequest);

    /**
     * This call and the two below it parse into the generic ApiResponse. The Observable emits that
     * one body and completes. When the server answers with a non-2xx status, it instead signals an
     * HttpException through onError.
     */
    @FormUrlEncoded
    @POST("ValidateOTP")
    Observable<ApiResponse> validateOTP(@FieldMap HashMap<String,String> request);

    @FormUrlEncoded
    @POST("GenerateCode")
    Observable<ApiResponse> generateCode(@FieldMap HashMap<String,String> request);

    @FormUrlEncoded
    @POST("GenerateOTP_Login")
    Observable<ApiResponse> generateOTPForLogin(@FieldMap HashMap<String,String> request);

    /**
     * getDataTopClasses further down posts to the same path. This form is lazy and driven by Rx,
     * while that one returns a Call. The two declare List and ArrayList, and the top-level JSON
     * array is built into whichever collection type is named.
     */
    @FormUrlEncoded
    @POST("TopClasses")
    Observable<List<Course>> getTopClasses(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("TopEducators")
    Observable<List<Educator>> getTopEducators(@FieldMap HashMap<String,String> commonParams);

    /**
     * The body must be a top-level JSON array. If the converter cannot fit the reply to
     * ArrayList<ChildCategoryItem>, the call fails through onError instead of emitting an empty
     * list.
     */
    @FormUrlEncoded
    @POST("GetCategoriesCoursesList")
    Observable<ArrayList<ChildCategoryItem>> getCategoriesCoursesListPertner(@FieldMap HashMap<String,String> commonParams);

    /**
     * This method and the next post to the identical path and differ only in the declared model.
     * The same reply is parsed as a CourseListResponse here and as a CourseCatalog there, and the
     * caller picks the method whose fields it reads.
     */
    @FormUrlEncoded
    @POST("GetCategoriesCoursesList_Pagination")
    Observable<CourseListResponse> getCategoriesCoursesList_Pagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCategoriesCoursesList_Pagination")
    Observable<CourseCatalog> getCategoriesCoursesListInfinity_Pagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ExploreScreenCategories")
    Observable<CategoryResponse> getExploreScreenCategories(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ExploreCourseSubCategories")
    Observable<CourseCatalog> getExploreCourseSubcategoryCourseList(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ExploreCourseSubCategories_Pagination")
    Observable<CourseCatalog> getExploreCourseSubcategoryCourseList_Pagination(@FieldMap HashMap<String,String> commonParams);

    /**
     * This call reads a bare course array from the non-versioned path. The two methods after it
     * both use the _v1 path and repeat the pattern above: one path, parsed into two different
     * wrapper models.
     */
    @FormUrlEncoded
    @POST("GetCategoriesPartnerCoursesList_Pagination")
    Observable<ArrayList<Course>> getPartnerCoursesList(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetCategoriesPartnerCoursesList_Pagination_v1")
    Observable<CourseListResponse> getRecommendedPartnerCoursesList(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetCategoriesPartnerCoursesList_Pagination_v1")
    Observable<CourseCatalog> getPartnerCoursesList2(@FieldMap HashMap<String, String> commonParams);

    /**
     * CommonResponse is the result type for this and many other endpoints. It holds the union of
     * fields these calls can return, so one reply fills only some of them. The rest stay null,
     * false or zero.
     */
    @FormUrlEncoded
    @POST("get_location_from_IP")
    Observable<CommonResponse> getLocationFromIp(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_People")
    Observable<ArrayList<ContentItem2>> searchPeople(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_SubCourse")
    Observable<ArrayList<SubCourseItem>> searchSubCourse(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("getUserViewedDetails")
    Observable<CommonResponse> getStudyContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("getUserViewedDetails_search")
    Observable<QuizItem> getStudySearhResult(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCourseNextContent")
    Observable<ArrayList<ContentPageList>> getUpNextContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ContentViewed")
    Observable<CommonResponse> getViewedContent(@FieldMap HashMap<String,String> commonParams);

    /**
     * Declaring Object applies no model, so the subscriber gets the converter's untyped structure
     * and must inspect or cast it itself. getDiscussChapter and searchSubCourseAndContent follow
     * the same pattern.
     */
    @FormUrlEncoded
    @POST("ContentViewed_Pagination")
    Observable<Object> getViewedContent_Pagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ContentRated")
    Observable<CommonResponse> getRatedContent(@FieldMap HashMap<String,String> commonParams);

    /**
     * getBuyTogethrContent and getDataBuyTogethrContent share the path, parameter type and return
     * type. For equal maps they send identical requests and produce identical results.
     */
    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    Observable<BundleDetails> getBuyTogethrContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    Observable<BundleDetails> getDataBuyTogethrContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCatCoursesForUser")
    Observable<CatCourses> getCatCoursesForUser(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("TestAttempted")
    Observable<CommonResponse> getAttemptedTest(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Test_GetAllQuestionsList")
    Observable<QuestionList> getAttemptedTestFiltersQuestions(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Test_GetAttemptedQuizListId")
    Observable<ItemListResponse> getAttemptedTestFilters(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("StudyPackages")
    Observable<ArrayList<StudyPackage>> getStudyPackages(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetStreakUserData_LeaderboardWithBadges")
    Observable<DocCountsResponse> getLearningStatsNew(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetStreakUserData")
    Observable<ArrayList<StreakDay>> getStreakDataForDates(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Test_AllResult")
    Observable<ArrayList<Test>> getAttemptedTests(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("DynamicTest_Show")
    Observable<BooleanResponse> showDynamicTest(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("Testing_UnAttemptedTestWithCourseIdWithObject")
    Observable<BundleTests> getUnAttemptedTestWithCourseId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ResetUserTestWithOutSaving")
    Observable<CommonResponse> apiToSubmitTestWithoutSaving(@FieldMap HashMap<String,String> commonParams);

    /**
     * Both question-count calls, for a test here and for a chapter next, decode into
     * CommonResponse, which has easy, medium and hard int fields. Any count missing from the reply
     * reads as zero.
     */
    @FormUrlEncoded
    @POST("Tests_Question_Easy_Medium_Hard")
    Observable<CommonResponse> geQuestionCountForTestId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Course_Chapters_Question_Easy_Medium_Hard")
    Observable<CommonResponse> geQuestionCountForChapter(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("coursesListForStatsFilter")
    Observable<AttemptedCourseList> getCourseListOfAttemptedTest(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetForumQuestionWithCourseIds")
    Observable<DiscussionResponse> getDiscuss(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("ForumListWithCourseId")
    Observable<Object> getDiscussChapter(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("SimilarQuestions")
    Observable<ArrayList<ForumPost>> getSimilarQuestions(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetInternationalCountries")
    Observable<ArrayList<Country>> getInternationalCountries(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetAppContentHighlightData_Content")
    Observable<Highlight> getAppContentHighlightData_Content(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("SaveAppContentHighlightData")
    Observable<CommonResponse> saveAppContentHighlightData(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("CourseListWithBundleId")
    Observable<BundleCourseList> getCourseListWithBundleId(@FieldMap HashMap<String, String> commonParams);

    /**
     * This call is not form-encoded. The converter writes the JsonObject as the request body.
     * Retrofit uses the Content-Type header argument as that body's media type. The X-VERIFY value
     * must be computed by the caller for each request. The bare path "pay" resolves against the
     * base URL of whichever Retrofit instance creates this interface.
     */
    @POST("pay")
    Observable<InstrumentApiResponse> initiatePhonePePayment(@Header("Content-Type") String requestContentType,
                                                    @Header("X-VERIFY") String xVerifyString,
                                                    @Body JsonObject requestData);
    @FormUrlEncoded
    @POST("SaveCourseScreenVisit")
    Observable<ApiResponse> SaveCourseScreenVisit(@FieldMap HashMap<String,String> commonParams);

    /**
     * A Call sends nothing until execute or enqueue is invoked, and it can run once only; use
     * clone to retry. An HTTP error status arrives as a Response with a null body instead of as an
     * exception.
     */
    @FormUrlEncoded
    @POST("User_EnrolledCategory")
    Call<List<UserEnrolledData>> getUserEnrolledCategory(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("Class_GetAllMyClasses")
    Observable<ArrayList<ClassGroupItem>> getDataAllMyClasses(@FieldMap HashMap<String, String> commonParams);

    /**
     * These two calls and the next two subscription calls share the PaymentResponse model. The SDK
     * flow and the order-based flow below use PaymentResponseModel and PaymentResponse2, so each
     * payment path has its own reply shape.
     */
    @FormUrlEncoded
    @POST("GetPayUBiz_transactiondata")
    Observable<PaymentResponse> getPayUBizTransactionID(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("PayUBizHashForPay")
    Observable<PaymentResponse> getPayUBizData(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("SubscriptionResponseFromPayTmSDK")
    Observable<ApiResponse> subscriptionResponseFromPayTmSDK(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCurrencyTypeAndSymbol")
    Observable<CurrencyInfo> getUserCurrencyTypeAndSymbol(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Subscription_PayUBiz")
    Observable<PaymentResponse> paySubscriptionWithPayUBiz(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Subscription_PayPal")
    Observable<PaymentResponse> paySubscriptionWithPayPal(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Subscription_PayTmSDK")
    Observable<PaymentResponseModel> paytmSdkPayment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Subscription_RazorPay")
    Observable<PaymentResponse2> paySubscriptionWithRazorPay(@FieldMap HashMap<String,String> commonParams);

    /**
     * Wrapping the model in Response changes error handling. The Observable emits the Response for
     * any HTTP status, so the caller must check isSuccessful or the code itself. Only network or
     * parsing failures reach onError.
     */
    @FormUrlEncoded
    @POST("Subscription_PayUBiz_background")
    Observable<Response<EmptyRecord>> updateBackendForPaymentDetails(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("CancelledPaymentByUser")
    Observable<ApiResponse> paymentCancelledByUser(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UserDeviceDetailsByAndroidId")
    Observable<UserProfile2> getLastLoginFromAndroidId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("viewmorepurchaseplans")
    Observable<ViewMorePlansModel> getViewMorePurchasePlans(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetBundleFAQForUser")
    Observable<SubscriptionPaymentData> getBundleFAQForUser(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetTransactionDetailsAfterPayment")
    Observable<PaymentDetails2> getTransactionDetailsAfterPayment(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetConvertionAmount")
    Observable<ArrayList<PriceDetails>> getConvertionAmount(@FieldMap HashMap<String,String> commonParams);

    /**
     * This and the next two methods return Calls, so the caller controls when and on which thread
     * they run. getDataTopClasses reuses the TopClasses path of getTopClasses.
     */
    @FormUrlEncoded
    @POST("Chat_UserGroupList")
    Call<ArrayList<StudyGroup>> getDataChatGroupList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RecomendedFeaturedPeople")
    Call<ArrayList<ChatList>> getDataRecommendedPeople(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("TopClasses")
    Call<ArrayList<Course>> getDataTopClasses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Subscription_RazorPay_Complete")
    Observable<PaymentStatus> razorPayCompletePaymentApi(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UserLevelDetails_V2")
    Observable<UserLevel> getUserLevelDetails(@FieldMap HashMap<String,String> commonParams);

    /**
     * Both paged top-answer calls decode into CommonResponse. Its isLoadMore and showMore booleans
     * read as false whenever a reply omits them.
     */
    @FormUrlEncoded
    @POST("Get_TopAnswersListWith_CatId_page")
    Observable<CommonResponse> getTopAnswersWithPagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Get_TopAnswersListWith_CatSpecific_page")
    Observable<CommonResponse> getTopAnswersWithPaginationCatId(@FieldMap HashMap<String,String> commonParams);

    /**
     * The v1 and v2 search paths return different models, SearchResponse and
     * QuestionSearchResult2. Moving a caller from one to the other also changes the type it must
     * handle.
     */
    @FormUrlEncoded
    @POST("Search_All_updated_v1")
    Observable<SearchResponse> searchAllV1(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_All_updated_v2")
    Observable<QuestionSearchResult2> searchAllV2(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Course_MainSearch")
    Observable<ArrayList<Course>> searchCourse(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Test")
    Observable<ArrayList<Test>> searchTest(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_SubCourse_And_Content")
    Observable<Object> searchSubCourseAndContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Content_QuestionPage")
    Observable<ArrayList<Content>> searchContentQuestion(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Content")
    Observable<ArrayList<Content>> searchContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("User_WeakTopicAndTests_Pagination_v1")
    Observable<WeakTopics> getWeakTopic_Test(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Enroll_CategoryCourses")
    Observable<ApiResponse> enrollCategoryCourses(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetSharedPreference")
    Observable<PreferenceList> getSharedPreferences(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UpdateAndroidAdvertiserId")
    Observable<ApiResponse> updateAdvertiserId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("related_ContentData_QuestionPage")
    Observable<QuestionPageContentDataResponse> relatedContentDataQuestionPage(@FieldMap HashMap<String,String> commonParams);

    /**
     * This analytics call and the static-content, streak-analysis and profile-count calls below
     * return Calls instead of Observables. Because execute blocks, running one synchronously on
     * the Android main thread raises NetworkOnMainThreadException.
     */
    @FormUrlEncoded
    @POST("GetUserAnalyticsCounts")
    Call<UserAnalyticsCounts> getUserAnalyticCount(@FieldMap HashMap<String,String> analysisParams);

    @FormUrlEncoded
    @POST("Testing_UnreadVideoWithCourseId")
    Observable<CommonResponse> getCourseAllVideos(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Get_UserStaticContent_CatId")
    Call<FeedPage> getUserStaticContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UserProfile_Analysis_v1")
    Call<AnalysisNewWithStreakData> getAnalysisWithStreakTime(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Testing_UnreadContentWithCourseId")
    Observable<CommonResponse> getCourseAllDoc(@FieldMap HashMap<String,String> commonParams);
    @FormUrlEncoded
    @POST("GetOtherProfileBasicCounts")
    Call<ProfileBasicCounts> getOtherProfileBasicCounts(@FieldMap HashMap<String,String> commonParams);
}
