/*
 * Declares an empty class containing only an empty nested BlockItem type.
 */
package com.valmerix.datamodels;

public class GetStartedBlocks {

    public static class BlockItem {
    }
}
