/*
 * Callback contract through which a PlansPurchaseFragment is handed to an implementer.
 */
package com.valmerix.activity;

public interface PlansFragmentListener {
    void onPlansFragment(PlansPurchaseFragment plansFragment);
}
