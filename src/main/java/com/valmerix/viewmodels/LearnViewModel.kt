/*
 * Each public method launches a coroutine in viewModelScope, awaits one suspending MainRepository
 * call with the caller's string map, and stores the Retrofit Response in a MutableLiveData field
 * that the UI observes. The result is assigned with .value on the scope's main dispatcher, so
 * observers see only the latest result, and a repeated call overwrites the earlier one. In the
 * methods with try blocks, a thrown exception is only printed, so the field keeps its previous
 * value and observers get no signal. getPayUBizData is the exception: it posts null. Only
 * getUserInfo filters unsuccessful responses and reports them through CommonUtil.handleApiError;
 * every other method passes error statuses to observers unchanged.
 */
package com.valmerix.viewmodels

import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerix.base.BaseViewModel
import com.valmerix.datamodels.CategoryContent
import com.valmerix.datamodels.CatCourses
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.FeedPage
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.StreakDay
import com.valmerix.datamodels.StreakInfo
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.datamodels.UserProfile2
import com.valmerix.datamodels.WeakTopics
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.payment.PaymentResponse
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.ErrorUtils
import com.valmerix.util.CommonUtil
import com.valmerix.util.OfflineNotificationObject
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import java.net.SocketException

/**
 * Keep stops code shrinking from removing or renaming this class. All fields are assigned at
 * construction, before any method can run, so those declared below the methods are ready when they
 * are written.
 */
