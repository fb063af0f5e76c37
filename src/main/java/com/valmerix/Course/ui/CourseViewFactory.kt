/*
 * Builds the personalised section view for a Compose host. It inflates the binding with the
 * captured inflater, since the Context argument is not used, and fills in the course title. It
 * then hides parts by screen type and by purchase state and wires click listeners that report back
 * to the view model. PurchaseState is a nested State that is read through two value levels.
 */
package com.valmerix.Course.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.State
import com.valmerix.Course.CourseViewModeln
import com.valmerix.databinding.LayoutPersonalizedpBinding
import kotlin.jvm.internal.Lambda

class CourseViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln,
    private val type: Int,
    private val PurchaseState: State<State<Int>>,
) : Lambda<View>(1), (Context) -> View {
    override fun invoke(it: Context): View {
        val v = LayoutPersonalizedpBinding.inflate(inflater)
        // Concatenating with an empty string turns a null courseTitle into the text "null".
        v.sectionFour.secondText.setText("" + viewModel.courseTitle)
        // Type 3 hides the card and two of the sections
        if (type == 3) {
            // GONE views take no layout space, unlike INVISIBLE ones.
            v.cardView.setVisibility(View.GONE)
            v.sectionFour.rootView.setVisibility(View.GONE)
            v.sectionThree.rootView.setVisibility(View.GONE)
        }
        PurchaseState.value.value
        // Both branches hide section two, and only the else branch forces section one visible, so
        // with purchase state 0 section one keeps the visibility the layout gives it.
        if (PurchaseState.value.value == 0) {
            v.sectionTwo.rootView.setVisibility(View.GONE)
        } else {
            v.sectionOne.rootView.setVisibility(View.VISIBLE)
            v.sectionTwo.rootView.setVisibility(View.GONE)
        }
        // Each listener gets type in its position slot, so clicks report the screen type rather
        // than a list index. SwitchableClickListener receives tag 0 and therefore takes its view
        // model branch.
        v.sectionOne.secondView.setOnClickListener(CreateTestClickListener(viewModel, type))
        v.sectionTwo.easyImage.setOnClickListener(AttemptEasyClickListener(viewModel, type))
        v.sectionTwo.secondaryText.setOnClickListener(SwitchableClickListener(viewModel, type, 0))
        v.sectionTwo.mediumImage.setOnClickListener(AttemptHardClickListener(viewModel, type))
        v.sectionThree.contentView.setOnClickListener(PracticeAttemptClickListener(viewModel, type))
        return v.root
    }
}
