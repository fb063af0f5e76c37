/*
 * Immutable value for one course entry whose identity, for equality and hashing, is conId alone.
 */
package com.valmerix.datamodels;

import java.util.Objects;

public final class CourseItem {
    private String courseId, type, title, iconLink;
    private long conId;

    public CourseItem(String title, String iconLink, String type, String courseId, long conId) {
        this.title = title;
        this.iconLink = iconLink;
        this.conId = conId;
        this.type = type;
        this.courseId = courseId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconLink() {
        return this.iconLink;
    }

    public final long getConId() {
        return this.conId;
    }

    /**
     * Compares only conId, so two items with the same conId but different titles or types are
     * equal, and sets or maps collapse them into one entry.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return this.conId == ((CourseItem) o).conId;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.conId));
    }
}
