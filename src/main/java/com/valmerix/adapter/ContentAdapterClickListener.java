/*
 * Handles a tap on one ContentAdapter row, either steering a locked item toward payment or opening
 * it in a viewer. When the row's unlock label is visible and the adapter is not locked, a tap
 * counter kept in SharedPreferences chooses between starting PaymentBaseActivity and showing a
 * bottom-sheet payment popup filled from stored payment preferences. Both of those paths return
 * without opening the content. Otherwise a type "v" item first sends a local activation broadcast.
 * The type then picks DocViewerActivity, FlashCardActivityNew or ContentDisplayActivity, and the
 * intent carries the serialized page list and this item's fields.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.databinding.PaymentFailureDialogBinding2;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import android.graphics.drawable.ColorDrawable;

/**
 * One instance is bound to each row. It keeps the adapter, holder and item, and onClick reads and
 * writes the adapter's public fields and its SharedPreferences.
 */
public final class ContentAdapterClickListener implements View.OnClickListener {
    public final Content content;
    public final ContentAdapter.ContentViewHolder holder;
    public final ContentAdapter owner;

    public ContentAdapterClickListener(ContentAdapter contentAdapter, ContentAdapter.ContentViewHolder contentViewHolder, Content content) {
        this.owner = contentAdapter;
        this.holder = contentViewHolder;
        this.content = content;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        ContentAdapter contentAdapter = this.owner;
        // contentCount is reloaded from "payment_bundle_id" on every tap, so the comparison with
        // courseId below always uses the stored value.
        contentAdapter.contentCount = contentAdapter.preferences.getInt("payment_bundle_id", 0);
        FirebaseAnalytics firebaseAnalytics = contentAdapter.firebaseAnalytics;
        // The analytics event name depends only on the adapter's isPaid flag, not on the item's
        // type.
        if (contentAdapter.isPaid) {
            firebaseAnalytics.logEvent("LearnScr_headerDocVid_alldoc_click", null);
        } else {
            firebaseAnalytics.logEvent("LearnScr_headerDocVid_allvid_click", null);
        }
        // The payment paths run only when the unlock label is visible and the adapter is not
        // locked; in every other case control falls through to open the content.
        if (this.holder.binding.tvUnlock.getVisibility() == View.VISIBLE && !contentAdapter.isLocked) {
            // The counter lives in preferences, so it is shared by every adapter that uses this
            // key and survives restarts.
            contentAdapter.pageCount = contentAdapter.preferences.getInt("infinityOpenCountForAllDocVideo", 0);
            // Counts 0 to 3 start the payment screen and raise the counter by one. At count 4 the
            // popup appears and the counter goes back to 0, but only if courseId matches the
            // stored bundle id; otherwise the screen keeps opening and the counter keeps rising.
            if (contentAdapter.pageCount <= 3 || contentAdapter.courseId != contentAdapter.contentCount) {
                firebaseAnalytics.logEvent("App_unlock_content_click", null);
                CommonUtil.Companion.trackPaymentSource(contentAdapter.activity, "AllDocVid");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", contentAdapter.subjectId);
                bundle.putString("catId", contentAdapter.sourceTitle);
                bundle.putString("catName", contentAdapter.sourceId);
                bundle.putString("source", "Paid Content");
                bundle.putInt("bundleId", contentAdapter.courseId);
                bundle.putBoolean("isInfinity", this.content.getIsInfinity());
                // The item is passed as text in the form "did=" followed by its conId, for example
                // "did=42".
                bundle.putString("id", "did=" + this.content.getConId());
                // Types "p" and "t" get the document loader message, and every other type gets the
                // video one.
                if (this.content.getType().equalsIgnoreCase("p") || this.content.getType().equalsIgnoreCase("t")) {
                    bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                } else {
                    bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");
                }
                intent = new Intent(contentAdapter.activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                contentAdapter.activity.startActivity(intent);
                // The counter is raised only after the activity has been started; apply() writes
                // it to disk in the background.
                contentAdapter.pageCount++;
                contentAdapter.preferences.edit().putInt("infinityOpenCountForAllDocVideo", contentAdapter.pageCount).apply();
                // Returning here keeps the locked item from opening in its viewer.
                return;
            } else {
                // The item's type, id and infinity flag are copied out first, because the
                // view-more-plans listener is built from them.
                String contentType = this.content.getType();
                long conId = this.content.getConId();
                boolean isInfinity = this.content.getIsInfinity();
                FirebaseAnalytics firebaseAnalytics2 = contentAdapter.firebaseAnalytics;
                firebaseAnalytics2.logEvent("App_unlock_SubPop_View", null);
                // The counter is reset before the popup is shown, so the next tap starts the
                // payment-screen path again.
                contentAdapter.pageCount = 0;
                contentAdapter.preferences.edit().putInt("infinityOpenCountForAllDocVideo", contentAdapter.pageCount).apply();
                // These fields are filled from the stored payment preferences; the price and
                // currency-symbol reads feed the price text below.
                contentAdapter.courseName = contentAdapter.preferences.getString("payment_bundle_title_main", "");
                contentAdapter.parentId = contentAdapter.preferences.getString("payment_bundle_title", "");
                contentAdapter.parentTitle = contentAdapter.preferences.getString("payment_bundle_image", "");
                contentAdapter.position = contentAdapter.preferences.getInt("payment_default_payment_gateway_phonepe", -1);
                contentAdapter.lastPosition = contentAdapter.preferences.getInt("payment_default_payment_gateway_gpay", -1);
                contentAdapter.contentTitle = contentAdapter.preferences.getString("payment_courseid", "");
                contentAdapter.contentSubtitle = contentAdapter.preferences.getString("payment_catid", "");
                contentAdapter.contentType = contentAdapter.preferences.getString("payment_cat_name", "");
                contentAdapter.selectedIndex = contentAdapter.preferences.getInt("payment_purchased_type", -1);
                contentAdapter.authorName = contentAdapter.preferences.getString("payment_currency_type", "");
                contentAdapter.thumbnailUrl = contentAdapter.preferences.getString("payment_bundle_end_date", "");
                contentAdapter.description = contentAdapter.preferences.getString("payment_actual_amount", "");
                contentAdapter.statusText = contentAdapter.preferences.getString("payment_invite_token", "");
                contentAdapter.subjectName = contentAdapter.preferences.getString("payment_final_amount", "");
                contentAdapter.chapterName = contentAdapter.preferences.getString("payment_gift_name", "");
                contentAdapter.topicName = contentAdapter.preferences.getString("payment_gift_email", "");
                contentAdapter.videoUrl = contentAdapter.preferences.getString("payment_gift_phone", "");
                contentAdapter.docUrl = contentAdapter.preferences.getString("payment_currency_symbol", "");
                contentAdapter.preferences.getString("support_contact_number", "");
                // The default gateway is stored as JSON under this key and decoded with Gson for
                // the other-options card.
                SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway = new Gson().fromJson(contentAdapter.preferences.getString("payment_sahred_pref_gateway", ""), SubscriptionPaymentData.DefaultPaymentGateway.class);
                PaymentUtil paymentUtil = new PaymentUtil(contentAdapter.activity);
                BottomSheetDialog dialog = new BottomSheetDialog(contentAdapter.activity);
                PaymentFailureDialogBinding2 binding = PaymentFailureDialogBinding2.inflate(contentAdapter.activity.getLayoutInflater());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The popup is cancellable by back and by touching outside; the transparent window
                // background lets the sheet layout's own shape show.
                dialog.setContentView(binding.getRoot());
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                binding.paymentBundleTitle.setText(contentAdapter.parentId);
                TextView textView = binding.paymentPriceText;
                textView.setText(contentAdapter.subjectName);
                // The stored amount must be numeric text, or parseDouble throws
                // NumberFormatException, which this method does not catch. It is printed through
                // the adapter's decimalFormat after the currency symbol.
                textView.setText(CommonUtil.Companion.toDisplayText(String.format("%s%s", contentAdapter.docUrl, contentAdapter.decimalFormat.format(Double.parseDouble(contentAdapter.subjectName)))));
                binding.subTitleText.setText(String.format(contentAdapter.activity.getString(StringResources.unlock_this_for) + " %s", contentAdapter.courseName));
                binding.titleText.setText(StringResources.locked_test);
                if (contentType.equalsIgnoreCase("p") || contentType.equalsIgnoreCase("t")) {
                    binding.titleText.setText(StringResources.locked_document);
                } else {
                    binding.titleText.setText(StringResources.locked_video);
                }
                // The three payment cards each receive the adapter and the dialog, together with
                // the PaymentUtil or the decoded gateway. The plans link receives the item's
                // infinity flag, id and type copied out above.
                binding.phonePeCard.setOnClickListener(new PhonePeClickListener(contentAdapter, dialog, paymentUtil));
                binding.gpayCard.setOnClickListener(new PaymentUtilListener(contentAdapter, dialog, paymentUtil));
                binding.otherOptionCard.setOnClickListener(new PaymentOptionClickListener(contentAdapter, dialog, defaultPaymentGateway));
                binding.viewMorePlansText.setOnClickListener(new UnlockPlansClickListener2(contentAdapter, isInfinity, conId, contentType));
                try {
                    // The dialog is shown only while the activity is not finishing. An exception
                    // from show is printed and swallowed, and every branch returns so the content
                    // does not open.
                    if (!contentAdapter.activity.isFinishing()) {
                        dialog.show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } else if (this.content.getType().equalsIgnoreCase("v")) {
            // Only a type "v" item that is not gated sends this local broadcast and records the
            // preference flag. The content still opens below.
            Intent activationIntent = new Intent("user_activated");
            activationIntent.putExtra("option", "user_activation_watch_video");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(contentAdapter.activity).sendBroadcast(activationIntent);
            contentAdapter.preferences.edit().putBoolean("user_activation_watch_video", true).apply();
        }
        // Types "t" and "p" open the document viewer, "f" opens flash cards with its id and guid,
        // and any other type opens ContentDisplayActivity.
        if (this.content.getType().equalsIgnoreCase("t") || this.content.getType().equalsIgnoreCase("p")) {
            intent = new Intent(contentAdapter.activity, DocViewerActivity.class);
        } else if (this.content.getType().equalsIgnoreCase("f")) {
            intent = new Intent(contentAdapter.activity, FlashCardActivityNew.class);
            intent.putExtra("content_ID", String.valueOf(this.content.getConId()));
            intent.putExtra("content_TYPE", this.content.getGuid());
        } else {
            intent = new Intent(contentAdapter.activity, ContentDisplayActivity.class);
        }
        // The intent flags are replaced rather than combined.
        intent.setFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
        // Fields added with putExtra go on the intent at once, while conId, contentType and the
        // icon link go in this bundle. putExtras merges the bundle into the intent, so the target
        // sees one set of extras.
        Bundle extras = new Bundle();
        // The adapter's whole page list is serialized to JSON, so the viewer receives every item,
        // not only the one tapped.
        intent.putExtra("docsVideosList", new Gson().toJson(contentAdapter.pageList));
        intent.putExtra("videoUrl", this.content.getLink());
        intent.putExtra("pageNo", this.content.getPagesAndDuration());
        intent.putExtra("cntTitle", this.content.getTitle());
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is not bound to a
        // position when clicked.
        intent.putExtra("position", this.holder.getAdapterPosition());
        extras.putLong("conId", this.content.getConId());
        extras.putString("contentType", this.content.getType());
        // TextUtils.isEmpty is true for null and for "", so either case falls back to the content
        // link as the icon.
        if (TextUtils.isEmpty(this.content.getIconLink())) {
            extras.putString("content_icon_link", this.content.getLink());
        } else {
            extras.putString("content_icon_link", this.content.getIconLink());
        }
        intent.putExtras(extras);
        // Document and flash-card intents start without a transition.
        if (this.content.getType().equalsIgnoreCase("t") || this.content.getType().equalsIgnoreCase("p")) {
            contentAdapter.activity.startActivity(intent);
        } else if (this.content.getType().equalsIgnoreCase("f")) {
            contentAdapter.activity.startActivity(intent);
        } else {
            // Video content opens with a shared-element transition on the icon
            ContextCompat.startActivity(contentAdapter.activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(contentAdapter.activity, Pair.create(view.findViewById(ViewIds.ivIconImage), "detail_video")).toBundle());
        }
    }
}
