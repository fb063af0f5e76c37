/*
 * Inflates a RecyclerView item layout and collects references to its views into one holder whose
 * fields never change after construction. inflate walks a fixed chain of id lookups below the new
 * root, nesting each lookup inside the null check of the one before. Fourteen found views are kept
 * as fields, while the rest are only checked for presence. The first absent id ends the chain, and
 * its resource name goes into a NullPointerException. The constructor just copies references, and
 * getRoot hands back the root LinearLayout that inflate cast from the inflated view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is public and final, so views are read straight from the binding. A binding built by
 * inflate has all fifteen fields set to non-null views.
 */
public final class ItemDiscussTestBinding implements ViewBinding {
    /**
     * The inflated root itself, cast to LinearLayout in inflate. Every other kept view was found
     * beneath it.
     */
    public final LinearLayout rootLayout;
    /**
     * The ConstraintLayout found under feed_card. It and forumCard are the first two views kept,
     * right after the cvRoot check.
     */
    public final ConstraintLayout feedCard;
    public final LinearLayout forumCard;
    public final ImageView answerUserImage;
    public final ImageView dotsImage;
    public final LinearLayout allShareLayout;
    public final LinearLayout answerLayout;
    public final LinearLayout upvoteLayout;
    public final TextView answerText;
    public final TextView answerUserName;
    public final TextView questionText;
    public final TextView upvoteText;
    /**
     * Typed as a plain View because inflate stores the separator without a cast, so any view class
     * carrying that id is accepted.
     */
    public final View separatorView;
    /**
     * Both WebViews are required: inflate fails when either wvAnswer or wvQuestion is absent, and
     * these are the last two ids it checks.
     */
    public final WebView answerWebView;
    public final WebView questionWebView;

    /**
     * Copies each argument into the field of the same position without checks. A binding built
     * directly here skips the presence checks that inflate makes.
     */
    public ItemDiscussTestBinding(LinearLayout rootLayout, ConstraintLayout feedCard, LinearLayout forumCard, ImageView answerUserImage, ImageView dotsImage, LinearLayout allShareLayout, LinearLayout answerLayout, LinearLayout upvoteLayout, TextView answerText, TextView answerUserName, TextView questionText, TextView upvoteText, View separatorView, WebView answerWebView, WebView questionWebView) {
        this.rootLayout = rootLayout;
        this.feedCard = feedCard;
        this.forumCard = forumCard;
        this.answerUserImage = answerUserImage;
        this.dotsImage = dotsImage;
        this.allShareLayout = allShareLayout;
        this.answerLayout = answerLayout;
        this.upvoteLayout = upvoteLayout;
        this.answerText = answerText;
        this.answerUserName = answerUserName;
        this.questionText = questionText;
        this.upvoteText = upvoteText;
        this.separatorView = separatorView;
        this.answerWebView = answerWebView;
        this.questionWebView = questionWebView;
    }

