package com.valmerix.fragment;

import com.valmerix.datamodels.Test;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    // 0 compares tests, any other value compares report files
    public final int comparatorType;

    public SortComparator(int i) {
        this.comparatorType = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.comparatorType) {
            case 0:
                // Tests are ordered by ascending timestamp.
                return Long.compare(((Test) obj).getTimestamp(), ((Test) obj2).getTimestamp());
            default:
                // The cases cast to different types, so one instance must only be given objects of
                // the type its comparatorType selects; anything else causes a ClassCastException.
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
        }
    }
}
