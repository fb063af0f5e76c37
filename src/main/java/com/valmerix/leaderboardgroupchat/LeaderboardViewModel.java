/*
 * Holds one LiveData per class-group call, each set by its own resolver or callback. As a
 * ViewModel it outlives configuration changes, so observers reattached after a rotation get the
 * last value posted.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valmerix.datamodels.ApiResult;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.datamodels.ClassTestModel;
import com.valmerix.datamodels.RadioOption;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * Results of the class group leaderboard calls, one LiveData per call; the screens set
 * userCacheManager before each request.
 */
public final class LeaderboardViewModel extends ViewModel {
    /**
     * The fields are final, so observers keep the same LiveData objects for the ViewModel's whole
     * life.
     */
    public final MutableLiveData<ClassDetails> classDetailsData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ClassTestModel>> commonTestLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<RadioOption>> testListLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResult> inviteLinkResult = new MutableLiveData<>();
    public final MutableLiveData<ClassTestDetails> testDetailsLiveData = new MutableLiveData<>();
    /**
     * Null until a screen assigns it.
     */
    public UserCacheManager userCacheManager;
}
