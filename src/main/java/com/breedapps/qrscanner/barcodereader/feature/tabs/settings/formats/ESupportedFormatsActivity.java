/*
 * Shows every BarcodeFormat constant in enum order in a list built in code. Each row shows the
 * constant's name from toString.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.settings.formats;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;

import compat.CompatActivity;

public final class ESupportedFormatsActivity extends CompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, BarcodeFormat.values()));
        setContentView(list);
    }
}
