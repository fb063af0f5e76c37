/*
 * Checks that the resource numbers held in StyleIds, StringResources, DrawableIds, StyleableIds
 * and ColorResources name the expected resources and values. A bare AppCompatActivity is themed
 * and set up, then ids are turned back into names, colorPrimary is resolved through the theme, and
 * a string id is read through a TabLayout.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The numbers in the holder classes name the resources that aapt built under those numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  @Test
  public void holderNumbersReachTheirResourcesUnderTheAppTheme() {
    ActivityController<AppCompatActivity> controller =
        Robolectric.buildActivity(AppCompatActivity.class);
    AppCompatActivity activity = controller.get();
    // Set before setup, so onCreate and the later TabLayout, which needs an AppCompat-based theme,
    // both see it.
    activity.setTheme(StyleIds.AppTheme);
    controller.setup();
    Resources resources = activity.getResources();

    assertEquals("com.valmerix:string/ok", resources.getResourceName(StringResources.ok));
    assertEquals("com.valmerix:style/AppTheme", resources.getResourceName(StyleIds.AppTheme));
    assertEquals("com.valmerix:mipmap/ic_launcher", resources.getResourceName(DrawableIds.ic_launcher));
    // The styleable array holds attribute ids, and the index constant picks the bounded_height
    // entry.
    int boundedHeight = StyleableIds.BoundedLinearLayout[StyleableIds.BoundedLinearLayout_bounded_height];
    assertEquals("com.valmerix:attr/bounded_height", resources.getResourceName(boundedHeight));

    TypedValue primary = new TypedValue();
    activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
    // With resolveRefs true, references are followed, so data holds the final color int.
    assertEquals(activity.getColor(ColorResources.colorPrimary), primary.data);

    TabLayout tabs = new TabLayout(activity);
    // The int overload of setText looks the string up by id.
    tabs.addTab(tabs.newTab().setText(StringResources.ok));
    assertEquals("Ok", tabs.getTabAt(0).getText().toString());
  }
}
