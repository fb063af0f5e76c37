/*
 * Handles the reply to a study rating update. On success it clears the comment field and marks the
 * rating label with a filled rating icon.
 */
package com.valmerix.activity;

import android.util.Log;

import com.valmerix.DrawableResources;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RatingUpdateResolver extends ResponseResolver<Integer> {
    public final ContentPageActivity_Depricated activity;

    public RatingUpdateResolver(ContentPageActivity_Depricated contentPageActivity, ContentPageActivity_Depricated contentPageActivity2, String params) {
        super(contentPageActivity2, false, "UpdateStudyRating", params);
        this.activity = contentPageActivity;
    }

    /**
     * Errors are ignored, so the comment text and the label icon stay as they were.
     */
    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onApiError(APIError aPIError) {
    }

    /**
     * The Integer result is not read. Any successful reply triggers the same update.
     */
    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(Integer num) {
        Log.e("successRating", "success");
        ContentPageActivity_Depricated contentPageActivity = this.activity;
        contentPageActivity.commentEditText.setText("");
        // The icon goes in the top slot, and 0 in the other slots leaves them empty. Dark mode
        // uses the white variant.
        if (!contentPageActivity.darkMode) {
            contentPageActivity.ratingLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableResources.ic_rating_filled_20dp, 0, 0);
        } else {
            contentPageActivity.ratingLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableResources.ic_rating_filled_white_20dp, 0, 0);
        }
    }
}
