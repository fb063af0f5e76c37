/*
 * Response handler whose checks end in throw null, which raises a NullPointerException. success
 * throws for an empty list, or when the first item has a title, a message or status 200, and
 * returns normally only otherwise. onApiError always throws.
 */
package com.valmerix.fragment;

import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class ResponseCheckResolver extends ResponseResolver<ArrayList<CategoryItem2>> {
    @Override
    public void success(ArrayList<CategoryItem2> list) {
        if(list.size()==0) {
            throw null;
        }

        if(!TextUtils.isEmpty(list.get(0).getTitle())) {
            throw null;
        }

        if(!TextUtils.isEmpty(list.get(0).getMessage())) {
            throw null;
        }

        if(list.get(0).getStatus()==200) {
            throw null;
        }
    }

    @Override
    public void onApiError(APIError error) {
        throw null;
    }

    protected ResponseCheckResolver() {
        super(null);
    }
}
