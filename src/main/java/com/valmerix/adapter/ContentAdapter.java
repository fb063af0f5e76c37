/*
 * Shows a list of Content items as cards and, at construction, also builds pageList, a parallel
 * list of ContentPageList entries for the same items. Binding decides each card's look from three
 * inputs: whether the item is enabled, its one-letter type, and its price together with the
 * isLocked and showOverlay flags. Card clicks go to a ContentAdapterClickListener given this
 * adapter, the holder and the item. The contents list is kept by reference, so getItemCount
 * follows later changes to that same list object.
 */
package com.valmerix.adapter;

import android.view.View;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.databinding.ContentItemBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import android.view.ViewGroup;

public final class ContentAdapter extends RecyclerView.Adapter {
    public String subjectName, chapterName, topicName, videoUrl, docUrl;
    public final List<Content> contents;
    public final String subjectId;
    public final Activity activity;
    public String courseName;
    public final String sourceTitle, sourceId;
    public final int courseId;
    public boolean isLocked = false;
    public final boolean isPaid;
    public final DecimalFormat decimalFormat;
    public final FirebaseAnalytics firebaseAnalytics;
    public final SharedPreferences preferences;
    public String parentId, statusText, contentTitle, contentType, authorName, description, parentTitle;
    public int position, lastPosition, pageCount, contentCount, selectedIndex;
    public final UserCacheManager userCacheManager;
    /**
     * When true, priced items that are not locked are hidden entirely rather than only showing the
     * unlock label.
     */
    public final boolean showOverlay;
    public String thumbnailUrl, contentSubtitle;
    /**
     * Filled once in the constructor, so it does not follow later edits to contents; type-3 items
     * are left out, so its indexes need not line up with adapter positions.
     */
    public final ArrayList<ContentPageList> pageList;

    public ContentAdapter(FirebaseAnalytics firebaseAnalytics, boolean isPaid, Activity activity, List<Content> contents, String subjectId, int courseId, String sourceTitle, String sourceId, boolean isLocked, boolean showOverlay) {
        this.decimalFormat = new DecimalFormat("#.#");
        this.isPaid = isPaid;
        this.firebaseAnalytics = firebaseAnalytics;
        this.contents = contents;
        this.activity = activity;
        this.subjectId = subjectId;
        this.userCacheManager = new UserCacheManager(activity);
        this.isLocked = isLocked;
        this.courseId = courseId;
        this.sourceTitle = sourceTitle;
        this.sourceId = sourceId;
        new LinkedHashMap<>();
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        com.facebook.appevents.AppEventsLogger.newLogger(activity);
        this.pageList = new ArrayList<>();
        for (Content content : contents) {
            String imageUrl = content.getIconLink();
            if (!TextUtils.isEmpty(content.getIconLink())) {
                imageUrl = content.getIconLink();
            }
            // Type 2 items pass getTime as the fifth argument, getPagesAndDuration as the sixth
            // and the fixed tag "q" as their type; other types pass getPagesAndDuration, then an
            // empty string, then their own getType; type 3 gets no entry.
            if (content.getContentType() == 2) {
                this.pageList.add(new ContentPageList(content.getConId(), content.getContentType(), String.valueOf(content.getConId()), content.getTitle(), content.getTime(), content.getPagesAndDuration(), subjectId, "q", imageUrl, !content.getIsPurchased()));
            } else if (content.getContentType() != 3) {
                // In both branches the last argument is true for items not yet purchased.
                this.pageList.add(new ContentPageList(content.getConId(), content.getContentType(), String.valueOf(content.getConId()), content.getTitle(), content.getPagesAndDuration(), "", subjectId, content.getType(), imageUrl, !content.getIsPurchased()));
            }
        }
        this.showOverlay = showOverlay;
    }

