/*
 * One item-click handler serves two screens, chosen by the type code. Type 0 opens the tapped "up
 * next" item from the test result screen. It logs analytics and a click source, then starts a
 * document or content viewer with the full list serialized as JSON. Any other type opens a
 * recently viewed item from the learn tab, either as flash cards or as a content page, and then
 * logs the click source.
 */
package com.valmerix.activity;

import com.valmerix.util.AppNavigator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.fragment.LearnFragment;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class ItemClickHandler3 implements ItemClickListener {
    /**
     * The type code selects the branch, and it must match the runtime type of source.
     */
    public final int type;
    /**
     * Type 0 needs a CourseNextContentResolver and any other value needs a LearnFragment. A
     * mismatch fails the cast with ClassCastException.
     */
    public final Object source;

    public ItemClickHandler3(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onItemClick(int i, View view) {
        switch (type) {
            case 0:
                CourseNextContentResolver courseNextContentResolver = (CourseNextContentResolver) source;
                TestInstructionsActivity activity = courseNextContentResolver.activity;
                // The tapped index must be within this list, or get throws
                // IndexOutOfBoundsException.
                ArrayList<ContentPageList> arrayList = activity.emptyContentPages;
                String contentType = arrayList.get(i).getContentType();
                Bundle bundle = new Bundle();
                bundle.putString("Clicked_Index", String.valueOf(i));
                activity.analytics.logEvent("TestResultScr_next_click", bundle);
                ContentPageList contentPage = arrayList.get(i);
                CommonUtil.Companion.logClickSource(activity, "Test Result Screen", contentType);
                Intent intent = new Intent(activity, DocViewerActivity.class);
                // Content types "v" and "c" (case ignored) go to ContentDisplayActivity. Every
                // other type keeps DocViewerActivity.
                if (contentType.equalsIgnoreCase("v") || contentType.equalsIgnoreCase("c")) {
                    intent = new Intent(activity, ContentDisplayActivity.class);
                }
                android.os.Bundle contentExtras = new android.os.Bundle();
                contentExtras.putLong("conId", contentPage.getConId());
                contentExtras.putString("contentType", contentType);
                // The whole list travels as Gson JSON so the viewer can move between entries.
                contentExtras.putString("docsVideosList", new Gson().toJson(arrayList));
                // indexOf finds the first entry equal to the tapped one. This is i unless an
                // earlier entry compares equal.
                contentExtras.putInt("position", arrayList.indexOf(contentPage));
                contentExtras.putString("click_src", "Test Result Screen");
                contentExtras.putString("click_src_name", "Up Next");
                contentExtras.putInt("bundleId", activity.bundleId);
                contentExtras.putInt("sourceType", 3);
                contentExtras.putString("sourceId", String.valueOf(activity.quizId));
                intent.putExtras(contentExtras);
                activity.startActivity(intent);
                return;
            default:
                // Every type other than 0 lands here, including negative values.
                LearnFragment fragment = (LearnFragment) source;
                // A fragment that is not attached is skipped silently, so nothing is logged or
                // opened.
                if (fragment.isAdded()) {
                    Bundle eventParams = new Bundle();
                    eventParams.putString("Clicked_Index", String.valueOf(i));
                    fragment.firebaseAnalytics.logEvent("Learn_Screen_RecentViewed_Click", eventParams);
                    Content recentViewContent = fragment.recentlyViewed.get(i);
                    // The type "f" opens flash cards, with the content id and base course id
                    // passed as strings.
                    if (recentViewContent.getType().equals("f")) {
                        AppNavigator.openFlashCards(fragment.getActivity(), String.valueOf(recentViewContent.getConId()), String.valueOf(recentViewContent.getBaseCourseId()));
                    } else {
                        Intent contentPageIntent = new Intent(fragment.getActivity(), ContentPageActivity_Depricated.class);
                        android.os.Bundle contentPageExtras = new android.os.Bundle();
                        contentPageExtras.putLong("conId", recentViewContent.getConId());
                        contentPageExtras.putString("contentType", recentViewContent.getType());
                        contentPageExtras.putString("click_src", "Learn Tab Recently Viewed");
                        contentPageExtras.putString("click_src_name", "Learn Tab");
                        contentPageIntent.putExtras(contentPageExtras);
                        fragment.startActivity(contentPageIntent);
                    }
                    // This runs after either branch, so both flash cards and content pages log the
                    // click source.
                    CommonUtil.Companion.logClickSource(fragment.getActivity(), "Learn Tab Recently Viewed", recentViewContent.getType());
                }
                return;
        }
    }
}
