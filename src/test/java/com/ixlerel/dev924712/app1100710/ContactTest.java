/*
 * Checks the contact screen against its test data: which rows and decorations show, the insert
 * intent from the menu, the intent each row starts and the toasts shown when no app takes them.
 * Each test gets a fresh screen from the @Before method. Intents are read back from the shadow's
 * queue of started activities, one per action.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Intents.Insert;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest
{
    private Contact_1609508846_1bd51d82cc contact;

    @Before
    public void openFromLauncher()
    {
        // 2 matches the contact entry's index in DashboardActivity's item arrays.
        contact = Launcher.open(Contact_1609508846_1bd51d82cc.class, 2).get();
    }

    private int visibility(int id)
    {
        return contact.findViewById(id).getVisibility();
    }

    private Intent tap(int id)
    {
        contact.findViewById(id).performClick();
        // Null if the click started nothing.
        return shadowOf(contact).getNextStartedActivity();
    }

    @Test
    public void showsFilledRowsAndAddsContact()
    {
        assertEquals(View.VISIBLE, visibility(R.id.phone1Layout));
        // Rows show only for filled fields.
        assertEquals(View.GONE, visibility(R.id.phone3Layout));
        assertEquals(View.VISIBLE, visibility(R.id.addressLayout));

        contact.onOptionsItemSelected(new RoboMenuItem(R.id.add_contact));
        Intent insert = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Contact", insert.getStringExtra(Insert.NAME));
        assertEquals("Contact", insert.getStringExtra(Insert.COMPANY));
        assertEquals("555-0100", insert.getStringExtra(Insert.PHONE));
        // A built-in phone type travels as an int constant.
        assertEquals(Phone.TYPE_WORK, insert.getIntExtra(Insert.PHONE_TYPE, -1));
        assertEquals("555-0101", insert.getStringExtra(Insert.SECONDARY_PHONE));
        // A custom type travels as its label string instead of an int.
        assertEquals("Reception", insert.getStringExtra(Insert.SECONDARY_PHONE_TYPE));
        // phone3 is empty, so phone4 takes the third slot.
        assertEquals("555-0102", insert.getStringExtra(Insert.TERTIARY_PHONE));
        assertEquals(Phone.TYPE_MOBILE, insert.getIntExtra(Insert.TERTIARY_PHONE_TYPE, -1));
        assertEquals("info@example.com", insert.getStringExtra(Insert.EMAIL));
        // The postal address keeps its line break.
        assertEquals("123 Example Street\nSpringfield", insert.getStringExtra(Insert.POSTAL));
    }

    @Test
    public void rowsOpenTheirApps()
    {
        assertEquals("tel:555-0101", tap(R.id.phone2Layout).getDataString());
        Intent mail = tap(R.id.emailLayout);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Compared decoded, because Uri.fromParts encodes the address.
        assertEquals("mailto:info@example.com", Uri.decode(mail.getDataString()));
        assertEquals("http://www.example.com", tap(R.id.websiteLayout).getDataString());
        Intent map = tap(R.id.addressLayout);
        // The address search uses position 0,0 and a space before the label; the coordinates call
        // below uses the coordinates and no space.
        assertEquals("geo:0,0?q=123 Example Street\nSpringfield (Example Company)", Uri.decode(map.getDataString()));

        MarketLinks.showCoordinatesOnMap(contact, "51.5,-0.12", "Office");
        assertEquals("geo:51.5,-0.12?q=51.5,-0.12(Office)", Uri.decode(shadowOf(contact).getNextStartedActivity().getDataString()));
    }

    @Test
    public void withoutAppsTapsToast()
    {
        // With checkActivities on, the shadow throws ActivityNotFoundException for intents that no
        // activity resolves, as on a device with no matching app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(R.id.phone1Layout);
        // Only the latest toast is read, so each failure is checked right after its own tap.
        assertEquals("No dialer is available.", ShadowToast.getTextOfLatestToast());
        tap(R.id.websiteLayout);
        assertEquals("No app found to open this link.", ShadowToast.getTextOfLatestToast());
        tap(R.id.addressLayout);
        assertEquals("No app found to show this location.", ShadowToast.getTextOfLatestToast());
        contact.onOptionsItemSelected(new RoboMenuItem(R.id.add_contact));
        assertEquals("No contacts app is available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void separatorsAndIconsFollowTheRows()
    {
        assertEquals(View.VISIBLE, visibility(R.id.phoneSeparator));
        assertEquals(View.VISIBLE, visibility(R.id.emailSeparator));
        assertEquals(View.VISIBLE, visibility(R.id.websiteSeparator));
        assertEquals(View.VISIBLE, visibility(R.id.descriptionSeparator));
        assertEquals(View.VISIBLE, visibility(R.id.phone1Icon));
        // Only the first phone row shows its icon; later phone rows keep the icon INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, visibility(R.id.phone2Icon));
        // Checks only that some colour filter is set, not which colour it is.
        assertNotNull(((ImageView) contact.findViewById(R.id.emailIcon)).getColorFilter());
    }
}
