/*
 * Embeds TestsSection in a ComposeView: onCreateView inflates the shared content layout, takes the
 * activity-scoped CourseViewModeln and composes the section with overscroll turned off. It keeps
 * no fields and overrides no other lifecycle method, so each new view builds its composition from
 * the view model alone.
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
import com.valmerix.Course.ui.TestsSection
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import java.util.Objects

/**
 * This fragment creates a ComposeView and displays CourseContentScreen composable.
 */
class SubCourseComposeFragment : Fragment() {

    /**
     * The OptIn covers LocalOverscrollConfiguration, an experimental foundation API used inside
     * setContent below.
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

        // Setup ComposeView with CourseContentScreen, overscroll effect disabled
        view.findViewById<ComposeView>(ViewIds.compose_view_content).apply {
            // setContent replaces any earlier composition on this ComposeView, and it is called
            // once for each view this method creates.
            setContent {
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // Passes 3 as the first argument; the other list fragments pass 0, 1 and 2 to
                    // their own sections.
                    TestsSection(
                        3,
                        inflater,
                        viewModel
                    )
                }
            }
        }

        return view
    }
}
