package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.activity.HomeActivity;
import com.valmerix.adapter.FragmentTabAdapter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** What a screen shows: its texts printed or collected, a view or Compose node found by its text, a tap. */
final class Screens {
    private Screens() {
    }

    static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        collect(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Taps a view as a user's finger would: scrolled into view where it sits in a scroll view, it must be shown,
     * have a size and lie inside its window; the test fails naming the view if not.
     */
    static void tap(View view) {
        assertNotNull("a view to tap", view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        String name = name(view);
        assertTrue(name + " is shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(name + " has a size (" + view.getWidth() + "x" + view.getHeight() + ")", view.getWidth() > 0 && view.getHeight() > 0);
        Rect shown = new Rect();
        assertTrue(name + " lies inside the window", view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {   // a list's row: its list takes the tap
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return;
        }
        view.performClick();
    }

    /** Waits until a pager has slid to its current page, as the frames drawn meanwhile move it. */
    static void settle(ViewPager pager) throws InterruptedException {
        assertTrue("the pager settles", JobTests.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        }));
    }

    /** Taps a list's row as a finger would: the row, scrolled into view, must be shown inside the window; the list takes the tap. */
    static void tapRow(android.widget.AdapterView<?> list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        Rect shown = new Rect();
        assertTrue(name(list) + " shows row " + position, row != null && row.isShown() && row.getGlobalVisibleRect(shown) && shown.height() > 0);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** A view's id name, or its type and text. */
    static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        try {
            return view.getResources().getResourceEntryName(view.getId()) + text;
        } catch (RuntimeException noId) {
            return view.getClass().getSimpleName() + text;
        }
    }

    /** Taps a Compose node as a user's touch would: the nearest clickable node around it, which must lie inside the window. */
    static void click(SemanticsNode node) {
        View root = ((View) node.getRoot()).getRootView();
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        assertTrue("\"" + node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null) + "\" at " + bounds
                + " has a size and lies inside the window", bounds.getWidth() > 0 && bounds.getHeight() > 0
                && new Rect(0, 0, root.getWidth(), root.getHeight()).intersects((int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getRight(), (int) bounds.getBottom()));
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
                    n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (onClick != null) {
                onClick.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("not clickable");
    }

    /** The Compose node under a view that shows the text. */
    static SemanticsNode find(View view, String text) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode found = find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) {
                return found;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts that a view shows, one a line, after the frames due by now have been drawn. */
    static String texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view with this text. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows a Compose node with the text, then taps it as a user would. */
    static void tapItem(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        assertTrue(activity.getClass().getSimpleName() + " shows " + text, JobTests.waitFor(() -> find(root, text) != null));
        SemanticsNode item = null;
        for (int i = 0; i < 30; i++) {   // laid out, then scrolled into view as a user scrolls: by its list, until it lies inside it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Picture frame = new Picture();   // drawn as a device draws each frame: Compose places what changed as it is drawn
            root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
            frame.endRecording();
            item = find(root, text);
            androidx.compose.ui.geometry.Rect at = item.getBoundsInWindow();
            SemanticsNode list = scrolling(item);
            androidx.compose.ui.geometry.Rect area = list == null ? at : list.getBoundsInWindow()
                    .intersect(new androidx.compose.ui.geometry.Rect(0, 0, root.getWidth(), root.getHeight()));
            if (area.isEmpty() || at.isEmpty() && i < 3) {   // not laid out yet
                continue;
            } else if (list == null) {
                break;
            }
            float by = at.isEmpty() || at.getBottom() > area.getBottom() ? (at.isEmpty() ? area.getHeight() / 2
                    : Math.min(at.getBottom() - area.getBottom(), at.getTop() - area.getTop())) : Math.min(0, at.getTop() - area.getTop());
            if (by == 0) {
                break;
            }
            list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, by);
        }
        click(item);
    }

    /** The node that scrolls the given one: its nearest ancestor that scrolls. */
    private static SemanticsNode scrolling(SemanticsNode node) {
        for (SemanticsNode n = node.getParent(); n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                return n;
            }
        }
        return null;
    }

    /** The screen that an activity started last, which must be of this type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opens " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** That screen, created, started and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The screen's fragment of this type. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** About a second of the screen's frames, drawn as a device draws them (a pager slides to its page as it is drawn). */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Picture frame = new Picture();
            root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
            frame.endRecording();
        }
    }

    /** Taps a tab of Home and returns its page. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T homeTab(HomeActivity home, int index) {
        tap(home.binding.homeContent.tabLayout.getTabAt(index).view);
        frames(home);
        ViewPager tabs = home.binding.homeContent.viewPager;
        return (T) ((FragmentTabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
    }
}
