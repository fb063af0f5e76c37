/*
 * Declares, for Retrofit, one form-encoded POST per server action together with the type its JSON
 * reply is converted into. Retrofit builds each request when the method is called: the relative
 * path comes from @POST, and the body is a set of name=value pairs taken from the map. Nothing is
 * sent until the returned Call is executed or enqueued, or the Observable is subscribed. A non-2xx
 * reply leaves the Call's body null, and ErrorUtils.parseError turns its error body into an
 * APIError. Several methods post to the same path and differ only in the type the reply is parsed
 * into.
 */
package com.valmerix.retrofit2;

import androidx.annotation.Keep;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ApiResult;
import com.valmerix.datamodels.AppUpdateResponse;
import com.valmerix.datamodels.BlockUserResult;
import com.valmerix.datamodels.BundleDetails;
import com.valmerix.datamodels.BundlePaymentInfo;
import com.valmerix.datamodels.BundleTests;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.datamodels.CategoryItem2;
import com.valmerix.datamodels.ChatContact;
import com.valmerix.datamodels.ChatList;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.datamodels.ClassInfo;
import com.valmerix.datamodels.ClassInfoResponse;
import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.datamodels.ClassTestModel;
import com.valmerix.datamodels.CommonCounts;
import com.valmerix.datamodels.CommonTest;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.CouponModel;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseSearchItem;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.Educator;
import com.valmerix.datamodels.FaqCategory;
import com.valmerix.datamodels.FeedItem;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.datamodels.SearchSuggestion;
import com.valmerix.datamodels.ForumAnswerData;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.Highlight;
import com.valmerix.datamodels.LeaderboardEntry;
import com.valmerix.datamodels.NotificationItem;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.datamodels.PackageDetails;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.PaymentLinkResponse;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.datamodels.PaymentResponseModel;
import com.valmerix.datamodels.PaymentStatus;
import com.valmerix.datamodels.PreferenceList;
import com.valmerix.datamodels.PriceDetails;
import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.datamodels.ProfileCountsModel;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.QuestionTypeCount;
import com.valmerix.datamodels.QuizResultStats;
import com.valmerix.datamodels.RadioOption;
import com.valmerix.datamodels.SavedItem;
import com.valmerix.datamodels.ScheduleCallDataModel;
import com.valmerix.datamodels.ScheduleCallResponse;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.SliderData;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.datamodels.StatusResponse;
import com.valmerix.datamodels.StudyGroup;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.datamodels.SubCourseItem;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TeacherContentResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.TestComparison;
import com.valmerix.datamodels.TestSession;
import com.valmerix.datamodels.UploadResponseModel;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.UserCouponResponse;
import com.valmerix.datamodels.TopDynamicTestResponse;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.datamodels.UserListResponse;
import com.valmerix.datamodels.StreakDay;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;
import com.valmerix.model.ExamSearchModel;
import com.valmerix.util.OfflineNotificationObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The service's form endpoints. Each path is the method name on the service and the body is the
 * caller's CommonParams map. Most calls are enqueued or executed by the caller; the few that
 * callers subscribe to return Observable, like their twins in ApiInterfaceWithRxJava.
 */
