/*
 * Saves the intent's barcode as a CSV or JSON file once storage is granted. The save button only
 * asks for the permission, and the answer arrives in onRequestPermissionsResult. That method binds
 * the chosen MethodReference to BarcodeFileSaver.INSTANCE and invokes it with this activity and
 * the barcode to get a Task. It then subscribes ToolbarActionHandler and CropMenuHandler to that
 * Task.
 */
package com.breedapps.qrscanner.barcodereader.feature.barcode.save;

import android.os.Bundle;
import android.widget.RadioButton;

import app.ui.actions.CropMenuHandler;
import app.ui.actions.SaveBarcodeAsCsvReference;
import app.ui.actions.SaveBarcodeAsJsonReference;
import app.ui.actions.ToolbarActionHandler;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.R;

import functions.TwoArgFunction;

import runtime.MethodReference;

import saving.BarcodeFileSaver;
import saving.PermissionsHelper;

import streams.Task;

public final class SaveBarcodeAsTextActivity extends BaseActivity {
    /**
     * Shares the image screen's array, so both screens ask for the same permission.
     */
    public static final String[] PERMISSIONS = SaveBarcodeAsImageActivity.PERMISSIONS;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_barcode_as_text);
        findViewById(R.id.button_save).setOnClickListener(view -> PermissionsHelper.INSTANCE.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (permissionGranted(requestCode, results)) {
            setLoading(true);
            // The radio choice is read when the grant arrives, not when the button was pressed.
            final boolean csv = ((RadioButton) findViewById(R.id.radio_button_csv)).isChecked();
            final MethodReference save = csv ? new SaveBarcodeAsCsvReference() : new SaveBarcodeAsJsonReference();
            // The receiver is set before invoke. The reference is then cast to TwoArgFunction, so
            // both concrete classes must implement that interface or the cast throws.
            save.receiver = BarcodeFileSaver.INSTANCE;
            ((Task) ((TwoArgFunction) save).invoke(this, getBarcode()))
                    .subscribe(new ToolbarActionHandler(this, 0), new CropMenuHandler(this));
        }
    }
}
