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

import io.reactivex.rxjava3.core.n;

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

/**
 * Kept through code shrinking because Retrofit reads these annotated methods by reflection to
 * build request proxies. Renamed or stripped methods and annotations would fail only at runtime.
 */
@Keep
public interface ApiInterfaceWithRxJava {
    @FormUrlEncoded
    @POST("SignIn")
    n<UserProfile2> signIn(@FieldMap HashMap<String,String> signInRequest);

    @FormUrlEncoded
    @POST("LoginWithPhone_OTP")
    n<UserProfile2> loginWithPhone(@FieldMap HashMap<String,String> loginRequest);

    @FormUrlEncoded
    @POST("SocialLogin")
    n<UserProfile2> socialLogin(@FieldMap HashMap<String,String> loginRequest);

    @FormUrlEncoded
    @POST("ValidateOTP")
    n<ApiResponse> validateOTP(@FieldMap HashMap<String,String> request);

    @FormUrlEncoded
    @POST("GenerateCode")
    n<ApiResponse> generateCode(@FieldMap HashMap<String,String> request);

    @FormUrlEncoded
    @POST("GenerateOTP_Login")
    n<ApiResponse> generateOTPForLogin(@FieldMap HashMap<String,String> request);

    @FormUrlEncoded
    @POST("TopClasses")
    n<List<Course>> getTopClasses(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("TopEducators")
    n<List<Educator>> getTopEducators(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCategoriesCoursesList")
    n<ArrayList<ChildCategoryItem>> getCategoriesCoursesListPertner(@FieldMap HashMap<String,String> commonParams);

    /**
     * The same path as the next method with a different result type. The call site picks the model
     * it wants to parse, so both types must stay compatible with that endpoint's JSON.
     */
    @FormUrlEncoded
    @POST("GetCategoriesCoursesList_Pagination")
    n<CourseListResponse> getCategoriesCoursesList_Pagination(@FieldMap HashMap<String,String> commonParams);

    /**
     * Shares its endpoint with getCategoriesCoursesList_Pagination and parses the body as
     * CourseCatalog instead.
     */
    @FormUrlEncoded
    @POST("GetCategoriesCoursesList_Pagination")
    n<CourseCatalog> getCategoriesCoursesListInfinity_Pagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ExploreScreenCategories")
    n<CategoryResponse> getExploreScreenCategories(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ExploreCourseSubCategories")
    n<CourseCatalog> getExploreCourseSubcategoryCourseList(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ExploreCourseSubCategories_Pagination")
    n<CourseCatalog> getExploreCourseSubcategoryCourseList_Pagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCategoriesPartnerCoursesList_Pagination")
    n<ArrayList<Course>> getPartnerCoursesList(@FieldMap HashMap<String, String> commonParams);

    /**
     * This endpoint is also declared by getPartnerCoursesList2 with a CourseCatalog result. A
     * change to the server payload affects both.
     */
    @FormUrlEncoded
    @POST("GetCategoriesPartnerCoursesList_Pagination_v1")
    n<CourseListResponse> getRecommendedPartnerCoursesList(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetCategoriesPartnerCoursesList_Pagination_v1")
    n<CourseCatalog> getPartnerCoursesList2(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("get_location_from_IP")
    n<CommonResponse> getLocationFromIp(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_People")
    n<ArrayList<ContentItem2>> searchPeople(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_SubCourse")
    n<ArrayList<SubCourseItem>> searchSubCourse(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("getUserViewedDetails")
    n<CommonResponse> getStudyContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("getUserViewedDetails_search")
    n<QuizItem> getStudySearhResult(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCourseNextContent")
    n<ArrayList<ContentPageList>> getUpNextContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ContentViewed")
    n<CommonResponse> getViewedContent(@FieldMap HashMap<String,String> commonParams);

    /**
     * Declared as Object, so Gson hands back generic maps and lists and the caller must interpret
     * the structure itself.
     */
    @FormUrlEncoded
    @POST("ContentViewed_Pagination")
    n<Object> getViewedContent_Pagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ContentRated")
    n<CommonResponse> getRatedContent(@FieldMap HashMap<String,String> commonParams);

    /**
     * getDataBuyTogethrContent posts to the same path with the same types. Either can be used, but
     * both must be kept in step.
     */
    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    n<BundleDetails> getBuyTogethrContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    n<BundleDetails> getDataBuyTogethrContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCatCoursesForUser")
    n<CatCourses> getCatCoursesForUser(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("TestAttempted")
    n<CommonResponse> getAttemptedTest(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Test_GetAllQuestionsList")
    n<QuestionList> getAttemptedTestFiltersQuestions(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Test_GetAttemptedQuizListId")
    n<ItemListResponse> getAttemptedTestFilters(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("StudyPackages")
    n<ArrayList<StudyPackage>> getStudyPackages(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetStreakUserData_LeaderboardWithBadges")
    n<DocCountsResponse> getLearningStatsNew(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetStreakUserData")
    n<ArrayList<StreakDay>> getStreakDataForDates(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Test_AllResult")
    n<ArrayList<Test>> getAttemptedTests(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("DynamicTest_Show")
    n<BooleanResponse> showDynamicTest(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("Testing_UnAttemptedTestWithCourseIdWithObject")
    n<BundleTests> getUnAttemptedTestWithCourseId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("ResetUserTestWithOutSaving")
    n<CommonResponse> apiToSubmitTestWithoutSaving(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Tests_Question_Easy_Medium_Hard")
    n<CommonResponse> geQuestionCountForTestId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Course_Chapters_Question_Easy_Medium_Hard")
    n<CommonResponse> geQuestionCountForChapter(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("coursesListForStatsFilter")
    n<AttemptedCourseList> getCourseListOfAttemptedTest(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetForumQuestionWithCourseIds")
    n<DiscussionResponse> getDiscuss(@FieldMap HashMap<String, String> commonParams);

    /**
     * Object result: the response shape is left to the caller to unpack.
     */
    @FormUrlEncoded
    @POST("ForumListWithCourseId")
    n<Object> getDiscussChapter(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("SimilarQuestions")
    n<ArrayList<ForumPost>> getSimilarQuestions(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetInternationalCountries")
    n<ArrayList<Country>> getInternationalCountries(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetAppContentHighlightData_Content")
    n<Highlight> getAppContentHighlightData_Content(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("SaveAppContentHighlightData")
    n<CommonResponse> saveAppContentHighlightData(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("CourseListWithBundleId")
    n<BundleCourseList> getCourseListWithBundleId(@FieldMap HashMap<String, String> commonParams);

    /**
     * The only call here with a JSON body instead of form fields. Content-Type and X-VERIFY are
     * passed per call, so the caller computes the verification header for exactly this body.
     * Changing the body after computing it makes the two disagree.
     */
    @POST("pay")
    n<InstrumentApiResponse> initiatePhonePePayment(@Header("Content-Type") String requestContentType,
                                                    @Header("X-VERIFY") String xVerifyString,
                                                    @Body JsonObject requestData);
    @FormUrlEncoded
    @POST("SaveCourseScreenVisit")
    n<ApiResponse> SaveCourseScreenVisit(@FieldMap HashMap<String,String> commonParams);

    /**
     * Returns a Retrofit Call rather than n, so the caller must enqueue or execute it itself and
     * handle cancellation.
     */
    @FormUrlEncoded
    @POST("User_EnrolledCategory")
    Call<List<UserEnrolledData>> getUserEnrolledCategory(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("Class_GetAllMyClasses")
    n<ArrayList<ClassGroupItem>> getDataAllMyClasses(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("GetPayUBiz_transactiondata")
    n<PaymentResponse> getPayUBizTransactionID(@FieldMap HashMap<String, String> commonParams);

    @FormUrlEncoded
    @POST("PayUBizHashForPay")
    n<PaymentResponse> getPayUBizData(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("SubscriptionResponseFromPayTmSDK")
    n<ApiResponse> subscriptionResponseFromPayTmSDK(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetCurrencyTypeAndSymbol")
    n<CurrencyInfo> getUserCurrencyTypeAndSymbol(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Subscription_PayUBiz")
    n<PaymentResponse> paySubscriptionWithPayUBiz(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Subscription_PayPal")
    n<PaymentResponse> paySubscriptionWithPayPal(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Subscription_PayTmSDK")
    n<PaymentResponseModel> paytmSdkPayment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Subscription_RazorPay")
    n<PaymentResponse2> paySubscriptionWithRazorPay(@FieldMap HashMap<String,String> commonParams);

    /**
     * Wrapped in Response so the caller can read the HTTP status and headers even when the body is
     * empty.
     */
    @FormUrlEncoded
    @POST("Subscription_PayUBiz_background")
    n<Response<EmptyRecord>> updateBackendForPaymentDetails(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("CancelledPaymentByUser")
    n<ApiResponse> paymentCancelledByUser(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UserDeviceDetailsByAndroidId")
    n<UserProfile2> getLastLoginFromAndroidId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("viewmorepurchaseplans")
    n<ViewMorePlansModel> getViewMorePurchasePlans(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetBundleFAQForUser")
    n<SubscriptionPaymentData> getBundleFAQForUser(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetTransactionDetailsAfterPayment")
    n<PaymentDetails2> getTransactionDetailsAfterPayment(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetConvertionAmount")
    n<ArrayList<PriceDetails>> getConvertionAmount(@FieldMap HashMap<String,String> commonParams);

    /**
     * Call-based, like the next two methods, and not n.
     */
    @FormUrlEncoded
    @POST("Chat_UserGroupList")
    Call<ArrayList<StudyGroup>> getDataChatGroupList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RecomendedFeaturedPeople")
    Call<ArrayList<ChatList>> getDataRecommendedPeople(@FieldMap HashMap<String, String> params);

    /**
     * Same path as getTopClasses but returns a Call with an ArrayList result, for callers not
     * using the reactive form.
     */
    @FormUrlEncoded
    @POST("TopClasses")
    Call<ArrayList<Course>> getDataTopClasses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Subscription_RazorPay_Complete")
    n<PaymentStatus> razorPayCompletePaymentApi(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UserLevelDetails_V2")
    n<UserLevel> getUserLevelDetails(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Get_TopAnswersListWith_CatId_page")
    n<CommonResponse> getTopAnswersWithPagination(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Get_TopAnswersListWith_CatSpecific_page")
    n<CommonResponse> getTopAnswersWithPaginationCatId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_All_updated_v1")
    n<SearchResponse> searchAllV1(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_All_updated_v2")
    n<QuestionSearchResult2> searchAllV2(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Course_MainSearch")
    n<ArrayList<Course>> searchCourse(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Test")
    n<ArrayList<Test>> searchTest(@FieldMap HashMap<String,String> commonParams);

    /**
     * Object result: mixed sub-course and content items, parsed by the caller.
     */
    @FormUrlEncoded
    @POST("Search_SubCourse_And_Content")
    n<Object> searchSubCourseAndContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Content_QuestionPage")
    n<ArrayList<Content>> searchContentQuestion(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Search_Content")
    n<ArrayList<Content>> searchContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("User_WeakTopicAndTests_Pagination_v1")
    n<WeakTopics> getWeakTopic_Test(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Enroll_CategoryCourses")
    n<ApiResponse> enrollCategoryCourses(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetSharedPreference")
    n<PreferenceList> getSharedPreferences(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UpdateAndroidAdvertiserId")
    n<ApiResponse> updateAdvertiserId(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("related_ContentData_QuestionPage")
    n<QuestionPageContentDataResponse> relatedContentDataQuestionPage(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("GetUserAnalyticsCounts")
    Call<UserAnalyticsCounts> getUserAnalyticCount(@FieldMap HashMap<String,String> analysisParams);

    @FormUrlEncoded
    @POST("Testing_UnreadVideoWithCourseId")
    n<CommonResponse> getCourseAllVideos(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("Get_UserStaticContent_CatId")
    Call<FeedPage> getUserStaticContent(@FieldMap HashMap<String,String> commonParams);

    @FormUrlEncoded
    @POST("UserProfile_Analysis_v1")
    Call<AnalysisNewWithStreakData> getAnalysisWithStreakTime(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Testing_UnreadContentWithCourseId")
    n<CommonResponse> getCourseAllDoc(@FieldMap HashMap<String,String> commonParams);
    @FormUrlEncoded
    @POST("GetOtherProfileBasicCounts")
    Call<ProfileBasicCounts> getOtherProfileBasicCounts(@FieldMap HashMap<String,String> commonParams);
}
