/*
 * Shows the user's downloaded content as a list. On creation it inflates and checks the layout,
 * wires the back button, and binds an adapter to a list that starts empty. A
 * ContentPageViewModel's pages LiveData then feeds that list: text entries of type t are always
 * added, PDF entries of type p only when their downloaded file is found on disk, and other types
 * are dropped. The adapter holds the same ArrayList as the activity, so new entries appear once
 * notifyDataSetChanged is called. An empty result shows a placeholder with offline instructions
 * instead, and tapping a row opens flash cards or the document viewer.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.util.AppNavigator;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.ContentPageViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import androidx.viewbinding.ViewBindings;

public class OfflineContentActivity extends BaseActivity {
    public OfflineContentAdapter adapter;
    /**
     * Filled only by the pages observer, and read by the adapter through the same instance, so it
     * must exist before the adapter is built.
     */
    public ArrayList<Content> contentList;
    /**
     * Shown when no content qualifies and hidden once at least one entry exists.
     */
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;

    /**
     * Each required view is looked up in turn, and i is set to its id first. If any lookup returns
     * null, control falls through to the exception at the end, whose message names the missing id.
     * The layout is set and the screen built only when the list, toolbar and statement text all
     * exist.
     */
    public final void onCreate(Bundle viewHierarchy) {
        super.onCreate(viewHierarchy);
        CommonUtil.Companion.setupActivity(this);
        View findChildViewById = getLayoutInflater().inflate(LayoutRes.activity_offline_content, (ViewGroup) null, false);
        int i = ViewIds.lvOfflineContent;
        ListView listView = (ListView) ViewBindings.findChildViewById(findChildViewById, i);
        if (listView != null) {
            i = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(findChildViewById, i);
            if (toolbarView != null) {
                // The binding result is not kept; the title and back button inside the toolbar are
                // reached later through findViewById.
                HeaderCourseBinding.bind(toolbarView);
                i = ViewIds.tvOfflineStatement;
                TextView textView = (TextView) ViewBindings.findChildViewById(findChildViewById, i);
                if (textView != null) {
                    // setContentView must come before the findViewById calls below, which search
                    // the activity's window rather than the inflated root.
                    setContentView((RelativeLayout) findChildViewById);
                    this.contentList = new ArrayList();
                    ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResources.downloads);
                    ImageView imageView = (ImageView) findViewById(ViewIds.ivBackButton);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            finish();
                        }
                    });
                    final ListView listView2 = (ListView) findViewById(ViewIds.lvOfflineContent);
                    this.placeholderLayout = (RelativeLayout) findViewById(ViewIds.rlPlaceholder);
                    this.placeholderText = (TextView) findViewById(ViewIds.tvPlaceholder);
                    // The adapter keeps a reference to the same list object the observer appends
                    // to, so later additions need only a notify call.
                    this.adapter = new OfflineContentAdapter(this, this.contentList);
                    listView2.setAdapter(this.adapter);
                    this.contentList.size();
                    // A new view model is created with an empty second argument and observed with
                    // this activity as lifecycle owner, so updates stop when the activity is
                    // destroyed.
                    new ContentPageViewModel(this, "").pagesLiveData.observe(this, new Observer<ArrayList<ContentItem3>>() {
                        public final void onChanged(ArrayList<ContentItem3> pdf) {
                            if (pdf != null) {
                                // Reverses the delivered list in place, so for pages arriving as
                                // A, B, C the rows are added as C, B, A.
                                Collections.reverse(pdf);
                                for (ContentItem3 contentItem : pdf) {
                                    // Only types t and p are matched, case-insensitively; any
                                    // other type is never added here, even though the adapter has
                                    // labels for video and flash card types.
                                    if (contentItem.getType().equalsIgnoreCase("t")) {
                                        // An empty conId becomes 0, and an empty duration or icon
                                        // link becomes an empty string; a non-numeric conId makes
                                        // Long.parseLong throw NumberFormatException.
                                        contentList.add(new Content(contentItem.getTitle(), contentItem.getType(), !TextUtils.isEmpty(contentItem.getConId()) ? Long.parseLong(contentItem.getConId()) : 0, contentItem.getName(), !TextUtils.isEmpty(contentItem.getPagesAndDuration()) ? contentItem.getPagesAndDuration() : "", !TextUtils.isEmpty(contentItem.getIconLink()) ? contentItem.getIconLink() : ""));
                                    } else if (contentItem.getType().equalsIgnoreCase("p")) {
                                        // PDFs are listed only if the downloaded file exists in either storage location
                                        File file2 = Environment.getExternalStorageDirectory();
                                        // For a url whose file name is "notes.pdf", this checks
                                        // for a hidden entry named ".notes" under ValmeRix in shared
                                        // storage, then under the app's own Downloads directory.
                                        if (new File(file2, "/ValmeRix/." + CommonUtil.Companion.getFileNameFromUrl(contentItem.getContent()).replace(".pdf", "")).exists() || new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/ValmeRix/." + CommonUtil.Companion.getFileNameFromUrl(contentItem.getContent()).replace(".pdf", "")).exists()) {
                                            // Built exactly like the text entry above, once either
                                            // file check passes.
                                            contentList.add(new Content(contentItem.getTitle(), contentItem.getType(), !TextUtils.isEmpty(contentItem.getConId()) ? Long.parseLong(contentItem.getConId()) : 0, contentItem.getName(), !TextUtils.isEmpty(contentItem.getPagesAndDuration()) ? contentItem.getPagesAndDuration() : "", !TextUtils.isEmpty(contentItem.getIconLink()) ? contentItem.getIconLink() : ""));
                                        }
                                    }
                                }
                            }
                            // Runs even when the delivered list is null, so a null emission with
                            // nothing listed yet still shows the placeholder.
                            if (contentList.size() != 0) {
                                placeholderLayout.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            // On an empty list the adapter is not notified, since it already
                            // reports zero rows.
                            placeholderLayout.setVisibility(View.VISIBLE);
                            placeholderText.setText(StringResources.offline_instructions);
                        }
                    });
                    return;
                }
            }
        }
        // Reached only through a failed lookup; i still holds the id of the missing view, for
        // example ViewIds.toolbar when the list was found but the toolbar was not.
        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById.getResources().getResourceName(i)));
    }

    /**
     * Adapter over the shared content list, building one card row per entry.
     */
    public final class OfflineContentAdapter extends BaseAdapter {
        public final Activity activity;
        public final ArrayList<Content> contents;

        public OfflineContentAdapter(Activity activity2, ArrayList<Content> arrayList) {
            this.activity = activity2;
            this.contents = arrayList;
        }

        public int getCount() {
            ArrayList<Content> arrayList = this.contents;
            // A null list counts as empty rather than failing.
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        public Object getItem(int i) {
            return this.contents.get(i);
        }

        public long getItemId(int i) {
            // The id is just the row position.
            return (long) i;
        }

        /**
         * Inflates a fresh row on every call without using the recycled view, checks each required
         * child in the order below, then fills the title, type label, duration, icon and click
         * handling from the content at position i.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {
            View rowView = OfflineContentActivity.this.getLayoutInflater().inflate(LayoutRes.item_view_offline_document, viewGroup, false);
            int id = ViewIds.ivIconImage;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rowView, id);
            if (roundedImageView != null) {
                id = ViewIds.llContentStats;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rowView, id);
                if (linearLayout != null) {
                    id = ViewIds.mCardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rowView, id);
                    if (cardView != null) {
                        id = ViewIds.tvContentType;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rowView, id);
                        if (textView != null) {
                            id = ViewIds.tvTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rowView, id);
                            if (textView2 != null) {
                                id = ViewIds.tvTotalTime;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rowView, id);
                                if (textView3 != null) {
                                    final Content content = this.contents.get(i);
                                    textView2.setText(content.getTitle());
                                    String type = content.getType();
                                    // Label checks ignore case: c or v is a video, f a flash card,
                                    // and every other type, including t and p, a document.
                                    if (type.equalsIgnoreCase("c") || type.equalsIgnoreCase("v")) {
                                        textView.setText(StringResources.video);
                                    } else if (type.equalsIgnoreCase("f")) {
                                        textView.setText(StringResources.flash_Card);
                                    } else {
                                        textView.setText(StringResources.doc);
                                    }
                                    // Duration text is hidden when empty, so rows without pages or
                                    // duration collapse that line.
                                    if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                                        textView3.setText(content.getPagesAndDuration());
                                        textView3.setVisibility(View.VISIBLE);
                                    } else {
                                        textView3.setVisibility(View.GONE);
                                    }
                                    // 65535 marks no match, so a type outside c, f, p, t and v, or
                                    // one in upper case, gets no icon call below.
                                    char c = 65535;
                                    // A one-character string hashes to its character code, so c is
                                    // 99, f 102, p 112, t 116 and v 118; each case still checks
                                    // equals to rule out another string with the same hash.
                                    switch (type.hashCode()) {
                                        case 99:
                                            if (type.equals("c")) {
                                                c = 0;
                                                break;
                                            }
                                            break;
                                        case 102:
                                            if (type.equals("f")) {
                                                c = 1;
                                                break;
                                            }
                                            break;
                                        case 112:
                                            if (type.equals("p")) {
                                                c = 2;
                                                break;
                                            }
                                            break;
                                        case 116:
                                            if (type.equals("t")) {
                                                c = 3;
                                                break;
                                            }
                                            break;
                                        case 118:
                                            if (type.equals("v")) {
                                                c = 4;
                                                break;
                                            }
                                            break;
                                    }
                                    // Type c shows the bundled video drawable. Types f, p and t
                                    // load an icon from the content link using their own type,
                                    // while v passes the literal v. Because the switch is
                                    // case-sensitive, a type V is labeled video above but its
                                    // image is left unset.
                                    if (c != 0) {
                                        if (c == 1) {
                                            CommonUtil.Companion.loadContentIcon(OfflineContentActivity.this, roundedImageView, content.getLink(), content.getLink(), content.getType(), true);
                                        } else if (c == 2 || c == 3) {
                                            CommonUtil.Companion.loadContentIcon(OfflineContentActivity.this, roundedImageView, content.getLink(), content.getLink(), content.getType(), true);
                                        } else if (c == 4) {
                                            CommonUtil.Companion.loadContentIcon(OfflineContentActivity.this, roundedImageView, content.getLink(), content.getLink(), "v", true);
                                        }
                                    } else {
                                        roundedImageView.setImageResource(DrawableResources.icon_vimeo_video);
                                    }
                                    // The listener captures this row's content, so each card opens
                                    // its own entry.
                                    cardView.setOnClickListener(new View.OnClickListener() {
                                        public final void onClick(View view) {
                                            if (content.getType().equals("f")) {
                                                // Flash cards open through the navigator with both
                                                // ids converted to strings; every other type goes to
                                                // DocViewerActivity.
                                                AppNavigator.openFlashCards(activity, String.valueOf(content.getConId()), String.valueOf(content.getBaseCourseId()));
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putLong("conId", content.getConId());
                                                bundle.putString("contentType", content.getType());
                                                // Both click source extras carry the same fixed
                                                // label that is used for the click log below.
                                                bundle.putString("click_src", "My Downloads");
                                                bundle.putString("click_src_name", "My Downloads");
                                                Intent intent = new Intent(activity, DocViewerActivity.class);
                                                intent.putExtras(bundle);
                                                activity.startActivity(intent);
                                            }
                                            // Logged after either branch, so flash card and
                                            // document opens are both counted.
                                            CommonUtil.Companion.logContentClick(OfflineContentActivity.this, "My Downloads", content.getType());
                                        }
                                    });
                                    // The cast assumes the row layout's root is a LinearLayout;
                                    // any other root type would throw ClassCastException.
                                    return (LinearLayout) rowView;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the row's required child views was missing; id names it.
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(id)));
        }
    }
}
