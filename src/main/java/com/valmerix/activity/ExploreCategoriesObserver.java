/*
 * RxJava observer for JoinNewCourseActivity's explore-categories request. A result is
 * time-stamped, cached as JSON under "ExploreScreenCategories" and displayed. An error falls back
 * to DiscussTabViewModel, which is asked to load data for that same key; its LiveData feeds the
 * same display method. Subscription and completion are ignored.
 */
package com.valmerix.activity;

import androidx.lifecycle.ViewModelProvider;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.CategoryResponse;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExploreCategoriesObserver implements Observer<CategoryResponse>
{
    public final JoinNewCourseActivity activity;

    public ExploreCategoriesObserver(JoinNewCourseActivity joinNewCourseActivity)
    {
        this.activity = joinNewCourseActivity;
    }

    @Override
    public void onError(Throwable th)
    {
        JoinNewCourseActivity joinNewCourseActivity = this.activity;
        try
        {
            ProgressDialogHelper.dismissProgressDialog();
            // ViewModelProvider is scoped to the activity, so repeated errors reuse one
            // DiscussTabViewModel; any exception in this fallback is swallowed.
            DiscussTabViewModel discussTabViewModel = new ViewModelProvider(joinNewCourseActivity).get(DiscussTabViewModel.class);
            discussTabViewModel.loadData("ExploreScreenCategories");
            discussTabViewModel.getExploreCategories().observe(joinNewCourseActivity, exploreCategoriesResponse -> {
                // Null values from the LiveData are skipped, so only a real response reaches the
                // display.
                if(exploreCategoriesResponse != null)
                {
                    JoinNewCourseActivity.showExploreCategories(joinNewCourseActivity, exploreCategoriesResponse);
                }
            });
        }
        catch(Exception unused)
        {
        }
    }

    @Override
    public void onNext(CategoryResponse exploreCategoriesResponse)
    {
        CategoryResponse exploreCategoriesResponse1 = exploreCategoriesResponse;
        // The call time, at minute precision in the default time zone, is passed with prefs and
        // the key EXPLORESCREENCATEGORY_API_CALL_DATE before the response is cached.
        String dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JoinNewCourseActivity joinNewCourseActivity = this.activity;
        androidx.activity.n.putString(joinNewCourseActivity.prefs, "EXPLORESCREENCATEGORY_API_CALL_DATE", dateFormat);
        // The cache is written before the null check below, under the same key the error fallback
        // asks the view model to load.
        CommonUtil.Companion.saveApiCache(joinNewCourseActivity, "ExploreScreenCategories", new Gson().toJson(exploreCategoriesResponse1));
        if(exploreCategoriesResponse1 != null)
        {
            JoinNewCourseActivity.showExploreCategories(joinNewCourseActivity, exploreCategoriesResponse1);
        }
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
    }
}
