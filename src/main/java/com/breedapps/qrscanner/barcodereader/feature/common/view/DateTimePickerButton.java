/*
 * A frame that inflates the date and time layout as its only child and keeps it in contentView. A
 * DateSelectedListener can then write the picked date into that layout's text view. Clicks go to
 * StartActivityClickListener with case 1.
 */
package com.breedapps.qrscanner.barcodereader.feature.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.actions.StartActivityClickListener;

import com.breedapps.qrscanner.barcodereader.R;

public final class DateTimePickerButton extends FrameLayout {
    public final View contentView;

    public DateTimePickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = inflate(context, R.layout.layout_date_time_picker_button, null);
        addView(contentView);
        setOnClickListener(new StartActivityClickListener(this, 1));
    }
}
