// Stand-in for the e-book module's reader screen (no registry serves it): fetches one e-book from
// the e-book server and shows its pages in a web view.
package com.android.wonderslate.appinapp.views;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AIAActivity extends Activity {
    public WebView webView;

    /** Sends the reader to the e-book library. */
    public static class LibraryRedirectHandler {
        public final AIAActivity activity;

        public LibraryRedirectHandler(AIAActivity activity) {
            this.activity = activity;
        }
    }

    /** Sends the reader to the e-book store. */
    public static class StoreRedirectHandler {
        public final AIAActivity this$0;

        public StoreRedirectHandler(AIAActivity activity) {
            this.this$0 = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("bookId", getIntent().getStringExtra("bookId"));
        fields.put("siteId", getIntent().getStringExtra("siteId"));
        EbookService.post("ebook", fields, this::show);
    }

    private void show(JsonObject book) {
        if (isFinishing()) {
            return;
        }
        if (book == null || !book.has("title")) {
            webView.loadDataWithBaseURL(null, "<p>This e-book could not be opened</p>", "text/html", "UTF-8", null);
            return;
        }
        setTitle(book.get("title").getAsString());
        StringBuilder html = new StringBuilder("<h1>").append(TextUtils.htmlEncode(book.get("title").getAsString())).append("</h1>");
        for (JsonElement page : book.getAsJsonArray("pages")) {
            html.append("<p>").append(TextUtils.htmlEncode(page.getAsString())).append("</p>");
        }
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }
}
