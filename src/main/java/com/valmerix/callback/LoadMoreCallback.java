/*
 * One no-argument callback, onLoadMore, which FeedAdapter2 holds as clickCallback.
 */
package com.valmerix.callback;

public interface LoadMoreCallback {
    void onLoadMore();
}
