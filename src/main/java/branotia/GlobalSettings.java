/*
 * Holds app-wide settings: a mutable production flag and server URL, plus a fixed English locale
 * and INR currency.
 */
package branotia;

import java.util.Locale;

public final class GlobalSettings
{
    public static boolean isProduction = true;
    public static String serverUrl = "";
    public static final Locale defaultLocale = new Locale("en");

    public static final IsoCurrency currency = IsoCurrency.INR;
}
