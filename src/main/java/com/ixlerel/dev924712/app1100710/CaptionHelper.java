/*
 * Sets a photo page's title and caption and decides from them whether the caption panel is shown,
 * optionally with a fade.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * Shows a photo's title and caption on its page.
 */
public class CaptionHelper
{
    /**
     * Each call returns a new helper that keeps no state.
     */
    public static CaptionHelper create(Context context)
    {
        return new CaptionHelper();
    }

    /**
     * Fills the title and caption, each hidden when empty, and shows their panel when captions are
     * on and there is text; toggle fades the panel in or out.
     */
    public void show(View panel, TextView titleView, TextView captionView, String title, String caption, boolean visible, boolean toggle)
    {
        setText(titleView, title);
        setText(captionView, caption);
        // The panel stays hidden when captions are off or both texts are empty; with title "" and
        // caption "Sunset", show is true and only the caption line appears.
        boolean show = visible && !(title.equals("") && caption.equals(""));
        if (toggle)
        {
            // Fades from 0 to 1 when showing and from 1 to 0 when hiding, over 200 ms.
            AlphaAnimation fade = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
            fade.setDuration(200);
            panel.startAnimation(fade);
        }
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static void setText(TextView view, String text)
    {
        view.setText(text);
        // equals is called on text, so a missing text must be passed as "" and never as null.
        view.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
    }
}
