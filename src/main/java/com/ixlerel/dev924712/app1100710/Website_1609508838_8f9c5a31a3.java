/*
 * Hosts a single WebView screen that loads either an asset page named by the launching intent's
 * navigation extra or a default address from resources, and routes every link click through
 * handleUrl. Lifecycle callbacks pause and resume the WebView and cookie syncing, and the resumed
 * flag they maintain decides whether error dialogs may open. PageWebViewClient keeps currentUrl
 * and pageLoading current for the refresh menu item, and it replaces a failed main page with
 * about:blank plus a retry dialog. PageChromeClient answers geolocation prompts, parking the
 * WebView callback in geoCallback and geoOrigin until onRequestPermissionsResult or a rationale
 * dialog settles it.
 */
package com.ixlerel.dev924712.app1100710;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Website_1609508838_8f9c5a31a3 extends AndromoActivity
{
    WebView webView;
    MenuItem refreshItem;

    /**
     * Both location permissions are always requested together, with request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                                                  Manifest.permission.ACCESS_COARSE_LOCATION};

    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();


    /**
     * -1 means not yet resolved; onCreate fills it from the theme once.
     */
    int windowColor = -1;

    private int pendingCode = -1;

    /**
     * When true, handleUrl lets sms links fall through and sends every non-local link to the
     * external browser instead of loading it in the WebView.
     */
    private boolean externalHandling = false;

    /**
     * True between onResume and onPause; showNoInternetDialog opens its dialog only while it is
     * set.
     */
    private boolean resumed;

    /**
     * Set by onPageStarted and cleared by onPageFinished, so onCreateOptionsMenu can show progress
     * for a load that began before the menu existed.
     */
    private boolean pageLoading = false;

    /**
     * While false, geolocation stays disabled in the WebView settings and PageChromeClient denies
     * every location prompt.
     */
    private boolean geolocationEnabled = false;

    private boolean zoomEnabled = false;

    /**
     * Last non-blank URL whose load started; the refresh item and the Retry button reload it.
     */
    private String currentUrl;
    /**
     * Pending WebView geolocation answer and its origin, held while a permission request or
     * rationale dialog is open.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    private static boolean isAssetPagePath(String page)
    {
        // Tabs, line breaks and backslashes are normalised before parsing, so a parent segment
        // written with a backslash or split by a newline is still seen as ".." by Uri.parse. For
        // example "/help/a.html" passes, while "/help/../a.html" or "/help\..\a.html" is rejected.
        String url = ("file:///android_asset/Website_1609508838_8f9c5a31a3" + page)
                .replaceAll("[\\t\\n\\r]", "").replace('\\', '/');
        for (String segment : Uri.parse(url).getPathSegments())
        {
            if ("..".equals(segment))
            {
                return false;
            }
        }
        return true;
    }

    private void invokeWebViewMethod(String name)
    {
        if( webView != null )
        {
            // The method is looked up by name at run time and every failure is swallowed, so a
            // missing method or a null webView makes the call a no-op.
            try { WebView.class.getMethod(name).invoke(webView); }
            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) { }
        }
    }

    protected final void updateRefreshItem()
    {
        if( refreshItem != null )
        {
            // The progress layout stands in for the refresh icon while a page loads;
            // onPageFinished restores the icon by setting the action view back to null.
            refreshItem.setActionView(R.layout.refresh_progress);
        }
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Website_1609508838_8f9c5a31a3_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics()
    {
        return "Website";
    }

    @Override
    protected boolean getHandleCustomWindowColor()
    {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray()
    {
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity()
    {
        return false;
    }

    @Override
    protected boolean isParentReachable()
    {
        return parentChecker.isParentReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(this.windowColor == -1)
        {
            this.windowColor = ThemeUtils.getWindowColor(this);
        }

        setToolbarTitle(R.string.Website_1609508838_8f9c5a31a3_activity_title);

        // The sync manager must exist before onResume and onPause call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);

        webView.setWebChromeClient(new PageChromeClient());

        if(this.geolocationEnabled)
        {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases are stored under this package's own databases directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // On Lollipop and later, mixed HTTP content inside HTTPS pages and third-party cookies
            // are otherwise blocked by default, so both are opened up here.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Every zoom-related setting follows the single zoomEnabled flag, while the on-screen zoom
        // buttons are always hidden.
        webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);

        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setSupportZoom(this.zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        webView.getSettings().setUseWideViewPort(this.zoomEnabled);

        webView.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                // Downloads are handed to whatever app can view the URL with its MIME type,
                // falling back to the browser when no app accepts it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    IntentUtils.openInBrowser(webView.getContext(), url);
                }
            }
        });

        String pageUrl = "";

        {
            Intent i = getIntent();
            if(i != null)
            {
                // The extra, when present, is a path relative to this screen's asset folder, not a
                // full URL.
                pageUrl = i.getStringExtra("com.ixlerel.dev924712.app1100710.NAVIGATION_PAGE");
            }
        }

        // A path with a ".." segment is discarded, which sends control into the restore-or-default
        // branch below.
        if(pageUrl != null && !pageUrl.equals("") && !isAssetPagePath(pageUrl))
        {
            pageUrl = "";
        }

        if(pageUrl == null || pageUrl.equals(""))
        {
            // Restoring saved state brings back the WebView history and page, so the default
            // address is only loaded on a fresh start.
            if(savedInstanceState != null)
            {
                webView.restoreState(savedInstanceState);
            }
            else
            {
                pageUrl = getString(R.string.Website_1609508838_8f9c5a31a3_webview_content);
                webView.loadUrl(pageUrl);
            }
        }
        else
        {
            // The accepted asset path is appended to this screen's asset folder URL before
            // loading.
            pageUrl = "file:///android_asset/Website_1609508838_8f9c5a31a3" + pageUrl;
            webView.loadUrl(pageUrl);
        }

        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdSettings.Placement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // A load may start before the menu is built; this catches up the progress indicator for
        // it.
        if( pageLoading )
        {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad()
    {
        super.onDelayedAdLoad();

        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdSettings.Placement.CONTENT);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back steps through WebView history first and only leaves the activity when there is
        // none, or when the WebView is gone.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch( item.getItemId() )
        {
            case R.id.refresh:
            {
                if( webView != null )
                {
                    // Loading currentUrl instead of calling reload() matters after a failed load:
                    // the view then shows about:blank, which onPageStarted never stores as
                    // currentUrl, so the real page is fetched again.
                    if( currentUrl != null )
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Pausing the WebView, stopping cookie sync and clearing resumed reverse the steps in
        // onResume.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();

        this.resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only code 1 with a parked callback is handled here; any other result goes to the
        // superclass.
        if( requestCode == 1 && this.geoCallback != null && this.geoOrigin != null )
        {
            if( grantResults.length > 0 )
            {
                // Access is allowed only if every requested permission was granted. The callback
                // is answered once and then cleared, and false asks WebView not to remember the
                // decision.
                boolean granted = true;
                for( int r : grantResults )
                {
                    if( r != PackageManager.PERMISSION_GRANTED )
                    {
                        granted = false;
                        break;
                    }
                }
                this.geoCallback.invoke(this.geoOrigin, granted, false);
                this.geoCallback = null;
                this.geoOrigin = null;
            }
            else
            {
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as a denial.
                this.geoCallback.invoke(this.geoOrigin, false, false);
                this.geoCallback = null;
                this.geoOrigin = null;
            }
        }
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if( webView != null )
        {
            // Saving WebView state here is what lets restoreState in onCreate reopen the same page
            // and history after the activity is recreated.
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    protected void setContentView()
    {
        this.setContentView(R.layout.webview_main);
    }

    /**
     * Handles browser-level requests from pages: storage quota growth and geolocation prompts.
     */
    final class PageChromeClient extends WebChromeClient
    {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
        {
            // Each quota request is granted double the estimated size, so an estimate of 5 MB
            // yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, GeolocationPermissions.Callback callback)
        {
            if(geolocationEnabled)
            {
                // Both fine and coarse location must already be granted for an immediate allow;
                // the false argument means WebView will ask again on the next prompt.
                if (ContextCompat.checkSelfPermission(Website_1609508838_8f9c5a31a3.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(Website_1609508838_8f9c5a31a3.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                        )
                {
                    callback.invoke(origin, true, false);
                }
                else
                {
                    // Parked for onRequestPermissionsResult or the dialog below to answer.
                    geoCallback = callback;
                    geoOrigin = origin;

                    // Should we show an explanation?
                    if( !ActivityCompat.shouldShowRequestPermissionRationale(Website_1609508838_8f9c5a31a3.this,
                                                          Manifest.permission.ACCESS_FINE_LOCATION)
                            &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(Website_1609508838_8f9c5a31a3.this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            )
                    {
                        // When neither permission needs a rationale, the system request goes out
                        // directly; otherwise a dialog explains first.
                        ActivityCompat.requestPermissions(Website_1609508838_8f9c5a31a3.this,
                                locationPermissions,
                                1);
                    }
                    else
                    {
                        final Activity activity = Website_1609508838_8f9c5a31a3.this;
                        String message = activity.getString(R.string.location_permission_request);
                        android.content.DialogInterface.OnClickListener listener = new android.content.DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Cancel denies location to the page, and OK starts the system
                                // request, whose result arrives in onRequestPermissionsResult.
                                switch (which)
                                {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Request the permission
                                        ActivityCompat.requestPermissions(Website_1609508838_8f9c5a31a3.this,
                                                locationPermissions,
                                                1);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
                        {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                                // Dismissing the dialog without choosing a button also denies
                                // location.
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity)
                                .setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener);
                        builder.setOnCancelListener(cancelListener);
                        builder.create().show();
                    }
                }
            }
            else
                callback.invoke(origin, false, false);
        }
    }

    /**
     * Intercepts navigations, tracks page load state for the refresh item, and turns main-page
     * load failures into a blank page with a retry dialog.
     */
    final class PageWebViewClient extends WebViewClient
    {
        /**
         * Most recent URL this client recorded, handled or launched, which an about:blank
         * navigation replays in handleUrl.
         */
        String lastUrl;

        public PageWebViewClient()
        {
            this.lastUrl = "";
        }

        private void showNoInternetDialog(WebView view, String failingUrl)
        {
            // Only a failure of the current main page reacts; errors for other resources have a
            // different URL and are ignored.
            if( currentUrl != null && currentUrl.equals(failingUrl) )
            {
                // The error page is replaced with about:blank. onPageStarted leaves currentUrl
                // unchanged for it, so Retry can reload the failed page.
                view.loadUrl("about:blank");

                // No dialog is opened while the activity is in the background or finishing.
                if( resumed && !isFinishing() )
                {
                    final WebView webView = view;
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1609508838_8f9c5a31a3.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (currentUrl != null)
                                webView.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        private boolean launchExternalIntent(Uri uri, String scheme)
        {
            // The URI is recorded first so a later about:blank navigation can launch it again.
            this.lastUrl = uri.toString();

            try {
                // Any failure to build or start the intent shows a toast and returns false, which
                // handleUrl ignores.
                Intent intent = IntentUtils.createSmsIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }

        /**
         * Returns false to let WebView load the URL itself and true when the app has dealt with
         * it. Checks run in order: app links first, then tel, then sms/smsto unless
         * externalHandling is on, then mailto, geo, market and vnd.youtube, each opened through an
         * intent. After that, with externalHandling on, non-local URLs go to the browser.
         * Otherwise the WebKit asset root loads normally, about:blank replays lastUrl, and
         * anything else is recorded in lastUrl and loaded in the WebView.
         */
        private boolean handleUrl(WebView view, Uri uri)
        {
            String scheme = uri.getScheme();
            String url = uri.toString();

            if(UriUtils.isAppLink(uri))
            {
                // A failed app-link open still returns true, so WebView never tries to load the
                // link itself.
                if( !IntentUtils.openAppLink(Website_1609508838_8f9c5a31a3.this, uri) )
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastUrl = uri.toString();
                return true;
            }
            else if ("tel".equals(scheme))
            {
                // Telephone numbers are normalised before conversion, and the dialer-missing
                // message is shown when no app accepts the intent.
                launchIntent(Intent.ACTION_DIAL, UriConverter.convert(UriUtils.normalizeTel(uri), 0x1538), R.string.dialer_not_available);
                return true;
            }
            else if(!externalHandling && ( "sms".equals(scheme) || "smsto".equals(scheme) ) )
            {
                launchExternalIntent(UriConverter.convert(uri, 0x1538), scheme);
                return true;
            }
            else if ("mailto".equals(scheme))
            {
                launchIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 0x152A), R.string.no_email_clients_configured);
                return true;
            }
            else if ("geo".equals(scheme))
            {
                launchIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 0x152A), R.string.no_app_found_to_open_map_location);
                return true;
            }
            else if ("market".equals(scheme))
            {
                launchIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 0x1538), R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if ("vnd.youtube".equals(scheme))
            {
                launchIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 0x1507), R.string.no_app_found_to_open_url);
                return true;
            }
            else if(externalHandling)
            {
                Uri externalUri = null;
                String externalUrl = null;

                try
                {
                    // Local URIs stay in the WebView; all others are converted and sent to the
                    // browser, and true stops WebView from loading them.
                    if(UriUtils.isLocal(uri))
                    {
                        this.lastUrl = url;
                        return false;
                    }

                    externalUri = UriConverter.toExternalUri(uri);
                    externalUrl = externalUri.toString();
                    try
                    {
                        IntentUtils.openInBrowser(view.getContext(), externalUrl);
                    }
                    catch (ActivityNotFoundException e)
                    {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = externalUrl;
                    return true;
                }
                catch (Exception e1)
                {
                    // On failure, the toast names the local display form for a local URI and the
                    // converted URI when conversion had already succeeded; otherwise it names the
                    // original URI. Every path here returns true.
                    if(UriUtils.isLocal(uri))
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toLocalDisplayString(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    }
                    else if(externalUri != null)
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                        this.lastUrl = externalUrl;
                        return true;
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = url;
                    return true;
                }
            }

            else if("file:///android_asset/webkit/".equals(url))
            {
                return false;
            }
            else if ("about:blank".equalsIgnoreCase(url))
            {
                // A blank navigation is treated as a request to go back to lastUrl. For example, a
                // lastUrl of tel:123 has the scheme tel, so handleUrl dials it again, while an
                // https address is reloaded in the view. Returning true keeps the blank page from
                // loading.
                uri = Uri.parse(this.lastUrl);
                boolean lastUrlIsScheme = false;
                if(uri != null)
                {
                    String urlScheme = uri.getScheme();
                    lastUrlIsScheme = "andromo".equals(urlScheme)
                            || "tel".equals(urlScheme)
                            || "mailto".equals(urlScheme)
                            || "geo".equals(urlScheme)
                            || "market".equals(urlScheme)
                            || "vnd.youtube".equals(urlScheme)
                            || "sms".equals(urlScheme)
                            || "smsto".equals(urlScheme)
                            ;
                }
                if(lastUrlIsScheme)
                {
                    this.handleUrl(view, uri);
                }
                else
                {
                    view.loadUrl(this.lastUrl);
                }
                return true;
            }

            this.lastUrl = url;
            return false;
        }

        private boolean launchIntent(String action, Uri uri, int errorMessage)
        {
            // lastUrl takes the converted URI even when starting the intent fails.
            this.lastUrl = uri.toString();

            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // An errorMessage of 0 suppresses the toast.
                if(errorMessage != 0)
                {
                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT)
                            .show();
                }
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url)
        {
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Ending the load clears the progress indicator set in onPageStarted and flushes
            // cookies to storage.
            pageLoading = false;

            if( refreshItem != null )
            {
                refreshItem.setActionView(null);
            }

            CookieSyncManager.getInstance().sync();

            // Clearing history whenever about:blank finishes means that after a failed page is
            // blanked, onKeyDown finds no history and Back leaves the activity.
            if(url.equals("about:blank"))
            {
                view.clearHistory();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // about:blank is not recorded, so currentUrl keeps the real page for refresh and
            // Retry.
            if( !url.equals("about:blank") )
                currentUrl = url;
            pageLoading = true;
            updateRefreshItem();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl)
        {
            // Both error callbacks funnel into showNoInternetDialog, which decides from the URL
            // whether to react.
            showNoInternetDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error)
        {
            // This variant also reports failures of subresources; the comparison with currentUrl
            // inside showNoInternetDialog keeps those from blanking the page.
            showNoInternetDialog(view, request.getUrl().toString());
        }

        /**
         * Returning true tells WebView the app handled the render process crash, so the app
         * process is not killed. The dead WebView is destroyed and the field set to null, and the
         * null checks in invokeWebViewMethod, back, refresh and onSaveInstanceState rely on that.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
        {
            if( Website_1609508838_8f9c5a31a3.this.webView != null )
            {
                Website_1609508838_8f9c5a31a3.this.webView.destroy();
                Website_1609508838_8f9c5a31a3.this.webView = null;
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url)
        {
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // Both overloads route through handleUrl, so the override decision is the same on
            // every API level.
            Uri uri = request.getUrl();
            return handleUrl(view, uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // A null or empty URL is blocked: lastUrl takes that value and true stops the load.
            if (url != null && !url.equals(""))
            {
                Uri uri = Uri.parse(url);
                return handleUrl(view, uri);
            }
            this.lastUrl = url;
            return true;
        }
    }


}
