/*
 * Shows a list of study content rows in a RecyclerView, each a card with a thumbnail, a title and
 * two short info texts. onCreateViewHolder inflates the row and gathers its child views into a
 * ChildStudyBinding, and onBindViewHolder fills them from the Content at the row's position. Rows
 * whose content type is 1 are styled by their one-letter type code, and every other content type
 * is drawn as a test row with a question count and a time. Each bind attaches a click listener
 * built from this adapter and the row's Content. The adapter stores the list it was given and
 * reads its size and elements on each call.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.ChildStudyBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.LatoRegularText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class ChildStudyAdapter extends RecyclerView.Adapter<ChildStudyAdapter.ChildStudyViewHolder> {
    public final FirebaseAnalytics analytics;
    public final Context context;
    public final List<Content> contentList;
    public final boolean enabled;

    public final class ChildStudyViewHolder extends RecyclerView.ViewHolder {
        public final ChildStudyBinding binding;

        public ChildStudyViewHolder(ChildStudyBinding childStudyBinding) {
            super(childStudyBinding.root);
            this.binding = childStudyBinding;
        }
    }

    public ChildStudyAdapter(Context context, ArrayList<Content> items, FirebaseAnalytics analytics, boolean isIITJeeCoaching) {
        this.context = context;
        this.contentList = items;
        this.analytics = analytics;
        this.enabled = isIITJeeCoaching;
    }

    @Override
    public ChildStudyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false so the RecyclerView can attach it itself,
        // while the parent still lets the root's layout params be resolved.
        View viewInflate = LayoutInflater.from(this.context).inflate(LayoutRes.item_childstudy, parent, false);
        // Each required child is looked up in turn, and id is advanced before every lookup, so
        // when one is missing the exception below names exactly that ID.
        int id = ViewIds.ivTest;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(viewInflate, id);
        if (roundedImageView != null) {
            id = ViewIds.ivTestIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
            if (imageView != null) {
                id = ViewIds.llUnAttempted;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, id);
                if (linearLayout != null) {
                    // The inflated root is itself the card, and it is passed to the binding twice,
                    // once as root and once as mCardView.
                    CardView cardView = (CardView) viewInflate;
                    id = ViewIds.rlImgIcon;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, id);
                    if (relativeLayout != null) {
                        id = ViewIds.rlVidIcon;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, id);
                        if (relativeLayout2 != null) {
                            id = ViewIds.tvQuizTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                            if (textView != null) {
                                id = ViewIds.tvTotalQuestion;
                                LatoRegularText latoRegularText = (LatoRegularText) ViewBindings.findChildViewById(viewInflate, id);
                                if (latoRegularText != null) {
                                    id = ViewIds.tvTotalTime;
                                    LatoRegularText latoRegularText2 = (LatoRegularText) ViewBindings.findChildViewById(viewInflate, id);
                                    if (latoRegularText2 != null) {
                                        id = ViewIds.vDivider;
                                        View divider = ViewBindings.findChildViewById(viewInflate, id);
                                        if (divider != null) {
                                            return new ChildStudyViewHolder(new ChildStudyBinding(cardView, roundedImageView, imageView, linearLayout, cardView, relativeLayout, relativeLayout2, textView, latoRegularText, latoRegularText2, divider));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message gives the resource name of the
        // last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(ChildStudyViewHolder holder, int position) {
        // The position comes from the RecyclerView and indexes contentList directly.
        Content content = this.contentList.get(position);
        holder.binding.title.setText(content.getTitle());
        // The video overlay is hidden first, so a recycled holder shows it only when the "v" case
        // below turns it back on.
        holder.binding.rlVidIcon.setVisibility(View.GONE);
        String type = content.getType();
        int contentType = content.getContentType();
        RoundedImageView roundedImageView = (RoundedImageView) holder.binding.ivTest;
        // Any contentType other than 1 takes the test layout, with the fixed icon, the question
        // count and an optional time.
        if (contentType != 1) {
            holder.binding.ivTestIcon.setVisibility(View.VISIBLE);
            holder.binding.llUnAttempted.setVisibility(View.GONE);
            // A null time clears the text so a recycled holder shows no previous row's value.
            if (content.getTime() != null) {
                ((LatoRegularText) holder.binding.tvTotalTime).setText(content.getTime() + " min");
            } else {
                ((LatoRegularText) holder.binding.tvTotalTime).setText("");
            }
            ((LatoRegularText) holder.binding.tvTotalQuestion).setText(content.getQues() + " Ques");
            // Picasso loads a bundled drawable and shows the placeholder until it is ready. fit()
            // waits until the view has been measured, and centerInside scales the image so it fits
            // without cropping.
            RequestCreator requestCreator = Picasso.get().load(DrawableResources.ic_recom_tests);
            requestCreator.placeholder(DrawableResources.ic_doc_new_content_big);
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.into(roundedImageView, null);
        } else {
            holder.binding.ivTestIcon.setVisibility(View.GONE);
            roundedImageView.setVisibility(View.VISIBLE);
            holder.binding.vDivider.setVisibility(View.VISIBLE);
            // index stays -1 for any type other than the five single-letter codes. That lands in
            // the default branch, which leaves only the title, the hidden overlay and the divider
            // set above.
            int index = -1;
            // type must be non-null here because hashCode is called on it. For a one-character
            // string the hash equals the character's code, so "c" hashes to 99 and "v" to 118, and
            // the equals check in each case still rejects longer strings that share the hash.
            switch (type.hashCode()) {
                case 99:
                    if (type.equals("c")) {
                        index = 0;
                    }
                    break;
                case 102:
                    if (type.equals("f")) {
                        index = 1;
                    }
                    break;
                case 112:
                    if (type.equals("p")) {
                        index = 2;
                    }
                    break;
                case 116:
                    if (type.equals("t")) {
                        index = 3;
                    }
                    break;
                case 118:
                    if (type.equals("v")) {
                        index = 4;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    // Type "c" loads its image in the same "v" mode as videos and labels the row
                    // Video. The divider is made invisible rather than gone, so it keeps its
                    // space.
                    CommonUtil.Companion.loadImage(this.context, roundedImageView, content.getLink(), content.getIconLink(), "v", true);
                    holder.binding.rlVidIcon.setVisibility(View.GONE);
                    ((LatoRegularText) holder.binding.tvTotalQuestion).setText("Video");
                    holder.binding.vDivider.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    // With a pagesAndDuration of "12" the time text reads "12 cards" and the
                    // divider stays. A null or empty value hides the divider and clears the text.
                    if (content.getPagesAndDuration() != null && !TextUtils.isEmpty(content.getPagesAndDuration())) {
                        holder.binding.vDivider.setVisibility(View.VISIBLE);
                        ((LatoRegularText) holder.binding.tvTotalTime).setText(content.getPagesAndDuration() + " cards");
                    } else {
                        holder.binding.vDivider.setVisibility(View.GONE);
                        ((LatoRegularText) holder.binding.tvTotalTime).setText("");
                    }
                    CommonUtil.Companion.loadImage(this.context, roundedImageView, content.getLink(), content.getIconLink(), "f", true);
                    ((LatoRegularText) holder.binding.tvTotalQuestion).setText("Flashcard");
                    break;
                case 2:
                    // After this image load and label, execution runs on into case 3, so a "p" row
                    // ends up with case 3's texts and icon.
                    CommonUtil.Companion.loadImage(this.context, roundedImageView, content.getLink(), content.getIconLink(), "p", true);
                    ((LatoRegularText) holder.binding.tvTotalQuestion).setText("Doc");
                    ((LatoRegularText) holder.binding.tvTotalTime).setText(content.getPagesAndDuration() + " pages");
                    // falls through to the shared document handling
                case 3:
                    ((LatoRegularText) holder.binding.tvTotalQuestion).setText("Doc");
                    ((LatoRegularText) holder.binding.tvTotalTime).setText(content.getPagesAndDuration() + " pages");
                    // A non-empty icon link is loaded as both URLs in "c" mode. Otherwise a
                    // bundled document drawable is shown, which also happens when context is null.
                    if (this.context != null && !TextUtils.isEmpty(content.getIconLink())) {
                        CommonUtil.Companion.loadImage(this.context, roundedImageView, content.getIconLink(), content.getIconLink(), "c", true);
                    } else {
                        roundedImageView.setImageResource(DrawableResources.ic_doc_get_started);
                    }
                    break;
                case 4:
                    // The play overlay is shown for videos, but it is hidden again when neither
                    // the link nor the icon link is set.
                    RelativeLayout vidIcon = holder.binding.rlVidIcon;
                    vidIcon.setVisibility(View.VISIBLE);
                    ((LatoRegularText) holder.binding.tvTotalQuestion).setText("Video");
                    ((LatoRegularText) holder.binding.tvTotalTime).setText(content.getPagesAndDuration());
                    if (TextUtils.isEmpty(content.getLink()) && TextUtils.isEmpty(content.getIconLink())) {
                        vidIcon.setVisibility(View.GONE);
                    }
                    CommonUtil.Companion.loadImage(this.context, roundedImageView, content.getLink(), content.getIconLink(), "v", true);
                    break;
                default:
                    break;
            }
        }
        ((CardView) holder.binding.mCardView).setOnClickListener(new ContentClickListener2(this, content));
    }

    @Override
    public int getItemCount() {
        // The list's current size is read on each call.
        return this.contentList.size();
    }
}
