/*
 * Lower-cases a link's scheme with Locale.ROOT, so the result does not depend on the device
 * language, and leaves the rest of the link as it was.
 */
package com.ixlerel.dev924712.app1100710;

import android.net.Uri;

import java.util.Locale;

/**
 * Prepares a link for an outside app.
 */
public final class UriConverter
{
    private UriConverter()
    {
    }

    /**
     * The callers give the int no plain meaning, so it is not used.
     */
    public static Uri convert(Uri uri, int flags)
    {
        return toExternalUri(uri);
    }

    /**
     * The link with its scheme in lower case, as intent filters match it.
     */
    public static Uri toExternalUri(Uri uri)
    {
        String scheme = uri.getScheme();
        // A link without a scheme is returned unchanged, and TEL:5550100 becomes tel:5550100.
        return scheme == null ? uri : uri.buildUpon().scheme(scheme.toLowerCase(Locale.ROOT)).build();
    }
}
