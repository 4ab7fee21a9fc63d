/*
 * Opens the website screen from launcher row 0 and drives its WebViewClient directly. It checks
 * which asset page loads first, how shouldOverrideUrlLoading routes tel, sms, mailto, market, geo,
 * andromo and web links, and that about:blank replays the last link. It also checks the refresh
 * spinner, the no-connection dialog with retry, and leaving after the render process is gone.
 * route asserts that the client took a URL over and returns whatever that started.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest
{
    /**
     * The NAVIGATION_PAGE extra picks another page under this same asset folder in place of
     * index.html.
     */
    private static final String START = "file:///android_asset/Website_1609508838_8f9c5a31a3/index.html";

    private Website_1609508838_8f9c5a31a3 website;
    private ShadowWebView web;
    private WebViewClient client;

    @Before
    public void openFromLauncher()
    {
        website = Launcher.open(Website_1609508838_8f9c5a31a3.class, 0).get();
        web = shadowOf(website.webView);
        client = web.getWebViewClient();
    }

    private Intent route(String url)
    {
        // The URL doubles as the failure message, so a failing assert names the link that was not
        // taken over.
        assertTrue(url, client.shouldOverrideUrlLoading(website.webView, url));
        // Null when the client took the link over but started nothing.
        return shadowOf(website).getNextStartedActivity();
    }

    @Test
    public void loadsStartPageOrTheAssetPageGiven()
    {
        assertEquals(START, web.getLastLoadedUrl());
        String extra = "com.ixlerel.dev924712.app1100710.NAVIGATION_PAGE";
        Intent page = new Intent(website, Website_1609508838_8f9c5a31a3.class).putExtra(extra, "/page2.html");
        Website_1609508838_8f9c5a31a3 second = Robolectric.buildActivity(Website_1609508838_8f9c5a31a3.class, page).setup().get();
        assertEquals("file:///android_asset/Website_1609508838_8f9c5a31a3/page2.html", shadowOf(second.webView).getLastLoadedUrl());
        // The same intent is reused with the extra overwritten; a path holding "..\" must be
        // refused, with the start page loaded instead.
        page.putExtra(extra, "/..\\secret.html");
        Website_1609508838_8f9c5a31a3 refused = Robolectric.buildActivity(Website_1609508838_8f9c5a31a3.class, page).setup().get();
        assertEquals(START, shadowOf(refused.webView).getLastLoadedUrl());
    }

    @Test
    public void schemesGoToTheirApps()
    {
        Intent dial = route("tel:555-0100");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dashes are stripped from a tel number but kept in an sms recipient, where the
        // %20-encoded body query becomes the sms_body extra.
        assertEquals("tel:5550100", dial.getDataString());

        Intent sms = route("sms:555-0101?body=Hello%20there");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("555-0101", sms.getData().getSchemeSpecificPart());
        assertEquals("Hello there", sms.getStringExtra("sms_body"));

        Intent mail = route("mailto:info@example.com");
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:info@example.com", mail.getDataString());

        // Market and geo links are handed on unchanged.
        assertEquals("market://details?id=x", route("market://details?id=x").getDataString());
        assertEquals("geo:0,0?q=Main", route("geo:0,0?q=Main").getDataString());
    }

    @Test
    public void appLinksOpenTheirScreenWithThePage()
    {
        // The host of an andromo link names the screen class and its path becomes the page extra;
        // an unknown screen starts nothing and shows a toast.
        Intent screen = route("andromo://Website_1609508838_8f9c5a31a3/page2.html");
        assertEquals(Website_1609508838_8f9c5a31a3.class.getName(), screen.getComponent().getClassName());
        assertEquals("/page2.html", screen.getStringExtra("com.ixlerel.dev924712.app1100710.NAVIGATION_PAGE"));

        assertNull(route("andromo://NoSuchScreen"));
        assertEquals("Failed to open andromo://NoSuchScreen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinksLoadAndAboutBlankReplaysTheLastLink()
    {
        // False leaves web links to the WebView, and Robolectric's WebView records only loadUrl
        // calls, so the example.com URL seen next can only come from the about:blank replay.
        assertFalse(client.shouldOverrideUrlLoading(website.webView, "http://www.example.com/"));
        assertTrue(client.shouldOverrideUrlLoading(website.webView, "about:blank"));
        assertEquals("http://www.example.com/", web.getLastLoadedUrl());

        route("tel:555-0100");
        // After a tel link, about:blank replays that link, starting the dialer again.
        assertEquals("tel:5550100", route("about:blank").getDataString());
    }

    @Test
    public void refreshShowsSpinnerWhileLoading()
    {
        assertNotNull(website.refreshItem);
        client.onPageStarted(website.webView, START, null);
        // A page start puts an action view (the spinner) on the refresh item, and a page finish
        // removes it.
        assertNotNull(website.refreshItem.getActionView());
        client.onPageFinished(website.webView, START);
        assertNull(website.refreshItem.getActionView());
    }

    @Test
    public void noConnectionDialogOnlyForTheMainPageAndRetryReloads()
    {
        client.onPageStarted(website.webView, START, null);
        // An error for a URL other than the page being loaded must show no dialog.
        client.onReceivedError(website.webView, -2, "failed", "http://www.example.com/image.png");
        assertNull(ShadowDialog.getLatestDialog());

        client.onReceivedError(website.webView, -2, "failed", START);
        // An error on the main page must swap in about:blank and show an AlertDialog whose
        // positive button reloads the start page.
        assertEquals("about:blank", web.getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a message posted to the main looper, so the
        // reload shows only after idling.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(START, web.getLastLoadedUrl());
    }

    @Test
    public void backAfterTheRenderProcessIsGoneLeavesTheScreen()
    {
        // Once the client reports the render process handled, the screen drops its webView, and
        // the back press must still finish it without touching that view.
        assertTrue(client.onRenderProcessGone(website.webView, null));
        assertNull(website.webView);
        website.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        website.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(website.isFinishing());
    }
}
