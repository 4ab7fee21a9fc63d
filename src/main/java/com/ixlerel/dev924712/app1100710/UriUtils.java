/*
 * Small pure functions over links: they classify a link as an in-app link or a bundled asset page
 * and produce its display or dial form.
 */
package com.ixlerel.dev924712.app1100710;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/**
 * Tests and display forms of the links the website screen routes.
 */
public final class UriUtils
{
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private UriUtils()
    {
    }

    /**
     * A link to a screen of this app: andromo://&lt;screen class&gt;/&lt;page&gt;.
     */
    public static boolean isAppLink(Uri uri)
    {
        return "andromo".equals(uri.getScheme());
    }

    public static String toDisplayString(Uri uri)
    {
        // Percent escapes are decoded for showing only; the result may not parse back to the same
        // link.
        return Uri.decode(uri.toString());
    }

    /**
     * The tel: link with the number's visual separators dropped: tel:555-0100 gives tel:5550100.
     */
    public static Uri normalizeTel(Uri uri)
    {
        // Builds a fresh tel: URI from the decoded number and drops every character that is not
        // dialable.
        return Uri.fromParts("tel", PhoneNumberUtils.stripSeparators(uri.getSchemeSpecificPart()), null);
    }

    /**
     * True for the app's own pages under file:///android_asset/.
     */
    public static boolean isLocal(Uri uri)
    {
        // A plain prefix test on the whole string, so the match is case-sensitive.
        return uri.toString().startsWith(ASSET_PREFIX);
    }

    public static String toLocalDisplayString(String url)
    {
        return url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
    }
}
