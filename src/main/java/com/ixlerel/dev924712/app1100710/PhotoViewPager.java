/*
 * A ViewPager that adds one package-visible field, activeView, which other gallery code in this
 * package can set and read.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo gallery's pager.
 */
public class PhotoViewPager extends ViewPager
{
    View activeView;

    public PhotoViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
