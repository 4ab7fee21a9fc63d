package com.ixlerel.dev924712.app1100710;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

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
     * The system's wallpaper chooser (ACTION_SET_WALLPAPER) exists from API 5 on.
     */
    public static boolean canOpenWallpaperChooser()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    public static void openWallpaperChooser(Activity activity)
    {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), activity.getString(R.string.set_as_chooser_title)));
    }
}
