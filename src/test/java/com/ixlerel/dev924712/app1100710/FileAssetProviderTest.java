/*
 * Reads a bundled photo straight from the assets, then fetches the same path through the app's
 * assets authority and checks that the metadata row, MIME type and streamed bytes all match. A
 * second test expects a missing asset to give a row without the size column and a
 * FileNotFoundException carrying the full URI.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FileAssetProviderTest
{
    /**
     * Each URI is BASE followed by a path inside the assets folder, so PHOTO names both the asset
     * and the content path.
     */
    private static final String BASE = "content://com.ixlerel.dev924712.app1100710.assets/";
    private static final String PHOTO = "Photogallery_1609508842_503bf3b752/gallery_1/photo2.jpg";

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void servesAssetsToOtherApps() throws Exception
    {
        InputStream asset = RuntimeEnvironment.getApplication().getAssets().open(PHOTO);
        // The asset's own bytes are the reference that the _size column and the served stream are
        // both compared against.
        byte[] expected = new byte[asset.available()];
        asset.read(expected);

        Cursor row = resolver.query(Uri.parse(BASE + PHOTO), null, null, null, null);
        assertTrue(row.moveToFirst());
        // The column order matters: the next asserts read the display name at index 0 and the size
        // at index 1.
        assertArrayEquals(new String[] {"_display_name", "_size", "mime_type", "_data"}, row.getColumnNames());
        assertEquals("photo2.jpg", row.getString(0));
        assertEquals(expected.length, row.getLong(1));
        row.close();
        assertEquals("image/jpeg", resolver.getType(Uri.parse(BASE + PHOTO)));

        InputStream served = resolver.openInputStream(Uri.parse(BASE + PHOTO));
        byte[] bytes = new byte[expected.length];
        // A single read must return the whole file, so a short read fails here instead of
        // comparing a partly filled array.
        assertEquals(expected.length, served.read(bytes));
        served.close();
        assertArrayEquals(expected, bytes);
    }

    @Test
    public void missingAssetsGiveTheShortRowAndFileNotFound()
    {
        Cursor row = resolver.query(Uri.parse(BASE + "missing.jpg"), null, null, null, null);
        assertTrue(row.moveToFirst());
        // A missing file is not an error from query; it shows only as this shorter set of columns,
        // with no _size.
        assertArrayEquals(new String[] {"_display_name", "mime_type", "_data"}, row.getColumnNames());
        row.close();
        try
        {
            resolver.openInputStream(Uri.parse(BASE + "missing.jpg"));
            // Reached only if opening the missing asset did not throw.
            fail();
        }
        catch (FileNotFoundException e)
        {
            assertEquals("Unable to open " + BASE + "missing.jpg", e.getMessage());
        }
    }
}
