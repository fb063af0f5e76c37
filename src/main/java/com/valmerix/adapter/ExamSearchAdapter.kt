/*
 * Shows exam search results as rows, each with a title and an icon loaded through Picasso. The
 * row's views are found by id and passed by position into a DialogTestDemoBinding, and bind reads
 * them back by casting that class's fields. Row clicks go through MultiTypeClickListener with type
 * 0, which calls `itemClickListener` with the position and the row layout. `searchList` is a var,
 * so the caller can replace it, and the row count follows its size.
 */
package com.valmerix.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import android.widget.ImageView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.DialogTestDemoBinding
import com.valmerix.model.ExamSearchModel
import com.squareup.picasso.Picasso
import java.util.ArrayList

class ExamSearchAdapter(
    var searchList: ArrayList<ExamSearchModel>,
    val itemClickListener: ItemClickListener,
) :
    RecyclerView.Adapter<ExamSearchAdapter.ExamSearchViewHolder>() {

    inner class ExamSearchViewHolder(val binding: DialogTestDemoBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamSearchViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.exam_search_row, parent, false)
        return ExamSearchViewHolder(
            DialogTestDemoBinding(
                view as ConstraintLayout, view.findViewById(R.id.clExamRow),
                view.findViewById(R.id.ivExamIcon), view.findViewById(R.id.tvExamTitle)
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ExamSearchViewHolder, position: Int) {
        val model = searchList[position]
        val binding = holder.binding
        (binding.button_pay_now as TextView).text = model.title
        // `fit()` sizes the image to the target ImageView.
        Picasso.get().load(model.icon).fit().into(binding.viewPagerA as ImageView)

        // Type 0 selects the exam-search branch, and the holder is passed as `data` so the
        // listener can reach the row layout.
        binding.tvVPALabel.setOnClickListener(MultiTypeClickListener(this, holder, position,0))
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

}
