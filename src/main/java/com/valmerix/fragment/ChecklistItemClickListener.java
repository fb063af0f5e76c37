/*
 * Handles a tap on an action in the checklist popup. It marks the checklist item at the stored
 * position done, saves the whole list as JSON, moves that item toward the end, closes the popup,
 * logs the event type and opens the stored link. The position must index the fragment's activation
 * list and that entry must be a BlockItem, or the casts and list calls throw.
 */
package com.valmerix.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.CategoryContent;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

public final class ChecklistItemClickListener implements View.OnClickListener {

    public final LearnFragment.ChecklistOwner owner;
    public final int position;
    public final String eventType;
    public final String url;

    public ChecklistItemClickListener(LearnFragment.ChecklistOwner checklistOwner, int position, String eventType, String url) {
        owner = checklistOwner;
        this.position = position;
        this.eventType = eventType;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        final LearnFragment fragment = owner.outer;
        ((CategoryContent.BlockItem) fragment.activationItems.get(position)).markDone();
        // The list is serialized under "get_started_block" after the done mark but before the move
        // below, so the saved order is the one from before the move.
        fragment.saveListToDb("get_started_block", new Gson().toJson(fragment.activationItems));
        new CategoryContent.BlockItem();
        final CategoryContent.BlockItem item = (CategoryContent.BlockItem) fragment.activationItems.get(position);
        // Example: with five items and position 1, removal leaves four, and the item is reinserted
        // at index 2, ahead of the last two.
        fragment.activationItems.remove(position);
        // Moves the item just ahead of the last two entries; with fewer than two items left after
        // removal it goes to the front instead.
        fragment.activationItems.add(Math.max(fragment.activationItems.size() - 2, 0), item);
        fragment.bottomSheetDialog.dismiss();
        final Bundle bundle = new Bundle();
        bundle.putString("type", eventType);
        fragment.firebaseAnalytics.logEvent("Act_checklist_Exitpopup_btn_click", bundle);
        // The link opens through the shared helper with the fragment's activity and the "Learn"
        // label.
        CommonUtil.Companion.openLink(Uri.parse(url), fragment.mActivity, "Learn");
    }
}
