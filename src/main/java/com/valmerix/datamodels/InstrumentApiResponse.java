/*
 * Wraps a Gson-read reply holding a success flag, an InstrumentData payload and a message. success
 * has no annotations, and message has no getter here.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InstrumentApiResponse implements Serializable {
    public boolean isSuccess() {
        return success;
    }

    boolean success;

    public InstrumentData getData() {
        return data;
    }

    @Expose
    @SerializedName("data")
    InstrumentData data;
    @Expose
    @SerializedName("message")
    String message;

}
