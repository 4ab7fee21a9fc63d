/*
 * A RecyclerView that drops its adapter every time it leaves the window, so the detached list
 * stops holding the adapter and its bound item views.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetachingRecyclerView extends RecyclerView {
    public DetachingRecyclerView(Context context) {
        super(context);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing true recycles the current item views; nothing is rebound until another adapter
        // is set.
        swapAdapter(null, true);
    }
}
