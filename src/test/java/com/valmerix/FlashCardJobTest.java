package com.valmerix;

import static com.valmerix.Screens.next;
import static com.valmerix.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmerix.Course.CourseActivity;
import com.valmerix.databinding.ActivityDynamicPopularTestBinding;
import com.valmerix.databinding.FlashCardBinding;
import com.valmerix.ui.FlashCardActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user revises with flashcards. In course 101 she taps the deck "Forces:
 * revision cards"; the flashcard screen opens on its first card, a tap on the card turns to the
 * next one (a question, counted "1 /2"), she picks an answer and is shown the right one, a swipe
 * brings the second question (a wrong pick of its fifth option shows the solution), another the
 * last card, whose "Back to course" closes the deck.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashCardJobTest extends JobTests.WithService {
    @Test
    public void aUserTurnsTheCardsOfADeck() throws Exception {
        JobTests.signInAsha();
        CourseActivity course = JobTests.openCourse("101", "Force and Pressure");
        tapItem(course, "Forces: revision cards");
        FlashCardActivityNew cards = next(course, FlashCardActivityNew.class);
        ViewPager2 pager = cards.getBinding().vPagerFlashCard;
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertTrue("the first card is shown", JobTests.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null));
        WebView first = ((ActivityDynamicPopularTestBinding) binding(pages, 0)).wvTextImageData;
        assertTrue(shadowOf(first).getLastLoadDataWithBaseURL().data,
                shadowOf(first).getLastLoadDataWithBaseURL().data.contains("Revise forces in two cards."));
        assertEquals(4, pager.getAdapter().getItemCount());
        assertFalse("the loading text is gone", Screens.texts(cards.getWindow().getDecorView()).contains("Loading"));

        // A tap on the card turns to the next one: the first question.
        Screens.tap(((ActivityDynamicPopularTestBinding) binding(pages, 0)).getRoot());
        assertTrue("the tap turns the card", JobTests.waitFor(() -> pager.getCurrentItem() == 1
                && "1 /2".equals(cards.getBinding().updatedQuestNumberTv.getText().toString())));
        FlashCardBinding question = (FlashCardBinding) binding(pages, 1);
        Screens.print(cards);
        assertEquals("Which of these is a contact force?", question.tvQuestion.getText().toString());
        assertEquals("Friction", question.tvOptionB.getText().toString());
        assertFalse("a one-answer card has no check button", Screens.texts(question.getRoot()).contains("Check"));

        // She picks Friction: it is marked right, the answer and its solution are shown, the others go.
        Screens.tap(question.llOptionBLayout);
        assertEquals(View.VISIBLE, question.llAnswer.getVisibility());
        assertEquals("b", question.tvAnswer.getText().toString());
        assertEquals(View.GONE, question.llOptionALayout.getVisibility());
        assertTrue(shadowOf(question.wvSolution).getLastLoadDataWithBaseURL().data.contains("Friction acts only where two surfaces touch."));

        // A swipe to the left brings the second question.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertTrue("the swipe turns the card", JobTests.waitFor(() -> pager.getCurrentItem() == 2
                && "2 /2".equals(cards.getBinding().updatedQuestNumberTv.getText().toString())));
        assertEquals("Pressure is force per unit of", ((FlashCardBinding) binding(pages, 2)).tvQuestion.getText().toString());
        // She picks the fifth option, a wrong one: the solution is shown all the same.
        Screens.tap(((FlashCardBinding) binding(pages, 2)).llOptionELayout);
        assertTrue(shadowOf(((FlashCardBinding) binding(pages, 2)).wvSolution).getLastLoadDataWithBaseURL().data.contains("Pressure = force / area."));
        assertEquals("the restart icon shows on the last two cards", View.VISIBLE, cards.getBinding().ivRetry.getVisibility());

        // The last card: its "Back to course" closes the deck.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertTrue("the swipe turns to the last card", JobTests.waitFor(() -> pager.getCurrentItem() == 3));
        ActivityDynamicPopularTestBinding last = (ActivityDynamicPopularTestBinding) binding(pages, 3);
        assertTrue(shadowOf(last.wvTextImageData).getLastLoadDataWithBaseURL().data.contains("Well done: you have revised forces."));
        TextView back = Screens.findText(last.llLastPageBtn, "Back to course");
        assertNotNull(Screens.texts(last.getRoot()), back);
        Screens.tap(back);
        assertTrue("the deck closes", cards.isFinishing());
    }

    private static Object binding(RecyclerView pages, int position) {
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder instanceof com.valmerix.adapterk.FlashCardSlidesAdapter.OptionsViewHolder
                ? ((com.valmerix.adapterk.FlashCardSlidesAdapter.OptionsViewHolder) holder).getBinding()
                : ((com.valmerix.adapterk.FlashCardSlidesAdapter.ImageTextViewHolder) holder).getBinding();
    }
}
