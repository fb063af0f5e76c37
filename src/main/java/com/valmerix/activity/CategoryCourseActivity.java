/*
 * Shows the courses of one category. onCreate sets the title from "catName", connects the list to
 * CourseListAdapter and calls loadCourses with "catId". loadCourses sends the token, an apiKey and
 * the id to the categories-courses endpoint. CoursesResponseResolver then refills courses from the
 * reply and shows the placeholder when the list is empty. On an API error the placeholder appears,
 * and its try-again view gets a listener built from the resolver and the same id.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiActionClickListener2;
import com.valmerix.Course.PageClickListener;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * Lists the courses of one category (extras "catId" and "catName") and opens the course tapped.
 */
public class CategoryCourseActivity extends AppCompatActivity {
    /**
     * The resolver refills this list in place; being final, it is never replaced.
     */
    public final ArrayList<Course> courses = new ArrayList<>();
    public CourseListAdapter adapter;
    public View placeholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_category_course);
        // Missing extras become an empty Bundle, so catName and catId fall back to "" and the
        // request is still sent.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ((TextView) findViewById(ViewIds.tvTitle)).setText(extras.getString("catName", ""));
        findViewById(ViewIds.ivBackButton).setOnClickListener(new MultiActionClickListener2(this, 1));
        placeholder = findViewById(ViewIds.llPlaceHolder);
        RecyclerView recyclerView = findViewById(ViewIds.rvCategoryCourses);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(this, new ItemClickListener(this, 0), courses, true);
        recyclerView.setAdapter(adapter);
        loadCourses(extras.getString("catId", ""));
    }

    public void loadCourses(String id) {
        // Hidden before every request, so a retry starts with the placeholder gone until the reply
        // decides.
        placeholder.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(new UserCacheManager(this).getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(id, "catId");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getCategoriesCoursesList(params.getMap())
                .enqueue(new CoursesResponseResolver(this, id, params.toString()));
    }

    /** Fills the list with the category's courses; on an error the placeholder offers a retry. */
    public static final class CoursesResponseResolver extends ResponseResolver<ArrayList<Course>> {
        public final CategoryCourseActivity activity;
        public final String id;

        public CoursesResponseResolver(CategoryCourseActivity activity, String id, String params) {
            super(activity, true, "GetCategoriesCoursesList", params);
            this.activity = activity;
            this.id = id;
        }

        @Override
        public void success(ArrayList<Course> response) {
            // Cleared first so that a reload replaces the old rows rather than adding to them; a
            // null reply leaves the list empty.
            activity.courses.clear();
            if (response != null) {
                activity.courses.addAll(response);
            }
            // The count is set before the full refresh, since the whole contents may have changed.
            activity.adapter.setItemCount(activity.courses.size());
            activity.adapter.notifyDataSetChanged();
            // Shown only when the list ended up empty, for example after a null or zero-length
            // reply.
            activity.placeholder.setVisibility(activity.courses.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onApiError(APIError error) {
            activity.placeholder.setVisibility(View.VISIBLE);
            // The listener is given this resolver and the category id, so a retry can ask for the
            // same category.
            activity.findViewById(ViewIds.tvTryAgain).setOnClickListener(new PageClickListener(1, this, id));
        }
    }
}
