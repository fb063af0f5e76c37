/*
 * Holds references for one large screen: a ConstraintLayout root, inner containers, cards, images,
 * lists, a web view with a progress wheel, many text labels and fourteen nested bindings for
 * included sections. Everything arrives through the single constructor and is stored as given. No
 * factory here inflates a layout or checks that views are present, so the code that builds the
 * binding decides which views exist, and getRoot returns the root it was given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.util.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final Button actionButton;

    /**
     * Typed as plain View, like dividerTop and dividerBottom, so any view class can serve here;
     * only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final CardView cardThird;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RoundedImageView imageFirst;

    @NonNull
    public final RoundedImageView imageSecond;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    /**
     * linearFirst through linearEleventh are plain LinearLayout references interleaved with the
     * nested bindings in the constructor's parameter order, which every caller must follow when a
     * field is added or moved.
     */
    @NonNull
    public final LinearLayout linearFirst;

    @NonNull
    public final LinearLayout linearSecond;

    @NonNull
    public final LinearLayout linearThird;

    /**
     * header and the other binding-typed fields are nested bindings, not views; reach their views
     * through the fields each of those classes declares.
     */
    @NonNull
    public final CouponLayoutBinding header;

    @NonNull
    public final PaymentCardBinding section;

    @NonNull
    public final CouponSummaryBinding item;

    @NonNull
    public final LinearLayout linearFourth;

    @NonNull
    public final PackageDetailsBinding content;

    @NonNull
    public final LinearLayout linearFifth;

    @NonNull
    public final PartitionedLayoutBinding list;

    @NonNull
    public final LinearLayout linearSixth;

    @NonNull
    public final LinearLayout linearSeventh;

    @NonNull
    public final ProfileCardBinding emptyState;

    @NonNull
    public final HomeCoursesBinding toolbar;

    @NonNull
    public final LockedCourseBinding tabs;

    @NonNull
    public final LinearLayout linearEighth;

    /**
     * actionBar and itemTitle use two distinct classes despite the shared name stem, so one cannot
     * be passed in place of the other.
     */
    @NonNull
    public final PaymentOptionsBinding actionBar;

    @NonNull
    public final PaymentOptionsBinding2 itemTitle;

    @NonNull
    public final ReferAndEarnBinding footer;

    @NonNull
    public final LinearLayout linearNinth;

    @NonNull
    public final DialogTestDemoBinding bottomBar;

    @NonNull
    public final WebsiteDialogBinding bannerBlock;

    @NonNull
    public final LinearLayout linearTenth;

    /**
     * scrollView and webView are separate references with no link enforced here; nothing in this
     * class requires the web view to sit inside the scroll view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CourseSuccessBinding webContent;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final ConstraintLayout constraintThree;

    @NonNull
    public final RelativeLayout relativeFirst;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    public final RecyclerView recyclerThird;

    @NonNull
    public final LinearLayout linearEleventh;

    @NonNull
    public final RelativeLayout relativeSecond;

    /**
     * The TextView fields from titleText to detailText are stored straight from constructor
     * arguments of the same name; only authorText, countText and detailText may be null.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    public final TextView authorText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView statusText;

    public final TextView countText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView noteText;

    public final TextView detailText;

    /**
     * dividerTop and dividerBottom are the last two parameters, so they are the easiest to swap by
     * mistake, as both are plain View.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Seventy parameters are assigned positionally to fields of the same name; since many share a
     * type, swapping two arguments of the same type, such as titleText and subtitleText, still
     * compiles but binds the wrong view.
     */
    public ScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull View divider,
            @NonNull ConstraintLayout topContainer,
            @NonNull ConstraintLayout bottomContainer,
            @NonNull CardView cardFirst,
            @NonNull CardView cardSecond,
            @NonNull CardView cardThird,
            @NonNull FrameLayout frameContainer,
            @NonNull RoundedImageView imageFirst,
            @NonNull RoundedImageView imageSecond,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull LinearLayout linearFirst,
            @NonNull LinearLayout linearSecond,
            @NonNull LinearLayout linearThird,
            @NonNull CouponLayoutBinding header,
            @NonNull PaymentCardBinding section,
            @NonNull CouponSummaryBinding item,
            @NonNull LinearLayout linearFourth,
            @NonNull PackageDetailsBinding content,
            @NonNull LinearLayout linearFifth,
            @NonNull PartitionedLayoutBinding list,
            @NonNull LinearLayout linearSixth,
            @NonNull LinearLayout linearSeventh,
            @NonNull ProfileCardBinding emptyState,
            @NonNull HomeCoursesBinding toolbar,
            @NonNull LockedCourseBinding tabs,
            @NonNull LinearLayout linearEighth,
            @NonNull PaymentOptionsBinding actionBar,
            @NonNull PaymentOptionsBinding2 itemTitle,
            @NonNull ReferAndEarnBinding footer,
            @NonNull LinearLayout linearNinth,
            @NonNull DialogTestDemoBinding bottomBar,
            @NonNull WebsiteDialogBinding bannerBlock,
            @NonNull LinearLayout linearTenth,
            @NonNull NestedScrollView scrollView,
            @NonNull CourseSuccessBinding webContent,
            @NonNull WebView webView,
            @NonNull ProgressWheel progressWheel,
            @NonNull ConstraintLayout constraintThree,
            @NonNull RelativeLayout relativeFirst,
            @NonNull RecyclerView recyclerFirst,
            @NonNull RecyclerView recyclerSecond,
            RecyclerView recyclerThird,
            @NonNull LinearLayout linearEleventh,
            @NonNull RelativeLayout relativeSecond,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView labelText,
            @NonNull TextView captionText,
            @NonNull TextView hintText,
            @NonNull TextView priceText,
            @NonNull TextView oldPriceText,
            @NonNull TextView discountText,
            @NonNull TextView ratingText,
            @NonNull TextView reviewCountText,
            @NonNull TextView dateText,
            @NonNull TextView timeText,
            @NonNull TextView durationText,
            TextView authorText,
            @NonNull TextView categoryText,
            @NonNull TextView tagText,
            @NonNull TextView statusText,
            TextView countText,
            @NonNull TextView amountText,
            @NonNull TextView noteText,
            TextView detailText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom) {
        // No argument is checked or wrapped; the binding keeps the very objects passed in, so
        // changes made through these fields act on those same views.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.frameContainer = frameContainer;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
        this.header = header;
        this.section = section;
        this.item = item;
        this.linearFourth = linearFourth;
        this.content = content;
        this.linearFifth = linearFifth;
        this.list = list;
        this.linearSixth = linearSixth;
        this.linearSeventh = linearSeventh;
        this.emptyState = emptyState;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.linearEighth = linearEighth;
        this.actionBar = actionBar;
        this.itemTitle = itemTitle;
        this.footer = footer;
        this.linearNinth = linearNinth;
        this.bottomBar = bottomBar;
        this.bannerBlock = bannerBlock;
        this.linearTenth = linearTenth;
        this.scrollView = scrollView;
        this.webContent = webContent;
        this.webView = webView;
        this.progressWheel = progressWheel;
        this.constraintThree = constraintThree;
        this.relativeFirst = relativeFirst;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        // A null recyclerThird passes through unchanged, unlike the annotated lists around it.
        this.recyclerThird = recyclerThird;
        this.linearEleventh = linearEleventh;
        this.relativeSecond = relativeSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.authorText = authorText;
        this.categoryText = categoryText;
        this.tagText = tagText;
        this.statusText = statusText;
        this.countText = countText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed to the constructor; nothing here confirms that the
        // other views sit inside it.
        return rootView;
    }
}
