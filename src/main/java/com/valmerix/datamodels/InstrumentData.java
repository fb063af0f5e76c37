package com.valmerix.datamodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, together with its non-static inner InstrumentResponse and its static Order.
 */
public final class InstrumentData implements Serializable {
    public InstrumentResponse getInstrumentResponse() {
        return instrumentResponse;
    }

    /**
     * Non-static inner class; creating one needs an enclosing instance.
     */
    public final class InstrumentResponse implements Serializable {
        public String getIntentUrl() {
            return intentUrl;
        }

        @SerializedName("intentUrl")
        String intentUrl;
    }

    @SerializedName("instrumentResponse")
    InstrumentResponse instrumentResponse;

    public Order getOrder() {
        return order;
    }

    /**
     * The created payment order; its id is handed on to the payment callback.
     */
    public static final class Order implements Serializable {
        public String getId() {
            return id;
        }

        @SerializedName("id")
        String id;
    }

    @SerializedName("order")
    Order order;
}
