/*
 * Same single onLoadMore method as LoadMoreCallback, but a separate type.
 */
package com.valmerix.callback;

public interface LoadMoreListener {
    void onLoadMore();
}
