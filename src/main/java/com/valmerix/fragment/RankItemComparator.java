/*
 * Orders RankItem objects by ascending rank; Integer.compare avoids the overflow that subtracting
 * extreme ranks could cause.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.RankItem;

import java.util.Comparator;

public class RankItemComparator implements Comparator<RankItem> {

    @Override
    public int compare(RankItem lhs, RankItem rhs) {
        return Integer.compare(lhs.getRank(), rhs.getRank());
    }
}
