/*
 * Shows ViewedContentListSection in a ComposeView and logs an analytics event each time the
 * fragment resumes. Unlike its siblings it keeps the activity-scoped CourseViewModeln in a field,
 * because onResume needs it to reach firebaseAnalytics after onCreateView has set it.
 */
package com.valmerix.Course.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.ViewedContentListSection
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import java.util.Objects

/**
 * This fragment creates a ComposeView and displays CourseContentScreen composable.
 */
class DocsFragment : HiltSubCourseFragment()
{
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onResume; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourseViewModeln


    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate layout with ComposeView
        val view = inflater.inflate(LayoutRes.subcours_content, container, false)

        // Get shared ViewModel from Activity
        viewModel = ViewModelProvider(requireActivity())[CourseViewModeln::class.java]
        Objects.toString(viewModel.filterString)


        // Setup ComposeView with CourseContentScreen, overscroll effect disabled
        view.findViewById<ComposeView>(ViewIds.compose_view_content).apply {
            setContent {
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // Passes 1 as the first argument, with the inflater and the shared view model.
                    ViewedContentListSection(
                        1,
                        inflater,
                        viewModel
                    )
                }
            }
        }

        return view
    }

    /**
     * Fires on every resume, so coming back to this fragment from another tab or screen logs the
     * view event again.
     */
    override fun onResume() {
        super.onResume()
        try {
            // A null bundle logs the event name with no parameters; any Exception here, including
            // an uninitialized viewModel, is caught so analytics cannot crash the screen that way.
            viewModel.firebaseAnalytics.logEvent("SubCourseScr_docsTab_view", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
