/*
 * Injection hook HiltGiftingDetailsFragmentBase calls at most once per fragment.
 */
package com.valmerix.ui.gifting.ui;

public interface AddUserGiftingDetailsComponent {
    void injectAddUserGiftingDetailsFragments();
}
