/*
 * Builds banner pages for a view pager from a list of SubscriptionCoupon items and picks one of
 * two layouts for each item. Items of type "custom" get a promotional layout filled from default
 * shared preferences: either a countdown or an included-courses line, plus an optional icon loaded
 * with Picasso and a click handler from another package. Other items show their image and report
 * clicks through BannerItemClickListener to mListener. A timer made for a page is stored in that
 * page's tag so destroyItem can cancel it when the page leaves.
 */
package com.valmerix.viewPagerLooping

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import com.valmerix.Course.ui.AttemptHardOrPagerClickListener
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.activity.TaskRunner
import com.valmerix.datamodels.SubscriptionCoupon
import com.payu.custombrowser.R
import com.squareup.picasso.Picasso

class BannerPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * BannerItemClickListener reads this on every click, so reading it before
     * setOnItemClickListener throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: OnBannerItemClickListener
    /**
     * The adapter's own list; setItems copies entries into it instead of keeping the caller's
     * list.
     */
    private val items: ArrayList<SubscriptionCoupon> = ArrayList()
    /**
     * Assigned again on every instantiateItem call and null until the first page is built.
     */
    var preferences: SharedPreferences? = null

    fun setOnItemClickListener(itemClickListener: OnBannerItemClickListener) {
        this.mListener = itemClickListener
    }

    /**
     * Replacing the contents and then notifying lets the pager count pages again; an empty list
     * gives zero pages.
     */
    fun setItems(data: ArrayList<SubscriptionCoupon>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page is keyed by its own root view, which instantiateItem returns.
        return view == `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].day.toString()
    }

    /**
     * A FlashSaleTimer kept in the tag is cancelled before removal so a destroyed custom page
     * stops ticking; pages without that tag skip the cancel.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        ((view as View).tag as? CountDownTimer)?.cancel()
        collection.removeView(view)
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val inflater = LayoutInflater.from(context)
        val layout: ViewGroup
        // Type "custom" selects the promotional layout; any other value, null included, uses the
        // plain image layout.
        if (items[position].type == "custom") {
            layout = inflater.inflate(LayoutRes.dynamic_banner_new, collection, false) as ViewGroup

            layout.rootView.setOnClickListener(AttemptHardOrPagerClickListener(this, position, 1))

            val tvCatName = layout.findViewById<TextView>(ViewIds.tvCatName)
            // The category-name view is filled by TaskRunner after 200 ms on the main looper, not
            // inline here.
            Handler(Looper.getMainLooper()).postDelayed(TaskRunner(6, tvCatName, this), 200)

            val tvUnlockCourses = layout.findViewById<TextView>(ViewIds.tvUnlockCourses)
            val tvUnlockDocsVids = layout.findViewById<TextView>(ViewIds.tvUnlockDocsVids)
            // A stored end time of 0, or no stored value, means no countdown.
            if (preferences!!.getLong("timerForFlashSale", 0L) != 0L) {
                // Remaining time is the stored end time minus now, e.g. end 1,000,000 and now
                // 940,000 gives 60,000 ms.
                val milliSeconds =
                        preferences!!.getLong("timerForFlashSale", 0L) - System.currentTimeMillis()
                val flashSaleTimer = FlashSaleTimer(tvUnlockDocsVids, tvUnlockCourses, milliSeconds)
                // Stored so that destroyItem can find this timer and cancel it.
                layout.tag = flashSaleTimer
                flashSaleTimer.start()
            } else {
                // The key is the stored catId followed by "includedCoursesSize"; if it is missing
                // the text reads "Includes 20+ Courses".
                tvUnlockCourses.text =
                        "Includes " + preferences!!.getString(preferences!!.getString("catId", "") + "includedCoursesSize",
                                "20"
                        ) + "+ Courses"
            }

            val imageView = layout.findViewById<ImageView>(ViewIds.ivCatIcon)
            // Uses the same catId-prefixed lookup with "imageUrl"; an empty or missing URL hides
            // the icon.
            if (preferences!!.getString(preferences!!.getString("catId", "") + "imageUrl", "") != "") {

                val imageUrl = preferences!!.getString(preferences!!.getString("catId","")+"imageUrl","")

                // Each space in the URL becomes '+' before loading.
                Picasso.get().load(imageUrl!!.replace(" ", "+"))
                        .into(imageView)
            } else {
                imageView.visibility = View.GONE
            }

            collection.addView(layout)
        } else {
            layout = inflater.inflate(LayoutRes.item_page_banner, collection, false) as ViewGroup
            val imageView: ImageView = layout.findViewById(ViewIds.item_ImageVie)
            // The click reports the index in this adapter's items list.
            layout.rootView.setOnClickListener(BannerItemClickListener(this, position))
            val data = items[position]
            val image = data.image
            // A null image leaves the inflated ImageView as it is; a failed load shows the library
            // background drawable.
            if (image != null) {
                Picasso.get()
                        .load(image)
                        .noFade()
                        .error(R.drawable.background_drawable)
                        .into(imageView)
            }
            collection.addView(layout)
        }
        // The root view is added to the container and returned as the key that isViewFromObject
        // matches.
        return layout
    }
}
