/*
 * Hosts AttemptedContentListSection in a ComposeView, following the same inflate, shared view
 * model and overscroll-off sequence as the other fragments in this package. It differs in
 * extending plain Fragment and in wrapping the content in MaterialTheme, so the section reads
 * colors, typography and shapes from that theme.
 */
package com.valmerix.Course.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.AttemptedContentListSection
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import java.util.Objects

/**
 * This fragment creates a ComposeView and displays CourseContentScreen composable
 * inside a MaterialTheme.
 */
class CourseTabsFragment : Fragment() {

    /**
     * Runs once per view lifecycle, and the inflated root it returns is the view the fragment
     * shows.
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
            setContent {
                // With no arguments MaterialTheme supplies its default color scheme, typography
                // and shapes to everything composed inside it.
                MaterialTheme(

                ) {
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // Receives 2 as its first argument, together with the inflater and the
                        // shared view model.
                        AttemptedContentListSection(
                            2,
                            inflater,
                            viewModel
                        )
                    }
                }
            }
        }

        return view
    }
}
