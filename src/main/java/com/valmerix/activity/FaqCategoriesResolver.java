/*
 * Response resolver for the FAQ categories call, tagged "Faq_Categories" with the caller's key.
 * Both the success handler and the API error handler are empty, so results are dropped here.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class FaqCategoriesResolver extends ResponseResolver<ApiResponse> {

  public FaqCategoriesResolver(final FAQActivity activity, final String key) {
    super(activity, "Faq_Categories", key);
  }

  @Override
  public void success(final ApiResponse resource) {}

  @Override
  public void onApiError(final APIError error) {}
}
