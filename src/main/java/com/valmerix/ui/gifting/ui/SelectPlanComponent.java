/*
 * Injection hook HiltSelectPlanFragmentBase calls at most once per fragment.
 */
package com.valmerix.ui.gifting.ui;

public interface SelectPlanComponent {
    void injectSelectPlanFragment();
}
