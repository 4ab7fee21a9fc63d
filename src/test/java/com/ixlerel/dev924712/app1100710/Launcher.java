/*
 * Both helpers follow one path: tap builds a fresh dashboard, clicks a row by position and returns
 * the intent that the click started, and open feeds that intent to the target screen and runs it
 * to resumed.
 */
package com.ixlerel.dev924712.app1100710;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Taps an item of the launcher's list, as a user would, and starts the screen it opens.
 */
final class Launcher
{
    /**
     * Each call builds a new dashboard, so no state carries over between taps; it returns null
     * when the click started nothing.
     */
    static Intent tap(int position)
    {
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        RecyclerView list = dashboard.findViewById(R.id.list);
        list.getChildAt(position).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, int position)
    {
        ActivityController<T> controller = Robolectric.buildActivity(screen, tap(position)).setup();
        // Idling the main looper runs work the screen posted during setup, so tests see it after
        // that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
