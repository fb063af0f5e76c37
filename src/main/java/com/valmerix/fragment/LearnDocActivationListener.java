/*
 * Handles a pick in the Learn tab's activation dialog for the read-document step. It closes the
 * fragment's dialog, then opens the chosen content: flash cards for type "f", otherwise the
 * content page with its id, type and click source. It then logs the click, marks the read-document
 * step done in both activationStatus and preferences, and moves the activation item at the stored
 * position toward the end of activationItems.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentPageActivity_Depricated;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ActivationData;
import com.valmerix.datamodels.Content;
import com.valmerix.util.AppNavigator;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * items is indexed by the clicked position and each entry is cast to Content. position is fixed at
 * construction and indexes learnFragment.activationItems, not items.
 */
public final class LearnDocActivationListener implements ItemClickListener {
    public final LearnFragment fragment;
    public final ArrayList items;
    public final int position;

    public LearnDocActivationListener(LearnFragment fragment, ArrayList arrayList, int pos) {
        this.fragment = fragment;
        this.items = arrayList;
        this.position = pos;
    }

    @Override
    public void onItemClick(int i, View v) {
        int DEFAULT_INT = LearnFragment.DEFAULT_INT;
        LearnFragment learnFragment = fragment;
        // A click after the fragment is detached does nothing, not even closing the dialog.
        if (learnFragment.isAdded()) {
            learnFragment.dialog.dismiss();
            Content content = (Content) items.get(i);
            // getType must not be null, since equals is called on it. Only the exact lowercase "f"
            // opens flash cards.
            if (content.getType().equals("f")) {
                AppNavigator.openFlashCards(learnFragment.getActivity(), String.valueOf(content.getConId()),
                        String.valueOf(content.getBaseCourseId()));
            } else {
                Intent intent = new Intent(learnFragment.getActivity(), ContentPageActivity_Depricated.class);
                Bundle bundle = new Bundle();
                // conId is stored as a long here, while the flash-card path passes it as text.
                bundle.putLong("conId", content.getConId());
                bundle.putString("contentType", content.getType());
                bundle.putString("click_src", "Learn Tab Activation Document");
                bundle.putString("click_src_name", "Learn Tab");
                intent.putExtras(bundle);
                learnFragment.startActivity(intent);
            }
            CommonUtil.Companion.logContentClick(learnFragment.getActivity(), "Learn Tab Activation Document",
                    content.getType());
            // The flag is set in memory and persisted with apply, which writes asynchronously, so
            // later reads of either place see the step as done.
            learnFragment.activationStatus.put("user_activation_read_doc", true);
            learnFragment.prefs.edit().putBoolean("user_activation_read_doc", true).apply();
            // Move the completed activation item to just before the last entry
            ActivationData.Item arrangeItems = new ActivationData.Item();
            // The item moved is whichever one sits at the construction-time position now. Each
            // further click moves the item at that same index again.
            ArrayList arrayList = learnFragment.activationItems;
            i = position;
            arrangeItems = (ActivationData.Item) arrayList.get(i);
            arrayList = learnFragment.activationItems;
            arrayList.remove(i);
            arrayList = learnFragment.activationItems;
            // Inserting at size minus one after the removal keeps the last entry last; with three
            // items, moving index 0 gives order 1, 0, 2. An empty list after removal takes the
            // item at index 0.
            arrayList.add(Math.max(0, arrayList.size() - 1), arrangeItems);
        }
    }
}
