/*
 * Shows the course success screen and wires its continue button to a MultiActionClickListener. The
 * binding is built by hand in inflateBinding, and onCreate sets that binding's root as the content
 * view.
 */
package com.valmerix.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.activity.viewModels
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.databinding.ActivityCongratulationScreenBinding
import com.valmerix.databinding.CourseSuccessBinding
import com.valmerix.viewmodels.CongratulationViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class CongratulationScreenActivity : Hilt_CongratulationScreenActivity<CongratulationViewModel, ActivityCongratulationScreenBinding>() {
    private val viewModel: CongratulationViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The button lives in the nested course success layout, which is reached through
        // pamentSuccessParent.
        binding.pamentSuccessParent.btnContinue.setOnClickListener(MultiActionClickListener(this, 9))
    }

    public override fun inflateBinding(): ActivityCongratulationScreenBinding {
        // The layout is inflated with no parent, so the root gets no layout params from a
        // container until setContentView attaches it.
        val view: View = layoutInflater.inflate(LayoutRes.activity_congratulation_screen, null, false)
        val viewPos: Int = ViewIds.pamentSuccessParent
        val findViewById: View? = ViewBindings.findChildViewById<View>(view, viewPos)
        if (findViewById == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(viewPos)
            )
        } else {
            // The root is cast to ScrollView, so the layout's root view must be one. The child
            // that was found is bound as the nested success layout.
            return ActivityCongratulationScreenBinding(view as ScrollView, CourseSuccessBinding.bind(findViewById))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
