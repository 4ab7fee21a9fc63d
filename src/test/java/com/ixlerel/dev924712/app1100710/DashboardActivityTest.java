/*
 * Drives the launcher screen with Robolectric to check its four rows and the contact row's round
 * trip: the tap's started intent builds the contact screen, and Up finishes it and starts the
 * dashboard again. A second test gives the contact screen a parent class name that the app does
 * not have and expects Up to be neither shown nor handled.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest
{
    @Test
    public void launcherListsItemsOpensContactAndUpReturns()
    {
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        RecyclerView list = dashboard.findViewById(R.id.list);
        // Rows are read by position, so 0 must be Website and 3 Google Play, the same indexes
        // Launcher.tap uses.
        assertEquals(4, list.getChildCount());
        assertEquals("Website", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Google Play", ((TextView) list.getChildAt(3)).getText().toString());

        // The click is expected to start an activity, so its intent is taken from the shadow's
        // queue of started activities.
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Contact_1609508846_1bd51d82cc.class.getName(), opened.getComponent().getClassName());

        // Building the contact screen from the caught intent starts it just as the tap would have.
        Contact_1609508846_1bd51d82cc contact = Robolectric.buildActivity(Contact_1609508846_1bd51d82cc.class, opened).setup().get();
        assertEquals("Contact", contact.getSupportActionBar().getTitle().toString());
        // ANDing with DISPLAY_HOME_AS_UP isolates the Up flag; any nonzero result means the Up
        // arrow is shown.
        assertNotEquals(0, contact.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        contact.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(contact.isFinishing());
        // Up must both finish this screen and start the dashboard, not only one of the two.
        assertEquals(DashboardActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A screen whose parent is not an activity of the app.
     */
    public static class Orphan extends Contact_1609508846_1bd51d82cc
    {
        @Override
        public String[] getParentClassNamesArray()
        {
            return new String[] {"com.ixlerel.dev924712.app1100710.Missing"};
        }
    }

    @Test
    public void noUpWhenTheParentIsNotAnActivityOfTheApp()
    {
        Orphan orphan = Robolectric.setupActivity(Orphan.class);
        assertEquals(0, orphan.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // False means the home press was not consumed, and the screen stays open because nothing
        // closed it.
        assertFalse(orphan.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertFalse(orphan.isFinishing());
    }
}
