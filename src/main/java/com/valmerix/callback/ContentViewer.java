package com.valmerix.callback;

import android.content.Context;

/**
 * The JavaScript bridge that a document page reaches as "HtmlViewer".
 */
public class ContentViewer {

    public ContentViewer(Context context) {
    }
}
