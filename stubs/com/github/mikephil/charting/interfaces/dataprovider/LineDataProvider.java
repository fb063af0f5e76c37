// Stand-in for MPAndroidChart (not served here): the line chart handed to a fill formatter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
