/*
 * Receives question search results for CourseListFragment. Each onNext appends results to
 * documentVideoList and shows or hides the question section. onComplete and onError both clear
 * FLAG_NOT_TOUCHABLE on the activity window and stop the spinner. Only onComplete then checks all
 * five result lists and shows the no-results placeholder when every one is empty. Under the RxJava
 * contract, at most one of onError and onComplete runs.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmerix.StringResources;
import com.valmerix.databinding.NoInternetBinding;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.QuestionSearchResult2;
import com.valmerix.util.ProgressWheel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class SearchResultObserver implements Observer {
    public final String query;
    public final CourseListFragment fragment;

    /**
     * Errors restore touches and stop the spinner but show no placeholder or message.
     */
    @Override
    public final void onError(Throwable throwable) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        ((ProgressWheel) this.fragment.binding.placeholder.progressWheel).stopSpinning();
        ((ProgressWheel) this.fragment.binding.placeholder.progressWheel).setVisibility(View.GONE);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public SearchResultObserver(CourseListFragment courseListFragment, String query) {
        this.fragment = courseListFragment;
        this.query = query;
    }

    @Override
    public final void onComplete() {
        // Touches are allowed again once the search is done
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        ((ProgressWheel) this.fragment.binding.placeholder.progressWheel).stopSpinning();
        ((ProgressWheel) this.fragment.binding.placeholder.progressWheel).setVisibility(View.GONE);
        // The no-results view appears only when documentVideoList, contentList, testList,
        // peopleList and courseList are all empty.
        if (this.fragment.documentVideoList.size() == 0 && this.fragment.contentList.size() == 0 && this.fragment.testList.size() == 0 && this.fragment.peopleList.size() == 0 && this.fragment.courseList.size() == 0) {
            this.fragment.binding.llAllRecyclers.setVisibility(View.GONE);
            this.fragment.binding.llSearchQuestion.setVisibility(View.GONE);
            this.fragment.binding.llSearchContent.setVisibility(View.GONE);
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            this.fragment.binding.placeholder.rootView.setVisibility(View.VISIBLE);
            ((RelativeLayout) this.fragment.binding.placeholder.loadingLayout).setVisibility(View.GONE);
            ((RelativeLayout) this.fragment.binding.placeholder.noResultLayout).setVisibility(View.VISIBLE);
            // The query is inserted between the two string resources. For the query "abc" the text
            // reads: no_results_found_for 'abc', then a line break, then you_can_try_again.
            this.fragment.binding.placeholder.placeholderText.setText(String.format(this.fragment.getString(StringResources.no_results_found_for) + " '%s'\n " + this.fragment.getString(StringResources.you_can_try_again), this.query));
            this.fragment.binding.llEnrolledCoursesss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNext(Object obj) {
        QuestionSearchResult2 result = (QuestionSearchResult2) obj;
        List<ForumPost> items = result.getResults();
        if (items != null) {
            // Results are appended without clearing, so documentVideoList accumulates across
            // emissions and any earlier content. A null results list adds nothing.
            this.fragment.documentVideoList.addAll(result.getResults());
        }
        if (this.fragment.documentVideoList.size() > 0) {
            this.fragment.documentVideoAdapter.notifyDataSetChanged();
            this.fragment.binding.llSearchQuestion.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.binding.llSearchQuestion.setVisibility(View.GONE);
    }
}
