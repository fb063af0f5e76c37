package com.valmerix.activity;

/**
 * Gives HomeActivity its injection entry point on the generated component.
 */
public interface HomeActivityComponent {
    void injectHomeActivity(HomeActivity activity);
}
