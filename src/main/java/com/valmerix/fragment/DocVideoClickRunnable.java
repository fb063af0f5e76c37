package com.valmerix.fragment;

/**
 * Starts playback by performing a click on the play button when run.
 */
public final class DocVideoClickRunnable implements Runnable {
    public final DocVideoFragment fragment;

    public DocVideoClickRunnable(DocVideoFragment docVideoFragment) {
        this.fragment = docVideoFragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.playButton.performClick();
    }
}
