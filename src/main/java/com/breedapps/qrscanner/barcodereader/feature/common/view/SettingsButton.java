/*
 * A plain Button subclass with the constructor that layout inflation needs, and no added
 * behaviour.
 */
package com.breedapps.qrscanner.barcodereader.feature.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public final class SettingsButton extends Button {

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
