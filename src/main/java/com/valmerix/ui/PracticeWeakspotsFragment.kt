/*
 * Builds a bare RecyclerView and asks the API, on an IO thread, for the tests of the course in the
 * arguments that the user has not attempted. On the main thread it fills the list with an adapter
 * whose item clicks open the instructions for that test. The single Disposable field ties the
 * request to the view: onCreateView replaces it and onDestroyView disposes it, so a reply that
 * comes after the view is destroyed is dropped.
 */
package com.valmerix.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.TestListAdapter3
import com.valmerix.constant.Constants
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppNavigator
import com.valmerix.util.UserCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Practice for a weak subject: the course's tests that the user has not attempted yet, each
 * opening its test instructions.
 */
class PracticeWeakspotsFragment : Fragment() {

    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val testsList = RecyclerView(requireContext())
        testsList.layoutManager = LinearLayoutManager(requireContext())
        // It lies over the analysis in its host's container, which Back shows again.
        testsList.setBackgroundColor(Color.WHITE)
        // getString gives null when the argument is missing, and that value goes unchanged into
        // both the request and each click.
        val courseId = requireArguments().getString(Constants.COURSE_ID)
        val params = CommonParams.Builder()
            .add(UserCacheManager(requireContext()).token, "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(courseId, "courseId")
            .build()
        // Disposes any request still held from an earlier view before the field is replaced.
        subscription?.dispose()
        subscription = RestClient.getApiInterface().getUnAttemptedTestWithCourseId(params.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bundleTests ->
                val tests = ArrayList<Test>(bundleTests.testlist ?: emptyList())
                testsList.adapter = TestListAdapter3(requireActivity(), tests) { position, _ ->
                    AppNavigator.openTestInstructions(activity, tests[position].quizId, "", courseId)
                }
            }, { error -> error.printStackTrace() })
        return testsList
    }

    override fun onDestroyView() {
        // Nulling the field after disposing means the next onCreateView finds nothing left to
        // dispose.
        subscription?.dispose()
        subscription = null
        super.onDestroyView()
    }
}
