/*
 * Inflates the course card for a host view and puts the course title in section four. Sections are
 * shown or hidden based on the tab type and a count read from nested state. Each button in the
 * card then gets a click listener tied to the view model and the tab type.
 */
package com.valmerix.Course.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.runtime.State
import com.valmerix.Course.CourseViewModeln
import com.valmerix.databinding.LayoutPersonalizedpBinding

/**
 * Builds the card for an AndroidView factory; the layout is inflated fresh on every call.
 */
class CourseItemViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln,
    private val tabType: Int,
    private val countState: State<State<Int>>
) : Function1<Context, CardView> {

    override fun invoke(context: Context): CardView {
        return LayoutPersonalizedpBinding.inflate(inflater).apply {
            sectionFour.secondText.text = "" + viewModel.courseTitle

            // Tab type 3 hides the card view and sections three and four; other tabs keep them as
            // inflated.
            if (tabType == 3) {
                cardView.visibility = View.GONE
                sectionFour.rootView.visibility = View.GONE
                sectionThree.rootView.visibility = View.GONE
            }

            countState.value.value
            // A count of zero hides section two; any other count shows it. For example, a count of
            // 4 with only hasEasyTest set makes just the easy image visible, and the others stay
            // as inflated.
            if (countState.value.value == 0) {
                sectionTwo.rootView.visibility = View.GONE
            } else {
                sectionTwo.rootView.visibility = View.VISIBLE
                if (viewModel.hasEasyTest) {
                    sectionTwo.easyImage.visibility = View.VISIBLE
                }
                if (viewModel.hasMediumTest) {
                    sectionTwo.secondaryText.visibility = View.VISIBLE
                }
                if (viewModel.hasHardTest) {
                    sectionTwo.mediumImage.visibility = View.VISIBLE
                }
            }

            sectionOne.secondView.setOnClickListener(CreateTestClickListener2(viewModel, tabType))
            sectionTwo.easyImage.setOnClickListener(AttemptEasyClickListener2(viewModel, tabType, 0))
            sectionTwo.secondaryText.setOnClickListener(AttemptMediumClickListener(viewModel, tabType))
            sectionTwo.mediumImage.setOnClickListener(AttemptHardOrPagerClickListener(viewModel, tabType, 0))
            sectionThree.contentView.setOnClickListener(PracticeAttemptAltClickListener(viewModel, tabType))
        }.root
    }
}
