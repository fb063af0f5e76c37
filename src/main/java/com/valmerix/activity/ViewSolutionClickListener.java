/*
 * Click handler that closes the activity's dialog, then passes the stored message string to
 * CommonUtil.viewSolution, using the activity's self reference as the context.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.util.CommonUtil;

public final class ViewSolutionClickListener implements View.OnClickListener {
    public final SaveForumPostResolver this$1;
    public final String val$solutionId;

    public ViewSolutionClickListener(SaveForumPostResolver resolver, String solutionId) {
        this.this$1 = resolver;
        this.val$solutionId = solutionId;
    }

    @Override
    public final void onClick(View v) {
        SaveForumPostResolver saveForumPostResolver = this$1;
        saveForumPostResolver.this$0.dialog.dismiss();
        CommonUtil.Companion.viewSolution(saveForumPostResolver.this$0.self, val$solutionId);
    }
}
