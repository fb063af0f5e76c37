package com.valmerix.fragment;

/**
 * Opens the Saved list by performing a click on the Saved filter when run.
 */
public final class DocVideoClickRunnable implements Runnable {
    public final DocVideoFragment fragment;

    public DocVideoClickRunnable(DocVideoFragment docVideoFragment) {
        this.fragment = docVideoFragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.tvSaved.performClick();
    }
}
