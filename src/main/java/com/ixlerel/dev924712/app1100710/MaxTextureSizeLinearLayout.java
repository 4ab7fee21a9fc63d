/*
 * Records the hardware canvas's maximum bitmap size in TextureLimits during the first draw, then
 * turns drawing back off so later frames skip the check.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A subclass of LinearLayout which records the maximum bitmap size
 * supported by the hardware-accelerated canvas at runtime.
 */
public class MaxTextureSizeLinearLayout extends LinearLayout {
	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Layouts skip onDraw by default; clearing the flag forces the one draw that does the
		// measuring.
		setWillNotDraw(false);
	}

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// These Canvas size queries need API 14.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(canvas.isHardwareAccelerated()) {
				TextureLimits.maxWidth = canvas.getMaximumBitmapWidth();
				TextureLimits.maxHeight = canvas.getMaximumBitmapHeight();
			}
		}
		// Runs on software canvases too, so each instance tries only once, and limits stay unset
		// when no hardware-accelerated draw comes first.
		setWillNotDraw(true);
	}
}
