/*
 * Wraps a response whose list field holds ForumItem entries.
 */
package com.valmerix.datamodels;

import java.util.List;

public final class ItemListResponse {
    List<ForumItem> list;

    public List<ForumItem> getList() {
        return list;
    }
}
