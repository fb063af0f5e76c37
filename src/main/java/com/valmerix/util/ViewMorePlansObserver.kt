/*
 * Takes a plans response from an RxJava stream and, when it holds plans, fills the bottom sheet's
 * RecyclerView with a PlanListAdapter and shows the sheet. The adapter is also stored in the
 * shared CommonUtil.plansAdapter. Subscription, errors and completion are ignored, and a null or
 * empty plan list leaves the sheet unshown.
 */
package com.valmerix.util

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import com.valmerix.activity.DialogClickListener
import com.valmerix.adapter.PlanListAdapter
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ViewMorePlansObserver(
    private val activity: Activity,
    private val preferences: SharedPreferences,
    private val binding: FilterAllCoursesBottomSheetBinding,
    private val bottomSheetDialog: BottomSheetDialog,
    private val tag: String,
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onNext(value: Any) {
        val mRes = value as ViewMorePlansModel

        if(mRes.planList != null && mRes.planList.isNotEmpty()) {
            // This ends as the index of the last best-value plan, or 0 if there is none, and every
            // best-value plan is marked selected. For example, with four plans and best values at
            // 1 and 3, selected = 3 and both plans are marked.
            var selected = 0
            for(i in (0..mRes.planList.size - 1)) {
                mRes.planList[i].javaClass
                mRes.planList[i].javaClass
                val isRecomended = mRes.planList[i].isBestValue
                if(isRecomended) {
                    selected = i
                    mRes.planList[i].setSelected(true)
                }
            }
            CommonUtil.plansAdapter = PlanListAdapter(
                activity,
                mRes.planList,
                tag,
                AdapterCallbackHolder(
                    mRes.planList,
                    activity,
                    binding,
                    tag
                )
            )
            binding.thirdView.setOnClickListener(DialogClickListener(4,activity, preferences))
            binding.linearLayout.visibility = View.GONE
            (binding.rootView as RecyclerView).apply {
                this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = CommonUtil.plansAdapter
                (adapter as PlanListAdapter).selectedPosition = selected
                (adapter as PlanListAdapter).notifyDataSetChanged()
            }
            // A dialog cannot be shown for a finishing or destroyed activity, so the sheet is
            // skipped in that case.
            if (!activity.isFinishing && !activity.isDestroyed)
                bottomSheetDialog.show()
        }
    }

    override fun onComplete() {

    }
}
