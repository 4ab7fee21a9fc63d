/*
 * Checks the launcher's store row (position 3) in three steps: the market link when activity
 * checks are off, the web link once only a web viewer resolves, and a null tap with a toast when
 * nothing resolves. It also checks MarketLinks.extractAppId and that a developer sublink opens as
 * an https apps URL, reading the sublink through a context whose application resources are
 * patched.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleplayTest
{
    /**
     * The same app id as the market link in http form; installAppFor registers a viewer for
     * exactly this string.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.ixlerel.dev924712.app1100710";

    /**
     * Registers an arbitrary activity as the ACTION_VIEW handler for exactly this URL, so
     * package-manager lookups of that intent find a match.
     */
    private static void installAppFor(String url)
    {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.viewer";
        app.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), app);
    }

    @Test
    public void launcherItemOpensTheStoreThenTheWebThenToasts()
    {
        // Activity checks are off by default in Robolectric, so the first choice, the market link,
        // is started whether or not anything handles it.
        assertEquals("market://details?id=com.ixlerel.dev924712.app1100710", Launcher.tap(3).getDataString());

        // From here on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException, so the unhandled market link must give way to the registered
        // web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installAppFor(WEB);
        assertEquals(WEB, Launcher.tap(3).getDataString());

        // With the viewer removed neither link resolves, so tap starts nothing and returns null,
        // and the toast is expected instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), "com.example.viewer");
        assertNull(Launcher.tap(3));
        assertEquals("Unable to open the store link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appIdIsTheIdParameter()
    {
        // The id is the value of the id query parameter, wherever it sits among the other
        // parameters.
        assertEquals("com.example", MarketLinks.extractAppId("details?id=com.example"));
        assertEquals("com.example", MarketLinks.extractAppId("details?hl=en&id=com.example&rdid=x"));
        // A link with no id parameter gives no id at all.
        assertEquals("", MarketLinks.extractAppId("developer?name=Example"));
    }

    @Test
    public void developerPagesUseTheSecureAppsLink()
    {
        final Context app = RuntimeEnvironment.getApplication();
        // Answers only the sublink string, with "dev?id=123", and passes every other lookup to the
        // real resources.
        final Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration())
        {
            @Override
            public String getString(int id)
            {
                return id == R.string.Googleplay_1609508851_c6073a9f76_sublink ? "dev?id=123" : super.getString(id);
            }
        };
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        // Starting activities through host lands on the dashboard's shadow, while only code that
        // reads resources via getApplicationContext() sees the patched sublink.
        Context host = new ContextWrapper(dashboard)
        {
            @Override
            public Context getApplicationContext()
            {
                return new ContextWrapper(app)
                {
                    @Override
                    public Resources getResources()
                    {
                        return resources;
                    }
                };
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the https apps form is registered, so with checks on, the run succeeds only if the
        // dev sublink is turned into that exact URL.
        installAppFor("https://play.google.com/store/apps/dev?id=123");
        new Googleplay_1609508851_c6073a9f76().runIntent(host);
        assertEquals("https://play.google.com/store/apps/dev?id=123", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }
}
