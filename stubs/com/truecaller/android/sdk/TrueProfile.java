// Stand-in for the Truecaller SDK's shared profile (see TruecallerSDK); the stand-in never shares
// one.
package com.truecaller.android.sdk;

public final class TrueProfile {
    public String phoneNumber;
    public String countryCode;
}
