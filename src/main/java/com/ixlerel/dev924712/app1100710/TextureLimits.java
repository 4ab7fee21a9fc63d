/*
 * Shared static state with no synchronisation: PhotoViewerFragment reads both sizes on every photo
 * load and ignores them while either one is 0.
 */
package com.ixlerel.dev924712.app1100710;

/**
 * The largest bitmap the hardware canvas can draw, as MaxTextureSizeLinearLayout records it; 0
 * until it is known.
 */
public final class TextureLimits
{
    public static int maxWidth;
    public static int maxHeight;

    private TextureLimits()
    {
    }
}
