/*
 * Lets the user pick an image and shows it in the crop view. On a first create it opens the system
 * content picker for images with request code 13. An OK result is opened as a stream, decoded into
 * a bitmap, and set on the crop view found through the view cache. Toolbar menu items go to
 * CropMenuHandler.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.scan.file;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.ui.actions.CropMenuHandler;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.R;

import java.io.IOException;
import java.io.InputStream;

import support.ActivityErrorDialogs;

public final class EScanBarcodeFromFileActivity extends BaseActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_from_file);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_scan_barcode_from_file);
        toolbar.setOnMenuItemClickListener(new CropMenuHandler(this));
        // Only on a first create, so recreating the activity does not open the picker again.
        if (savedInstanceState == null) {
            startImagePicker(13, null);
        }
    }

    public final void startImagePicker(int requestCode, Bundle options) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode, options);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns with the view unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The stream is closed after decoding. A file that cannot be decoded yields a null bitmap,
        // which clears the view.
        try (InputStream image = getContentResolver().openInputStream(data.getData())) {
            ((EMyCropImageView) findCachedView(R.id.crop_image_view)).setImageBitmap(BitmapFactory.decodeStream(image));
        } catch (IOException error) {
            ActivityErrorDialogs.showError(this, error);
        }
    }
}
