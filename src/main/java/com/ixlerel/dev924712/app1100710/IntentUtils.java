/*
 * Builds or starts intents for the kinds of link the website screen hands over: browser URLs go
 * through MarketLinks.openUrl, SMS links may carry a body, and app links open another screen of
 * this app.
 */
package com.ixlerel.dev924712.app1100710;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents of the website screen's links.
 */
public final class IntentUtils
{
    private IntentUtils()
    {
    }

    /**
     * Throws ActivityNotFoundException when no app can view the URL.
     */
    public static void openInBrowser(Context context, String url)
    {
        MarketLinks.openUrl(context, url);
    }

    /**
     * Addresses the SMS app to the link's number; a "body" query becomes the message text:
     * sms:555-0100?body=Hi.
     */
    public static Intent createSmsIntent(Uri uri, String scheme)
    {
        // The encoded part is split first, so an escaped '?' inside the number cannot split it,
        // and only then is the number decoded; sms:555-0100?body=Hi gives the number 555-0100 and
        // the query body=Hi.
        String part = uri.getEncodedSchemeSpecificPart();
        int query = part.indexOf('?');
        String number = Uri.decode(query < 0 ? part : part.substring(0, query));
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(scheme, number, null));
        if (query >= 0)
        {
            String body = Uri.parse("sms://?" + part.substring(query + 1)).getQueryParameter("body");
            if (body != null)
            {
                intent.putExtra("sms_body", body);
            }
        }
        return intent;
    }

    /**
     * Opens the screen of this app that the link's host names, with the link's path as the page
     * to show. False when the app has no such screen.
     */
    public static boolean openAppLink(Activity activity, Uri uri)
    {
        // The host is taken as a class simple name after the package name; for example, host
        // Contact_1609508846_1bd51d82cc names that screen class.
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + uri.getHost());
        // resolveActivity is null for a class the manifest does not declare, so nothing is started
        // for an unknown host.
        if (uri.getHost() == null || activity.getPackageManager().resolveActivity(intent, 0) == null)
        {
            return false;
        }
        String page = uri.getPath();
        // A link with no path, or an empty path, starts the screen without the NAVIGATION_PAGE
        // extra.
        if (page != null && !page.equals(""))
        {
            intent.putExtra("com.ixlerel.dev924712.app1100710.NAVIGATION_PAGE", page);
        }
        activity.startActivity(intent);
        return true;
    }
}
