/*
 * Drives course search from the search box. Text of three or more characters that ends in a space
 * searches at once, unless it repeats the last search. Any other edit cancels the pending search
 * and schedules a new DelayedCourseSearchRunnable three seconds out.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valmerix.databinding.SearchCourseBinding;

public final class CourseSearchTextWatcher implements TextWatcher {

    public final SearchCourseActivity owner;

    public CourseSearchTextWatcher(SearchCourseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchText = s.toString().trim();
        // The length counts the raw text, so "ab " (3 characters) searches the trimmed "ab". A
        // repeat of lastSearchText, ignoring case, is skipped.
        if (s.length() > 0 && s.length() >= 3 && s.charAt(s.length() - 1) == ' ') {
            if (!owner.lastSearchText.equalsIgnoreCase(searchText)) {
                SearchCourseBinding b = owner.binding;
                owner.performSearch(searchText, b.rlLayout, b.progressWheel);
            }

        } else {
            // Removing the old callback first keeps only one delayed search queued. Typing again
            // within three seconds restarts the wait.
            owner.handler.removeCallbacks(owner.pendingSearch);
            owner.pendingSearch = new DelayedCourseSearchRunnable(this, s, searchText);
            owner.handler.postDelayed(owner.pendingSearch, 3000);
            owner.binding.llNoData.setVisibility(View.GONE);
            owner.lastSearchText = "";
        }

    }
}
