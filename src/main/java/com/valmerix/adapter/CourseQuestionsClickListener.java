/*
 * On click, follows the chapterWiseTests-to-testDiscussion navigation action with the clicked
 * chapter's id and title, then sets the activity header. The courseId argument comes from the
 * adapter's title field, and the adapter's context must be a DiscusQuestionsActivity or the header
 * call throws ClassCastException.
 */
package com.valmerix.adapter;

import android.os.Bundle;
import android.view.View;

import com.valmerix.ViewIds;
import com.valmerix.ui.activities.DiscusQuestionsActivity;

public final class CourseQuestionsClickListener implements View.OnClickListener {
    public final SubchapterAdapter adapter;
    public final int position;

    public CourseQuestionsClickListener(SubchapterAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(view);
        Bundle bundle = new Bundle();

        // The position is fixed when the listener is created, so this reads whatever course sits
        // at that index at click time.
        bundle.putString("chapterid", this.adapter.courses.get(this.position).getId());
        bundle.putString("courseId", this.adapter.title);
        bundle.putString("courseName", this.adapter.courses.get(this.position).getTitle());

        navController.navigate(ViewIds.action_chapterWiseTestsFragment_to_testDiscussionFragment, bundle);
        ((DiscusQuestionsActivity) this.adapter.context).updateHeader("Course wise questions", null);
    }
}
