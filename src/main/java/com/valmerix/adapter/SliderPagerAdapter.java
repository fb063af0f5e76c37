/*
 * ViewPager adapter that builds one page per SliderItem. Each page loads its image with Picasso,
 * shows or hides the main and sub text, and sets touch handling on the image. instantiateItem adds
 * the inflated view to the container and returns that same view as the page key. destroyItem
 * removes the view, and isViewFromObject matches a view to its key by identity.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valmerix.R;
import com.valmerix.activity.SliderActivity;
import com.valmerix.datamodels.SliderItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class SliderPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<SliderItem> sliderItems;
    public final SliderActionListener listener;

    /**
     * The SliderActivity.SliderItemCallback argument is stored in a SliderActionListener field.
     */
    public SliderPagerAdapter(Context context, ArrayList<SliderItem> sliderItems,
                              SliderActivity.SliderItemCallback listener) {
        this.context = context;
        this.sliderItems = sliderItems;
        this.listener = listener;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View slideView = LayoutInflater.from(this.context).inflate(
                R.layout.item_view_slider, container, false);

        ImageView sliderImage = slideView.findViewById(R.id.ivSliderImage);
        TextView textView = slideView.findViewById(R.id.tvMainText);
        TextView textView2 = slideView.findViewById(R.id.tvSubText);
        SliderItem item = this.sliderItems.get(position);
        if (this.context != null) {
            try {
                // noFade shows the image without a fade-in, and fit scales it to the ImageView's
                // measured size. Any exception is logged, so the page is still built without an
                // image.
                RequestCreator requestCreator = Picasso.get()
                        .load(item.getImageUrl());
                requestCreator.noFade();
                requestCreator.fit();
                requestCreator.into(sliderImage, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LinearLayout textLayout = slideView.findViewById(R.id.llTextLayout);
        // With no main text the whole text block is hidden. With main text but no sub text, the
        // main text is shown without all caps and the sub line is hidden. With both, both are
        // shown and the block is made visible.
        if (TextUtils.isEmpty(item.getMainText())) {
            textLayout.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(item.getSubText())) {
            textView.setText(item.getMainText());
            textView.setAllCaps(false);
            textView2.setVisibility(View.GONE);
        } else {
            textLayout.setVisibility(View.VISIBLE);
            textView.setText(item.getMainText());
            textView2.setText(item.getSubText());
        }

        sliderImage.setLongClickable(true);
        // Returning false leaves long presses unconsumed.
        sliderImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                return false;
            }
        });
        // ACTION_DOWN is passed on by returning false, and every other action is consumed by
        // returning true.
        sliderImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                } else {
                    event.getAction();
                    return true;
                }
            }
        });
        // The page must be in the container before it is returned, since the pager finds pages as
        // container children.
        container.addView(slideView);
        return slideView;
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages.
        return this.sliderItems == null ? 0 : this.sliderItems.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface SliderActionListener {
    }
}
