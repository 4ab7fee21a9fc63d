/*
 * Opens the photo gallery from launcher row 1 before each test and checks the first page's title,
 * caption and decoded image, the caption toggle across recreation, sharing through the provider
 * authority, the wallpaper flow behind request code 2, the long-press menu, and a success toast
 * that appears only after a pending set. Tests reach into the activity's pager and the adapter's
 * fragments, and compare the bytes handed out with the asset files.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/**
 * NATIVE graphics mode makes Robolectric decode real bitmaps, which the ARGB_8888 check on the
 * loaded photo depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotogalleryTest
{
    private ActivityController<Photogallery_1609508842_503bf3b752> controller;
    private Photogallery_1609508842_503bf3b752 gallery;

    @Before
    public void openFromLauncher() throws Exception
    {
        // FileProvider keeps each authority's roots in a static map, which outlives the test's
        // own files folder on this host.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Row 1 of the launcher is the photo gallery.
        controller = Launcher.open(Photogallery_1609508842_503bf3b752.class, 1);
        gallery = controller.get();
    }

    private View page(int position)
    {
        // Only pages the adapter has already created can be looked up here; the tests ask only for
        // positions 0 and 1.
        return gallery.pagerAdapter.fragmentRefs.get(position).get().getView();
    }

    private static byte[] read(InputStream in) throws Exception
    {
        byte[] bytes = new byte[in.available()];
        int read = in.read(bytes);
        in.close();
        // Trimming to the count actually read means a short read gives a shorter array that fails
        // the comparison, rather than one padded with zeros.
        return Arrays.copyOf(bytes, read);
    }

    private byte[] photo(String name) throws Exception
    {
        return read(gallery.getAssets().open("Photogallery_1609508842_503bf3b752/gallery_1/" + name));
    }

    @Test
    public void showsFirstPhotoWithTitleAndCaption() throws Exception
    {
        assertEquals(0, gallery.pager.getCurrentItem());
        assertEquals("Red", ((TextView) page(0).findViewById(R.id.photoTitle)).getText().toString());
        assertEquals("A red sample photo.", ((TextView) page(0).findViewById(R.id.photoCaption)).getText().toString());

        ImageView photo = page(0).findViewById(R.id.photo);
        Drawable drawable = null;
        // Glide loads the image off the main thread, so this polls up to 100 times at 50 ms, about
        // five seconds, idling the looper each time so the posted result reaches the view.
        for (int i = 0; i < 100 && drawable == null; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            drawable = photo.getDrawable();
        }
        // If no drawable arrived in time, drawable is still null and getBitmap throws here rather
        // than asserting.
        assertEquals(Bitmap.Config.ARGB_8888, ((GlideBitmapDrawable) drawable).getBitmap().getConfig());
    }

    @Test
    public void captionsToggleAndSurviveRecreation()
    {
        // One toggle must hide the captions on every page, not only on the current one.
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
        assertEquals(View.GONE, page(0).findViewById(R.id.captionLayout).getVisibility());
        assertEquals(View.GONE, page(1).findViewById(R.id.captionLayout).getVisibility());

        // recreate destroys and rebuilds the activity; the hidden state must carry over, and a
        // second toggle must show the captions again.
        gallery = controller.recreate().get();
        // Idle so that the rebuilt pager has created its pages before page(0) reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(0).findViewById(R.id.captionLayout).getVisibility());
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.captionLayout).getVisibility());
    }

    @Test
    public void shareHandsOnThePhotoBytes() throws Exception
    {
        // Share is expected to wrap the real intent in a chooser; the content URI inside must use
        // the provider authority, not the assets one, and read back as photo1.jpg, the first
        // page's photo.
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixlerel.dev924712.app1100710.provider", stream.getAuthority());
        assertArrayEquals(photo("photo1.jpg"), read(gallery.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void wallpaperAsksPermissionThenOffersTheExportedPhoto() throws Exception
    {
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        // The request code asked for here is the one passed back to onRequestPermissionsResult
        // below, which ties the result to the wallpaper action.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        // Pops whatever the first selection started, so the next read sees only the intent started
        // after the grant.
        shadowOf(gallery).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The first insert records the exported file's path; the attach URI must be the external
        // images URI plus a numeric id (the regex strips a trailing /digits), and the file must
        // hold photo1.jpg's bytes.
        ContentValues row = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath(), attach.getData().getPath().replaceAll("/\\d+$", ""));
        assertArrayEquals(photo("photo1.jpg"), read(new FileInputStream(row.getAsString(MediaStore.Images.Media.DATA))));
    }

    @Test
    public void contextMenuOffersWallpaperAndShare()
    {
        View photo = page(0).findViewById(R.id.photo);
        assertTrue(photo.performLongClick());

        ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
        // The long click gives the test no menu, so one is built and filled directly; item 0
        // (group 1) leads to the permission request and item 1 (group 3) to the share chooser.
        gallery.onCreateContextMenu(menu, photo, null);
        assertEquals(2, menu.size());
        assertEquals(1, menu.getItem(0).getGroupId());
        assertEquals(3, menu.getItem(1).getGroupId());
        gallery.onContextItemSelected(menu.getItem(1));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());
        gallery.onContextItemSelected(menu.getItem(0));
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
    }

    @Test
    public void successToastOnlyAfterAPendingSet()
    {
        // A wallpaper change with no set pending must be ignored, so no toast may appear.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With the permission already granted, this selection marks a set as pending, so the next
        // broadcast must produce the toast.
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
    }
}
