/*
 * Reports a picked category with its list position, id and name.
 */
package com.valmerix.callback;

public interface CategoryCallback {
    void onCategorySelected(int position, String categoryId, String categoryName);
}
