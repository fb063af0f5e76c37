/*
 * Shows three fixed slide layouts as swipeable pages. onCreate fills slide_layouts and hands the
 * pager a SlideAdapter, which inflates a page's layout on demand and removes it when the pager
 * discards the page.
 */
package com.valmerix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public class StreakSliderActivity extends AppCompatActivity {

    public ViewPager pager;
    public int[] slide_layouts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_streak_slider);

        pager = (ViewPager) findViewById(ViewIds.viewPager);
        // Array order is page order, and getCount follows the array's length, so adding a layout
        // here adds a page.
        slide_layouts = new int[]{
                LayoutRes.streak_slide_1,
                LayoutRes.streak_slide_2,
                LayoutRes.streak_slide_3};

        SlideAdapter myadapter = new SlideAdapter();
        pager.setAdapter(myadapter);
    }

    public final class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slide_layouts.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches a view to its page.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because a PagerAdapter must add the page to the container
            // itself, which the next line does.
            View view = layoutInflater.inflate(slide_layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
