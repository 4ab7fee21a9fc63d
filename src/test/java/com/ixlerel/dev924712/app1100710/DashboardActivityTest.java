package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest
{
    @Test
    public void launcherListsItemsOpensContactAndUpReturns()
    {
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        RecyclerView list = dashboard.findViewById(R.id.list);
        assertEquals(4, list.getChildCount());
        assertEquals("Website", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Google Play", ((TextView) list.getChildAt(3)).getText().toString());

        list.getChildAt(2).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Contact_1609508846_1bd51d82cc.class.getName(), opened.getComponent().getClassName());

        Contact_1609508846_1bd51d82cc contact = Robolectric.buildActivity(Contact_1609508846_1bd51d82cc.class, opened).setup().get();
        assertEquals("Contact", contact.getSupportActionBar().getTitle().toString());
        contact.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(contact.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smokeAll()
    {
        Robolectric.setupActivity(Website_1609508838_8f9c5a31a3.class);
        Robolectric.setupActivity(Photogallery_1609508842_503bf3b752.class);
    }
}
