package com.ixlerel.dev924712.app1100710;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad service, which is not rebuilt here: it puts one plain "Ad" placeholder
 * banner into the container, and never a second one.
 */
public final class AdLoader
{
    private AdLoader()
    {
    }

    public static void loadAd(Activity activity, LinearLayout container, AdSettings.Placement placement)
    {
        if (container == null || container.getChildCount() > 0)
        {
            return;
        }
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        container.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
