/*
 * Offers the QR code kinds that can be created. The calendar event button gets FormatClickListener
 * with case 2 and the app button gets StartActivityClickListener with case 3. What each case does
 * is decided inside those listeners.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.create.qr;

import android.os.Bundle;

import app.ui.actions.FormatClickListener;
import app.ui.actions.StartActivityClickListener;

import com.breedapps.qrscanner.barcodereader.R;

import compat.CompatActivity;

public final class ECreateQrCodeAllActivity extends CompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qr_code_all);
        findViewById(R.id.button_calendar_event).setOnClickListener(new FormatClickListener(this, 2));
        findViewById(R.id.button_app).setOnClickListener(new StartActivityClickListener(this, 3));
    }
}
