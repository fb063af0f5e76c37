/*
 * Shows CourseDetailsContent in a ComposeView taken from the same layout the list fragments use.
 * It reads the activity-scoped CourseViewModeln in onCreateView and passes it by name as the only
 * argument, with no inflater or integer, under a provider that turns off overscroll.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.CourseDetailsContent
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.constant.AppConstants
import java.util.Objects

/**
 * This fragment creates a ComposeView and displays only CourseDetailsContent.
 */
class SubCourseFragment2 : Fragment() {

    /**
     * Runs before onViewCreated, and the root it returns is the view that onViewCreated later
     * receives.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate layout with ComposeView
        val view = inflater.inflate(LayoutRes.subcours_content, container, false)

        // Get shared ViewModel from Activity
        val viewModel = ViewModelProvider(requireActivity())[CourseViewModeln::class.java]

        Objects.toString(viewModel.filterString)

        // Setup ComposeView with CourseDetailsContent only, overscroll effect disabled
        view.findViewById<ComposeView>(ViewIds.compose_view_content).apply {
            setContent {
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // The named argument viewModelCoures must match the declared parameter name
                    // exactly, so renaming that parameter breaks this call.
                    CourseDetailsContent(
                        viewModelCoures = viewModel
                    )
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called right after onCreateView returns, before any saved view state is restored into
        // the hierarchy.
        super.onViewCreated(view, savedInstanceState)

        System.currentTimeMillis()
        val difference: Long = AppConstants.lastSyncTime
    }
}
