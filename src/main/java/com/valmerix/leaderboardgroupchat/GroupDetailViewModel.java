/*
 * Runs group-admin requests for a class and exposes each outcome as its own LiveData. A request
 * method builds a parameter map from a fixed apiKey, the cached user token and the class id plus
 * action fields. It enqueues the Retrofit call with a resolver that holds this view model and
 * returns the matching LiveData at once, and the resolver later sets the response on it. Callers
 * must therefore observe the returned LiveData, since it holds no fresh value when returned.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassInfo;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import retrofit2.Call;

public final class GroupDetailViewModel extends AndroidViewModel {
	public final MutableLiveData<ClassInfo> classDetailsLiveData = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> leaveResult = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> removeUserResult = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> blockResult = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> deleteClassResult = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> unblockResult = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> updateNameResult = new MutableLiveData<>();
	/**
	 * Recreated from the calling activity at the start of each request method, then used to read
	 * the token.
	 */
	public UserCacheManager userCacheManager;

	public GroupDetailViewModel(Application application) {
		super(application);
		// created but never stored
		new MutableLiveData<>();
	}

    /**
     * Example: classId 12 and userId 7 send apiKey, token, classId=12, userId=7 and classUserType;
     * the reply lands in removeUserResult through RemoveUserFromClassResolver.
     */
    public final MutableLiveData removeUserFromClass(int classId, Activity act,
                                                   String classUserType, int userId) {

		userCacheManager = new UserCacheManager(act);

		CommonParams.Builder builder =
				androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
		builder.addIfNotNull(userCacheManager.getToken(), "token");
		builder.addIfNotNull(classId, "classId");
		builder.addIfNotNull(userId, "userId");

		// build takes value then key, like the add calls, and adds classUserType as the last
		// entry.
		CommonParams commonParams = builder.build(classUserType, "classUserType");
		Call<ApiResponse> responseCall =
				RestClient.getNewApiInterface().removeUsersFromClassGroup(commonParams.getMap());
		responseCall.enqueue(new RemoveUserFromClassResolver(this, act, commonParams.toString()));
    return removeUserResult;
    }

    /**
     * Renames the class; the reply arrives in updateNameResult.
     */
    public final MutableLiveData<ApiResponse> updateClassName(GroupDetailActivity activity, String className, int classId) {
        userCacheManager = new UserCacheManager(activity);
        // Every field here goes through add, not addIfNotNull as in removeUserFromClass.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(classId, "classId");
        CommonParams params = builder.build(className, "className");
        RestClient.getNewApiInterface().updateClassName(params.getMap()).enqueue(new UpdateClassNameResolver(this, activity, params.toString()));
        return updateNameResult;
    }
}