@Keep
class LearnViewModel (private val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * Written only by sendFeedback.
     */
    var sendFeedBackResponse: MutableLiveData<Response<ApiResponse>> = MutableLiveData()

    /**
     * Filled by getUserStaticContent.
     */
    var homeFeedResponse: MutableLiveData<Response<FeedPage>> = MutableLiveData()

    var saveRatingResponse: MutableLiveData<Response<ApiResponse>> = MutableLiveData()

    /**
     * Written only by getUserSpecificCouponInstallLink.
     */
    var couponInstallLinkResponse: MutableLiveData<Response<ApiResponse>> = MutableLiveData()

    /**
     * No try block here. The response is stored whether or not it succeeded, so observers must
     * check isSuccessful before reading the body.
     */
    fun getUserStaticContent(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response=mainRepository.getUserStaticContent(map)
            homeFeedResponse.value = response
        }
    }

    /**
     * Stores the response in saveRatingResponse, successful or not.
     */
    fun saveUserRating(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response=mainRepository.saveUserRating(map)
            saveRatingResponse.value = response
        }
    }

    fun sendFeedback(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response=mainRepository.sendFeedback(map)
            sendFeedBackResponse.value = response
        }
    }

    /**
     * Writes userSpecificCouponResponse, which is declared further down but initialized at
     * construction.
     */
    fun getUserSpecificCouponCode(map: HashMap<String, String>){
        viewModelScope.launch {
            val response=mainRepository.getUserSpecificCouponCode(map)
            userSpecificCouponResponse.value = response
        }

    }

    fun getUserSpecificCouponInstallLink(map: HashMap<String, String>){
        viewModelScope.launch {
            val response=mainRepository.getUserSpecificCouponInstallLink(map)
            couponInstallLinkResponse.value = response
        }

    }

    /**
     * Stores the dated streak list in streakDataForDatesResponse, successful or not.
     */
    fun getStreakDataForDates(map: HashMap<String, String>) {
        viewModelScope.launch {
            val response=mainRepository.getStreakDataForDates(map)
            streakDataForDatesResponse.value = response
        }
    }


    /**
     * Results go to recommendedContent; both catch branches only print, so a failed request leaves
     * the previous value in place.
     */
    fun apiCallForRecommendations(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getRecommendations(map)
                recommendedContent.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Unlike the other methods, this one posts null on any exception, so observers can tell a
     * thrown request from a received one.
     */
    fun getPayUBizData(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
               val response=mainRepository.getPayUBizData(map)
                paymentDataResponse.value = response
            } catch (e: SocketException) {
               e.printStackTrace()
               paymentDataResponse.value = null
            } catch (e: Exception) {
              e.printStackTrace()
              paymentDataResponse.value = null
            }
        }
    }

    fun getOfflineNotifications(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getOfflineNotifications(map)
                offlineNotificationResponse.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * The activity is only passed on to CommonUtil.handleApiError for failed statuses; it is not
     * stored.
     */
    fun getUserInfo(activity: Activity, map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getUserInfo(map)
                // Only successful responses reach userDataResponse, so its observers never see an
                // error status from this call.
                if (response.isSuccessful) {
                    userDataResponse.value = response
                } else {
                    var error = ""
                    if (response.code() == 500) {
                        // The error body can be read once only, so it is peeked here for status
                        // 500 alone and parseError can still read it; every other failed status
                        // passes an empty string. The body is JSON-encoded as a string value, so
                        // quotes in it arrive escaped.
                        error = Gson().toJson(response.errorBody()!!.source().peek().readUtf8())
                    }
                    // handleApiError receives the parsed error, the raw 500 body or an empty
                    // string, the tag "GetUserInfo", and the request map as text for context.
                    CommonUtil.handleApiError(activity, ErrorUtils.parseError(response), error, "GetUserInfo", map.toString())
                }
            } catch (e: SocketException) {
               e.printStackTrace()
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }
    }

    fun getLastStreakData(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getLastStreakData(map)
                lastStreakDataResponse.value = response
            } catch (e: SocketException) {
               e.printStackTrace()
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }
    }

    /**
     * Writes dailyStreakDataResponse after a fixed wait.
     */
    fun getDailyStreakData(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // Holds the request back 1.5 seconds. Two calls made within that window both run,
                // and whichever response arrives last is the one kept. A cancellation during the
                // wait is thrown as an exception, which the Exception branch catches and prints.
                delay(1500)
                val response=mainRepository.getDailyStreakData(map)
                dailyStreakDataResponse.value = response
            } catch (e: SocketException) {
               e.printStackTrace()
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }
    }



    /**
     * Stores the weak-topic and test data in weakTopicAndTestResponse.
     */
    fun getWeakTopicTest(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getWeakTopic_Test(map)
                weakTopicAndTestResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }





    /**
     * Writes getRecentlyViewdLiveData; a failed request leaves the previous list.
     */
    fun getRecentlyViewedContent(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getRecentlyViewedContent(map)
                getRecentlyViewdLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes getRecommendedContentResponse, which is separate from recommendedContent filled by
     * apiCallForRecommendations.
     */
    fun getRecommendedContent(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getRecommendedContent(map)
                getRecommendedContentResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Filled by apiCallForRecommendations with a SearchResult response.
     */
    var recommendedContent: MutableLiveData<Response<SearchResult>> = MutableLiveData()

    /**
     * Filled by getStartedBlock.
     */
    var startedBlockResponse: MutableLiveData<Response<CategoryContent>> = MutableLiveData()
    /**
     * Filled by getCourseEnrolled.
     */
    var courseEnrolled: MutableLiveData<Response<CourseDictionary>> = MutableLiveData()
    /**
     * Declared with a nullable element type so observers must handle a null value; getPayUBizData
     * posts null when its request throws.
     */
    var paymentDataResponse: MutableLiveData<Response<PaymentResponse>?> = MutableLiveData()
    /**
     * Filled by getCatCoursesForUser.
     */
    var userBundleCourses: MutableLiveData<Response<CatCourses>> = MutableLiveData()
    /**
     * Declared with a nullable type, so observers must allow for null, though
     * getUserSpecificCouponCode stores only real responses.
     */
    var userSpecificCouponResponse: MutableLiveData<Response<ApiResponse>?> = MutableLiveData()

    fun getCatCoursesForUser(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // The repository takes a map with nullable keys and values, so the entries are
                // copied into a new HashMap of that type; the caller's map itself is not passed
                // on.
                val response=mainRepository.getCatCoursesForUser(HashMap<String?, String?>(map))
                userBundleCourses.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Filled by getRecentlyViewedContent.
     */
    val getRecentlyViewdLiveData: MutableLiveData<Response<ArrayList<Content>>> =
        MutableLiveData()
    val getRecommendedContentResponse: MutableLiveData<Response<ArrayList<Content>>> =
        MutableLiveData()
    /**
     * Filled by getStreakDataForDates, which stores responses without catching exceptions.
     */
    val streakDataForDatesResponse: MutableLiveData<Response<ArrayList<StreakDay>>> =
        MutableLiveData()
    var weakTopicAndTestResponse: MutableLiveData<Response<WeakTopics>> =
        MutableLiveData()
    /**
     * Daily and last streak data share the StreakInfo type but are filled by separate calls,
     * getDailyStreakData and getLastStreakData.
     */
    var dailyStreakDataResponse: MutableLiveData<Response<StreakInfo>?> =
        MutableLiveData()
    var lastStreakDataResponse: MutableLiveData<Response<StreakInfo>?> =
        MutableLiveData()
    /**
     * Only ever set to successful responses; see getUserInfo.
     */
    var userDataResponse: MutableLiveData<Response<UserProfile2>> =
        MutableLiveData()
    /**
     * Filled by getCategoriesCoursesList; declared nullable, though only responses are stored
     * here.
     */
    val categoriesCoursesListResponse: MutableLiveData<Response<ArrayList<Course>>?> =
        MutableLiveData()
    var offlineNotificationResponse: MutableLiveData<Response<OfflineNotificationObject>?> =
        MutableLiveData()

    /**
     * Holds the banner list requested by showLearnTabBannerAdsList.
     */
    val getBannersListLiveData: MutableLiveData<Response<ArrayList<SubscriptionCoupon>>> =
        MutableLiveData()

    fun getCategoriesCoursesList(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response=mainRepository.getCategoriesCoursesList(map)
                categoriesCoursesListResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests the Learn tab banner list and stores it in getBannersListLiveData.
     */
    fun showLearnTabBannerAdsList(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // Like getCatCoursesForUser, this copies the map into the nullable-typed HashMap
                // that the repository takes.
                val response =mainRepository.getBannerListRepo(HashMap<String?, String?>(map))
                getBannersListLiveData.value=response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the enrolled-course dictionary in courseEnrolled; exceptions are printed and leave
     * the previous value.
     */
    fun getCourseEnrolled(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response =mainRepository.getCourseEnrolledRepo(map)
                courseEnrolled.value=response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the category content in startedBlockResponse; exceptions are printed and leave the
     * previous value.
     */
    fun getStartedBlock(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response =mainRepository.getStartedBlock(map)
                startedBlockResponse.value=response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
