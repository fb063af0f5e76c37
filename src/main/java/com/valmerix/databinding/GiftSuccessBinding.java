/*
 * Collects the child views of one of two screens that both have a RelativeLayout root. Variant 0
 * comes from inflate, which inflates dialog_gift_success and finds a button, three images and nine
 * text views; variant 1 comes from inflateClassGroupChat, which inflates fragment_class_group_chat
 * and fills the same fields with layouts, a RecyclerView and nested bindings. Fields whose
 * contents differ between variants are typed View or Object, so callers read layoutType before
 * casting. Each inflation method checks its IDs in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class GiftSuccessBinding implements ViewBinding {
    // 0: gift success dialog, 1: list layout; both share the RelativeLayout root
    public final int layoutType;

    /**
     * The same RelativeLayout root serves both variants, so getRoot needs no branch on layoutType.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed Object because variant 0 stores a Button here and variant 1 a ToastLayoutBinding,
     * which is not a View.
     */
    @NonNull
    public final Object continueButton;

    @NonNull
    public final View closeIcon;

    @NonNull
    public final View shareIcon;

    @NonNull
    public final View whatsappIcon;

    /**
     * The one text field typed TextView in both variants: it holds tvGiftedToEmail in variant 0
     * and tvMessage in variant 1.
     */
    @NonNull
    public final TextView emailText;

    @NonNull
    public final View phoneText;

    @NonNull
    public final View loginText;

    @NonNull
    public final View referralText;

    @NonNull
    public final View shareCodeText;

    /**
     * Typed Object for the same reason as continueButton: a TextView in variant 0, an
     * ItemViewHorizontalBinding in variant 1.
     */
    @NonNull
    public final Object subscriptionText;

    @NonNull
    public final View useCodeText;

    @NonNull
    public final View visitAppText;

    /**
     * Variant-0 constructor; inflate calls it with the views it found, in parameter order.
     */
    public GiftSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button continueButton,
            @NonNull ImageView closeIcon, @NonNull ImageView shareIcon,
            @NonNull ImageView whatsappIcon, @NonNull TextView emailText,
            @NonNull TextView phoneText, @NonNull TextView loginText,
            @NonNull TextView referralText, @NonNull TextView shareCodeText,
            @NonNull TextView subscriptionText, @NonNull TextView useCodeText,
            @NonNull TextView visitAppText) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.whatsappIcon = whatsappIcon;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.loginText = loginText;
        this.referralText = referralText;
        this.shareCodeText = shareCodeText;
        this.subscriptionText = subscriptionText;
        this.useCodeText = useCodeText;
        this.visitAppText = visitAppText;
    }

    @NonNull
    public static GiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached with no parent, so the caller attaches the returned root.
        View rootView = inflater.inflate(LayoutRes.dialog_gift_success, null, false);
        // id follows the lookup in progress so the error below names the first absent view; if
        // tvShareCode is missing, for instance, the message names ViewIds.tvShareCode.
        int id = ViewIds.btnContinue;
        Button button_btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (button_btnContinue != null) {
            id = ViewIds.ivClose;
            ImageView iv_ivClose = ViewBindings.findChildViewById(rootView, id);
            if (iv_ivClose != null) {
                id = ViewIds.ivShare;
                ImageView iv_ivShare = ViewBindings.findChildViewById(rootView, id);
                if (iv_ivShare != null) {
                    id = ViewIds.ivWhatsapp;
                    ImageView iv_ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
                    if (iv_ivWhatsapp != null) {
                        id = ViewIds.tvGiftedToEmail;
                        TextView tv_tvGiftedToEmail = ViewBindings.findChildViewById(rootView, id);
                        if (tv_tvGiftedToEmail != null) {
                            id = ViewIds.tvGiftedToPhone;
                            TextView tv_tvGiftedToPhone = ViewBindings.findChildViewById(rootView, id);
                            if (tv_tvGiftedToPhone != null) {
                                id = ViewIds.tvLoginWithEmail;
                                TextView tv_tvLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
                                if (tv_tvLoginWithEmail != null) {
                                    id = ViewIds.tvReferralCodeArea;
                                    TextView tv_tvReferralCodeArea = ViewBindings.findChildViewById(rootView, id);
                                    if (tv_tvReferralCodeArea != null) {
                                        id = ViewIds.tvShareCode;
                                        TextView tv_tvShareCode = ViewBindings.findChildViewById(rootView, id);
                                        if (tv_tvShareCode != null) {
                                            id = ViewIds.tvSubscriptionGiftedTo;
                                            TextView tv_tvSubscriptionGiftedTo = ViewBindings.findChildViewById(rootView, id);
                                            if (tv_tvSubscriptionGiftedTo != null) {
                                                id = ViewIds.tvUseCode;
                                                TextView tv_tvUseCode = ViewBindings.findChildViewById(rootView, id);
                                                if (tv_tvUseCode != null) {
                                                    id = ViewIds.tvVisitApp;
                                                    TextView tv_tvVisitApp = ViewBindings.findChildViewById(rootView, id);
                                                    if (tv_tvVisitApp != null) {
                                                        // Casts the inflated root to RelativeLayout, so the
                                                        // layout's top element must be one.
                                                        return new GiftSuccessBinding(
                                                                (android.widget.RelativeLayout) rootView, button_btnContinue, iv_ivClose, iv_ivShare, iv_ivWhatsapp, tv_tvGiftedToEmail, tv_tvGiftedToPhone, tv_tvLoginWithEmail, tv_tvReferralCodeArea, tv_tvShareCode, tv_tvSubscriptionGiftedTo, tv_tvUseCode, tv_tvVisitApp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed its null check; the name comes from the ID stored last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant-1 constructor; here closeIcon receives a LinearLayout and visitAppText a
     * RecyclerView, and inflateClassGroupChat shows which ID fills each slot.
     */
    public GiftSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ToastLayoutBinding continueButton,
            @NonNull LinearLayout closeIcon, @NonNull LinearLayout shareIcon,
            @NonNull LinearLayout whatsappIcon, @NonNull LinearLayout phoneText,
            @NonNull LinearLayout loginText, @NonNull LinearLayout referralText,
            @NonNull LinearLayout shareCodeText, @NonNull ItemViewHorizontalBinding subscriptionText,
            @NonNull RelativeLayout useCodeText, @NonNull RecyclerView visitAppText,
            @NonNull TextView emailText) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.whatsappIcon = whatsappIcon;
        this.phoneText = phoneText;
        this.loginText = loginText;
        this.referralText = referralText;
        this.shareCodeText = shareCodeText;
        this.subscriptionText = subscriptionText;
        this.useCodeText = useCodeText;
        this.visitAppText = visitAppText;
        this.emailText = emailText;
    }

    /**
     * Inflates the class group chat layout and builds variant 1 from it.
     */
    public static GiftSuccessBinding inflateClassGroupChat(@NonNull LayoutInflater inflater) {
        // Inflated detached, as in inflate, then checked inside the labeled block below.
        View rootView = inflater.inflate(LayoutRes.fragment_class_group_chat, null, false);
        int id;
        // Each failed lookup breaks out of this block with id holding the missing view's ID; the
        // only way through the block is the return at its end, so the code after it runs only on
        // failure.
        missingId: {
            id = com.valmerix.R.id.llEmptyChat;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = com.valmerix.R.id.contentLayout;
            // contentLayout is searched within emptyView, not the whole tree, so it must sit under
            // llEmptyChat.
            LinearLayout contentLayout = ViewBindings.findChildViewById(emptyView, id);
            if (contentLayout == null) break missingId;
            id = ViewIds.llAsk;
            LinearLayout llAsk = ViewBindings.findChildViewById(rootView, id);
            if (llAsk == null) break missingId;
            id = ViewIds.llImage;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) break missingId;
            id = ViewIds.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) break missingId;
            id = ViewIds.llQuestion;
            LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llQuestion == null) break missingId;
            id = ViewIds.llShare;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) break missingId;
            id = ViewIds.llTest;
            LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
            if (llTest == null) break missingId;
            id = ViewIds.llUpload;
            LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
            if (llUpload == null) break missingId;
            id = ViewIds.placeholder;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) break missingId;
            // The placeholder view is wrapped in its own binding, which ends up in
            // subscriptionText.
            ItemViewHorizontalBinding placeholder = ItemViewHorizontalBinding.bind(placeholderView);
            id = ViewIds.rlShareLayout;
            RelativeLayout rlShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlShareLayout == null) break missingId;
            id = ViewIds.rvGroupChat;
            RecyclerView rvGroupChat = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupChat == null) break missingId;
            id = com.valmerix.R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) break missingId;
            // emptyView is cast to LinearLayout as the root of the ToastLayoutBinding stored in
            // continueButton; llAsk through llUpload then fill closeIcon through shareCodeText in
            // order, rlShareLayout becomes useCodeText, rvGroupChat visitAppText and tvMessage
            // emailText.
            return new GiftSuccessBinding((RelativeLayout) rootView, new ToastLayoutBinding((LinearLayout) emptyView, contentLayout),
                    llAsk, llImage, llContent, llQuestion, llShare, llTest, llUpload, placeholder, rlShareLayout, rvGroupChat, tvMessage);
        }
        // The name is resolved through rootView's resources even when the missing ID is
        // contentLayout, which was searched under emptyView; both views come from the same
        // inflation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every layoutType, including 1, reaches the default branch and returns the shared root.
        switch (layoutType) {
            default:
                return rootView;
        }
    }
}
