/*
 * Binds the youtubeshorts_dialog layout: inflate creates it with no parent, finds the WebView with
 * id wvVideo and wraps it with the LinearLayout root, and getRoot hands back that root for the
 * caller to attach.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class YoutubeShortsDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * WebView showing the video (wvVideo).
     */
    @NonNull
    public final WebView webVideo;

    public YoutubeShortsDialogBinding(@NonNull LinearLayout rootLayout,
                                       @NonNull WebView wvVideo) {
        this.rootLayout = rootLayout;
        this.webVideo = wvVideo;

    }


    /**
     * Inflate layout for this binding from a LayoutInflater.
     */
    @NonNull
    public static YoutubeShortsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and attachToRoot is false, so the returned root stays detached until
        // the caller adds it to a dialog or container.
        View root = inflater.inflate(LayoutRes.youtubeshorts_dialog, null, false);

        int id;

        id = ViewIds.wvVideo;
        WebView wvVideo = (WebView) ViewBindings.findChildViewById(root, id);
        // When the WebView is found, the root is cast to LinearLayout, which throws
        // ClassCastException if the layout's top element is another type.
        if (wvVideo != null) {
            // success path - build binding
            return new YoutubeShortsDialogBinding((LinearLayout) root,
                    wvVideo);
        }

        // view missing: throw NPE with resource name
        String missingName = root.getResources().getResourceName(id);
        // Reached only when wvVideo is absent; the message carries the full resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }




    /** Root accessor for callers expecting ViewBinding.getRoot() -> View */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
