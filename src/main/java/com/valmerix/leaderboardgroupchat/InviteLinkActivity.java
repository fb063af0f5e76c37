/*
 * Shows an invite link for a class group and lets the user copy or share it. onCreate binds the
 * required views and reads the link, class id and class name from the intent. When no link was
 * passed, generateInviteLink asks the server for one and hands the call to InviteLinkResolver with
 * the shared LeaderboardViewModel. A one-shot observer on the view model's inviteLinkResult then
 * shows either the link or, for status 400, an error dialog. The copy, share, invite and link
 * views all route through onClick, which either copies the shown link or calls shareInviteLink.
 * Firebase Analytics records the screen view, link copies and invite button taps.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.Course.DialogClickListener;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.ClassErrorDialogBinding;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.ListScreenBinding;
import com.valmerix.datamodels.ApiResult;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.viewbinding.ViewBindings;

public class InviteLinkActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the user cache and the inviteLinkResult LiveData that generateInviteLink fills and
     * observes, so it must exist before generateInviteLink runs.
     */
    public LeaderboardViewModel viewModel;
    public FirebaseAnalytics analytics;
    public ListScreenBinding binding;
    /**
     * inviteLink is the link shown and shared, and it is replaced when a generated link arrives.
     * className appears in the toolbar title and in the share text.
     */
    public String inviteLink, className;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        // The caller receives RESULT_OK even when the user leaves with the back key.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the copy branch touches the clipboard. The invite branch logs its own event before
        // sharing, and the other two share without logging.
        if (v.getId() == ViewIds.copyLink) {
            analytics.logEvent("gp_inviteScr_link_copy", null);
            // The copied text is whatever the link view shows, so it is the generated link once
            // the observer has set it.
            String body = ((TextView) binding.headerView).getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // "message" is only the clip's label; the clip content is the link text.
            clipboard.setPrimaryClip(ClipData.newPlainText("message", "" + body));
            Toast.makeText(this, "Copied " + body, Toast.LENGTH_SHORT).show();
        }
        if (v.getId() == ViewIds.shareLink) {
            shareInviteLink();
        }
        if (v.getId() == ViewIds.invite) {
            analytics.logEvent("gp_inviteScr_btn_click", null);
            shareInviteLink();
        }
        if (v.getId() == ViewIds.tvInviteLink) {
            shareInviteLink();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root becomes the content view through the binding below.
        View view = getLayoutInflater().inflate(LayoutRes.activity_invite_link, null, false);
        // Each required child view is looked up in turn; the first missing one is reported below
        int viewId = ViewIds.addPeopleText;
        TextView addPeopleText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (addPeopleText != null) {
            viewId = ViewIds.copyLink;
            TextView copyLink = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (copyLink != null) {
                viewId = ViewIds.invite;
                Button invite = (Button) ViewBindings.findChildViewById(view, viewId);
                if (invite != null) {
                    viewId = ViewIds.ivUserImage;
                    ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (ivUserImage != null) {
                        viewId = ViewIds.ll_inviteLink;
                        LinearLayout llInviteLink = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (llInviteLink != null) {
                            viewId = ViewIds.ll_Or;
                            LinearLayout llOr = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                            if (llOr != null) {
                                viewId = ViewIds.llinviteButton;
                                LinearLayout llInviteButton = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                if (llInviteButton != null) {
                                    viewId = ViewIds.mScroll;
                                    ScrollView mScroll = (ScrollView) ViewBindings.findChildViewById(view, viewId);
                                    if (mScroll != null) {
                                        viewId = ViewIds.seperator;
                                        View seperator = ViewBindings.findChildViewById(view, viewId);
                                        if (seperator != null) {
                                            viewId = ViewIds.shareLink;
                                            TextView shareLink = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (shareLink != null) {
                                                viewId = ViewIds.shareLinkText;
                                                if (ViewBindings.findChildViewById(view, viewId) != null) {
                                                    viewId = ViewIds.toolbar;
                                                    View toolbarView = ViewBindings.findChildViewById(view, viewId);
                                                    if (toolbarView != null) {
                                                        HeaderCourseBinding toolbarBinding = HeaderCourseBinding.bind(toolbarView);
                                                        viewId = ViewIds.tvInviteLink;
                                                        TextView tvInviteLink = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (tvInviteLink != null) {
                                                            binding = new ListScreenBinding((RelativeLayout) view,
                                                                    addPeopleText, copyLink, invite, ivUserImage,
                                                                    llInviteLink, llOr, llInviteButton, mScroll,
                                                                    seperator, shareLink, toolbarBinding, tvInviteLink);
                                                            CommonUtil.Companion.setupActivityWindow(this);
                                                            setContentView(binding.rootView);
                                                            // analytics must exist before the screen-view event
                                                            // below and before any click, since onClick logs
                                                            // through it.
                                                            analytics = FirebaseAnalytics.getInstance(this);
                                                            // The view model is created before
                                                            // generateInviteLink, which stores the user cache on
                                                            // it and observes its inviteLinkResult.
                                                            viewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);
                                                            analytics.logEvent("gp_inviteScr_view", null);
                                                            if (getIntent() != null) {
                                                                inviteLink = getIntent().getStringExtra("classInviteLink");
                                                                // A missing classId extra becomes -1 and is sent as
                                                                // it is when a link has to be generated.
                                                                int classId = getIntent().getIntExtra("classId", -1);
                                                                className = getIntent().getStringExtra("className");
                                                                // Both a null and an empty link extra start
                                                                // generation. A link that was passed is shown as it
                                                                // is, with no request.
                                                                if (TextUtils.isEmpty(inviteLink)) {
                                                                    generateInviteLink(classId);
                                                                }
                                                            }
                                                            // footerItem holds the toolbar header binding here.
                                                            // Its back button gets a DialogClickListener built
                                                            // with this activity and 7.
                                                            HeaderCourseBinding mActionbarLayout = (HeaderCourseBinding) binding.footerItem;
                                                            mActionbarLayout.backButton.setVisibility(View.VISIBLE);
                                                            mActionbarLayout.backButton.setOnClickListener(new DialogClickListener(this, 7));
                                                            // A null className formats as "null Group", because
                                                            // String.format writes a null argument as the text
                                                            // null.
                                                            mActionbarLayout.titleView.setText(String.format("%s Group", className));
                                                            // These views share the one onClick handler, which
                                                            // tells them apart by id.
                                                            binding.listLayout.setOnClickListener(this);
                                                            binding.titleText.setOnClickListener(this);
                                                            binding.subtitleText.setOnClickListener(this);
                                                            ((TextView) binding.headerView).setText(inviteLink);
                                                            ((Button) binding.actionView).setOnClickListener(this);
                                                            ((TextView) binding.headerView).setOnClickListener(this);
                                                            return;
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
        }
        // viewId holds the id of the lookup that failed, so the message names the first missing
        // view, e.g. the shareLink view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The shared text joins join_text, the class name, group_name_follow_link and the link with
     * single spaces. The chooser title comes from invite_friends.
     */
    public final void shareInviteLink() {
        Intent inviteFriendIntent = new Intent(Intent.ACTION_SEND, null);
        inviteFriendIntent.setType("text/plain");
        inviteFriendIntent.putExtra(Intent.EXTRA_TEXT, getString(StringResources.join_text) + " " + className + " " + getString(StringResources.group_name_follow_link) + " " + inviteLink);
        /*wrap the share intent in a chooser shown before sharing*/
        startActivity(Intent.createChooser(inviteFriendIntent, getString(StringResources.invite_friends)));
    }
    
    /**
     * The request parameters are the token from a new UserCacheManager, which is stored on the
     * view model, and the class id.
     */
    private void generateInviteLink(int classId) {
        viewModel.userCacheManager = new UserCacheManager(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(viewModel.userCacheManager.getToken(), "token");
        builder.add(classId, "classId");
        CommonParams params = new CommonParams(builder);
        String.valueOf(classId);
        viewModel.userCacheManager.getToken();
        // The string form of the parameters is passed to InviteLinkResolver along with the view
        // model and this activity.
        RestClient.getNewApiInterface().getClassGroupInvitationLink(params.getMap())
                .enqueue(new InviteLinkResolver(viewModel, this, params.toString()));
        // LiveData hands an active observer the latest value it holds, so a result already present
        // when this observer is added is still delivered.
        viewModel.inviteLinkResult.observe(this, new Observer<ApiResult>() {
            @Override
            public final void onChanged(ApiResult result) {
                // Only status 400 shows the error dialog. Every other status is taken as success,
                // and its data becomes the link.
                if (result.getStatusCode() == 400) {
                    String message = result.getMessage();
                    Dialog dialog = new Dialog(InviteLinkActivity.this);
                    // The dialog ignores the back key and outside taps. Its accept view is wired
                    // to DialogDismissListener with this dialog.
                    dialog.setCancelable(false);
                    ClassErrorDialogBinding dialogBinding = ClassErrorDialogBinding.inflate(getLayoutInflater());
                    dialog.setContentView((RelativeLayout) dialogBinding.rootLayout);
                    ((TextView) dialogBinding.tvTitle).setText(StringResources.snap);
                    ((TextView) dialogBinding.tvHeader).setText(message);
                    ((TextView) dialogBinding.tvAccept).setOnClickListener(new com.valmerix.adapter.DialogDismissListener(dialog));
                    // The transparent window background lets the dialog layout's own shape show,
                    // without the default dialog background behind it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } else {
                    // The generated link replaces inviteLink, so later shares use it, and the link
                    // view shows it for copying.
                    inviteLink = result.getData();
                    ((TextView) binding.headerView).setText(inviteLink);
                }
                // The observer removes itself after its first value, so each call to
                // generateInviteLink reacts to only one result.
                viewModel.inviteLinkResult.removeObserver(this);
            }
        });
    }
}
