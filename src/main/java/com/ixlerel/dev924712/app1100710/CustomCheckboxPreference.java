/*
 * A check-box preference whose title can wrap over several lines. After the normal binding it
 * finds the standard title view and turns off single-line mode. The four constructors only forward
 * to the matching CheckBoxPreference ones.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.Context;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomCheckboxPreference extends CheckBoxPreference {
	
	public CustomCheckboxPreference(Context context, AttributeSet attrs, int defStyle, int styleRes) {
		super(context, attrs, defStyle, styleRes);
	}

	public CustomCheckboxPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomCheckboxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomCheckboxPreference(Context context) {
		super(context);
	}

	@Override
	public final void onBindViewHolder(PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);
		// The title is found by the platform id, and a bound layout without that view is left as
		// it is.
		TextView titleView = (TextView) holder.findViewById(android.R.id.title);
		if (titleView != null) {
			titleView.setSingleLine(false);
		}
	}
}
