/*
 * Lifecycle observer for the content page's item. When a non-null item arrives, it copies the
 * item's scroll position, web text, video duration and any missing identifiers into the activity,
 * then binds the item. Whether or not the item is null, the observer then asks the activity to
 * load the page and requests highlight data. That request runs on a new thread, and its result
 * reaches a ContentJsonObserver for the same activity on the main thread.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.ContentItem3;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ContentDetailsObserver implements Observer<ContentItem3> {

    public final ContentPageActivity_Depricated activity;

    public ContentDetailsObserver(ContentPageActivity_Depricated contentPageActivity) {
        activity = contentPageActivity;
    }

    @Override
    public final void onChanged(ContentItem3 contentItem) {
        ContentPageActivity_Depricated contentPageActivity = activity;
        if (contentItem != null) {
            contentPageActivity.contentItem = contentItem;
            final ContentPageActivity_Depricated contentPageActivity2 = activity;
            contentPageActivity2.scrollPosition = contentItem.getScrollPosition();
            // Selected and deselected text are only overwritten by non-null values, so an item
            // without them keeps whatever the activity already held.
            if (contentItem.getSelectedWebText() != null) {
                activity.selectedWebText = contentItem.getSelectedWebText();
            }
            if (contentItem.getDeSelectedWebText() != null) {
                activity.deselectedWebText = contentItem.getDeSelectedWebText();
            }
            activity.totalDurationMillis = contentItem.getTotalVideoTime();
            // Type and identifier are filled only while still empty, so values the activity
            // already holds take priority over the item's.
            if (TextUtils.isEmpty(contentPageActivity2.contentType2)) {
                contentPageActivity2.contentType2 = contentItem.getType();
            }
            if (TextUtils.isEmpty(contentPageActivity2.guidWithType)) {
                contentPageActivity2.guidWithType = contentItem.getIdentifier();
            }
            // The id is parsed only while it is still 0; a non-numeric conId throws
            // NumberFormatException here.
            if (contentPageActivity2.contentId == 0 && !TextUtils.isEmpty(contentItem.getConId())) {
                contentPageActivity2.contentId = Long.parseLong(contentItem.getConId());
                Log.e("11111ConId", "" + contentPageActivity2.contentId);
            }
            contentPageActivity2.bindContent(contentPageActivity2.contentItem);
        }
        contentPageActivity.loadContentPage("");
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // contentId is read after the possible update above, so an id parsed from this item goes
        // into the request.
        builder.addIfNotNull(contentPageActivity.contentId, "contentId");
        CommonParams params = androidx.activity.m.buildWithToken(contentPageActivity.userCache, builder, "token", builder);
        RestClient.getApiInterfaceWithRxJava().getAppContentHighlightData_Content(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContentJsonObserver(contentPageActivity));
    }
}
