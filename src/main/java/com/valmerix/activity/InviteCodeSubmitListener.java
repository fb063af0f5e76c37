/*
 * Submits the invite code typed in the invite dialog. The text is trimmed and ignored when empty.
 * Otherwise it goes to the activity's applyUserSpecificCouponCode when the network is available,
 * and a no-internet toast is shown when it is not.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valmerix.databinding.RoundedImageItemBinding;
import com.valmerix.util.CommonUtil;

public final class InviteCodeSubmitListener implements View.OnClickListener {
    public final ApplyInviteCouponClickListener listener;
    public final RoundedImageItemBinding inviteBinding;

    @Override
    public final void onClick(final View view) {
        // content is the etApplyInviteCode view stored in the binding, so the cast to EditText
        // holds.
        final String text = ((EditText)this.inviteBinding.content).getText().toString().trim();
        // Empty or whitespace-only input does nothing, and this listener never dismisses the
        // dialog itself.
        if (!TextUtils.isEmpty(text)) {
            if (!CommonUtil.isNetworkAvailable(this.listener.activity)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this.listener.activity);
                return;
            }
            // The true flag is passed on to applyUserSpecificCouponCode as given.
            this.listener.activity.applyUserSpecificCouponCode(text, true);
        }
    }

    public InviteCodeSubmitListener(final ApplyInviteCouponClickListener listener, final RoundedImageItemBinding inviteBinding) {
        this.listener = listener;
        this.inviteBinding = inviteBinding;
    }
}
