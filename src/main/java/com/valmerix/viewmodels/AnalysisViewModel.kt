/*
 * Loads the data for an analysis screen from MainRepository and hands it to observers through
 * LiveData. Each public method takes a map of string parameters and launches a coroutine in
 * viewModelScope. That coroutine awaits one repository call and stores the returned Retrofit
 * Response in its own MutableLiveData. If the call throws, the stack trace is printed and the
 * exception is swallowed, so observers get no error value. The methods do not depend on each other
 * and can be called in any order; onCleared later posts null to the Response holders.
 */
package com.valmerix.viewmodels

import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.ProfileBasicCounts
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserAnalyticsCounts
import com.valmerix.datamodels.WeakTopics
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonResponse
import java.net.SocketException
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Every Response field keeps the whole Retrofit Response, not just the body, so an observer can
 * check the status code and isSuccessful before reading the body.
 */
@Keep
class AnalysisViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Page counter that onCleared sets back to 0.
     */
    var page = 0

    /**
     * The course picked in the analysis filter.
     */
    val courseposLiveData: MutableLiveData<Int> = MutableLiveData()


    /**
     * Each Response holder starts with a null value, because MutableLiveData() is built with no
     * initial value. It keeps the latest result until the matching method stores a new one, or
     * onCleared posts null.
     */
    val getCourseListOfAttemptedTestLiveData: MutableLiveData<Response<ResponseCoursesListForStatsFilter>> = MutableLiveData()
    val getAnalysisLiveData: MutableLiveData<Response<Any>> = MutableLiveData()
    val getAnalyticCountLiveData: MutableLiveData<Response<UserAnalyticsCounts>> = MutableLiveData()
    val getAnalysisNewLiveData: MutableLiveData<Response<ResponseNewAnalysis>> = MutableLiveData()
    val getRecentStudyActLiveData: MutableLiveData<Response<ArrayList<Content>>> = MutableLiveData()
    val getCourseStatsLiveData: MutableLiveData<Response<CourseStats>> = MutableLiveData()
    val getCourseStatsByCategoryLiveData: MutableLiveData<Response<CourseStats>> = MutableLiveData()
    val getWeakTopicsLiveData: MutableLiveData<Response<WeakTopics>> = MutableLiveData()
    val getRecentlyViewedContentLiveData: MutableLiveData<Response<ArrayList<Content>>> = MutableLiveData()
    val getAttemptesTestLiveData: MutableLiveData<Response<ArrayList<Test>>> = MutableLiveData()
    val getOtherProfileBasicCountsLiveData: MutableLiveData<Response<ProfileBasicCounts>> = MutableLiveData()
    val getEnrolledCourseLiveData: MutableLiveData<Response<CourseDictionary>> = MutableLiveData()
    val getViewContetLiveData: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    val getBannersListLiveData: MutableLiveData<Response<ArrayList<SubscriptionCoupon>>> = MutableLiveData()
    val getStudyContentLiveData: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    /**
     * Unlike the other holders, this one is a plain List<Any> and not a Response. onCleared does
     * not reset it, and it does not reset courseposLiveData either.
     */
    val getWeakDbLiveData: MutableLiveData<List<Any>> = MutableLiveData()

    fun getAnalticCountViewModel(map: HashMap<String, String>) {
        // viewModelScope runs on the main thread, so `.value` can be set directly after the
        // suspending repository call resumes. The scope is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
                try {
                    // The Response is put in a local first and then assigned. The effect is the
                    // same as the direct assignment used in the other methods.
                    val userAnalyticsCountsResponse = mainRepository.getUserAnalyticCountRepo(map)
                    getAnalyticCountLiveData.value= userAnalyticsCountsResponse
                } catch (e:SocketException){
                    e.printStackTrace()
                }catch (e:Exception){
                    e.printStackTrace()
                }
        }
    }

    fun getAnalysisViewModel(map: HashMap<String, String>) {
        viewModelScope.launch {
            // A failed request is caught, as in the other methods; the LiveData keeps its value.
            try {
                getAnalysisLiveData.value = mainRepository.getAnalysisPRepo(map)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getAnalysisViewModelNew(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // Logs at error level, under a fixed tag, each time this request starts, even when
                // it goes on to succeed.
                Log.e("eeeeee", "getAnalysisViewModelNew  launch")

                        // Goes to a different repository call and LiveData than
                        // getAnalysisViewModel. The result is a typed ResponseNewAnalysis instead
                        // of Response<Any>.
                        getAnalysisNewLiveData.value = mainRepository.getAnalysisPRepoNew(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    fun getAttemptTestVm(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                getAttemptesTestLiveData.value = mainRepository.getAttemptedTestsPRepo(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getBannerListVm(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // The parameters are copied into a new HashMap<String?, String?> because
                // getBannerListRepo takes a map with nullable keys and values. The caller's map is
                // not passed on as is.
                getBannersListLiveData.value = mainRepository.getBannerListRepo(HashMap<String?, String?>(map))
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getCourseListOfAttemptedTestViewModel(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                getCourseListOfAttemptedTestLiveData.value = mainRepository.getCourseListOfAttemptedTestPRepo(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getCourseStatsByCategoryViewModel(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                    // Both course-stats methods return CourseStats but write to separate holders.
                    // A by-category result therefore never triggers observers of the plain course
                    // stats, and the other way round.
                    getCourseStatsByCategoryLiveData.value = mainRepository.getCourseStatsByCategoryRepo(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getCourseStatsViewModel(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                getCourseStatsLiveData.value = mainRepository.getCourseStatsPRepo(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getEnrolledCourse(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // The result is one CourseDictionary, not a list, so an empty enrollment shows up
                // inside that object rather than as an empty collection.
                getEnrolledCourseLiveData.value = mainRepository.getCourseEnrolledRepo(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getOtherProfileBasicCountsVm(map: HashMap<String, String>) {
        viewModelScope.launch {
            // A failure from the repository call is caught here, and the LiveData is left
            // unchanged.
            try {
                getOtherProfileBasicCountsLiveData.value =   mainRepository.getOtherProfileBasicCountsKRepo(map)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getStudyContentVm(map: HashMap<String, String>) {
        viewModelScope.launch {
            // On failure getStudyContentLiveData receives no new value from this call.
            try {
                getStudyContentLiveData.value = mainRepository.getStudyContentRepo(map)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getViewedContentVm(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // The field name is spelled getViewContetLiveData, and observers must use that
                // exact name to get this result.
                getViewContetLiveData.value = mainRepository.getViewedContentRepo(map)
            } catch (e:SocketException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getWeakTopicsPViewModel(map: HashMap<String, String>) {
        viewModelScope.launch {
          try {
              // Clearing the value before the request means observers first get null, then the
              // result. So they must handle null. Unlike the other methods, a failed request
              // leaves null here and not the previous weak topics. For example, if an earlier call
              // filled in topics and the next one throws, the screen sees null.
              getWeakTopicsLiveData.value = null
                // The assignment happens on the main thread after the suspended call resumes, so
                // observers get the null first and then this value, in that order.
                getWeakTopicsLiveData.value = mainRepository.getWeakTopics(map)
          }catch (e:SocketException){
              e.printStackTrace()
          }catch (e:Exception){
              e.printStackTrace()
          }
        }
    }

    /**
     * The Response holders are reset so that any observer still attached does not keep stale data.
     * onCleared runs on the main thread, so each postValue(null) only takes effect after this
     * method returns.
     */
    override fun onCleared() {
        super.onCleared()

        // Debug log that marks when the ViewModel is cleared.
        Log.d("ANALYSIS_VIEWMODEL", "onCleared:=====7887886886768 ")

        page=0

        getCourseListOfAttemptedTestLiveData.postValue(null)
        getAnalysisLiveData.postValue(null)
        getAnalyticCountLiveData.postValue(null)
        getAnalysisNewLiveData.postValue(null)
        getRecentStudyActLiveData.postValue(null)
        getCourseStatsLiveData.postValue(null)
        getCourseStatsByCategoryLiveData.postValue(null)
        // Weak topics are cleared here as well as at the start of each request, so both paths
        // leave this holder null.
        getWeakTopicsLiveData.postValue(null)
        getRecentlyViewedContentLiveData.postValue(null)
        getAttemptesTestLiveData.postValue(null)
        getOtherProfileBasicCountsLiveData.postValue(null)
        getEnrolledCourseLiveData.postValue(null)
        getViewContetLiveData.postValue(null)
        getBannersListLiveData.postValue(null)
        // This is the last Response holder reset. getWeakDbLiveData and courseposLiveData keep
        // their values.
        getStudyContentLiveData.postValue(null)

    }

}
