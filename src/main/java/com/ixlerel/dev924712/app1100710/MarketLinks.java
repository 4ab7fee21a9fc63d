/*
 * Reads the store setting and the restriction flag from the Application's resources, so these
 * checks need AndromoApplication to be created first. The store helpers turn a market sublink into
 * an app id or into another store's link, and open a deep link with a web fallback. Each contact
 * helper builds one implicit intent and goes through start, which turns a missing handler into a
 * short toast; openUrl alone lets ActivityNotFoundException reach its caller.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

/**
 * Store links by the build's store settings (res/values/store_settings.xml), and the intents of
 * the contact screen: dial, email, web page and map.
 */
public final class MarketLinks
{
    private MarketLinks()
    {
    }

    private static Resources settings()
    {
        return AndromoApplication.getInstance().getResources();
    }

    public static boolean isAmazonBuild()
    {
        return "amazon".equals(settings().getString(R.string.market_store));
    }

    public static boolean isOtherStoreBuild()
    {
        return "other".equals(settings().getString(R.string.market_store));
    }

    public static boolean isRestricted()
    {
        return settings().getBoolean(R.bool.market_restricted);
    }

    /**
     * The value of the sublink's "id" parameter: "details?id=com.example&hl=en" gives
     * "com.example"; "" when there is none.
     */
    public static String extractAppId(String subLink)
    {
        String appId = Uri.parse("market://" + subLink).getQueryParameter("id");
        return appId != null ? appId : "";
    }

    /**
     * Opens the deep link, else the web link, else tells that neither could be opened.
     */
    public static void openLink(Context ctx, String deepLink, String webLink)
    {
        try
        {
            // Each attempt throws ActivityNotFoundException when no app takes its URL, which moves
            // on to the next step.
            openUrl(ctx, deepLink);
        }
        catch (ActivityNotFoundException e)
        {
            try
            {
                openUrl(ctx, webLink);
            }
            catch (ActivityNotFoundException e2)
            {
                Toast.makeText(ctx, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The other store's link pattern filled with the sublink's app id; "" when the build has no
     * pattern.
     */
    public static String getOtherStoreLink(Context ctx, String subLink)
    {
        String pattern = ctx.getString(R.string.other_store_link_pattern);
        // The pattern is a format string with one %s; for example, the pattern "store/%s" with
        // sublink "details?id=com.example" gives "store/com.example".
        return pattern.equals("") ? "" : String.format(pattern, extractAppId(subLink));
    }

    public static void callPhone(Context ctx, String number)
    {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no permission.
        start(ctx, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)), R.string.dialer_not_available);
    }

    public static void sendEmail(Context ctx, String to, String subject, String body)
    {
        // SENDTO with a mailto URI limits the choice to email apps; fromParts encodes the address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(ctx, intent, R.string.no_email_clients_configured);
    }

    /**
     * Throws ActivityNotFoundException when no app can view the URL.
     */
    public static void openUrl(Context ctx, String url)
    {
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * coordinates is "latitude,longitude".
     */
    public static void showCoordinatesOnMap(Context ctx, String coordinates, String label)
    {
        // The coordinates serve both as the geo position and in front of the label: "51.5,-0.12"
        // with "Office" gives geo:51.5,-0.12?q=51.5,-0.12(Office) before encoding.
        showOnMap(ctx, coordinates, coordinates + "(" + label + ")");
    }

    public static void showAddressOnMap(Context ctx, String address, String label)
    {
        // An address has no coordinates, so the position is 0,0 and the map app searches for the
        // query text, which has a space before the label.
        showOnMap(ctx, "0,0", address + " (" + label + ")");
    }

    private static void showOnMap(Context ctx, String position, String query)
    {
        // Uri.encode escapes the spaces, newlines and brackets, so the whole text stays one q
        // value.
        Uri uri = Uri.parse("geo:" + position + "?q=" + Uri.encode(query));
        start(ctx, new Intent(Intent.ACTION_VIEW, uri), R.string.no_app_found_to_open_map_location);
    }

    private static void start(Context ctx, Intent intent, int errorMessage)
    {
        try
        {
            ctx.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // errorMessage is a string resource id, shown for a short time in place of the missing
            // app.
            Toast.makeText(ctx, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
