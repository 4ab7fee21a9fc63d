/*
 * canOpenWallpaperChooser asks the package manager, through the Application instance, whether any
 * activity handles ACTION_SET_WALLPAPER, and openWallpaperChooser starts that activity.
 */
package com.ixlerel.dev924712.app1100710;

import android.app.Activity;
import android.content.Intent;

/**
 * Platform checks and the system chooser for setting the wallpaper.
 */
public final class WallpaperUtils
{
    private WallpaperUtils()
    {
    }

    /**
     * Whether the wallpaper must always be set by streaming the photo; no platform this app runs on
     * needs that.
     */
    public static boolean needsStreamWallpaper()
    {
        return false;
    }

    /**
     * True when an app offers the system's wallpaper chooser.
     */
    public static boolean canOpenWallpaperChooser()
    {
        return new Intent(Intent.ACTION_SET_WALLPAPER).resolveActivity(AndromoApplication.getInstance().getPackageManager()) != null;
    }

    public static void openWallpaperChooser(Activity activity)
    {
        // Check canOpenWallpaperChooser first: with no handler, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
