package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.started;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.Course.CourseActivity;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.QuestionActivity;
import com.valmerix.activity.SearchCourseActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.datamodels.SavedItem;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.fragment.DocVideoFragment;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.ui.activities.NewCompProfileActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.stream.Collectors;

/**
 * A signed-in user taps the document "What is a force?" in course 101's list; the
 * document viewer opens with it, and shows its title and its text as the web service holds it, and its course's Up next, whose test opens its instructions and whose flash cards open their deck (so too under the video).
 * After a minute and a half of reading she is asked to rate it, and the service records her 4 stars.
 * Then she taps the video "Pressure explained", and the video screen opens with it; under it she asks a question
 * about it, which opens its related questions; their "Ask your question" posts it, and View opens it. Save keeps the video in her list at the service, and so do Save to
 * my list and, under View more, the save toggle, whose first save offers her list (OK, got it only closes). The course's search counts her one open of the document as one view. On the video again, her second save's sheet's
 * "Show my saved list" brings back Home on Profile's Docs/Videos, Saved, which lists the video.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest extends JobTests.WithServiceOnDalvik {
    @Test
    public void aTappedDocumentOpensWithItsText() throws Exception {
        branotia.FakeAndroidKeyStore.install();   // the device's key store, which keeps the app's encrypted settings
        String token = JobTests.signInAsha().getToken();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        tapItem(course, "What is a force?");
        DocViewerActivity viewer = next(course, DocViewerActivity.class);
        ShadowWebView page = shadowOf((WebView) viewer.contentScrollable.wvContent);
        assertTrue("the document's page is loaded", JobTests.waitFor(() -> page.getLastLoadDataWithBaseURL() != null));
        page.getWebViewClient().onPageFinished((WebView) viewer.contentScrollable.wvContent, null);   // as a device's WebView reports it
        assertTrue("a 2-page document gets the short document's padding", page.getLastLoadedUrl().contains("'800px'"));
        Screens.print(viewer);
        assertTrue(page.getLastLoadDataWithBaseURL().data, page.getLastLoadDataWithBaseURL().data
                .endsWith("A force is a push or a pull on an object."));
        assertEquals("What is a force?", viewer.header.tvTitle.getText().toString());
        assertEquals("no error or retry shown", View.GONE, viewer.contentScrollable.layoutError.getVisibility());
        assertTrue("Up next lists the course's next items", JobTests.waitFor(() -> viewer.otherOption.rvUpNext.getAdapter() != null
                && viewer.otherOption.rvUpNext.getAdapter().getItemCount() > 0));
        Screens.tap(viewer.otherOption.rvUpNext.findContainingItemView(Screens.findText(viewer.otherOption.rvUpNext, "Force and Pressure: quick test")));
        assertEquals("its test opens its instructions", "201", started(viewer, TestInstructionsActivity.class).getStringExtra("quizId"));
        Screens.tap(viewer.otherOption.rvUpNext.findContainingItemView(Screens.findText(viewer.otherOption.rvUpNext, "Forces: revision cards")));
        assertEquals("its flash cards open their own deck", "1021", started(viewer, FlashCardActivityNew.class).getStringExtra("content_ID"));
        assertEquals("the author shows by his picture", "Ravi Nair", viewer.otherOption.tvUserName.getText().toString());
        Screens.tap(viewer.otherOption.tvViewAll);
        assertEquals("View all opens the course", "101", started(viewer, CourseActivity.class).getStringExtra("courseId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(92));
        assertEquals("she is asked to rate it", View.VISIBLE, viewer.otherOption.layoutRating.getRoot().getVisibility());
        Screens.tap(viewer.otherOption.layoutRating.rgRating.getChildAt(3));
        Screens.tap(viewer.otherOption.layoutRating.tvSubmit);
        assertTrue("her rating is recorded", JobTests.waitFor(() -> service.events().stream().anyMatch(e -> e.get("api").getAsString().equals("UpdateContentRating")
                && e.getAsJsonObject("params").get("conId").getAsString().equals("1001") && e.getAsJsonObject("params").get("rating").getAsString().equals("4"))));

        // Back on the course, the video opens in the video screen; its player gets the video's id.
        tapItem(course, "Pressure explained");
        ContentDisplayActivity player = next(course, ContentDisplayActivity.class);
        ShadowWebView frame = shadowOf(player.binding.webView);
        assertTrue("the video is loaded", JobTests.waitFor(() -> frame.getLastLoadedUrl() != null));
        Screens.print(player);
        assertTrue(frame.getLastLoadedUrl(), frame.getLastLoadedUrl().endsWith("ytid=force0001"));
        assertEquals("Pressure explained", player.binding.tvContentTitle.getText().toString());
        // Save keeps it in her list at the service; a tap on "Saved to my list" takes it out, "Save to my list" puts it back.
        Screens.tap(player.binding.otherOption.tvSave);
        assertTrue("the video is saved", JobTests.waitFor(() -> saved(token).equals("[1002]")));
        assertEquals("Saved", player.binding.otherOption.tvSave.getText().toString());
        Screens.tap(player.binding.otherOption.tvSaveToMyList);
        assertTrue("the video is taken out", JobTests.waitFor(() -> saved(token).equals("[]")));
        assertEquals("Save to my list", player.binding.otherOption.tvSaveToMyList.getText().toString());
        Screens.tap(player.binding.otherOption.tvSaveToMyList);
        assertTrue("the video is saved again", JobTests.waitFor(() -> saved(token).equals("[1002]")));
        // View more opens the more options; the save toggle takes it out, then saves it, her first save, which offers her list; OK, got it only closes.
        // The first-save sheet is counted in the encrypted settings, which open in the background.
        assertTrue(JobTests.waitFor(() -> com.valmerix.sharedpref.ValmerixSharePref.INSTANCE.getInt("SAVED_TO_MY_LIST") != null));
        Screens.tap(player.binding.optionsLayout.viewMoreButton);
        assertEquals(View.VISIBLE, player.binding.optionsLayout.moreOptionsLayout.getVisibility());
        Screens.tap(player.binding.optionsLayout.saveText);
        assertTrue(JobTests.waitFor(() -> saved(token).equals("[]")));
        Screens.tap(player.binding.optionsLayout.saveText);
        assertTrue("the toggle saves it", JobTests.waitFor(() -> saved(token).equals("[1002]")));
        assertEquals("Saved to my list", player.binding.optionsLayout.saveText.getText().toString());
        Dialog saveSheet = ShadowDialog.getLatestDialog();
        Screens.tap(saveSheet.findViewById(ViewIds.okGotitBtn));
        assertTrue("OK, got it only closes", !saveSheet.isShowing() && shadowOf(player).peekNextStartedActivity() == null);
        // A tap on the author's picture opens his profile (Ravi owns the course).
        Screens.tap(player.binding.contentInfo.ivUserImage);
        assertEquals("2", started(player, NewCompProfileActivity.class).getStringExtra("user_id"));
        assertEquals("Ravi Nair", player.binding.contentInfo.tvName.getText().toString());
        Screens.tap(player.binding.contentInfo.tvName);
        assertEquals("and so does his name", "2", started(player, NewCompProfileActivity.class).getStringExtra("user_id"));
        // Under the video she asks about it: Submit opens the question sheet, her question the related questions.
        Screens.tap(player.binding.contentInfo.doubtLayout.btnSubmit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(ViewIds.etQuestion)).setText("Why does a sharp knife cut better?");
        Screens.tap(sheet.findViewById(ViewIds.tvSubmit));
        Intent asked = started(player, SearchResultActivity.class);
        assertEquals("Why does a sharp knife cut better?", asked.getStringExtra("query"));
        // Its results' "Ask your question" posts it under the video, and View opens the posted question.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, asked).setup().get();
        Screens.tap(((TabLayout) results.findViewById(ViewIds.tabs)).getTabAt(1).view);
        Screens.frames(results);
        assertTrue("the All tab shows", JobTests.waitFor(() -> Screens.fragment(results, CourseListFragment.class).getView() != null));
        Screens.tap(Screens.fragment(results, CourseListFragment.class).binding.clAskYourQuestion);
        assertTrue("View / Cancel is offered", JobTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.tvNo) != null));
        assertEquals("View", ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tvYes)).getText().toString());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvYes));
        QuestionActivity question = next(results, QuestionActivity.class);
        assertTrue("the posted question opens", JobTests.waitFor(() -> question.findViewById(ViewIds.wvQuestion) != null
                && shadowOf((WebView) question.findViewById(ViewIds.wvQuestion)).getLastLoadDataWithBaseURL().data.contains("sharp knife cut better?")));
        // Its Up next's flash cards open their own deck.
        assertTrue(JobTests.waitFor(() -> Screens.findText(player.binding.layContent.rvUpNext, "Forces: revision cards") != null));
        Screens.tap(player.binding.layContent.rvUpNext.findContainingItemView(Screens.findText(player.binding.layContent.rvUpNext, "Forces: revision cards")));
        assertEquals("1021", started(player, FlashCardActivityNew.class).getStringExtra("content_ID"));
        Screens.tap(player.binding.layContent.tvUpNextSeeAll);
        assertTrue("the video's View all goes back to its course", player.isFinishing());

        // The course's search counts her one open of the document as one view.
        tapItem(course, "Search this course");
        SearchCourseActivity inCourse = next(course, SearchCourseActivity.class);
        inCourse.searchInput.setText("force ");
        assertTrue(JobTests.showsSoon(() -> Screens.texts(inCourse.binding.rvSuggestions).contains("What is a force?\n1 views\n")));

        // The video again, where her saved-list sheet's "Show my saved list" brings back Home, below her, on her saved list.
        ActivityController<HomeActivity> home = JobTests.launchHome();
        ContentDisplayActivity again = Robolectric.buildActivity(ContentDisplayActivity.class, player.getIntent()).setup().get();
        JobTests.dropStarted(again);
        Screens.tap(again.binding.optionsLayout.saveText);   // her second save offers her list again
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.showMySavedListBtn));
        Intent back = started(again, HomeActivity.class);
        home = (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 ? home.newIntent(back)   // as Android hands it: CLEAR_TOP alone rebuilds Home
                : Robolectric.buildActivity(HomeActivity.class, back).setup();
        HomeActivity shown = home.get();
        ProfileFragment profile = (ProfileFragment) ((FragmentTabAdapter) shown.binding.homeContent.viewPager.getAdapter()).getItem(2);
        Screens.frames(shown);
        assertTrue("Home opens Profile's Docs/Videos on Saved, with the video", JobTests.settle(() -> shown.binding.homeContent.viewPager.getCurrentItem() == 2
                && profile.viewPager.getAdapter() != null && profile.viewPager.getCurrentItem() == 3
                && Screens.texts(((DocVideoFragment) ((FragmentTabAdapter) profile.viewPager.getAdapter()).getItem(3)).binding.savedListLayout).contains("Pressure explained")));
    }

    private static String saved(String token) {
        try {
            return RestClient.getNewApiInterface().getUsersSavedList(JobTests.form("token", token)).execute().body()
                    .stream().map(SavedItem::getConId).collect(Collectors.toList()).toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
