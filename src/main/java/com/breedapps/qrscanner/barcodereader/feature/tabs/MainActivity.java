/*
 * Three buttons start the scan-from-file, create-barcode and create-QR screens. Two more buttons
 * swap the history fragment or the settings fragment into layout_tab. History is shown
 * automatically only on a first create, because after recreation the fragment manager restores
 * whichever fragment was there.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.barcode.ECreateBarcodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.create.qr.ECreateQrCodeAllActivity;
import com.breedapps.qrscanner.barcodereader.feature.tabs.scan.file.EScanBarcodeFromFileActivity;

import compat.CompatActivity;

import history.HistoryFragment;

import settings.SettingsFragment;

/** The start: the screens to open, and the history or the settings below them. */
public final class MainActivity extends CompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        start(R.id.button_scan_from_file, EScanBarcodeFromFileActivity.class);
        start(R.id.button_create_barcode, ECreateBarcodeAllActivity.class);
        start(R.id.button_create_qr_code, ECreateQrCodeAllActivity.class);
        findViewById(R.id.button_history).setOnClickListener(view -> show(new HistoryFragment()));
        findViewById(R.id.button_settings).setOnClickListener(view -> show(new SettingsFragment()));
        // Skipped on recreation, or a restored settings tab would be swapped back to history.
        if (savedInstanceState == null) {
            show(new HistoryFragment());
        }
    }

    private void start(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }

    private void show(Fragment fragment) {
        // replace drops whatever held layout_tab, so only one tab shows at a time. Nothing is put
        // on the back stack.
        getFragmentManager().beginTransaction().replace(R.id.layout_tab, fragment).commit();
    }
}