    @Override
    public final int getItemCount() {
        // Counts every content item, including the type-3 ones that pageList omits.
        return this.contents.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        Content content = this.contents.get(i);
        String themeMode = CommonUtil.Companion.getThemeMode(this.activity);
        // Masking uiMode with 48 (0x30) keeps the night-mode bits; the value 16 is
        // UI_MODE_NIGHT_NO, meaning the system is in day mode.
        int nightMode = this.activity.getResources().getConfiguration().uiMode & 48;
        if (!content.getIsEnabled()) {
            contentViewHolder.binding.rlCourseItem.setEnabled(false);
            // Disabled items get the white gradient foreground only when the theme setting is
            // "dark_mode_no" or the system is in day mode; every other path sets the foreground to
            // null, so a recycled card does not keep an earlier gradient.
            if (themeMode.equalsIgnoreCase("dark_mode_no") || nightMode == 16) {
                contentViewHolder.binding.rlCourseItem.setForeground(androidx.core.content.ContextCompat.getDrawable(this.activity, DrawableResources.ic_white_gradient));
            } else {
                contentViewHolder.binding.rlCourseItem.setForeground(null);
            }
        } else {
            contentViewHolder.binding.rlCourseItem.setForeground(null);
            contentViewHolder.binding.rlCourseItem.setEnabled(true);
        }
        contentViewHolder.binding.tvContentTitle.setText(content.getTitle());
        contentViewHolder.binding.rlCourseItem.setOnClickListener(new ContentAdapterClickListener(this, contentViewHolder, content));
        // Reset to hidden on every bind; only the "c" branch and a "v" item with a link or icon
        // link make it visible again.
        contentViewHolder.binding.rlVidIcon.setVisibility(View.GONE);
        String u = content.getType();
        // Maps the content type letter to a branch index
        int typeIndex;
        // For a one-character string hashCode equals the character code (c 99, f 102, p 112, t
        // 116, v 118), and equals then confirms the match; e.g. "p" gives typeIndex 2, while "x"
        // gives -1.
        int hashCode = u.hashCode();
        if (hashCode != 99) {
            if (hashCode != 102) {
                if (hashCode != 112) {
                    if (hashCode != 116) {
                        if (hashCode == 118 && u.equals("v")) {
                            typeIndex = 4;
                        } else {
                            typeIndex = -1;
                        }
                    } else if (u.equals("t")) {
                        typeIndex = 3;
                    } else {
                        typeIndex = -1;
                    }
                } else if (u.equals("p")) {
                    typeIndex = 2;
                } else {
                    typeIndex = -1;
                }
            } else if (u.equals("f")) {
                typeIndex = 1;
            } else {
                typeIndex = -1;
            }
        } else if (u.equals("c")) {
            typeIndex = 0;
        } else {
            typeIndex = -1;
        }
        // Types f, p and t are labelled doc; v and c are labelled video. An unmatched type (-1)
        // sets none of the icon, type label or page count, so those keep what the recycled holder
        // last showed.
        if (typeIndex != 0) {
            if (typeIndex == 1 || typeIndex == 2 || typeIndex == 3) {
                // A missing icon link falls back to a bundled document drawable instead of a
                // network load.
                if (!TextUtils.isEmpty(content.getIconLink())) {
                    CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) contentViewHolder.binding.ivIconImage, content.getIconLink(), content.getIconLink(), "p", true);
                } else {
                    ((RoundedImageView) contentViewHolder.binding.ivIconImage).setImageResource(DrawableResources.ic_doc_get_started);
                }
                contentViewHolder.binding.tvContentType.setText(StringResources.doc);
                if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                    contentViewHolder.binding.tvPageCount.setVisibility(View.VISIBLE);
                    contentViewHolder.binding.tvPageCount.setText(content.getPagesAndDuration());
                } else {
                    contentViewHolder.binding.tvPageCount.setVisibility(View.GONE);
                }
            } else if (typeIndex == 4) {
                // The thumbnail loader gets both the content link and the icon link; rlVidIcon
                // stays hidden only when both are empty.
                CommonUtil.Companion.loadContentThumbnail(this.activity, (RoundedImageView) contentViewHolder.binding.ivIconImage, content.getLink(), content.getIconLink(), "v", true);
                if (TextUtils.isEmpty(content.getLink()) && TextUtils.isEmpty(content.getIconLink())) {
                    contentViewHolder.binding.rlVidIcon.setVisibility(View.GONE);
                } else {
                    contentViewHolder.binding.rlVidIcon.setVisibility(View.VISIBLE);
                }
                contentViewHolder.binding.tvContentType.setText(StringResources.video);
                if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                    contentViewHolder.binding.tvPageCount.setVisibility(View.VISIBLE);
                    contentViewHolder.binding.tvPageCount.setText(content.getPagesAndDuration());
                } else {
                    contentViewHolder.binding.tvPageCount.setVisibility(View.GONE);
                }
            }
        } else {
            contentViewHolder.binding.rlVidIcon.setVisibility(View.VISIBLE);
            ((RoundedImageView) contentViewHolder.binding.ivIconImage).setImageResource(ColorResources.colorPrimaryLight);
            contentViewHolder.binding.tvContentType.setText(StringResources.video);
            if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                contentViewHolder.binding.tvPageCount.setVisibility(View.VISIBLE);
                contentViewHolder.binding.tvPageCount.setText(content.getPagesAndDuration());
            } else {
                contentViewHolder.binding.tvPageCount.setVisibility(View.GONE);
            }
        }
        // The price must be empty or parse as a number, since Double.parseDouble throws
        // NumberFormatException otherwise. Example: price "49.5" with isLocked false shows
        // tvUnlock; the same price with isLocked true, or a price of "0", hides it.
        if (!TextUtils.isEmpty(content.getPrice()) && Double.parseDouble(content.getPrice()) > 0.0 && !this.isLocked) {
            contentViewHolder.binding.tvUnlock.setVisibility(View.VISIBLE);
        } else {
            contentViewHolder.binding.tvUnlock.setVisibility(View.GONE);
        }
        // Adding showOverlay to the same test hides the whole card: price "49.5", isLocked false
        // and showOverlay true make it GONE, and every other case sets it visible again for
        // recycled holders.
        if (!TextUtils.isEmpty(content.getPrice()) && Double.parseDouble(content.getPrice()) > 0.0 && !this.isLocked && this.showOverlay) {
            contentViewHolder.binding.rlCourseItem.setVisibility(View.GONE);
        } else {
            contentViewHolder.binding.rlCourseItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflates with the activity's inflater rather than the parent's context; the parent is
        // cast to RecyclerView, so the adapter must be attached to one.
        return new ContentViewHolder(ContentItemBinding.inflate(LayoutInflater.from(this.activity), (RecyclerView) recyclerView));
    }

    /**
     * An inner, non-static class, so each holder also keeps a reference to its ContentAdapter.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ContentItemBinding binding;

        public ContentViewHolder(ContentItemBinding contentItemBinding) {
            super(contentItemBinding.rootView);
            this.binding = contentItemBinding;
        }
    }
}
