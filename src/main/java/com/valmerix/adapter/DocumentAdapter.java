/*
 * Fills an AdapterView list with documents, one row per Content: title, uploader, view count,
 * average rating, a type icon and an attach button. Rows are recycled, so each bind sets both the
 * shown and the hidden state of every optional part. Each attach button gets its own
 * AttachDocumentClickListener holding this adapter and the row index, and that listener reads the
 * activity and contents fields back from here to build its request.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class DocumentAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<Content> contents;

    /**
     * The list reference is kept as passed and may be null, in which case getCount reports zero
     * rows.
     */
    public DocumentAdapter(Activity activity, ArrayList<Content> list) {
        this.activity = activity;
        this.contents = list;
    }

    @Override
    public final int getCount() {
        ArrayList<Content> arrayList = this.contents;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.contents.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row of this same layout, so it is reused rather than
        // inflated again; its child views are still looked up on every call.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_search_document, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(ViewIds.ivIconImage);
        TextView textView = (TextView) view.findViewById(ViewIds.tvTitle);
        TextView textView2 = (TextView) view.findViewById(ViewIds.tvUploadedBy);
        TextView textView3 = (TextView) view.findViewById(ViewIds.tvContentViews);
        TextView textView4 = (TextView) view.findViewById(ViewIds.tvContentRating);
        TextView textView5 = (TextView) view.findViewById(ViewIds.tvAttach);
        // The attach button is always made visible here; RatedContentAdapter uses the same row
        // layout but never touches this view.
        textView5.setVisibility(View.VISIBLE);
        ImageView imageView2 = (ImageView) view.findViewById(ViewIds.imageViewContent);
        ImageView imageView3 = (ImageView) view.findViewById(ViewIds.imageViewRate);
        Content content = this.contents.get(i);
        textView.setText(content.getTitle());
        textView2.setText(String.format("by %s", new Object[]{content.getName()}));
        // Hides the view count and its icon when it is zero or less, and shows them otherwise,
        // since the view may be reused.
        if (content.getViews() > 0) {
            textView3.setText(CommonUtil.Companion.formatCount(content.getViews()));
            imageView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        // The rating follows the same rule: 0.0 or below hides it, and otherwise it shows as the
        // raw double, so 4.5 becomes "4.5".
        if (content.getAvgRating() > 0.0d) {
            textView4.setText(String.valueOf(content.getAvgRating()));
            imageView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
        } else {
            imageView3.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }
        final Activity activity2 = this.activity;
        String type = content.getType();
        // The type is matched by hashCode first and then confirmed with equals; a one-letter
        // string's hash is its char code, so "c" gives 99. c starts at 65535 and keeps that value
        // for any other type.
        char c = 65535;
        switch (type.hashCode()) {
            case 99:
                if (type.equals("c")) {
                    c = 0;
                    break;
                }
                break;
            case 112:
                if (!type.equals("p")) {
                    break;
                } else {
                    c = 1;
                    break;
                }
            case 116:
                if (!type.equals("t")) {
                    break;
                } else {
                    c = 2;
                    break;
                }
            case 118:
                if (!type.equals("v")) {
                    break;
                } else {
                    c = 3;
                    break;
                }
        }
        // Type "c" gets the video icon, "p" and "t" share the document icon, and "v" loads its
        // icon from the content's links; any other type matches no case, so the icon is not set.
        switch (c) {
            case 0:
                imageView.setImageResource(DrawableResources.icon_vimeo_video);
                break;
            case 1:
            case 2:
                imageView.setImageResource(DrawableResources.icon_doc_new);
                break;
            case 3:
                CommonUtil.Companion.loadContentIcon(activity2, imageView, content.getLink(), content.getIconLink(), "v", false);
                break;
        }
        // A new listener is made on each bind so that it carries this call's position i.
        textView5.setOnClickListener(new AttachDocumentClickListener(this, i));
        return view;
    }
}