@Keep
public interface NewApiInterface {
    /**
     * Retrofit counts any 2xx status as success, so an action the server refuses inside a 2xx
     * reply shows up only in the ApiResponse fields, not in isSuccessful().
     */
    @FormUrlEncoded
    @POST("Chat_AcceptIndividualUserForChat")
    Call<ApiResponse> acceptRequest(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_AddAdmin")
    Call<ApiResponse> addAsAdmin(@FieldMap HashMap<String, String> params);

    /**
     * Retrofit URL-encodes each field value, so a password containing &, = or spaces reaches the
     * server intact. A null map, a null key or a null value makes Retrofit throw
     * IllegalArgumentException while it builds the request.
     */
    @FormUrlEncoded
    @POST("Add_Password")
    Call<ApiResponse> addPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("AddToUsersSavedList")
    Call<ApiResponse> addToSavedList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("ApplyForCourseCreation")
    Call<ApiResponse> applyForCourseCreation(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into BundlePaymentInfo rather than a status wrapper, so applying a
     * referral gives the caller payment details for the bundle.
     */
    @FormUrlEncoded
    @POST("ApplyReferral")
    Call<BundlePaymentInfo> applyReferral(@FieldMap HashMap<String, String> params);

    /**
     * Compare getUserSpecificCouponCode further down, whose reply is a plain ApiResponse; applying
     * a code is parsed into UserCouponResponse instead.
     */
    @FormUrlEncoded
    @POST("ApplyUserSpecificCouponCode")
    Call<UserCouponResponse> applyUserSpecificCouponCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_BlockIndividualUserForChat")
    Call<ApiResponse> blockUser(@FieldMap HashMap<String, String> params);

    /**
     * Form fields travel in the request body, not in the URL, so they do not appear in the request
     * line.
     */
    @FormUrlEncoded
    @POST("ChangePassword")
    Call<ApiResponse> changePassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_RequestIndividualUserForChat")
    Call<ApiResponse> chatRequest(@FieldMap HashMap<String, String> params);

    /**
     * Each Call can run only once; a retry has to use clone() or call this method again.
     */
    @FormUrlEncoded
    @POST("CheckAppUpdates")
    Call<AppUpdateResponse> checkAppUpdates(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into SliderData, so only the keys that class maps are kept.
     */
    @FormUrlEncoded
    @POST("CheckDeviceUseAllowed")
    Call<SliderData> checkDeviceUseAllowed(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("CheckOneTimeAttempt")
    Call<OneTimeAttemptResponse> checkForOneTimeAttempt(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into ClassGroupResponse, unlike the Class_ delete, join, leave, rename,
     * remove and unblock calls below, which all parse into ApiResponse.
     */
    @FormUrlEncoded
    @POST("Class_CreateClass")
    Call<ClassGroupResponse> createClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("CreateDirectPaymentLink")
    Call<PaymentLinkResponse> createDirectPaymentLink(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("CreateWebUrl")
    Call<ApiResponse> createWebUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_RemoveOldMessage")
    Call<ApiResponse> deleteChat(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_DeleteClass")
    Call<ApiResponse> deleteClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_DeletePost")
    Call<ApiResponse> deleteForumPost(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_EditDetails")
    Call<ApiResponse> editForumDetails(@FieldMap HashMap<String, String> params);

    /**
     * The reply must be a JSON array. If the server sends an object in its place, Gson throws
     * during conversion, and Retrofit passes that to onFailure rather than onResponse.
     */
    @FormUrlEncoded
    @POST("GetForumPostDetails")
    Call<ArrayList<ForumPost>> getForumPostDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_DiscussContent")
    Call<ApiResponse> discussContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_DiscussQuestion")
    Call<ApiResponse> discussQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Enroll_CategoryCourses")
    Call<ApiResponse> enrollCategoryCourses(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into StatusResponse, while the nearby enrollCategoryCourses and
     * enrollMultipleCourses parse into ApiResponse.
     */
    @FormUrlEncoded
    @POST("Course_Enroll")
    Call<StatusResponse> enrollCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("EnrollMultipleCourses")
    Call<ApiResponse> enrollMultipleCourses(@FieldMap HashMap<String, String> params);

    /**
     * The reply is converted to a String by the first converter on the Retrofit instance that
     * accepts that type, so the caller gets the answer as text.
     */
    @FormUrlEncoded
    @POST("FollowUnFollow")
    Call<String> followUnFollow(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetAllCategoriesHierarchy")
    Call<ArrayList<Category>> getAllCategoriesHierarchy(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into the same CourseDetailsObject as getCourseDetailsLogout, which posts
     * to Course_AllDetails_Logout instead.
     */
    @FormUrlEncoded
    @POST("Course_AllDetails_Testing")
    Call<CourseDetailsObject> getAllCourseDetails(@FieldMap HashMap<String, String> params);

    /**
     * The reply is a TestSession, the same type returned by getMarkedForReviewQuestionPerQuiz,
     * getAllQuestionsList and getDynamicTest.
     */
    @FormUrlEncoded
    @POST("Test_MarkedForReview")
    Call<TestSession> getAllMarkedForReviewQuestions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UserProfile_Analysis")
    Call<ArrayList<UserAnalysisItem>> getAnalysis(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_AttemptedTest")
    Call<ArrayList<Test>> getAttemptedTests(@FieldMap HashMap<String, String> params);

    /**
     * The path starts with a lower-case letter, and Retrofit sends it exactly as written, so its
     * case has to match the server.
     */
    @FormUrlEncoded
    @POST("getAvailableCouponsDetails")
    Call<ArrayList<CouponModel>> getAvailableCoupons(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_GroupList")
    Call<ArrayList<StudyGroup>> getChatGroupList(@FieldMap HashMap<String, String> params);

    /**
     * The chat history is parsed into a BlockUserResult object rather than a list, so the JSON top
     * level must be an object.
     */
    @FormUrlEncoded
    @POST("Chat_GetChatHistory")
    Call<BlockUserResult> getChatHistory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_PeopleList")
    Call<ArrayList<ChatContact>> getChatPeopleList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_CommonTest")
    Call<ArrayList<ClassTestModel>> getClassCommonTest(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_GetClassDetail")
    Call<ClassDetails> getClassDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_GroupChat_History")
    Call<ArrayList<FeedItem>> getClassGroupChatHistory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_GetInvitationLink")
    Call<ApiResult> getClassGroupInvitationLink(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_GetClassUsers")
    Call<ClassInfo> getClassGroupUsers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_GetClassInfoByToken")
    Call<ClassInfoResponse> getClassInfoByToken(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_QuestionsAnswered")
    Call<ArrayList<ForumPost>> getClassQuestionsAnswered(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_QuestionsAsked")
    Call<ArrayList<ForumPost>> getClassQuestionsAsked(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_Recent_ViewedContent")
    Call<ArrayList<Content>> getClassRecentlyViewedContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_GetTestDetails")
    Call<ClassTestDetails> getClassTestDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_TestList")
    Call<ArrayList<RadioOption>> getClassTestList(@FieldMap HashMap<String, String> params);

    /**
     * The reply is a plain list of strings, with no model class around its elements.
     */
    @FormUrlEncoded
    @POST("Comparison_Common_CategoriesOfInterest")
    Call<ArrayList<String>> getCommonCategoriesOfInterest(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Comparison_UsersCountComparison")
    Call<CommonCounts> getCommonCounts(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Comparison_GetMyCommonTestWithUser")
    Call<ArrayList<CommonTest>> getCommonTests(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetConvertionAmountv1")
    Call<PriceDetails> getConvertionAmount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Course_AllDetails_Logout")
    Call<CourseDetailsObject> getCourseDetailsLogout(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetCourseNextContent")
    Call<ArrayList<ContentPageList>> getCourseNextPreviousContent(@FieldMap HashMap<String, String> params);

    /**
     * A path written without a leading slash is resolved against the Retrofit base URL, so that
     * base URL has to end in "/" or its last segment is replaced.
     */
    @FormUrlEncoded
    @POST("Course_stats")
    Call<CourseStats> getCourseStats(@FieldMap HashMap<String, String> params);

    /**
     * This call and getCategoriesCoursesList below both parse into a list of Course, as do
     * getDataTopClasses, getTopClasses and searchCourse.
     */
    @FormUrlEncoded
    @POST("Testing_CourseHasTest")
    Call<ArrayList<Course>> getCoursesWithTests(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetCategoriesCoursesList")
    Call<ArrayList<Course>> getCategoriesCoursesList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Get_Difficult_QuestionsListWith_CatId")
    Call<ArrayList<FeedItem2>> getDifficultQuestions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetSubCategoriesListDivided")
    Call<ArrayList<CategoryGroup>> getDividedSubCategoriesList(@FieldMap HashMap<String, String> params);

    /**
     * The elements share the FeedItem2 type with the difficult, recent and recent-answered
     * question lists, while getUsersSavedList reads SavedItem elements instead.
     */
    @FormUrlEncoded
    @POST("SavedList_ContentOnly")
    Call<ArrayList<FeedItem2>> getDocAndVideoSavedContent(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into CourseDictionary, which is an object and not a list, so the JSON
     * top level must be an object.
     */
    @FormUrlEncoded
    @POST("Course_Enrolled")
    Call<CourseDictionary> getEnrolledCourses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetExamWithText_search")
    Call<ArrayList<ExamSearchModel>> getExamSearch(@FieldMap HashMap<String, String> params);

    /**
     * getFaqCategories and getFaqData post to different paths but both parse into a list of
     * FaqCategory.
     */
    @FormUrlEncoded
    @POST("Faq_Categories")
    Call<ArrayList<FaqCategory>> getFaqCategories(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Faq_Data")
    Call<ArrayList<FaqCategory>> getFaqData(@FieldMap HashMap<String, String> params);

    /**
     * Followers here and followings below both arrive as lists of ContentItem2.
     */
    @FormUrlEncoded
    @POST("GetFollowers")
    Call<ArrayList<ContentItem2>> getFollowers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetFollowings")
    Call<ArrayList<ContentItem2>> getFollowing(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_GetReplies")
    Call<ArrayList<ForumPost>> getForumReplies(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetMainCategoriesList")
    Call<ArrayList<Category>> getMainCategories(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_MarkedForReview_Quiz")
    Call<TestSession> getMarkedForReviewQuestionPerQuiz(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_MarkedForReview_TestList")
    Call<ArrayList<Test>> getMarkedForReviewTestList(@FieldMap HashMap<String, String> params);

    /**
     * The body must be a bare JSON number, which Gson reads into an Integer. A JSON null gives a
     * null Integer, and unboxing that throws.
     */
    @FormUrlEncoded
    @POST("GetNotificationCount")
    Call<Integer> getNotificationCount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetAllMyNotification")
    Call<ArrayList<NotificationItem>> getNotifications(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetNotification_offline_v2")
    Call<OfflineNotificationObject> getOfflineNotifications(@FieldMap HashMap<String, String> params);

    /**
     * This call and getRecommendations both parse into SearchResult; only the path differs.
     */
    @FormUrlEncoded
    @POST("Recommendations_Old")
    Call<SearchResult> getOldRecommendations(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into ProfileBasicCounts, while getTeacherProfileBasicCounts parses into
     * ProfileCountsModel, so the two replies are not interchangeable.
     */
    @FormUrlEncoded
    @POST("GetOtherProfileBasicCounts")
    Call<ProfileBasicCounts> getOtherProfileBasicCounts(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetBundleDetails")
    Call<PackageDetails> getPackageDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetSubCourseQuestionsCount")
    Call<QuestionTypeCount> getQuestionTypeCount(@FieldMap HashMap<String, String> params);

    /**
     * The dynamic stats, the practice stats and getTestResult all parse into QuizResultStats.
     */
    @FormUrlEncoded
    @POST("quizResultDynamicStats")
    Call<QuizResultStats> getQuizResultDynamicStats(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("quizResultPracticeStats")
    Call<QuizResultStats> getQuizResultPracticeStats(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RatedDocs")
    Call<ArrayList<Content>> getRatedContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Get_Recent_AnsweredQuestionsListWith_CatId")
    Call<ArrayList<FeedItem2>> getRecentAnsweredQuestions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Get_Recent_UnAnsweredQuestionsListWith_CatId")
    Call<ArrayList<FeedItem2>> getRecentQuestions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Recommendations")
    Call<SearchResult> getRecommendations(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RecomendedPeople")
    Call<ArrayList<ChatList>> getRecommendedPeople(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetScheduleCallData")
    Call<ScheduleCallDataModel> getScheduleCallData(@FieldMap HashMap<String, String> params);

    /**
     * getSearchSuggestions posts to this same Search_Course_AutoComplete path. The two differ only
     * in the element type Gson builds: CourseSearchItem here and SearchSuggestion there.
     */
    @FormUrlEncoded
    @POST("Search_Course_AutoComplete")
    Call<ArrayList<CourseSearchItem>> getSearchInCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Search_Course_AutoComplete")
    Call<ArrayList<SearchSuggestion>> getSearchSuggestions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetTopSearchQueries")
    Call<ArrayList<String>> getTopSearchQueries(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed as ForumPost, like the forum replies, the class questions asked and
     * answered, and the post-details lists.
     */
    @FormUrlEncoded
    @POST("SimilarQuestions")
    Call<ArrayList<ForumPost>> getSimilarQuestions(@FieldMap HashMap<String, String> params);

    /**
     * Returns one Question, while getSolutions returns the whole list from Test_Solutions.
     */
    @FormUrlEncoded
    @POST("Test_Solutions_PerQuestion")
    Call<Question> getSolutionPerQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SubCoursesListWithCourseId")
    Call<ArrayList<SubCourseItem>> getSubCoursesListWithCourseId(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetSubscriptionDetails")
    Call<SubscriptionPaymentData> getSubscriptionDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Course_Created_Teacher")
    Call<TeacherContentResponse> getTeacherCreatedCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetOtherProfileBasicCounts_Teacher")
    Call<ProfileCountsModel> getTeacherProfileBasicCounts(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_EnrolledTest")
    Call<ArrayList<Test>> getTestFromEnrolledCourses(@FieldMap HashMap<String, String> params);

    /**
     * endQuiz below posts to this same getTestResult path but reads the reply as ApiResponse.
     * Choosing between the two methods changes only how the reply is parsed; what is sent depends
     * only on the map.
     */
    @FormUrlEncoded
    @POST("getTestResult")
    Call<QuizResultStats> getTestResult(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getTestResult")
    Call<ApiResponse> endQuiz(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_GetAllQuestionsList")
    Call<TestSession> getAllQuestionsList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_Dynamic_Course")
    Call<TestSession> getDynamicTest(@FieldMap HashMap<String, String> params);

    /**
     * Answers are saved through Test_SaveAnswer, while markForReview posts to its own
     * Test_OneTime_ path.
     */
    @FormUrlEncoded
    @POST("Test_SaveAnswer")
    Call<ApiResponse> saveAnswer(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_Solutions")
    Call<ArrayList<Question>> getSolutions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_TopScorers")
    Call<TestComparison> getTestTopScorers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("DynamicTest_TopTestAndCourseData")
    Call<TopDynamicTestResponse> getTopDynamicTestAndCourseData(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetTransactionDetailsAfterPayment")
    Call<PaymentDetails2> getTransactionDetailsAfterPayment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UploadedDocs")
    Call<ArrayList<Content>> getUploadedContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetUserAnalyticsCounts")
    Call<UserAnalyticsCounts> getUserAnalyticsCounts(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetUserCategoryList")
    Call<ArrayList<Category>> getUserCategoryList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("DynamicTest_UserCount")
    Call<UserDynamicTestCountResponse> getUserDynamicTestCount(@FieldMap HashMap<String, String> params);

    /**
     * getUserInfo, signUp, tokenLogin and updateProfile all parse their reply into UserProfile2.
     */
    @FormUrlEncoded
    @POST("GetUserInfo")
    Call<UserProfile2> getUserInfo(@FieldMap HashMap<String, String> params);

    /**
     * This call and getUserTimeline both parse into FeedPage. Because the map is the only input,
     * any page parameter has to travel in the map.
     */
    @FormUrlEncoded
    @POST("UserProfile_TimeLine_Pagination")
    Call<FeedPage> getUserProfileTimelineForum(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetUserSpecificCouponCode")
    Call<ApiResponse> getUserSpecificCouponCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("GetUsersSavedList")
    Call<ArrayList<SavedItem>> getUsersSavedList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UserProfile_TimeLine")
    Call<FeedPage> getUserTimeline(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("YouTubeVideoTitle")
    Call<ApiResponse> getYouTubeVideoTitle(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_JoinClass")
    Call<ApiResponse> joinClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_LeaveClass")
    Call<ApiResponse> leaveClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_OneTime_SaveQuestionsAnswerMarkForReview")
    Call<ApiResponse> markForReview(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("ReadNotification")
    Call<ApiResponse> markNotificationRead(@FieldMap HashMap<String, String> params);

    /**
     * The reply type is fully qualified because the simple name PaymentResponse already refers to
     * the class imported from com.valmerix.datamodels, which the RazorPay call below uses; the two
     * are different classes.
     */
    @FormUrlEncoded
    @POST("Subscription_PayPal")
    Call<com.valmerix.datamodels.payment.PaymentResponse> paySubscriptionWithPayPal(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Subscription_PayUBiz")
    Call<com.valmerix.datamodels.payment.PaymentResponse> paySubscriptionWithPayUBiz(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Subscription_RazorPay")
    Call<PaymentResponse> paySubscriptionWithRazorPay(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into PaymentResponseModel, while subscriptionResponseFromPayTmSDK
     * further down posts to its own path and reads ApiResponse.
     */
    @FormUrlEncoded
    @POST("Subscription_PayTmSDK")
    Call<PaymentResponseModel> paytmSdkPayment(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into PaymentStatus, a different class from the PaymentResponse returned
     * by paySubscriptionWithRazorPay.
     */
    @FormUrlEncoded
    @POST("Subscription_RazorPay_Complete")
    Call<PaymentStatus> razorPayCompletePaymentApi(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_ReadMyChatMessages")
    Call<ApiResponse> readChatMessages(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RemoveAccount")
    Call<ApiResponse> removeAccount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RemoveEnrolledCategoryCourse")
    Call<ApiResponse> removeEnrolledCategoryCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RemovePurchaseCourse")
    Call<ApiResponse> removeEnrolledCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("RemoveFromUsersSavedList")
    Call<ApiResponse> removeFromSavedList(@FieldMap HashMap<String, String> params);

    /**
     * As with followUnFollow, the reply is taken as a String.
     */
    @FormUrlEncoded
    @POST("RemoveMyFollower")
    Call<String> RemoveMyFollower(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_RemoveUserFromClass")
    Call<ApiResponse> removeUsersFromClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_SaveErrorReports")
    Call<ApiResponse> reportForumPost(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_ReportQuestion")
    Call<ApiResponse> reportQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveReportUser")
    Call<ApiResponse> reportUser(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_SaveClassMessage")
    Call<ApiResponse> saveClassMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveCourseScreenVisit")
    Call<ApiResponse> saveCourseScreenVisit(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_SaveDemand")
    Call<ApiResponse> saveDemand(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into UserListResponse, not ApiResponse.
     */
    @FormUrlEncoded
    @POST("SaveFacebookContacts")
    Call<UserListResponse> saveFacebookContacts(@FieldMap HashMap<String, String> params);

    /**
     * askForumQuestion below posts to this same SaveForumPost path and parses ForumAnswerData
     * instead of ApiResponse.
     */
    @FormUrlEncoded
    @POST("SaveForumPost")
    Call<ApiResponse> saveForumPost(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveForumPost")
    Call<ForumAnswerData> askForumQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_SavePostReply")
    Call<ApiResponse> saveForumPostReply(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_SaveUpvote")
    Call<ApiResponse> saveUpvote(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_SaveMessage")
    Call<ApiResponse> saveMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveNotificationClick")
    Call<ApiResponse> saveNotificationClick(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveNotificationSent_Offline")
    Call<ApiResponse> saveNotificationSent_Offline(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveSubscriptioPageEvent")
    Call<ApiResponse> saveSubscriptionPageEvents(@FieldMap HashMap<String, String> params);

    /**
     * ResponseBody is passed through without any converter, and whoever consumes it must close it
     * so the underlying connection is released.
     */
    @FormUrlEncoded
    @POST("Content_SaveTimeSpent")
    Call<ResponseBody> saveTimeSpentContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SaveUserData_FirstAppCall")
    Call<ApiResponse> saveUserDataFirstCall(@FieldMap HashMap<String, String> params);

    /**
     * Confirming a call parses into ScheduleCallResponse, while getScheduleCallData reads a
     * ScheduleCallDataModel.
     */
    @FormUrlEncoded
    @POST("ScheduleCall_confirm")
    Call<ScheduleCallResponse> scheduleCallApi(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Search_Content")
    Call<ArrayList<Content>> searchContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("AddFeedback")
    Call<ApiResponse> sendFeedback(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SignOut")
    Call<ApiResponse> signOut(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Signup")
    Call<UserProfile2> signUp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Test_StartQuiz")
    Call<StartQuiz> startQuiz(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("FacingProblemDuringPayment")
    Call<ApiResponse> submitProblemDuringPayment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("TokenLogin")
    Call<UserProfile2> tokenLogin(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_UnblockUserFromClass")
    Call<ApiResponse> unblockClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Chat_UnBlockIndividualUserForChat")
    Call<ApiResponse> unblockUser(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Class_UpdateClassName")
    Call<ApiResponse> updateClassName(@FieldMap HashMap<String, String> params);

    /**
     * The reply is a bare number parsed into Integer, unlike updateCourseRating and
     * updateTestRating, which parse into ApiResponse.
     */
    @FormUrlEncoded
    @POST("UpdateContentRating")
    Call<Integer> updateContentRating(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UpdateCourseRating")
    Call<ApiResponse> updateCourseRating(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("Forum_UpdatePost")
    Call<ApiResponse> updateForumPost(@FieldMap HashMap<String, String> params);

    /**
     * CommonResponse has no import, so it is the class of that name in this interface's own
     * package, com.valmerix.retrofit2.
     */
    @FormUrlEncoded
    @POST("UpdateNotificationPermission")
    Call<CommonResponse> updateNotifications(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UpdateTestRating")
    Call<ApiResponse> updateTestRating(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UpdateUserPhone")
    Call<ApiResponse> updateUserPhone(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UpdateUserPhone_TrueCaller")
    Call<ApiResponse> updateUserPhoneTrueCaller(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UploadTextDocument")
    Call<UploadResponseModel> uploadTextDocument(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UploadYouTubeVideo")
    Call<UploadResponseModel> uploadYouTubeVideo(@FieldMap HashMap<String, String> params);

    /**
     * Observable methods need an RxJava3 call adapter factory registered on the Retrofit builder,
     * or creating the call fails. Each subscription runs a new request, and a non-2xx reply ends
     * the stream with an HttpException instead of emitting a body.
     */
    @FormUrlEncoded
    @POST("GetAppContentHighlightData_Content")
    Observable<Highlight> getAppContentHighlightData_Content(@FieldMap HashMap<String, String> params);

    /**
     * This differs from getAttemptedTests above, which posts Class_AttemptedTest and returns a
     * Call of a Test list; this one posts TestAttempted and reads CommonResponse.
     */
    @FormUrlEncoded
    @POST("TestAttempted")
    Observable<CommonResponse> getAttemptedTest(@FieldMap HashMap<String, String> params);

    /**
     * getDataBuyTogethrContent below has the same path and reply type, so both send the same
     * request for the same map.
     */
    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    Observable<BundleDetails> getBuyTogethrContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("BundlesBoughtTogether")
    Observable<BundleDetails> getDataBuyTogethrContent(@FieldMap HashMap<String, String> params);

    /**
     * getTopClasses posts the same TopClasses path as an Observable of List<Course>; this Call
     * form is the one callers can enqueue or execute.
     */
    @FormUrlEncoded
    @POST("TopClasses")
    Call<ArrayList<Course>> getDataTopClasses(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into PreferenceList. This only builds the request and does not read or
     * write Android SharedPreferences.
     */
    @FormUrlEncoded
    @POST("GetSharedPreference")
    Observable<PreferenceList> getSharedPreferences(@FieldMap HashMap<String, String> params);

    /**
     * Emits the whole list once and then completes.
     */
    @FormUrlEncoded
    @POST("StudyPackages")
    Observable<ArrayList<StudyPackage>> getStudyPackages(@FieldMap HashMap<String, String> params);

    /**
     * The reply is CommonResponse, the same package-local type used by updateNotifications and
     * getAttemptedTest.
     */
    @FormUrlEncoded
    @POST("Get_TopAnswersListWith_CatSpecific_page")
    Observable<CommonResponse> getTopAnswersWithPaginationCatId(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("TopClasses")
    Observable<List<Course>> getTopClasses(@FieldMap HashMap<String, String> params);

    /**
     * The reply is declared as List rather than ArrayList, and Gson supplies an ArrayList for a
     * List target.
     */
    @FormUrlEncoded
    @POST("TopEducators")
    Observable<List<Educator>> getTopEducators(@FieldMap HashMap<String, String> params);

    /**
     * The reply is parsed into a single BundleTests object, so the JSON top level must be an
     * object.
     */
    @FormUrlEncoded
    @POST("Testing_UnAttemptedTestWithCourseIdWithObject")
    Observable<BundleTests> getUnAttemptedTestWithCourseId(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("User_WeakTopicAndTests_Pagination_v1")
    Observable<WeakTopics> getWeakTopic_Test(@FieldMap HashMap<String, String> params);

    /**
     * Disposing the subscription cancels the underlying call, so a search that is still in flight
     * can be dropped.
     */
    @FormUrlEncoded
    @POST("Search_Course_MainSearch")
    Observable<ArrayList<Course>> searchCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("SubscriptionResponseFromPayTmSDK")
    Call<ApiResponse> subscriptionResponseFromPayTmSDK(@FieldMap HashMap<String, String> params);

    /**
     * Each JSON array element becomes one StreakDay, and the list keeps the server's order.
     */
    @FormUrlEncoded
    @POST("GetStreakUserData")
    Call<ArrayList<StreakDay>> getStreakUserData(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("UpdateProfile")
    Call<UserProfile2> updateProfile(@FieldMap HashMap<String, String> params);
}
