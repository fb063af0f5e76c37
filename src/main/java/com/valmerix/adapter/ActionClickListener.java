/*
 * Click handler that branches on the integer type given at construction. Type 0 casts target to a
 * CategoryAdapter and data to a Category, then passes the stored position plus the category's id
 * and title to that adapter's listener. Every other type casts target to a LearnFragment
 * exit-popup listener and data to a String. It dismisses the owning fragment's bottom sheet, logs
 * an analytics event with that string under "type", then asks the fragment to show its recommended
 * dialog for the stored position.
 */
package com.valmerix.adapter;

import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.Category;
import com.valmerix.fragment.LearnFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int position;
    public final int type;

    public ActionClickListener(Object target, int position, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:{
                CategoryAdapter adapter = (CategoryAdapter) target;
                Category category = (Category) data;
                String categoryId = category.getId();
                String categoryAction = category.getTitle();
                adapter.listener.onCategorySelected(position, categoryId, categoryAction);
                break;
            }
            // Any type other than 0 lands here, so target must then be an ExitPopupListener and
            // data a String, or the casts throw ClassCastException.
            default:
                LearnFragment.ExitPopupListener listener = (LearnFragment.ExitPopupListener) target;
                String change = (String) data;
                LearnFragment frag = listener.owner;
                frag.bottomSheetDialog.dismiss();
                Bundle s = new Bundle();
                s.putString("type", change);
                frag.firebaseAnalytics.logEvent("Act_checklist_Exitpopup_btn_click", s);
                frag.showRecommendedDialog(position, 0);
        }
    }
}
