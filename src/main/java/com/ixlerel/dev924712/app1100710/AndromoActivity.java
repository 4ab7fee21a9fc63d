/*
 * Sets up every screen in a fixed order inside onCreate: a detail screen's theme overlay goes on
 * before super.onCreate, then come the window colour, the subclass's content, the toolbar as
 * action bar and the Up arrow. Subclasses answer the abstract questions, and onCreate, onResume
 * and onOptionsItemSelected read those answers each time they run. After the content's first
 * layout, a one-shot listener posts onDelayedAdLoad to the main thread, and the post is skipped if
 * the screen is already finishing. Up restarts the first parent class and brings it back over any
 * screens stacked above it.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Base of every screen: theme overrides, content, toolbar, Up to the parent screen, analytics
 * report and the delayed ad load.
 */
public abstract class AndromoActivity extends AppCompatActivity
{
    /**
     * Must inflate the screen's layout. onCreate looks up R.id.toolbar right after this call, so
     * the layout must contain a toolbar whenever isToolbarEnabled is true.
     */
    protected abstract void setContentView();

    /**
     * Read together with the type on every onResume to build the log line "type: title".
     */
    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    /**
     * Only the first entry is used, as a fully qualified class name, both for Up and by
     * ParentChecker.
     */
    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    /**
     * When true, getParentClassNamesArray must have at least one entry, or the Up handler fails on
     * index 0.
     */
    protected abstract boolean isParentReachable();

    protected abstract boolean isToolbarEnabled();

    /**
     * Style overlaid on the theme for detail screens only; subclasses override this to pick
     * another overlay.
     */
    protected int getDetailOverridesResId()
    {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        if (isDetailActivity())
        {
            // Applied before super.onCreate so the overlay is already part of the theme when the
            // window is set up; force true lets it replace values the base theme set.
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        if (getHandleCustomWindowColor())
        {
            getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.getWindowColor(this)));
        }
        setContentView();

        if (isToolbarEnabled())
        {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Drawable background = toolbar.getBackground();
            // A background that is not a plain colour, such as an image, is reported as 0; the
            // title colour passed on is always white.
            onToolbarSwatchReady(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0, Color.WHITE);
        }
        ActionBar actionBar = getSupportActionBar();
        // There is no support action bar when no toolbar was set and the theme has none, hence the
        // null check.
        if (actionBar != null && isParentReachable())
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removed on the first call, so the ad load happens once and not on every later
                // layout pass.
                content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Posting defers the load until the current layout pass has returned.
                content.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The screen may have been finished between the layout and the posted run.
                        if (!isFinishing())
                        {
                            onDelayedAdLoad();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i("Analytics", getActivityTypeForAnalytics() + ": " + getActivityTitleForAnalytics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only Up on a screen with a reachable parent is handled here; every other item goes to
        // the superclass.
        if (item.getItemId() == android.R.id.home && isParentReachable())
        {
            Intent parent = new Intent().setClassName(this, getParentClassNamesArray()[0]);
            // CLEAR_TOP with SINGLE_TOP reuses a running parent, finishing the screens above it
            // and delivering this intent to its onNewIntent; with no running parent a new one
            // starts.
            parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(parent);
            // Closes this screen as well, so Back from the parent does not return here.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setToolbarTitle(int resId)
    {
        setTitle(resId);
    }

    /**
     * Called once the toolbar is the action bar, with its colour (0 when it has none) and its
     * title colour.
     */
    protected void onToolbarSwatchReady(int toolbarColor, int titleColor)
    {
    }

    /**
     * Called once, after the first layout of the content.
     */
    public void onDelayedAdLoad()
    {
    }

    /**
     * Tells whether a screen's parent is an activity of this app, so that Up can open it.
     */
    public static class ParentChecker
    {
        /**
         * context must be an AndromoActivity or the cast throws. A null or empty list gives false;
         * otherwise the package manager is asked whether the first name is a declared activity,
         * and NameNotFoundException means it is not.
         */
        public boolean isParentReachable(Context context, String theme)
        {
            String[] parents = ((AndromoActivity) context).getParentClassNamesArray();
            if (parents == null || parents.length == 0)
            {
                return false;
            }
            try
            {
                context.getPackageManager().getActivityInfo(new ComponentName(context, parents[0]), 0);
                return true;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                return false;
            }
        }
    }
}
