package com.valmerix;

import static com.valmerix.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.android.wonderslate.appinapp.views.AIAActivity;
import com.android.wonderslate.appinapp.views.ActionClickListener;
import com.android.wonderslate.appinapp.views.EbooksFragment;
import com.valmerix.activity.EbooksMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * A signed-in user opens the e-book screen that hosts the app-in-app module; it lists the
 * e-books of the e-book server, and a tapped one opens in the reader with its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class EbookJobTest extends JobTests.WithService {
    @BeforeClass
    public static void pointTheEbookModuleAtTheStandIn() {
        // The module's server: the stand-in on this machine, not the address that the host sets.
        System.setProperty("valmerix.ebooksBaseUrl", service.webBaseUrl());
    }

    @Test
    public void aSignedInUserOpensAnEbookFromHerLibrary() throws Exception {
        // With no profile kept yet, the screen still opens with its library.
        assertTrue(Robolectric.buildActivity(EbooksMainActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentByTag("Ebooks") != null);
        JobTests.signIn("asha@example.com", "asha-pass");
        EbooksMainActivity host = Robolectric.buildActivity(EbooksMainActivity.class).setup().get();
        EbooksFragment library = (EbooksFragment) host.getSupportFragmentManager().findFragmentByTag("Ebooks");
        assertTrue("the library is shown in the host's container", library != null && library.getView() != null);
        ListView books = findList(library.getView());
        assertTrue("the e-books are listed", JobTests.waitFor(() -> books.getCount() == 2));
        Screens.print(host);
        assertEquals("Science Workbook Class 8", books.getItemAtPosition(0));

        Screens.tap(books.getChildAt(0));
        AIAActivity reader = next(host, AIAActivity.class);
        ShadowWebView page = shadowOf(reader.webView);
        assertTrue("the book is shown", JobTests.waitFor(() -> page.getLastLoadDataWithBaseURL() != null));
        String html = page.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<h1>Science Workbook Class 8</h1>"));
        assertTrue(html, html.contains("<p>Chapter 2: Microorganisms: Friend and Foe.</p>"));

        // The reader's library redirect loads the library in the reader, which stays open to show it.
        new ActionClickListener(0, new AIAActivity.LibraryRedirectHandler(reader), new Dialog(reader)).onClick(null);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("wsLibrary/myLibrary") && !reader.isFinishing());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
