/*
 * Lets the user pick a forum category for a pending question and then submits it in one of three
 * ways, chosen by the caseAskQuestion extra. onCreate binds the views by hand, reads the extras,
 * fills the header and attaches CategoryAdapter to the list. It then requests the chat group list
 * asynchronously through ForumGroupsResolver, which is handed this activity. A category tap posts
 * the question as a forum post (case 1), sends it as a content discussion for contentId (case 2),
 * or saves it as a demand tied to courseId (case 3), each through RestClient with a resolver that
 * receives this activity. The dialog field is shared with SaveForumPostResolver, which creates and
 * shows it; setHtmlWithLinks and onDestroy dismiss it.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.SwitchableRootBinding2;
import com.valmerix.datamodels.StudyGroup;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;
import androidx.viewbinding.ViewBindings;

public class ForumActivity2 extends BaseActivity {

    /**
     * The same list object is shared with CategoryAdapter and read by index in the item click
     * handler, so list positions map directly to entries.
     */
    public ArrayList<StudyGroup> categories;
    public CategoryAdapter adapter;
    /**
     * Defaults to empty, is overwritten from the courseId extra, and is sent as SuggestedCourseId
     * in case 3.
     */
    public String courseId = "";
    public UserCacheManager userCache;
    /**
     * Like classId, contentId, caseAskQuestion and question, read from intent extras in onCreate.
     * Without extras the numbers stay 0 and question stays null.
     */
    public int demandType;
    /**
     * A nonzero classId shows the private-post option and makes SaveForumPostResolver forward the
     * created post as a class message.
     */
    public int classId;
    /**
     * Set to this in onCreate. It is passed to resolvers, and ViewSolutionClickListener uses it as
     * the context for viewing a solution.
     */
    public ForumActivity2 self;
    public long contentId;
    /**
     * SaveForumPostResolver creates and shows this for a message containing links. It is dismissed
     * here on a link tap and in onDestroy.
     */
    public AlertDialog dialog;
    /**
     * Selects the action on a category tap: 1 is a forum post, 2 a content discussion, 3 a demand.
     * Any other value makes a tap only record selectedId.
     */
    public int caseAskQuestion = 0;
    public String question;
    public MessageDialog commonDialog;
    public SwitchableRootBinding2 binding;
    /**
     * Id of the last tapped category, set before any request is built.
     */
    public String selectedId;

    /**
     * Read-only adapter over the shared category list. Item ids equal positions, and each row
     * shows the category's trimmed name.
     */
    public static final class CategoryAdapter extends BaseAdapter {
        public final ArrayList<StudyGroup> categories;
        public final Activity activity;

        public CategoryAdapter(Activity activity, ArrayList<StudyGroup> categories) {
            super();
            this.activity = activity;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup viewGroup) {
            StudyGroup item = categories.get(position);
            // Reuses the recycled row when the ListView supplies one and inflates only when it is
            // null.
            if(rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                rowView = inflater.inflate(LayoutRes.item_view_category_list, null);
            }
            TextView tvCatName = rowView.findViewById(ViewIds.tvOption);
            // The name is trimmed for display only. The click handler sends the untrimmed
            // StudyGroup name as the topic.
            tvCatName.setText(item.getName().trim());
            return rowView;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        CommonUtil.Companion.initActivity(this);

        // Inflated with no parent and bound by hand. Each required child is looked up in turn, and
        // viewId always holds the id currently being searched, so the final exception can name it.
        View root = getLayoutInflater().inflate(LayoutRes.activity_forum2, null, false);
        int viewId = ViewIds.llOr;
        LinearLayout llOr = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
        if (llOr != null) {
            viewId = ViewIds.lvCategory;
            ListView lvCategory = (ListView) ViewBindings.findChildViewById(root, viewId);
            if (lvCategory != null) {
                viewId = ViewIds.toolbar;
                View toolbar = ViewBindings.findChildViewById(root, viewId);
                if (toolbar != null) {
                    HeaderCourseBinding toolbarBinding = HeaderCourseBinding.bind(toolbar);
                    viewId = ViewIds.tvAskOnly;
                    TextView tvAskOnly = (TextView) ViewBindings.findChildViewById(root, viewId);
                    if (tvAskOnly != null) {
                        viewId = ViewIds.tvCategoryHeader;
                        TextView tvCategoryHeader = (TextView) ViewBindings.findChildViewById(root, viewId);
                        if (tvCategoryHeader != null) {
                            // The layout root is taken to be a ScrollView, and it becomes the
                            // content view.
                            ScrollView scrollView = (ScrollView) root;
                            // Later code casts auxView to LinearLayout, auxGroup to ListView and
                            // tag to HeaderCourseBinding, so these constructor slots must keep
                            // those types.
                            binding = new SwitchableRootBinding2(scrollView, llOr, lvCategory, toolbarBinding,
                                    tvAskOnly, tvCategoryHeader, 0);
                            setContentView(scrollView);

                            userCache = new UserCacheManager(this);
                            commonDialog = new MessageDialog(this);

                            androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);

                            categories = new ArrayList<>();

                            // Every extra has a default, so a partial bundle still works. With no
                            // bundle the fields keep their initial values.
                            if (getIntent().getExtras() != null) {
                                courseId = getIntent().getExtras().getString("courseId", "");
                                demandType = getIntent().getExtras().getInt("DemandType", 0);
                                contentId = getIntent().getExtras().getLong("conId", 0);
                                caseAskQuestion = getIntent().getExtras().getInt("caseAskQ", 0);
                                question = getIntent().getExtras().getString("question_string", "");
                                classId = getIntent().getExtras().getInt("classId",0);
                            }

                            ((HeaderCourseBinding) binding.tag).backButton.setVisibility(View.VISIBLE);
                            ((HeaderCourseBinding) binding.tag).backButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                            ((HeaderCourseBinding) binding.tag).titleView.setText(StringResources.ask_a_doubt);

                            // The adapter is attached while categories is still empty; rows appear
                            // only once the list is filled.
                            adapter = new CategoryAdapter(this, categories);
                            ((ListView) binding.auxGroup).setAdapter(adapter);
                            java.util.Objects.requireNonNull((ListView) binding.auxGroup);
                            ((ListView) binding.auxGroup).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes the shared categories list directly, since
                                    // the adapter maps rows one to one onto it.
                                    selectedId = categories.get(position).getId();
                                    String category = categories.get(position).getName();
                                    // Case 1 needs no other fields: the tapped category's name
                                    // becomes the post's tags and its id the forum category.
                                    if (caseAskQuestion == 1) {
                                        createForumPost(question, category, selectedId);
                                        return;
                                    } else if (caseAskQuestion == 2) {
                                        // Case 2 ignores the chosen category and sends the
                                        // question against contentId. ForumDiscussContentResolver
                                        // handles the reply.
                                        CommonParams.Builder builder = new CommonParams.Builder();
                                        builder.add(userCache.getToken(), "token");
                                        builder.add("YOUR_API_KEY", "apiKey");
                                        builder.add(contentId, "ContentId");
                                        builder.add(question, "QuestionText");
                                        CommonParams params = new CommonParams(builder);
                                        RestClient.getNewApiInterface()
                                                .discussContent(params.getMap())
                                                .enqueue(new ForumDiscussContentResolver(
                                                        ForumActivity2.this,
                                                        self,
                                                        params.toString()));
                                    } else if (caseAskQuestion == 3) {
                                        // Case 3 also ignores the category. The question becomes
                                        // the demand topic, with an empty description and a
                                        // suggested content id of "0".
                                        CommonParams.Builder builder = new CommonParams.Builder();
                                        builder.add(userCache.getToken(), "token");
                                        builder.add("YOUR_API_KEY", "apiKey");
                                        builder.add(question, "Topic");
                                        builder.add("", "Description");
                                        builder.add(demandType, "DemandType");
                                        builder.add(courseId, "SuggestedCourseId");
                                        builder.add("0", "SuggestedContentId");

                                        CommonParams params = new CommonParams(builder);

                                        RestClient.getNewApiInterface()
                                                .saveDemand(params.getMap())
                                                .enqueue(new ForumDemandResolver(
                                                        ForumActivity2.this,
                                                        self,
                                                        params.toString()));
                                        return;
                                    }
                                }
                            });

                            // A nonzero classId reveals the options row and both texts. The first
                            // text posts directly, without a category tap.
                            if(classId != 0){
                                binding.secondText.setVisibility(View.VISIBLE);
                                ((LinearLayout) binding.auxView).setVisibility(View.VISIBLE);
                                binding.firstText.setVisibility(View.VISIBLE);

                                binding.firstText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Uses the fixed topic and category id given here instead
                                        // of a list selection.
                                        createForumPost(question,"Private","141");
                                    }
                                });
                            }

                            //Populate categories list
                            CommonParams.Builder builder2 = new CommonParams.Builder();
                            builder2.add(userCache.getToken(), "token");
                            builder2.add("YOUR_API_KEY", "apiKey");

                            CommonParams params2 = new CommonParams(builder2);
                            Call<ArrayList<StudyGroup>> call = RestClient.getNewApiInterface().getChatGroupList(params2.getMap());
                            call.enqueue(new ForumGroupsResolver(ForumActivity2.this, ForumActivity2.this, params2.toString(),params2));
                            // Returning here skips the throw below, which runs only when a
                            // required view was not found.
                            return;
                        }
                    }
                }
            }
        }
        // Example: if tvAskOnly is missing, viewId is ViewIds.tvAskOnly and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        Typeface normalFont = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

        // Closes the helper's progress dialog and the resolver-created dialog before teardown, so
        // neither stays attached to a destroyed window.
        ProgressDialogHelper.dismissProgressDialog();

        if(dialog!=null)
            dialog.dismiss();

        super.onDestroy();
    }


    /**
     * Builds the forum post request from the question text, the topic as tags and the category id,
     * with forumType fixed to "1". SaveForumPostResolver handles the reply: it shows a message,
     * opens the question, or forwards the post to a class.
     */
    public final void createForumPost(final String question, final String topic, final String forumCategoryId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");

        builder.add(question, "Post");
        builder.add(topic, "Tags");
        builder.add("1", "forumType");
        builder.add(forumCategoryId, "ChatForumCategoryId");

        CommonParams params = new CommonParams(builder);

        RestClient.getNewApiInterface()
                .saveForumPost(params.getMap())
                .enqueue(new SaveForumPostResolver(
                        ForumActivity2.this,
                        ForumActivity2.this,
                        params.toString()));
    }


    /**
     * Renders HTML into textView and replaces every URLSpan with a ClickableSpan over the same
     * range and flags. A tap then opens the link through CommonUtil, finishes this activity and
     * closes the dialog.
     */
    public final void setHtmlWithLinks(TextView textView, String htmlString) {
        Spanned fromHtml = Html.fromHtml(htmlString);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(fromHtml);
        // Spans are collected over the whole parsed text. The builder copies them from fromHtml,
        // so the start and end read from it line up.
        URLSpan[] urls = strBuilder.getSpans(0, fromHtml.length(), URLSpan.class);

        for (final URLSpan span : urls) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    CommonUtil.Companion.openUri(Uri.parse(span.getURL()), ForumActivity2.this, "");
                    finish();
                    if (dialog != null)
                        dialog.dismiss();
                }
            };

            // The new span is added before the old one is removed, reusing the recorded range and
            // flags.
            strBuilder.setSpan(clickable, start, end, flags);
            strBuilder.removeSpan(span);
        }

        textView.setText(strBuilder);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
