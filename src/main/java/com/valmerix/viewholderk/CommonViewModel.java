package com.valmerix.viewholderk;

import androidx.lifecycle.j0;
import androidx.lifecycle.u;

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

/**
 * Holds one LiveData per repository response type; each field is created empty here and filled by
 * callers through the repository.
 */
public final class CommonViewModel extends j0 {
    public final u<Response<String>> stringLiveData;
    public final u<Response<ArrayList<Course>>> courseListLiveData;
    public final u<Response<FeedPage>> teacherCoursesLiveData;
    public final u<Response<TeacherUploadedContent>> teacherContentLiveData;
    public final u<Response<CourseCreatedTeacher>> courseCreatedTeacherLiveData;
    public final u<Response<OtherUsersTopResults>> topResultsLiveData;
    public final u<Response<BlockUserResult>> userProfileLiveData;
    public final u<Response<OtherUserInfoNew>> userInfoLiveData;
    public final u<Response<ApiResponse>> courseSummaryLiveData;
    public final u<Response<CommonCountNew>> countLiveData;

    /**
     * All network calls for these LiveData fields go through this repository instance.
     */
    public final MainRepository repository;

    public CommonViewModel(MainRepository mainRepository) {
        repository = mainRepository;
        stringLiveData = new u<>();
        courseListLiveData = new u<>();
        teacherCoursesLiveData = new u<>();
        teacherContentLiveData = new u<>();
        courseCreatedTeacherLiveData = new u<>();
        topResultsLiveData = new u<>();
        userProfileLiveData = new u<>();
        userInfoLiveData = new u<>();
        courseSummaryLiveData = new u<>();
        countLiveData = new u<>();
    }
}
