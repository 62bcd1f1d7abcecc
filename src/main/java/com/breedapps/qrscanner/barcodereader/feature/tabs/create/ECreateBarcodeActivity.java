/*
 * The format and schema come from intent extras. The format extra is a BarcodeFormat ordinal that
 * defaults to the first constant. Schema 9 shows the date and time button, and schema 12 adds the
 * apps list. Each save button builds a Barcode from the text at the time of the press, stores it
 * in HistoryStore, and only then starts the save screen. A barcode therefore stays in the history
 * even if its save is abandoned.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import apps.AppsFragment;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsTextActivity;
import com.google.zxing.BarcodeFormat;

import compat.CompatActivity;

import history.HistoryStore;

import model.Barcode;

/** Makes a barcode of the typed text, keeps it in the history and opens a save screen for it. */
public final class ECreateBarcodeActivity extends CompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_barcode);
        final Intent intent = getIntent();
        // An ordinal outside the enum throws ArrayIndexOutOfBoundsException here, while a missing
        // extra gives index 0.
        final BarcodeFormat format = BarcodeFormat.values()[intent.getIntExtra("BARCODE_FORMAT_KEY", 0)];
        final int schema = intent.getIntExtra("BARCODE_SCHEMA_KEY", -1);
        final EditText text = findViewById(R.id.edit_text);
        // A missing DEFAULT_TEXT_KEY passes null, which leaves the field empty.
        text.setText(intent.getStringExtra("DEFAULT_TEXT_KEY"));
        if (schema == 9) {
            findViewById(R.id.date_time_picker_button).setVisibility(View.VISIBLE);
        }
        // Added only on a first create, since after recreation the fragment manager already holds
        // it.
        if (schema == 12 && savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.layout_apps, new AppsFragment()).commit();
        }
        findViewById(R.id.button_save_as_image).setOnClickListener(view -> save(text, format, SaveBarcodeAsImageActivity.class));
        findViewById(R.id.button_save_as_text).setOnClickListener(view -> save(text, format, SaveBarcodeAsTextActivity.class));
    }

    private void save(EditText text, BarcodeFormat format, Class<?> screen) {
        // The press time becomes the barcode's date, which Barcode.fileName uses to name saved
        // files.
        final Barcode barcode = new Barcode(text.getText().toString(), format, System.currentTimeMillis());
        new HistoryStore(this).add(barcode);
        startActivity(new Intent(this, screen).putExtra(BaseActivity.BARCODE_KEY, barcode));
    }
}
