package com.valmerix.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.valmerix.constant.Constants
import com.valmerix.util.AppNavigator

/**
 * Learning for a weak subject: leads to the course that teaches it.
 */
class LearnNowfragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val learnButton = Button(requireContext())
        learnButton.text = "Learn " + args.getString(Constants.SUBJECT_NAME, "")
        learnButton.setOnClickListener { AppNavigator.openCourse(activity, args.getString(Constants.COURSE_ID)) }
        // A page over the analysis in its host's container, which Back shows again.
        val page = FrameLayout(requireContext())
        page.setBackgroundColor(Color.WHITE)
        page.isClickable = true
        page.addView(learnButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return page
    }
}
