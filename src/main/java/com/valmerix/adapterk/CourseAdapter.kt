/*
 * Shows a list of FeedItem2 entries in a RecyclerView, each drawn through a ContentItemBinding
 * row. ListAdapter holds the current list and uses DIFF_CALLBACK to decide which rows to rebind.
 * onBindViewHolder passes the item at that position, with the constructor's click callback, to
 * CourseViewHolder.bind. That method chooses the icon, labels and page count from the content type
 * code, then installs a CourseClickListener that reports the item and its adapter position.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.datamodels.FeedItem2
import com.valmerix.util.CommonUtil

/**
 * The callback gets the clicked item and the holder's adapter position read at click time. That
 * position can be RecyclerView.NO_POSITION (-1) while the row is being removed or the list is
 * mid-update.
 */
class CourseAdapter(private val onCourseItemClicked: (FeedItem2, Int) -> Unit) :
    ListAdapter<FeedItem2, CourseAdapter.CourseViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val itemView = LayoutInflater.from(parent.context).run {
            // The parent cast throws ClassCastException if this adapter is used with a container
            // other than a RecyclerView.
            val binding = ContentItemBinding.inflate(this, parent as RecyclerView)
            CourseViewHolder(binding)
        }
        return itemView
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onCourseItemClicked)
    }

    class CourseViewHolder(val binding: ContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Holders are reused, so each listed branch sets the title, icon, video overlay and page
         * count again. A content type outside the listed codes sets none of them, and the row
         * keeps what the previous item left, apart from the hidden type label and the new click
         * listener.
         */
        fun bind(data: FeedItem2, onCourseItemClicked: (FeedItem2, Int) -> Unit) {
            binding.apply {
                // The type label is hidden on every bind; the branches below change its text and
                // margins but not its visibility.
                tvContentType.visibility = View.GONE
                // Content type codes: "v" video, "p"/"t" document, "c" course
                when (data.contentType) {
                    "v" -> {
                        tvContentTitle.text = data.title
                        CommonUtil.loadImage(
                            root.context, ivIconImage as ImageView, data.imageUrl, data.thumbnailUrl,
                            "v", true
                        )
                        // The play overlay shows when either URL is non-empty, so an empty
                        // imageUrl with a set thumbnailUrl still shows it; only both empty hides
                        // it.
                        if (TextUtils.isEmpty(data.imageUrl) && TextUtils.isEmpty(
                                data.thumbnailUrl
                            )
                        ) {
                            rlVidIcon.visibility = View.GONE
                        } else {
                            rlVidIcon.visibility = View.VISIBLE
                        }
                        tvContentType.setText(StringResources.video)
                        var params =
                            tvContentType.layoutParams as ViewGroup.MarginLayoutParams
                        // setMargins takes pixels in left, top, right, bottom order, so this puts
                        // 5 px to the right of the type label, and the page count below adds 5 px
                        // on its left.
                        params.setMargins(0, 0, 5, 0)
                        tvContentType.layoutParams = params
                        // For videos the page count is shown as given, with no unit appended.
                        if (!TextUtils.isEmpty(data.pageCount)) {
                            tvPageCount.visibility = View.VISIBLE
                            params = tvPageCount.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(5, 0, 0, 0)
                            tvPageCount.layoutParams = params
                            tvPageCount.text = data.pageCount
                        } else {
                            tvPageCount.visibility = View.GONE
                        }
                    }
                    "p", "t" -> {
                        // Without a thumbnail the row falls back to a generic document drawable;
                        // otherwise the thumbnail is passed as both image sources.
                        if (!TextUtils.isEmpty(data.thumbnailUrl)) {
                            CommonUtil.loadImage(
                                root.context,
                                ivIconImage as ImageView,
                                data.thumbnailUrl,
                                data.thumbnailUrl,
                                "p",
                                false
                            )
                        } else {
                            (ivIconImage as ImageView).setImageResource(DrawableResources.ic_doc_get_started)
                        }
                        tvContentTitle.text = data.title
                        rlVidIcon.visibility = View.GONE
                        tvContentType.setText(StringResources.doc)
                        var params =
                            tvContentType.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 5, 0)
                        tvContentType.layoutParams = params
                        if (!TextUtils.isEmpty(data.pageCount)) {
                            tvPageCount.visibility = View.VISIBLE
                            params = tvPageCount.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(5, 0, 0, 0)
                            tvPageCount.layoutParams = params
                            // Only the exact string "1" gets the singular: "1" shows "1 page",
                            // while "12" shows "12 pages" and "01" shows "01 pages".
                            if (data.pageCount == "1") {
                                tvPageCount.text =
                                    data.pageCount + " page"
                            } else {
                                tvPageCount.text =
                                    data.pageCount + " pages"
                            }
                        } else {
                            tvPageCount.visibility = View.GONE
                        }
                    }
                    "c" -> {
                        tvContentTitle.text = data.title
                        rlVidIcon.visibility = View.VISIBLE
                        (ivIconImage as ImageView).setImageResource(ColorResources.colorPrimaryLight)
                        tvContentType.setText(StringResources.video)
                        var params =
                            tvContentType.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 5, 0)
                        tvContentType.layoutParams = params
                        if (!TextUtils.isEmpty(data.pageCount)) {
                            tvPageCount.visibility = View.VISIBLE
                            params = tvPageCount.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(5, 0, 0, 0)
                            tvPageCount.layoutParams = params
                            tvPageCount.text = data.pageCount
                        } else {
                            tvPageCount.visibility = View.GONE
                        }
                    }
                }

                // A new listener is created on each bind so that it captures this item; the
                // position is read only when the row is clicked.
                rlCourseItem.setOnClickListener(CourseClickListener(onCourseItemClicked, data, holder = this@CourseViewHolder))
            }
        }
    }

    companion object {
        // Items are matched by id; contents by full equality
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItem2>() {
            override fun areItemsTheSame(oldItem: FeedItem2, newItem: FeedItem2): Boolean {
                return oldItem.id == newItem.id
            }

            // DiffUtil calls this only for pairs that areItemsTheSame matched; a false result
            // makes ListAdapter rebind that row.
            override fun areContentsTheSame(oldItem: FeedItem2, newItem: FeedItem2): Boolean {
                return oldItem == newItem
            }
        }
    }
}
