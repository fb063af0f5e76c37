/*
 * Holds one MutableLiveData per remote result type, plus the MainRepository it was built with.
 * Each holder wraps a Retrofit Response, so observers can read the status code as well as the
 * body. Every holder is created empty in the constructor, so observers can attach before any
 * result exists, and none of them is filled by code in this class.
 */
package com.valmerix.viewholderk;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BlockUserResult;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.model.CommonCountNew;
import com.valmerix.model.CourseCreatedTeacher;
import com.valmerix.model.OtherUserInfoNew;
import com.valmerix.model.OtherUsersTopResults;
import com.valmerix.model.TeacherUploadedContent;
import com.valmerix.remote.repository.MainRepository;

import java.util.ArrayList;

import retrofit2.Response;

public final class CommonViewModel extends ViewModel {
    /**
     * The fields are final, so each observer attached to one of them keeps watching the same
     * instance for the ViewModel's whole life.
     */
    public final MutableLiveData<Response<String>> stringLiveData;
    public final MutableLiveData<Response<ArrayList<Course>>> courseListLiveData;
    public final MutableLiveData<Response<FeedPage>> teacherCoursesLiveData;
    public final MutableLiveData<Response<TeacherUploadedContent>> teacherContentLiveData;
    public final MutableLiveData<Response<CourseCreatedTeacher>> courseCreatedTeacherLiveData;
    public final MutableLiveData<Response<OtherUsersTopResults>> topResultsLiveData;
    public final MutableLiveData<Response<BlockUserResult>> userProfileLiveData;
    public final MutableLiveData<Response<OtherUserInfoNew>> userInfoLiveData;
    public final MutableLiveData<Response<ApiResponse>> courseSummaryLiveData;
    public final MutableLiveData<Response<CommonCountNew>> countLiveData;

    public final MainRepository repository;

    /**
     * Because the only constructor takes a repository argument, instances need a custom
     * ViewModelProvider factory; the default factory expects a no-argument constructor.
     */
    public CommonViewModel(MainRepository mainRepository) {
        repository = mainRepository;
        stringLiveData = new MutableLiveData<>();
        courseListLiveData = new MutableLiveData<>();
        teacherCoursesLiveData = new MutableLiveData<>();
        teacherContentLiveData = new MutableLiveData<>();
        courseCreatedTeacherLiveData = new MutableLiveData<>();
        topResultsLiveData = new MutableLiveData<>();
        userProfileLiveData = new MutableLiveData<>();
        userInfoLiveData = new MutableLiveData<>();
        courseSummaryLiveData = new MutableLiveData<>();
        countLiveData = new MutableLiveData<>();
    }
}
