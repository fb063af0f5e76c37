/*
 * Shows a Compose list section inside a view-based fragment: onCreateView inflates the shared
 * content layout, fetches the activity-scoped CourseViewModeln and hands it, with the inflater and
 * the integer 0, to ContentListSection under a provider that turns off overscroll. The onStart and
 * onViewCreated overrides run only after that view exists.
 */
package com.valmerix.Course.fragments

import android.annotation.SuppressLint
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
import com.valmerix.Course.ui.ContentListSection
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.constant.AppConstants
import java.util.Objects

/**
 * This fragment creates a ComposeView and displays CourseContentScreen composable.
 */
class CourseContentFragment : HiltCourseFragment() {

    /**
     * Suppresses the lint check on ViewIds.compose_view_content in the inflated layout; at runtime
     * the layout must still contain a ComposeView with that id, or the apply block below fails
     * with a null receiver.
     */
    @SuppressLint("MissingInflatedId")
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate layout with ComposeView
        val view = inflater.inflate(LayoutRes.subcours_content, container, false)

        // Get shared ViewModel from Activity
        val sharedViewModel = ViewModelProvider(requireActivity())[CourseViewModeln::class.java]
        Objects.toString(sharedViewModel.filterString)

        // Setup ComposeView with CourseContentScreen, overscroll effect disabled
        view.findViewById<ComposeView>(ViewIds.compose_view_content).apply {
            setContent {
                // Providing null as the overscroll configuration removes the overscroll effect
                // from every scrollable composed inside; the API is experimental, hence the OptIn
                // on this method.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // The LayoutInflater is what is passed, not the fragment
                    // itself.
                    ContentListSection(
                        0,
                        inflater,
                        sharedViewModel
                    )
                }
            }
        }
        return view
    }

    override fun onStart() {
        // The super call is required; the fragment framework throws if an onStart override skips
        // it.
        super.onStart()
        System.currentTimeMillis()
        val difference: Long = AppConstants.lastSyncTime
        System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            System.currentTimeMillis()
            val difference: Long = AppConstants.lastSyncTime
        } catch (e: Exception) {
            // Any exception from the try block is printed and swallowed, so view creation carries
            // on.
            e.printStackTrace()
        }
    }
}
