/*
 * Resolves a colour attribute against the given context's theme and returns its raw ARGB value.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours read from the current theme.
 */
public final class ThemeUtils
{
    private ThemeUtils()
    {
    }

    public static int getThemeColor(Context context)
    {
        return resolveColor(context, R.attr.colorPrimary);
    }

    public static int getWindowColor(Context context)
    {
        return resolveColor(context, android.R.attr.colorBackground);
    }

    private static int resolveColor(Context context, int attr)
    {
        TypedValue value = new TypedValue();
        // resolveRefs true follows a reference such as a colour resource to its final value; if
        // the attribute is missing, data keeps its default 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
