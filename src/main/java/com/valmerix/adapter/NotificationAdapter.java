/*
 * Binds a list of notification items into rows that show a date, a text line and an image. Each
 * row's text is built as HTML from the item's comma-separated user names, a phrase chosen by the
 * item's numeric type and its title, and is then rendered through CommonUtil.fromHtml. Type 42
 * instead gets the title in quotes and the user name as plain text, with no click handler. Every
 * other row gets a NotificationClickListener holding this adapter, the holder and the item's
 * content type. The image is loaded from the item's URL through Picasso, with a bundled icon as
 * placeholder and fallback.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.NotificationItem;
import com.valmerix.util.CommonUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Context handed to CommonUtil.formatName when names are formatted.
     */
    public final Activity activity;
    /**
     * Only the reference is stored, and rows read it by position on each bind, so changes to the
     * list show only after the owner notifies the adapter.
     */
    public final ArrayList<NotificationItem> items;

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView nameAndAction, date;
        public final ImageView userImage;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameAndAction = itemView.findViewById(ViewIds.tvNameAndAction);
            date = itemView.findViewById(ViewIds.tvDate);
            container = itemView.findViewById(ViewIds.llNotification);
            userImage = itemView.findViewById(ViewIds.ivUserImage);
        }
    }

    @Override
    public final NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_notification, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationItem item = items.get(position);

        // Stays empty when the user name is empty, so phrases appended later then start with a
        // space.
        String description = "";

        // Rows are recycled, so both branches set visibility explicitly; an empty date hides the
        // view.
        if (TextUtils.isEmpty(item.getDate())) {
            holder.date.setVisibility(View.GONE);
        } else {
            holder.date.setText(item.getDate());
            holder.date.setVisibility(View.VISIBLE);
        }
        // The title goes in quotes with the user name on the next line, set as plain text rather
        // than HTML; the click listener is cleared so a recycled row does not keep one from an
        // earlier item.
        if (item.getType() == 42) {
            String EduQuestion = "";
            EduQuestion += "\"" + (item.getTitle() != null ? item.getTitle() : "") + "\"\n";
            EduQuestion += item.getUserName();

            holder.nameAndAction.setText(EduQuestion);
            holder.container.setOnClickListener(null);
        } else {
            // Names arrive as one comma-separated string. Two names give "<b>A</b> & <b>B</b>",
            // three give "<b>A</b>, <b>B</b> &  1 other", and five give the first two plus "& 3
            // others", with each shown name passed through formatName. A single name is bolded
            // without formatName. Text such as "A," splits into one piece, because split drops
            // trailing empty strings, so it stays as raw, unbolded text.
            if (!TextUtils.isEmpty(item.getUserName())) {
                String names = item.getUserName();
                description = names;
                if (names.contains(",")) {
                    String[] arr = names.split(",");
                    if (arr.length == 2) {
                        description = "<b>" + CommonUtil.Companion.formatName(activity, arr[0]) + "</b> & <b>" + CommonUtil.Companion.formatName(activity, arr[1]) + "</b>";
                    } else if (arr.length > 2) {
                        if (arr.length - 2 == 1) {
                            description = "<b>" + CommonUtil.Companion.formatName(activity, arr[0]) + "</b>, <b>" + CommonUtil.Companion.formatName(activity, arr[1]) + "</b> &  1 other";
                        } else {
                            description = "<b>" + CommonUtil.Companion.formatName(activity, arr[0]) + "</b>, <b>" + CommonUtil.Companion.formatName(activity, arr[1]) + "</b> & " + (arr.length - 2) + " others";
                        }
                    }
                } else {
                    description = "<b>" + names + "</b>";
                }
            }
            // A missing content type counts as "t", which types 1 and 54 treat as a document.
            String contentType = !TextUtils.isEmpty(item.getContentType()) ? item.getContentType() : "t";
            // Many cases append a phrase and the quoted title to the names; cases 65, 43, 44, 45,
            // 75 and 77 to 80 replace the names with fixed text.
            switch (item.getType()) {
                case 47:
                    description += " replied on";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 65:
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = "<b>Can you answer this question?</b><br>" + " \"" + item.getTitle() + "\"";
                    } else {
                        description = "<b>Can you answer this question?</b><br>";
                    }
                    break;
                case 1:
                    // Content types other than v, c, p and t add no phrase, so the names are
                    // followed directly by the title.
                    switch (contentType) {
                        case "v":
                        case "c":
                            description += " rated this video";
                            break;
                        case "p":
                        case "t":
                            description += " rated this document";
                            break;
                    }
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = description + " \"" + item.getTitle() + "\"";
                    }
                    break;
                // These types leave the description as the names alone.
                case 2:
                case 3:
                case 5:
                case 6:
                case 8:
                case 16:
                case 17:
                case 76:
                    break;
                case 4:
                    description = description + " started following you";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = description + " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 7:
                case 9:
                case 11:
                    description += " enrolled for this course";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 10:
                    description += " enrolled for this test";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 12:
                case 53:
                    description += " attempted this test";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 13:
                    description = description + " uploaded";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = description + " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 15:
                    description += " published new course";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 18:
                    description += " asked a question";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 19:
                    description += " raised a request for content";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 20:
                    description += " answered your question";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 21:
                    description += " replied to your answer";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 22:
                    description += " upvoted your answer";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 23:
                    description += " downvoted your answer";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 43:
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = "<b>Trending Question</b><br>" + " \"" + item.getTitle() + "\"";
                    } else {
                        description = "<b>Trending Question</b><br>";
                    }
                    break;
                case 44:
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = "<b>Test yourself</b><br>" + " \"" + item.getTitle() + "\"";
                    } else {
                        description = "<b>Test yourself</b><br>";
                    }
                    break;
                case 45:
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = "<b>Recommended for you</b><br>" + " \"" + item.getTitle() + "\"";
                    } else {
                        description = "<b>Recommended for you</b><br>";
                    }
                    break;
                case 49:
                    description += " upvoted this answer";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 50:
                    description += " asked this question";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += " \"" + item.getTitle() + "\"";
                    }
                    break;
                // Unlike the other appending cases, this one puts the title on its own line
                // without quotes.
                case 51:
                    description += " <b>answered this question</b>";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description += "<br>" + item.getTitle();
                    }
                    break;
                case 54:
                    // Only the video or document phrase is added here; the title is not.
                    switch (contentType) {
                        case "c":
                        case "v":
                            description += " uploaded this video";
                            break;
                        case "p":
                        case "t":
                            description += " uploaded this document";
                            break;
                    }
                    break;
                case 55:
                    description = description + " has challenged you in";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = description + " \"" + item.getTitle() + "\"";
                    }
                    break;
                case 75:
                    description = "We considered your request and are sharing an exclusive coupon of " +
                            "INR 250" + " (" + item.getTitle() + ") if you purchase by today or tomorrow. Hope this helps your case. - Team ValmeRix ";
                    break;
                case 77:
                    description = "INR " + item.getTitle() + " ValmeRix Money received for completing 5 Tests! *Validity expires in 7 days";
                    break;
                case 78:
                    description = "INR " + item.getTitle() + " ValmeRix Money received for completing 10 Tests! *Validity expires in 7 days";
                    break;
                case 79:
                    description = "INR " + item.getTitle() + " ValmeRix Money received for viewing 10 Docs and Videos! *Validity expires in 7 days";
                    break;
                case 80:
                    description = "INR " + item.getTitle() + " ValmeRix Money received for viewing 20 Docs and Videos! *Validity expires in 7 days";
                    break;
                // Unlisted types show the bolded title with the message on the next line; without
                // a title, the message is appended straight after the names with no space.
                default:
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        description = "<b>" + item.getTitle() + "</b>";

                        if (!TextUtils.isEmpty(item.getMessage()))
                            description = description + "<br>" + item.getMessage();
                    } else {
                        description = description + item.getMessage();
                    }
                    break;
            }
            // fromHtml turns the <b> and <br> tags built above into bold spans and line breaks.
            holder.nameAndAction.setText(CommonUtil.Companion.fromHtml(description));
            // Only titles containing either phrase get unlimited lines; all others are cut to
            // four. Both branches set the limit, so a recycled view does not keep an earlier
            // item's value.
            if (!TextUtils.isEmpty(item.getTitle()) && (item.getTitle().contains("What is ValmeRix Infinity?") || item.getTitle().contains("Welcome to ValmeRix!")))
                holder.nameAndAction.setMaxLines(Integer.MAX_VALUE);
            else
                holder.nameAndAction.setMaxLines(4);

            // A new listener is made on each bind, so it carries this row's holder and content
            // type rather than those of a recycled row.
            NotificationClickListener listener = new NotificationClickListener(this, holder, contentType);
            holder.container.setOnClickListener(listener);
        }

        // Every "http:" in the URL becomes "https:"; spaces are turned into "+" only at the point
        // where the path is loaded.
        String imagePath = item.getImageUrl().replace("http:", "https:");
        // A non-zero image type loads the rewritten path, or the bundled icon when the path is
        // blank after trimming. fit() scales the image to the view's size, and the icon also
        // serves as the placeholder while loading.
        if (item.getImageType() != 0) {
            if (!TextUtils.isEmpty(imagePath.trim())) {
                RequestCreator requestCreator = Picasso.get().load(imagePath.replace(" ", "+"));
                requestCreator.fit();
                requestCreator.placeholder(DrawableResources.ic_edure_icon_new);
                requestCreator.into(holder.userImage, null);
            } else {
                RequestCreator requestCreator = Picasso.get().load(DrawableResources.ic_edure_icon_new);
                requestCreator.fit();
                requestCreator.placeholder(DrawableResources.ic_edure_icon_new);
                requestCreator.into(holder.userImage, null);
            }
        } else {
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                if (item.getImageUrl().startsWith("http://localhost")) {
                    RequestCreator requestCreator = Picasso.get().load(DrawableResources.ic_edure_icon_new);
                    requestCreator.fit();
                    requestCreator.placeholder(DrawableResources.ic_edure_icon_new);
                    requestCreator.into(holder.userImage, null);
                } else {
                    RequestCreator requestCreator = Picasso.get().load(imagePath.replace(" ", "+"));
                    requestCreator.fit();
                    requestCreator.placeholder(DrawableResources.ic_edure_icon_new);
                    requestCreator.into(holder.userImage, null);
                }
            } else {
                // Cancelling first stops a load started for the row's previous item from replacing
                // the icon later.
                Picasso.get().cancelRequest(holder.userImage);
                holder.userImage.setImageResource(DrawableResources.ic_edure_icon_new);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
