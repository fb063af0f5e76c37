/*
 * Displays a swipeable set of images, each loaded from a string in the launching intent's
 * "image_list" extra, with a row of bullet dots marking the current page. onCreate builds the
 * binding from three required child views, then wires an ImagePagerAdapter into the pager and a
 * page-change listener that calls updateDots with each newly selected position. updateDots and the
 * adapter read the same image list, so the number of dots matches the number of pages. Each page
 * is an inflated view that loads its image through Picasso and gets pinch-to-zoom.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.Course.ViewActionClickListener;
import com.valmerix.customViews.pinchtozoom.PinchToZoomTouchListener;
import com.valmerix.databinding.TargetItemBinding;
import com.valmerix.util.CommonUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.DisplayUtils;

/**
 * Shows a list of images in a ViewPager, with a row of indicator dots that
 * reflects the current page and the total pages.
 */
public class ImageViewerActivity extends AppCompatActivity {

    // Page to start on (note: 0-based)
    public static final int DEFAULT_PAGE = 0;

    // Number of pixels to use for dot padding
    public int mDotPadding;

    // List of images to show
    public ArrayList<String> mImageList;

    public TargetItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.activity_image_viewer, null, false);
        // id is set before each lookup so that, when a lookup returns null, the exception at the
        // end names exactly the view that was missing.
        int id = ViewIds.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = ViewIds.layoutDots;
            LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutDots != null) {
                id = ViewIds.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    binding = new TargetItemBinding((LinearLayout) view, ivClose, layoutDots, viewPager, 0);
                    setContentView(binding.getLinearRoot());

                    // Get the dot padding
                    mDotPadding = DisplayUtils.dpToPx(5);

                    // Get the data
                    mImageList = getIntent().getStringArrayListExtra("image_list");

                    ((ImageView) binding.targetImage).setOnClickListener(new ViewActionClickListener(this, 3));

                    // ViewPager and its adapter
                    ((ViewPager) binding.secondText).setAdapter(new ImagePagerAdapter(this, mImageList));
                    ((ViewPager) binding.secondText).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        // Redraws the dots on every page change so the highlighted dot follows the
                        // swipe.
                        @Override
                        public final void onPageSelected(int position) {
                            ImageViewerActivity.this.updateDots(position);
                        }
                    });

                    // Update the page indicator dots
                    updateDots(DEFAULT_PAGE);
                    // Returning here skips the missing-view exception below.
                    return;
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the last tried
        // id into a readable name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the whole indicator row on each call instead of recoloring existing dots: it
     * removes old children, adds one gray bullet per image, then whitens the dot at selectedPage.
     * For example, with 3 images and selectedPage 1, three gray dots are added and the middle one
     * turns white.
     */
    public final void updateDots(int selectedPage) {

        // Create an array for the dots
        TextView[] dots = new TextView[mImageList.size()];

        // Remove all the previous dots
        ((LinearLayout) binding.firstText).removeAllViews();

        // Loop through and create each of the required dots
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity renders as a bullet character, which serves as the dot.
            dots[i].setText(CommonUtil.Companion.fromHtml("&#8226;"));
            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            dots[i].setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.gray_dark));
            // Padding only on the right spaces the dots apart horizontally inside the row.
            dots[i].setPadding(0, 0, mDotPadding, 0);
            ((LinearLayout) binding.firstText).addView(dots[i]);
        }

        // Highlight the selected dot
        if (dots.length > 0) {
            // Only reached with at least one dot, so an empty image list leaves the row empty with
            // nothing highlighted.
            dots[selectedPage].setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.white));
        }

    }

    /**
     * Pager adapter.
     */
    public final class ImagePagerAdapter extends PagerAdapter {

        /**
         * The same list the activity uses for the dots; it may be null, which getCount treats as
         * zero pages.
         */
        public final ArrayList<String> images;
        public final Context context;


        public ImagePagerAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            // Null-safe, so a missing intent extra gives an empty pager here instead of an
            // exception.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a reference comparison
            // is enough to match a view to its page.
            return view == object;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(ImageViewerActivity.this);
            // attachToRoot is false because the view is added to the container explicitly below,
            // which a PagerAdapter must do itself in instantiateItem.
            View view = layoutInflater.inflate(LayoutRes.item_full_image, container, false);

            ImageView imageView = view.findViewById(ViewIds.ivImage);
            ProgressBar progressBar = view.findViewById(ViewIds.progress_bar);
            container.addView(view);

            // Picasso loads the image for this position asynchronously; the callback is handed
            // this page's progress bar.
            Picasso.get().load(images.get(position)).into(imageView, new ProgressBarPicassoCallback(progressBar));

            // Enable pinch to zoom on the image
            try {
                // Any failure while setting up zoom is swallowed, so the page still shows its
                // image without zoom.
                PinchToZoomTouchListener touchListener = new PinchToZoomTouchListener(context);
                // Caps zoom at a scale factor of 4.
                touchListener.maxScale = 4.0f;
                imageView.setOnTouchListener(touchListener);
            } catch (Exception ignored) {
            }

            // The returned view is the key later passed to isViewFromObject and destroyItem.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager discards that page.
            container.removeView((View) object);
        }

    }

}
