/*
 * Has no fields; an instance carries nothing beyond its type.
 */
package com.valmerix.datamodels;

public final class EmptyRecord {

    public EmptyRecord() {
    }


}
