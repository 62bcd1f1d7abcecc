/*
 * Offers the barcode kinds that can be created. The Codabar button gets FormatClickListener with
 * case 1 and the PDF 417 button gets StartActivityClickListener with case 2. What each case does
 * is decided inside those listeners.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.create.barcode;

import android.os.Bundle;

import app.ui.actions.FormatClickListener;
import app.ui.actions.StartActivityClickListener;

import com.breedapps.qrscanner.barcodereader.R;

import compat.CompatActivity;

public final class ECreateBarcodeAllActivity extends CompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_barcode_all);
        findViewById(R.id.button_codabar).setOnClickListener(new FormatClickListener(this, 1));
        findViewById(R.id.button_pdf_417).setOnClickListener(new StartActivityClickListener(this, 2));
    }
}
