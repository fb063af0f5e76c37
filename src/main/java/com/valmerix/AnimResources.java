/*
 * Static copies of the animation and animator ids from R, read through one class. The fields are
 * not final, so they can be reassigned at run time.
 */
package com.valmerix;

/** Animation and animator resource ids, read from R. */
public final class AnimResources {
    public static int anim_depth_effect = R.anim.anim_depth_effect;
    public static int anim_slide_in_left = R.anim.anim_slide_in_left;
    public static int anim_slide_out_right = R.anim.anim_slide_out_right;
    public static int anim_slide_up = R.anim.anim_slide_up;
    public static int fade_in = R.anim.fade_in;
    public static int fade_out = R.anim.fade_out;
    public static int anim_share_icons = R.animator.anim_share_icons;
}
