/*
 * The adapter lists SubCourseItem entries in the same sub-course layout used for search results,
 * but each card shows only a title and an icon. The documents, tests, course stats and rating
 * sections are hidden on every bind. A tap goes to a DispatchingClickListener, which reaches the
 * item through a Ref.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ViewIds
import com.valmerix.LayoutRes
import com.valmerix.datamodels.SubCourseItem
import com.valmerix.util.CommonUtil
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class SubCourseAdapter2(
    private val activity: Activity,
    private val data: ArrayList<SubCourseItem>
) : RecyclerView.Adapter<SubCourseAdapter2.SubCourseViewHolder>() {

    /**
     * The views are cached per inflated row; they are nullable, yet the bind unwraps several with
     * !!, so the layout must contain those ids.
     */
    class SubCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val documentsLayout: LinearLayout? = itemView.findViewById(ViewIds.llDocuments)
        val testsLayout: LinearLayout? = itemView.findViewById(ViewIds.llTests)
        val cardView: CardView? = itemView.findViewById(ViewIds.mCardView)
        val titleTextView: TextView? = itemView.findViewById(ViewIds.tvTitle)
        val courseStatsLayout: LinearLayout? = itemView.findViewById(ViewIds.llCourseStats)
        val ivIconImage: ImageView? = itemView.findViewById(ViewIds.ivIconImage)
        val llRatingCommentLayout: LinearLayout? = itemView.findViewById(ViewIds.llRatingCommentLayout)

        init {
            // The remaining views of the shared layout are looked up but not used here.
            itemView.findViewById<RelativeLayout>(ViewIds.rlVidIcon)
            itemView.findViewById<TextView>(ViewIds.tvLabelVideos)
            itemView.findViewById<TextView>(ViewIds.tvVideoCount)
            itemView.findViewById<TextView>(ViewIds.tvContentViews)
            itemView.findViewById<TextView>(ViewIds.tvContentRating)
            itemView.findViewById<TextView>(ViewIds.tvUnlock)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_view_search_sub_course, parent, false)
        return SubCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubCourseViewHolder, position: Int) {
        // The click handler receives the item through a shared reference.
        val itemRef = Ref.ObjectRef<SubCourseItem>()
        itemRef.element = data[position]
        val item = itemRef.element
        // These sections are hidden on each bind rather than once, because a recycled holder may
        // come from any row.
        holder.llRatingCommentLayout!!.visibility = View.GONE
        holder.titleTextView?.text = item.getTitle()
        holder.documentsLayout!!.visibility = View.GONE
        holder.testsLayout!!.visibility = View.GONE
        holder.courseStatsLayout!!.visibility = View.GONE

        // The icon is always loaded with type "f" and a null link, whatever the item is; only its
        // icon URL varies.
        CommonUtil.loadContentIcon(activity, holder.ivIconImage!!, item.getIconUrl(), null, "f", true)

        // DispatchingClickListener gets the code 8 first, then this adapter, then the item
        // reference.
        holder.cardView!!.setOnClickListener(com.android.wonderslate.appinapp.views.DispatchingClickListener(8, this, itemRef))
    }

    override fun getItemCount(): Int {
        // The row count is the list's current size; an empty list shows no cards.
        return data.size
    }
}
