/*
 * Receives the FAQ list for FAQActivity and rebuilds the activity's question and answer lists from
 * it. On an API error it replaces the screen with ErrorActivity. The error intent carries the
 * error code, the error message, the screen and API names, the request params as JSON and the
 * class to return to.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.datamodels.FaqCategory;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FaqDataResolver extends ResponseResolver<ArrayList<FaqCategory>> {
    public final FAQActivity activity;
    public final CommonParams params;

    public FaqDataResolver(FAQActivity fAQActivity, FAQActivity fAQActivity2, String params, CommonParams commonParams) {
        super(fAQActivity2, true, false, "Faq_Data", params);
        this.activity = fAQActivity;
        this.params = commonParams;
    }

    public final void onApiError(APIError aPIError) {
        this.activity.startActivity(new Intent(this.activity, ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "FAQActivity").putExtra("api_name", "FAQ_Data").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", FAQActivity.class.getName()));
        // The FAQ screen is finished right after ErrorActivity starts, so it does not stay beneath
        // the error screen.
        this.activity.finish();
    }

    public void success(ArrayList<FaqCategory> arrayList) {
        // An empty list leaves the current content as it is and only shows categoryList.
        if (arrayList.size() != 0) {
            this.activity.categoryList.setVisibility(View.GONE);
            // All three lists are cleared before they are refilled, which keeps selectedItems,
            // questions and answers aligned by index.
            this.activity.selectedItems.clear();
            this.activity.questions.clear();
            this.activity.answers.clear();
            this.activity.selectedItems.addAll(arrayList);
            // A blank FaqCategory is added after the server items. For 5 items, questions and
            // answers each hold 6 entries, and the last entry is taken from the empty object.
            this.activity.selectedItems.add(new FaqCategory());
            for (FaqCategory next : this.activity.selectedItems) {
                this.activity.questions.add(next.getQuestion());
                this.activity.answers.add(next.getAnswer());
            }
            this.activity.scrollView.setVisibility(View.VISIBLE);
            this.activity.faqAdapter.notifyDataSetChanged();
            return;
        }
        this.activity.categoryList.setVisibility(View.VISIBLE);
    }
}
