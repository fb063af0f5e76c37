/*
 * Seeds more forum posts than one page holds over the API, then scrolls the My Answers and My
 * Questions lists in MyActivity and gathers each row's text keyed by adapter position. Keying by
 * position lets a row seen in several scroll passes count once, so the same question showing up
 * twice in a list can only come from two positions holding it.
 */
package com.valmerix;

import static com.valmerix.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.valmerix.activity.MyActivity;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.MyAnswersFragment;
import com.valmerix.fragment.MyQuestionsFragment;
import com.valmerix.retrofit2.NewApiInterface;
import com.valmerix.retrofit2.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

/**
 * A user has asked twelve questions and answered twelve of Ravi's, more than one page
 * holds; in My Activity she scrolls My Answers, then My Questions, to the end, and each lists every
 * one of them once.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityPagesTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void laterPagesOfMyAnswersAndMyQuestionsListEveryRow() throws Exception {
        NewApiInterface api = RestClient.getNewApiInterface();
        UserProfile2 ravi = JobTests.signInElsewhere("ravi@example.com", "ravi-pass");
        UserProfile2 asha = JobTests.signIn("asha@example.com", "asha-pass");
        // Twelve posts each, interleaved, so the forum gains 24 questions.
        for (int i = 1; i <= 12; i++) {
            api.saveForumPost(JobTests.form("token", asha.getToken(), "Post", "Asha asks question " + i + " today?")).execute();
            api.saveForumPost(JobTests.form("token", ravi.getToken(), "Post", "Ravi asks question " + i + " today?")).execute();
        }
        // Only Ravi's questions that start "Ravi asks" get an answer, so any seed questions he has
        // are skipped and Asha ends with exactly twelve answers.
        for (ForumPost asked : api.getClassQuestionsAsked(JobTests.form("token", ravi.getToken(), "UserId", String.valueOf(ravi.getUserId()))).execute().body()) {
            if (asked.getPost().startsWith("Ravi asks")) {
                // ParentId and RootPostId are both the question, making the reply a direct answer
                // to it.
                api.saveForumPostReply(JobTests.form("token", asha.getToken(), "ParentId", asked.getPostId(), "RootPostId", asked.getPostId(),
                        "PostMessage", "Asha's answer.")).execute();
            }
        }

        MyActivity mine = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Tab 1 is My Answers and tab 2 My Questions, matching the fragment read after each tap.
        Screens.tap(((TabLayout) mine.findViewById(ViewIds.tabs)).getTabAt(1).view);
        Screens.frames(mine);
        everyOneOnce(scrolled(fragment(mine, MyAnswersFragment.class).getView().findViewById(ViewIds.mRecyclerView)), "Ravi asks");
        Screens.tap(((TabLayout) mine.findViewById(ViewIds.tabs)).getTabAt(2).view);
        Screens.frames(mine);
        everyOneOnce(scrolled(fragment(mine, MyQuestionsFragment.class).getView().findViewById(ViewIds.mRecyclerView)), "Asha asks");
    }

    /** The rows' texts by position, as the list shows them while she scrolls it to its end. */
    private static Map<Integer, String> scrolled(RecyclerView list) throws InterruptedException {
        // Waits for at least ten rows, the first page, before scrolling starts.
        assertTrue("the list shows its first page", JobTests.waitFor(() -> list.getAdapter().getItemCount() >= 10));
        Map<Integer, String> rows = new TreeMap<>();
        // The loop stops only after 20 consecutive passes add no new position; still resets to 0
        // whenever a pass finds one, so a slow page load gets more passes.
        for (int still = 0; still < 20; ) {
            int seen = rows.size();
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                // put overwrites, so a position seen again keeps its latest text rather than
                // adding a row.
                rows.put(holder.getAdapterPosition(), Screens.texts(holder.itemView));
            }
            // Scrolls half the list's height per pass, so every row is fully bound in at least one
            // pass.
            list.scrollBy(0, list.getHeight() / 2);
            JobTests.waitFor(() -> true);
            // Runs the looper for 100 ms so the bindings and page loads the scroll triggered land
            // before the next pass reads the children.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            still = rows.size() == seen ? still + 1 : 0;
        }
        return rows;
    }

    private static void everyOneOnce(Map<Integer, String> rows, String asked) {
        for (int i = 1; i <= 12; i++) {
            // The trailing newline keeps "question 1 today?" from matching inside another row's
            // text, such as a longer preview that continues after it.
            String question = asked + " question " + i + " today?\n";
            // Exactly one row must hold each question: zero means a page was lost, two means a row
            // was repeated at another position.
            assertEquals(question + " is listed once in " + rows.values(), 1, rows.values().stream().filter(row -> row.contains(question)).count());
        }
    }
}
