/*
 * Injection hook GiftMainActivityContextListener calls at most once per activity.
 */
package com.valmerix.ui.gifting.ui;

public interface GiftMainActivityComponent {
    void injectGiftMainActivity();
}
