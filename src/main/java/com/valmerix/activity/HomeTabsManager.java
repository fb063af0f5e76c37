package com.valmerix.activity;

/**
 * Holder type of HomeActivity's homeTabsManager field; the tabs themselves are set up by
 * HomeActivity.setupViewPager, and no member of this type is called.
 */
public final class HomeTabsManager {
}
