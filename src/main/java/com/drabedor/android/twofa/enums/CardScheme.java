package com.drabedor.android.twofa.enums;

/**
 * Card networks by the number a bank page passes; the name, lower-cased, names the card's image.
 */
public enum CardScheme {
    VISA(1),
    MASTERCARD(2),
    RUPAY(3),
    AMEX(4);

    public final int scheme;

    CardScheme(int scheme) {
        this.scheme = scheme;
    }

    public static CardScheme getCardType(int scheme) {
        for (CardScheme value : values()) {
            if (value.scheme == scheme) {
                return value;
            }
        }
        return null;
    }
}
