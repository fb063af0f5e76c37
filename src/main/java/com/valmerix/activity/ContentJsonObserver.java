/*
 * Receives Highlight items from an RxJava stream and keeps the activity's selectedWebText in step
 * with their highlighted data. onNext reparses that data as a JSON array and stores the array's
 * text. The subscribe, error and complete callbacks do nothing, so stream errors are dropped.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.Highlight;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;

public final class ContentJsonObserver implements Observer {
    public final ContentPageActivity_Depricated activity;

    public ContentJsonObserver(ContentPageActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object value) {
        Highlight highlight = (Highlight) value;
        try {
            // Text that is not a JSON array throws here, and the caught exception leaves the text
            // stored earlier in place.
            JSONArray array = new JSONArray(highlight.getHighLightedData().toString());
            if (!TextUtils.isEmpty(array.toString())) {
                this.activity.selectedWebText = array.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onComplete() {

    }
}
