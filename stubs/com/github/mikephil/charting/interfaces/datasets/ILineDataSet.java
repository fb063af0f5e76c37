// Stand-in for MPAndroidChart (not served here): the line data set handed to a fill formatter.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
