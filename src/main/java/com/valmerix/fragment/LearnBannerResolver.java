/*
 * Handles the banner-list API response for LearnFragment. success records when the call returned
 * and removes unusable or over-clicked banners from the received list. It then copies what remains
 * into bannerList, hands it to the pager, persists it, and sets the banner row's visibility and
 * the BANNER_VISIBLE_ON_LEARN preference. An empty response instead deletes the stored list
 * through the content provider and hides the row. The fragment's prefs, gson, bannerClickCounts,
 * bannerList, bannerPager and binding are the shared state read and written here.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.SubscriptionCoupon;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.ContentPageContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class LearnBannerResolver extends ResponseResolver<ArrayList<SubscriptionCoupon>> {
    public final LearnFragment fragment;

    /**
     * API errors change nothing here, so the banner row, bannerList and the stored preferences
     * keep their earlier values, and banner_list_api_hit is not updated.
     */
    @Override
    public final void onApiError(APIError error) {
    }

    public LearnBannerResolver(LearnFragment learnFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "LearntabBanner_adsList", params);
        this.fragment = learnFragment;
    }

    @Override
    public void success(final ArrayList<SubscriptionCoupon> arrayList) {
        // arrayList must be non-null; its size is read before any check.
        arrayList.size();
        LearnFragment learnFragment = this.fragment;
        // The timestamp is written on every successful response, empty or not, before any
        // filtering.
        learnFragment.prefs.edit().putLong("banner_list_api_hit", System.currentTimeMillis()).apply();
        if (arrayList.size() != 0) {
            // A one-element array lets the anonymous Runnable set the flag. It is shared by every
            // banner in the loop and never reset.
            final boolean[] removed = {false};
            Iterator<SubscriptionCoupon> it = arrayList.iterator();
            while (it.hasNext()) {
                final SubscriptionCoupon next = it.next();
                // Null entries and entries without an image URL are removed from arrayList.
                if (next == null || TextUtils.isEmpty(next.getImage())) {
                    it.remove();
                    continue;
                }
                // Drops the banner once its click count has reached its limit.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // A banner is dropped when bannerClickCounts has an entry keyed by its
                        // image URL whose count is at least getMaxAdClick(). For example, a count
                        // of 3 against a limit of 3 removes it, while a count of 2 keeps it. A
                        // null or empty map keeps every banner.
                        if (LearnBannerResolver.this.fragment.bannerClickCounts != null && LearnBannerResolver.this.fragment.bannerClickCounts.size() != 0) {
                            for (int i = 0; i < LearnBannerResolver.this.fragment.bannerClickCounts.size(); i++) {
                                Iterator<Map.Entry<String, Integer>> iterator = LearnBannerResolver.this.fragment.bannerClickCounts.entrySet().iterator();
                                while (true) {
                                    if (iterator.hasNext()) {
                                        Map.Entry<String, Integer> entry = iterator.next();
                                        if (entry.getKey().equals(next.getImage()) && entry.getValue().intValue() >= next.getMaxAdClick()) {
                                            // it.remove() removes next, the element the outer
                                            // iterator last returned. The break and the following
                                            // return ensure it runs at most once per banner.
                                            it.remove();
                                            removed[0] = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (removed[0]) {
                                    return;
                                }
                            }
                        }
                    }
                };
                runnable.run();
            }
            arrayList.size();
            // The pager gets the list after the filtering above, so bannerList only holds the
            // kept entries.
            learnFragment.bannerList.clear();
            learnFragment.bannerList.addAll(arrayList);
            learnFragment.bannerPager.setItems(learnFragment.bannerList);
            // The kept list is persisted twice: as JSON in preferences under banner_list_learn,
            // and through saveListToDb under saved_banner_ad_learn.
            learnFragment.prefs.edit().putString("banner_list_learn", new Gson().toJson(learnFragment.bannerList)).apply();
            learnFragment.saveListToDb("saved_banner_ad_learn", learnFragment.gson.toJson(learnFragment.bannerList));
            ArrayList<SubscriptionCoupon> arrayList2 = learnFragment.bannerList;
            // Reached when every received banner was filtered out; the row is hidden and the
            // visibility flag stored as false.
            if (arrayList2 == null || arrayList2.size() == 0) {
                learnFragment.binding.llBanner.setVisibility(View.GONE);
                learnFragment.prefs.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", false).apply();
                return;
            }
            // With a single banner the page indicator dots are hidden.
            if (learnFragment.bannerList.size() == 1) {
                learnFragment.binding.layoutDots.setVisibility(View.GONE);
            }
            learnFragment.bannerPager.notifyDataSetChanged();
            learnFragment.binding.llBanner.setVisibility(View.VISIBLE);
            learnFragment.prefs.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", true).apply();
            return;
        }
        // Empty response path: the saved_banner_ad_learn entry is deleted through the content
        // provider. Any failure is only printed, and the banner row is hidden regardless.
        // bannerList and the banner_list_learn preference are not cleared on this path.
        ContentValues contentValues = new ContentValues();
        contentValues.put("list_name", "saved_banner_ad_learn");
        Uri withAppendedPath = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, "saved_banner_ad_learn");
        try {
            learnFragment.getActivity().getContentResolver().delete(withAppendedPath, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        learnFragment.binding.llBanner.setVisibility(View.GONE);
        learnFragment.prefs.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", false).apply();
    }
}
