/*
 * Binds an already inflated PDF or document viewer screen: bind takes its root view, finds each
 * required child by ID and returns a binding holding typed references to them. Three included
 * sections become nested bindings: the shimmer block as a GiftBannerBinding built from two of its
 * own children, and the limit and placeholder views through LearnMoreBinding.bind and
 * ItemViewHorizontalBinding.bind. Lookups run in a fixed order, and the first absent view ends
 * bind with a NullPointerException naming it. IDs searched inside the shimmer block are reported
 * through a separate variable and throw site, so the message names the nested view rather than its
 * container.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;
import com.valmerix.activity.CustomWebViewNew;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBindings;
public final class PdfDocBinding implements ViewBinding {
    /**
     * The screen's root, which bind requires to be a RelativeLayout and getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the RelativeLayout with ID cvInfinityBanner2.
     */
    @NonNull
    public final RelativeLayout infinityBannerLayout;

    /**
     * Filled from cvPageNo; playTtsLayout and ttsCard below come from cvPlayTts and cvTTs.
     */
    @NonNull
    public final CardView pageNoCard;

    @NonNull
    public final RelativeLayout playTtsLayout;

    @NonNull
    public final CardView ttsCard;

    /**
     * Filled from wvPdfViewer, the last view bind looks up.
     */
    @NonNull
    public final WebView pdfWebView;

    /**
     * Filled from fabDownload; shareFab comes from fabShare.
     */
    @NonNull
    public final FloatingActionButton downloadFab;

    /**
     * Filled from the view with ID text1.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from llpdfToast.
     */
    @NonNull
    public final LinearLayout pdfToastLayout;

    /**
     * Filled from tvPdfLoading; pdfLoadingLayout holds the LinearLayout lrPdfLoading.
     */
    @NonNull
    public final TextView pdfLoadingText;

    /**
     * Binding over the placeholder view, built by ItemViewHorizontalBinding.bind once that view is
     * found.
     */
    @NonNull
    public final ItemViewHorizontalBinding placeholderLayout;

    /**
     * The PDFView with ID pdfView.
     */
    @NonNull
    public final PDFView pdfView;

    /**
     * Filled from tvPageNumber.
     */
    @NonNull
    public final TextView pageNumberText;

    /**
     * Filled from lrNoDataView.
     */
    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final LinearLayout pdfLoadingLayout;

    /**
     * Filled from ivCloseTTS; playTtsIcon comes from ivPlayTTS.
     */
    @NonNull
    public final ImageView closeTtsIcon;

    @NonNull
    public final ImageView playTtsIcon;

    /**
     * Built in bind from the llShimmer view, cast to LinearLayout, together with its children
     * llSHimmerdoc and tvShimmerQuote.
     */
    @NonNull
    public final GiftBannerBinding shimmerLayout;

    /**
     * Binding over llimit, built by LearnMoreBinding.bind.
     */
    @NonNull
    public final LearnMoreBinding limitLayout;

    @NonNull
    public final FloatingActionButton shareFab;

    /**
     * Filled from wvDoc and typed as CustomWebViewNew, so the view under that ID must be of that
     * class or the lookup cast fails.
     */
    @NonNull
    public final CustomWebViewNew docWebView;

    /**
     * The parameter order differs from the field order above; bind passes its arguments in this
     * order, so any new parameter must be matched at that call.
     */
    public PdfDocBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull android.widget.RelativeLayout infinityBannerLayout,
            @NonNull androidx.cardview.widget.CardView pageNoCard,
            @NonNull android.widget.RelativeLayout playTtsLayout,
            @NonNull androidx.cardview.widget.CardView ttsCard,
            @NonNull FloatingActionButton downloadFab,
            @NonNull FloatingActionButton shareFab,
            @NonNull ImageView closeTtsIcon,
            @NonNull ImageView playTtsIcon,
            @NonNull GiftBannerBinding shimmerLayout,
            @NonNull LearnMoreBinding limitLayout,
            @NonNull LinearLayout pdfToastLayout,
            @NonNull LinearLayout noDataLayout,
            @NonNull LinearLayout pdfLoadingLayout,
            @NonNull PDFView pdfView,
            @NonNull ItemViewHorizontalBinding placeholderLayout,
            @NonNull TextView titleText,
            @NonNull TextView pageNumberText,
            @NonNull TextView pdfLoadingText,
            @NonNull CustomWebViewNew docWebView,
            @NonNull WebView pdfWebView) {
        this.rootView = rootView;
        this.infinityBannerLayout = infinityBannerLayout;
        this.pageNoCard = pageNoCard;
        this.playTtsLayout = playTtsLayout;
        this.ttsCard = ttsCard;
        this.downloadFab = downloadFab;
        this.shareFab = shareFab;
        this.closeTtsIcon = closeTtsIcon;
        this.playTtsIcon = playTtsIcon;
        this.shimmerLayout = shimmerLayout;
        this.limitLayout = limitLayout;
        this.pdfToastLayout = pdfToastLayout;
        this.noDataLayout = noDataLayout;
        this.pdfLoadingLayout = pdfLoadingLayout;
        this.pdfView = pdfView;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.pageNumberText = pageNumberText;
        this.pdfLoadingText = pdfLoadingText;
        this.docWebView = docWebView;
        this.pdfWebView = pdfWebView;
    }

    /**
     * Returns the RelativeLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Does not inflate: the caller passes a root it already has. That root must be a
     * RelativeLayout, because bind casts it just before looking up text1.
     */
    @NonNull
    public static PdfDocBinding bind(@NonNull View rootView) {
        // Holds the ID of the top-level lookup in progress, for the error at the end of the
        // method.
        int id;
        // Failures either fall out of the nested ifs to the end of this block or leave it by
        // break, so the error at the end of the method covers every top-level miss.
        missingId: {
            // anim must be present for bind to succeed.
            id = ViewIds.anim;
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim != null) {
                id = ViewIds.cvInfinityBanner2;
                RelativeLayout cvInfinityBanner2 = ViewBindings.findChildViewById(rootView, id);
                if (cvInfinityBanner2 != null) {
                    id = ViewIds.cvPageNo;
                    CardView cvPageNo = ViewBindings.findChildViewById(rootView, id);
                    if (cvPageNo != null) {
                        id = ViewIds.cvPlayTts;
                        RelativeLayout cvPlayTts = ViewBindings.findChildViewById(rootView, id);
                        if (cvPlayTts != null) {
                            id = ViewIds.cvTTs;
                            CardView cvTTs = ViewBindings.findChildViewById(rootView, id);
                            if (cvTTs != null) {
                                id = ViewIds.fabDownload;
                                FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
                                if (fabDownload != null) {
                                    id = ViewIds.fabShare;
                                    FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
                                    if (fabShare != null) {
                                        id = ViewIds.ivCloseTTS;
                                        ImageView ivCloseTTS = ViewBindings.findChildViewById(rootView, id);
                                        if (ivCloseTTS != null) {
                                            id = ViewIds.ivPlayTTS;
                                            ImageView ivPlayTTS = ViewBindings.findChildViewById(rootView, id);
                                            if (ivPlayTTS != null) {
                                                id = ViewIds.llShimmer;
                                                // Found as a plain View because only its container
                                                // role matters here; its children are looked up
                                                // under it next.
                                                View llShimmer = ViewBindings.findChildViewById(rootView, id);
                                                if (llShimmer != null) {
                                                    // A second variable, so id keeps llShimmer while the
                                                    // shimmer children are checked and each of the two
                                                    // error paths can name the right view.
                                                    int shimmerId = ViewIds.llSHimmerdoc;
                                                    // Searched within llShimmer rather than the whole
                                                    // tree.
                                                    LinearLayout llSHimmerdoc = ViewBindings.findChildViewById(llShimmer, shimmerId);
                                                    if (llSHimmerdoc != null) {
                                                        shimmerId = ViewIds.tvShimmerQuote;
                                                        TextView tvShimmerQuote = ViewBindings.findChildViewById(llShimmer, shimmerId);
                                                        if (tvShimmerQuote != null) {
                                                            // Requires llShimmer to be a LinearLayout; the
                                                            // trailing 2 is passed unchanged to
                                                            // GiftBannerBinding.
                                                            GiftBannerBinding binding_llShimmer = new GiftBannerBinding((android.widget.LinearLayout) llShimmer, llSHimmerdoc, tvShimmerQuote, 2
                                                            );
                                                            // llad is checked like the others, so it is required
                                                            // for bind to succeed.
                                                            id = ViewIds.llad;
                                                            LinearLayout llad = ViewBindings.findChildViewById(rootView, id);
                                                            if (llad != null) {
                                                                id = ViewIds.llimit;
                                                                View llimit = ViewBindings.findChildViewById(rootView, id);
                                                                if (llimit != null) {
                                                                    // The limit section is found as a plain View and
                                                                    // wrapped here.
                                                                    LearnMoreBinding binding_llimit = LearnMoreBinding.bind(llimit);
                                                                    id = ViewIds.llpdfToast;
                                                                    LinearLayout llpdfToast = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llpdfToast != null) {
                                                                        id = ViewIds.lrNoDataView;
                                                                        LinearLayout lrNoDataView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lrNoDataView != null) {
                                                                            id = ViewIds.lrPdfLoading;
                                                                            LinearLayout lrPdfLoading = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lrPdfLoading != null) {
                                                                                id = ViewIds.pdfView;
                                                                                PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (pdfView != null) {
                                                                                    id = ViewIds.placeholder;
                                                                                    View placeholder = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (placeholder != null) {
                                                                                        ItemViewHorizontalBinding binding_placeholder = ItemViewHorizontalBinding.bind(placeholder);
                                                                                        // The cast sits here, after the placeholder lookup,
                                                                                        // so a root that is not a RelativeLayout throws
                                                                                        // ClassCastException only after every earlier view
                                                                                        // has been found.
                                                                                        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout) rootView;
                                                                                        id = ViewIds.text1;
                                                                                        TextView text1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (text1 != null) {
                                                                                            // text2 must also be present for bind to succeed.
                                                                                            id = ViewIds.text2;
                                                                                            TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (text2 != null) {
                                                                                                id = ViewIds.tvPageNumber;
                                                                                                TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvPageNumber != null) {
                                                                                                    id = ViewIds.tvPdfLoading;
                                                                                                    TextView tvPdfLoading = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvPdfLoading != null) {
                                                                                                        id = ViewIds.wvDoc;
                                                                                                        CustomWebViewNew wvDoc = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (wvDoc != null) {
                                                                                                            id = ViewIds.wvPdfViewer;
                                                                                                            WebView wvPdfViewer = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (wvPdfViewer != null) {
                                                                                                                // All lookups succeeded; text1 becomes titleText and
                                                                                                                // the three nested bindings take their slots.
                                                                                                                return new PdfDocBinding(
                                                                                                                        relativeLayout, cvInfinityBanner2, cvPageNo, cvPlayTts, cvTTs, fabDownload, fabShare, ivCloseTTS, ivPlayTTS, binding_llShimmer, binding_llimit, llpdfToast, lrNoDataView, lrPdfLoading, pdfView, binding_placeholder, text1, tvPageNumber, tvPdfLoading, wvDoc, wvPdfViewer);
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
                                                            // Reached when the shimmer children were found but a
                                                            // later lookup failed; without this break, control
                                                            // would fall to the shimmer error below and report
                                                            // shimmerId, naming tvShimmerQuote instead of the
                                                            // view that is actually missing.
                                                            break missingId;
                                                        }
                                                    }
                                                    // The shimmer views belong to the included layout, so their ID is resolved there
                                                    String missingShimmerId = llShimmer.getResources().getResourceName(shimmerId);
                                                    // For example, if llShimmer exists but
                                                    // tvShimmerQuote does not, id still holds llShimmer
                                                    // while shimmerId holds tvShimmerQuote, and this
                                                    // message names tvShimmerQuote.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingShimmerId));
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
        // Reached when a top-level lookup returned null, either by falling through the nested ifs
        // or through the break above; if llShimmer itself is missing, this path names llShimmer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