    /**
     * Returns the same LinearLayout stored as rootLayout; nothing is computed or cast here.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns a new binding on every call or throws; it never returns null. The RecyclerView
     * argument only serves as the parent for layout parameters. Nothing is cached between calls,
     * so each call inflates a fresh view tree.
     */
    public static ItemDiscussTestBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // attachToRoot is false. The parent supplies LayoutParams built from the item's layout_
        // attributes, but the view is not added to the RecyclerView. RecyclerView attaches item
        // views itself and rejects one that is already attached.
        View root = layoutInflater.inflate(LayoutRes.item_discuss_test, recyclerView, false);
        // viewId is always assigned just before its lookup and never changed after a miss. When
        // the chain breaks, it still holds the id that was not found.
        int viewId = ViewIds.cvRoot;
        // Presence-only check: the card is looked up, cast and compared with null but not stored.
        // The layout must still contain it or inflate fails, even though the binding has no field
        // for it.
        if (((CardView) ViewBindings.findChildViewById(root, viewId)) != null) {
            viewId = ViewIds.feed_card;
            // The first view kept in a field. From here on, kept lookups and presence-only lookups
            // are interleaved in one fixed order.
            ConstraintLayout feedCard = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
            if (feedCard != null) {
                viewId = ViewIds.forum_card;
                LinearLayout forumCard = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                if (forumCard != null) {
                    viewId = ViewIds.ivAnswerUserImage;
                    // If a view is found under an id but is of another class, the cast throws
                    // ClassCastException instead of the NullPointerException below. Each id must
                    // therefore keep the class cast here.
                    ImageView answerUserImage = (ImageView) ViewBindings.findChildViewById(root, viewId);
                    if (answerUserImage != null) {
                        viewId = ViewIds.ivCourseImage;
                        // Another presence-only check. The view under ivCourseImage must be the
                        // rounded image class, although no field keeps it.
                        if (((RoundedImageView) ViewBindings.findChildViewById(root, viewId)) != null) {
                            viewId = ViewIds.ivDots;
                            ImageView dotsImage = (ImageView) ViewBindings.findChildViewById(root, viewId);
                            if (dotsImage != null) {
                                viewId = ViewIds.llAllShare;
                                LinearLayout allShareLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                                if (allShareLayout != null) {
                                    viewId = ViewIds.llAnswerButton;
                                    // Order decides which id is reported. If llAnswerButton and
                                    // llButtonLayout were both absent, the chain stops here first,
                                    // so the message names llAnswerButton and llButtonLayout is
                                    // never looked up.
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                        viewId = ViewIds.llAnswerLayout;
                                        LinearLayout answerLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                                        if (answerLayout != null) {
                                            viewId = ViewIds.llButtonLayout;
                                            if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                viewId = ViewIds.llContentStats;
                                                // llContentStats, llDefaultLayout, llSave, llShare
                                                // and llShare2 are only checked. Each must exist as
                                                // a LinearLayout for inflate to go on.
                                                if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                    viewId = ViewIds.llDefaultLayout;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                        viewId = ViewIds.llSave;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                            viewId = ViewIds.llShare;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                viewId = ViewIds.llShare2;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                    // The root is cast only here, after the earlier
                                                                    // checks pass. If it is not a LinearLayout, the
                                                                    // ClassCastException comes only when every id before
                                                                    // this point was found, so a missing earlier id is
                                                                    // reported first.
                                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                                    viewId = ViewIds.llTitle;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                        viewId = ViewIds.llUpvote;
                                                                        // Worked case: with every earlier view present but
                                                                        // llUpvote absent, the check below fails and viewId
                                                                        // stays ViewIds.llUpvote. The exception then names
                                                                        // that id.
                                                                        LinearLayout upvoteLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                                                                        if (upvoteLayout != null) {
                                                                            viewId = ViewIds.llView;
                                                                            if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                viewId = ViewIds.llVotingLayout;
                                                                                if (((LinearLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                    viewId = ViewIds.rlImage;
                                                                                    // rlImage and rlVidIcon are required but not kept.
                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                        viewId = ViewIds.rlVidIcon;
                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                            viewId = ViewIds.tvAnswer;
                                                                                            TextView answerText = (TextView) ViewBindings.findChildViewById(root, viewId);
                                                                                            if (answerText != null) {
                                                                                                viewId = ViewIds.tvAnswerCount;
                                                                                                // From here the chain mostly checks TextViews. The
                                                                                                // ones tested only against null must still be
                                                                                                // TextViews or subclasses of it, since a subclass
                                                                                                // also passes the cast.
                                                                                                if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                    viewId = ViewIds.tvAnswerDate;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                        viewId = ViewIds.tvAnswerUserName;
                                                                                                        // answerUserName is kept, while tvAnswerCount and
                                                                                                        // tvAnswerDate just before it are only checked. A
                                                                                                        // layout edit that drops those two breaks inflate
                                                                                                        // without touching any field.
                                                                                                        TextView answerUserName = (TextView) ViewBindings.findChildViewById(root, viewId);
                                                                                                        if (answerUserName != null) {
                                                                                                            viewId = ViewIds.tvContentTitle;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                viewId = ViewIds.tvContentType;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                    viewId = ViewIds.tvNameAndDate;
                                                                                                                    // tvNameAndDate and tvPageCount add more
                                                                                                                    // presence-only TextView checks. Removing either id
                                                                                                                    // from the layout makes every inflate call throw.
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                        viewId = ViewIds.tvPageCount;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                            viewId = ViewIds.tvQuestion;
                                                                                                                            TextView questionText = (TextView) ViewBindings.findChildViewById(root, viewId);
                                                                                                                            if (questionText != null) {
                                                                                                                                viewId = ViewIds.tvSave;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                    viewId = ViewIds.tvSaved;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                        viewId = ViewIds.tvSeeMore;
                                                                                                                                        // tvSeeMore and tvSeeMore2 are distinct ids, each
                                                                                                                                        // required on its own, and finding one does not
                                                                                                                                        // satisfy the other. The same holds for tvShare and
                                                                                                                                        // tvShare2 below.
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                            viewId = ViewIds.tvSeeMore2;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                viewId = ViewIds.tvShare;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                    viewId = ViewIds.tvShare2;
                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                        viewId = ViewIds.tvUpvote;
                                                                                                                                                        TextView upvoteText = (TextView) ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                        if (upvoteText != null) {
                                                                                                                                                            viewId = ViewIds.tvView;
                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(root, viewId)) != null) {
                                                                                                                                                                viewId = ViewIds.viewSeparator;
                                                                                                                                                                View separatorView = ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                if (separatorView != null) {
                                                                                                                                                                    viewId = ViewIds.wvAnswer;
                                                                                                                                                                    WebView answerWebView = (WebView) ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                    if (answerWebView != null) {
                                                                                                                                                                        // questionWebView is the final lookup. If it is
                                                                                                                                                                        // found, every other check has already passed, so
                                                                                                                                                                        // this is the only path to a new binding.
                                                                                                                                                                        viewId = ViewIds.wvQuestion;
                                                                                                                                                                        WebView questionWebView = (WebView) ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                        if (questionWebView != null) {
                                                                                                                                                                            // The arguments follow the constructor's parameter
                                                                                                                                                                            // order, not the lookup order. For example,
                                                                                                                                                                            // rootLayout was cast midway through the chain but
                                                                                                                                                                            // is passed first.
                                                                                                                                                                            return new ItemDiscussTestBinding(rootLayout, feedCard, forumCard, answerUserImage, dotsImage, allShareLayout, answerLayout, upvoteLayout, answerText, answerUserName, questionText, upvoteText, separatorView, answerWebView, questionWebView);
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
            }
        }
        // Reached only after some lookup returned null. getResourceName gives the
        // package:type/entry form, so a missing llUpvote yields a message ending in
        // ":id/llUpvote". An id without a resource name would make getResourceName throw
        // Resources.NotFoundException instead.
        String pageLayout = root.getResources().getResourceName(viewId);
        // NullPointerException is unchecked, so inflate declares no exception. The inflated root
        // is dropped, since nothing else holds a reference to it.
        throw new NullPointerException("Missing required view with ID: ".concat(pageLayout));
    }
}
