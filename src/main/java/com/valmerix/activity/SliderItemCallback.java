/*
 * A slider action listener that declares no members of its own.
 */
package com.valmerix.activity;

import com.valmerix.adapter.SliderPagerAdapter;

public final class SliderItemCallback implements SliderPagerAdapter.SliderActionListener {
}
