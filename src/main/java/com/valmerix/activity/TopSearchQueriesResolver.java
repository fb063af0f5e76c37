/*
 * Fills the search screen's trending area from the top search queries the server returns. A
 * non-empty list replaces the activity's queries and rebuilds the flow layout with one styled,
 * clickable TextView per query, then logs a view event. An empty list or an API error hides the
 * trending container.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;

public final class TopSearchQueriesResolver extends ResponseResolver<ArrayList<String>> {
    public final SearchActivity activity;

    public TopSearchQueriesResolver(SearchActivity activity, Activity context, String progressMessage) {
        super(context, "GetTopSearchQueries", progressMessage);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<String> data) {
        data.size();
        if (data.size() != 0) {
            // Replaces the stored queries rather than appending, and removeAllViews keeps chips
            // from piling up if this runs again.
            activity.queries.clear();
            activity.queries.addAll(data);
            activity.binding.trendingContainer.setVisibility(View.VISIBLE);
            activity.binding.flowLayout.removeAllViews();
            // Horizontal padding is a fixed 15 dp converted to pixels; vertical padding and
            // margins come from the activity's fields.
            int px = DisplayUtils.dpToPx(15);
            for (String name : activity.queries) {
                TextView textView = new TextView(activity);
                textView.setPadding(px, activity.padding, px, activity.padding);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorResources.almost_black));
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                // Only top and right margins are set, which spaces the chips from the row above
                // and from the chip to their right.
                layoutParams.setMargins(0, activity.margin, activity.margin, 0);
                textView.setLayoutParams(layoutParams);
                TypedValue outValue = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                textView.setTypeface(activity.typeface);
                textView.setBackgroundResource(outValue.resourceId);
                textView.setBackground(activity.getDrawable(DrawableResources.rect_round_rad_6));
                textView.setCompoundDrawablePadding(activity.padding);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Text is 12 sp, so it scales with the user's font size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // Each chip gets its own listener bound to its query text.
                textView.setOnClickListener(new SearchSuggestionClickListener(activity, name));
                textView.setText(name);
                activity.binding.flowLayout.addView(textView);
            }
            activity.firebaseAnalytics.logEvent("Search_trending_view", null);
        } else {
            activity.binding.trendingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onApiError(APIError error) {
        error.log();
        // The error is logged, then the trending area is hidden so no stale chips stay visible.
        activity.binding.trendingContainer.setVisibility(View.GONE);
    }
}
