/*
 * The adapter fills the shared sub-course layout from RecommendedListModel items. Each bind first
 * hides the optional sections and clears the count. The item's type then decides the icon, the
 * video icon container and the count label. Last, the card gets a click listener that reaches the
 * item through a Ref. Several views are unwrapped with !!, so the layout must contain those ids.
 */
package com.valmerix.adapter

import android.content.Context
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
import com.valmerix.ColorResources
import com.valmerix.datamodels.RecommendedListModel
import com.valmerix.util.CommonUtil
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * Adapter for search results of sub-course content; it binds one card per RecommendedListModel, and
 * the icon, video row and subtitle label all depend on the item's type.
 */
class SearchSubCourseAdapter(
    private val activity: Context,
    private val data: ArrayList<RecommendedListModel>
) : RecyclerView.Adapter<SearchSubCourseAdapter.SearchSubCourseViewHolder>() {

    /**
     * Each view is looked up once per inflated row, so binds reuse the same references.
     */
    class SearchSubCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val documentsLayout: LinearLayout? = itemView.findViewById(ViewIds.llDocuments)
        val testsLayout: LinearLayout? = itemView.findViewById(ViewIds.llTests)
        val cardView: CardView? = itemView.findViewById(ViewIds.mCardView)
        val titleTextView: TextView? = itemView.findViewById(ViewIds.tvTitle)
        val tvLabelVideos: TextView? = itemView.findViewById(ViewIds.tvLabelVideos)
        val tvVideoCount: TextView? = itemView.findViewById(ViewIds.tvVideoCount)
        val ivIconImage: ImageView? = itemView.findViewById(ViewIds.ivIconImage)
        val rlVidIcon: RelativeLayout? = itemView.findViewById(ViewIds.rlVidIcon)
        val llRatingCommentLayout: LinearLayout? = itemView.findViewById(ViewIds.llRatingCommentLayout)

        init {
            // The remaining views of the shared layout are looked up but not used here.
            itemView.findViewById<TextView>(ViewIds.tvContentViews)
            itemView.findViewById<TextView>(ViewIds.tvContentRating)
            itemView.findViewById<TextView>(ViewIds.tvUnlock)
            itemView.findViewById<LinearLayout>(ViewIds.llCourseStats)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSubCourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_view_search_sub_course, parent, false)
        return SearchSubCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchSubCourseViewHolder, position: Int) {
        // The click handler receives the item through a shared reference.
        val itemRef = Ref.ObjectRef<RecommendedListModel>()
        itemRef.element = data[position]
        val item = itemRef.element
        // Every bind resets these views because holders are recycled; without the reset, a video
        // row's icon container and count would stay on a row reused for another type.
        holder.documentsLayout!!.visibility = View.GONE
        holder.testsLayout!!.visibility = View.GONE
        holder.titleTextView?.text = item.title

        holder.tvLabelVideos!!.visibility = View.GONE
        holder.llRatingCommentLayout!!.visibility = View.GONE
        holder.rlVidIcon?.visibility = View.GONE
        holder.tvVideoCount?.text = ""

        // Only the types "c", "v", "t", "p" and "f" are handled; any other type leaves the icon
        // exactly as the recycled holder last had it.
        when (item.type) {
            "c" -> {
                // Type "c" shows the video icon container with a fixed image and leaves the count
                // empty.
                holder.ivIconImage!!.setImageResource(ColorResources.colorPrimaryLight)
                holder.rlVidIcon!!.visibility = View.VISIBLE
            }

            "v" -> if (activity != null) {
                holder.rlVidIcon!!.visibility = View.VISIBLE
                CommonUtil.loadContentIcon(activity, holder.ivIconImage!!, item.iconLink, item.link, "v", true)
                // With pages 12 the count reads "Video | 12".
                holder.tvVideoCount!!.text = "Video | " + item.pages
            }

            "t", "p" -> {
                // Types "t" and "p" pass their own type to the icon loader, keep the video icon
                // container hidden and label the count as "Doc", so 5 pages read "Doc | 5".
                CommonUtil.loadContentIcon(activity, holder.ivIconImage!!, item.iconLink, item.link, item.type, true)
                holder.tvVideoCount!!.text = "Doc | " + item.pages
            }

            "f" -> CommonUtil.loadContentIcon(activity, holder.ivIconImage!!, item.iconLink, item.link, "f", true)
        }

        // ActionClickListener gets the code 9, the item reference and this adapter.
        holder.cardView!!.setOnClickListener(com.android.wonderslate.appinapp.views.ActionClickListener(9, itemRef, this))
    }

    override fun getItemCount(): Int {
        // The row count is the list's current size, so an empty list shows no cards.
        return data.size
    }
}
