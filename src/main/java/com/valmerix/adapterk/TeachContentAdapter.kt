/*
 * Shows teaching-content items as RecyclerView rows of one layout, filling each row according to
 * the item's content type. Lists arrive through ListAdapter.submitList, whose DiffUtil callback
 * decides which rows need rebinding. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder rewrites that row's title, icon, play overlay, labels and margins for each
 * item, then attaches a click listener that carries the item, the holder and the constructor's
 * callback.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.ContentClickListener
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.model.UploadedTeachcontent
import com.valmerix.util.CommonUtil
import com.makeramen.roundedimageview.RoundedImageView

class TeachContentAdapter( private val onItemClicked: (UploadedTeachcontent, Int) -> Unit) :
    ListAdapter<UploadedTeachcontent, RecyclerView.ViewHolder>(diffCallback) {

    class TeachContentViewHolder(val binding: ContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultType = 0
        }
    }


    companion object {
        /**
         * Identity is decided by conId alone, so an item with an unchanged conId keeps its row.
         * areContentsTheSame then relies on the model's equals to decide whether that row is
         * rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<UploadedTeachcontent>() {
            override fun areItemsTheSame(
                oldItem: UploadedTeachcontent,
                newItem: UploadedTeachcontent
            ): Boolean =
                oldItem.conId == newItem.conId

            override fun areContentsTheSame(
                oldItem: UploadedTeachcontent,
                newItem: UploadedTeachcontent
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only TeachContentViewHolder.
        val binding = (holder as TeachContentViewHolder).binding
        val item = getItem(position)

        // The type label is hidden here and no branch below makes it visible again, so the text
        // each branch sets on it stays off screen.
        binding.tvContentType.setVisibility(View.GONE)

        val videoIconLayout = binding.rlVidIcon
        val titleText = binding.tvContentTitle
        val iconImage = binding.ivIconImage
        val contentTypeText = binding.tvContentType
        val pageCountText = binding.tvPageCount
        val rootView = binding.root
        // Only v, p, t and c are handled; any other type matches no branch, so a recycled row
        // keeps the title, icon, overlay and page count of the item it showed before.
        when (item.conType) {
            "v" -> {
                titleText.text = item.title
                CommonUtil.loadContentIcon(
                    rootView.context,
                    iconImage as RoundedImageView,
                    item.link,
                    item.iconlink,
                    "v",
                    true
                )

                // The play overlay shows when at least one of link and iconlink is non-empty: an
                // empty link with an iconlink set gives VISIBLE, and both empty gives GONE. Both
                // cases assign visibility, so a recycled row never keeps its old state.
                if (TextUtils.isEmpty(item.link) && TextUtils.isEmpty(item.iconlink)) {
                    (videoIconLayout as RelativeLayout).visibility = View.GONE
                } else {
                    (videoIconLayout as RelativeLayout).visibility = View.VISIBLE
                }

                contentTypeText.setText(StringResources.video)
                // Margins are in pixels: 5 on the label's right here and 5 on the page count's
                // left below. Assigning layoutParams back makes the view lay out again with them.
                var layoutParams = contentTypeText.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 5, 0)
                contentTypeText.layoutParams = layoutParams

                // TextUtils.isEmpty is true for both null and empty text, so either case hides the
                // count, and a row recycled from an item that had one shows no stale value.
                if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                    pageCountText.visibility = View.VISIBLE
                    layoutParams =
                        pageCountText.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(5, 0, 0, 0)
                    pageCountText.layoutParams = layoutParams
                    pageCountText.text = item.pagesAndDuration
                } else {
                    pageCountText.visibility = View.GONE
                }
            }
            "p", "t" -> {
                (videoIconLayout as RelativeLayout).visibility = View.GONE
                // iconlink is passed for both link arguments with type t, for p as well as t.
                // Without an iconlink, the fixed document drawable is set so that the previous
                // image is replaced.
                if (!TextUtils.isEmpty(item.iconlink)) {
                    CommonUtil.loadContentIcon(
                        rootView.context,
                        iconImage as RoundedImageView,
                        item.iconlink,
                        item.iconlink,
                        "t",
                        true
                    )
                } else {
                    (iconImage as RoundedImageView).setImageResource(DrawableResources.ic_doc_get_started)
                }

                titleText.text = item.title
                contentTypeText.setText(StringResources.doc)
                var layoutParams = contentTypeText.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 5, 0)
                contentTypeText.layoutParams = layoutParams

                if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                    pageCountText.visibility = View.VISIBLE
                    layoutParams =
                        pageCountText.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(5, 0, 0, 0)
                    pageCountText.layoutParams = layoutParams
                    // The videoIconLayout is hidden at the start of this branch, so a row recycled
                    // from a video does not keep its overlay.
                    pageCountText.text = item.pagesAndDuration.toString()
                } else {
                    pageCountText.visibility = View.GONE
                }
            }
            "c" -> {
                // Type c always shows the play overlay, uses a colour resource as its image and
                // takes the video string as its label.
                titleText.text = item.title
                (videoIconLayout as RelativeLayout).visibility = View.VISIBLE
                (iconImage as RoundedImageView).setImageResource(ColorResources.colorPrimaryLight)
                contentTypeText.setText(StringResources.video)
                var layoutParams = contentTypeText.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 5, 0)
                contentTypeText.layoutParams = layoutParams

                if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                    pageCountText.visibility = View.VISIBLE
                    layoutParams =
                        pageCountText.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(5, 0, 0, 0)
                    pageCountText.layoutParams = layoutParams
                    pageCountText.text = item.pagesAndDuration
                } else {
                    pageCountText.visibility = View.GONE
                }
            }
        }

        // A new listener is created on every bind and replaces the previous one, so a click
        // carries the item bound last rather than one from an earlier use of the row.
        val contentClickListener =
            ContentClickListener(2, onItemClicked, item, holder)
        binding.rlCourseItem.setOnClickListener(contentClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The parent is cast to RecyclerView, which throws ClassCastException if the adapter is
        // attached to any other ViewGroup.
        val binding = ContentItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent as RecyclerView
        )
        return TeachContentViewHolder(binding)
    }
}
