/*
 * Saves the intent's barcode as a 400 by 400 PNG bitmap or as SVG text. The save and close buttons
 * get listeners from app.ui.actions. Once the storage permission is granted, save encodes the
 * barcode with ZXing inside a Task. It then turns the matrix into a Bitmap or an SVG string, as
 * chosen by the PNG radio button, and hands it to SaveBitmapMapper or SaveTextMapper before the
 * result and error handlers.
 */
package com.breedapps.qrscanner.barcodereader.feature.barcode.save;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RadioButton;

import app.ui.actions.FormatClickListener;
import app.ui.actions.SaveBitmapMapper;
import app.ui.actions.SaveErrorHandler;
import app.ui.actions.SaveResultHandler;
import app.ui.actions.SaveTextMapper;
import app.ui.actions.StartActivityClickListener;

import base.BaseActivity;

import com.breedapps.qrscanner.barcodereader.R;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import model.Barcode;

import streams.Task;

public final class SaveBarcodeAsImageActivity extends BaseActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int SIZE = 400;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_barcode_as_image);
        findViewById(R.id.button_save).setOnClickListener(new FormatClickListener(this, 0));
        findViewById(R.id.button_close).setOnClickListener(new StartActivityClickListener(this, 0));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Any answer other than a grant for PERMISSIONS_REQUEST does nothing.
        if (permissionGranted(requestCode, results)) {
            save(((RadioButton) findViewById(R.id.radio_button_png)).isChecked());
        }
    }

    private void save(boolean png) {
        // The loading state is shown before the encode starts.
        setLoading(true);
        final Barcode barcode = getBarcode();
        Task.fromEmitter(emitter -> {
            final BitMatrix matrix = new MultiFormatWriter().encode(barcode.text, barcode.format, SIZE, SIZE);
            // The same png flag picks both the output here and the mapper in flatMap, so a Bitmap
            // always meets SaveBitmapMapper and a String always meets SaveTextMapper.
            emitter.onSuccess(png ? bitmap(matrix) : svg(matrix));
        }).flatMap(png ? new SaveBitmapMapper(this) : new SaveTextMapper(this))
                .subscribe(new SaveResultHandler(this), new SaveErrorHandler(this, 0));
    }

    private static Bitmap bitmap(BitMatrix matrix) {
        final int width = matrix.getWidth();
        final int[] pixels = new int[width * matrix.getHeight()];
        for (int idx = 0; idx < pixels.length; idx++) {
            // idx walks the matrix row by row: with width 400, idx 401 is x 1, y 1. Set modules
            // become black and the rest white.
            pixels[idx] = matrix.get(idx % width, idx / width) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** One path, a rectangle for each run of dark modules in a row. */
    private static String svg(BitMatrix matrix) {
        final int width = matrix.getWidth();
        final StringBuilder path = new StringBuilder();
        for (int y = 0; y < matrix.getHeight(); y++) {
            // After each pass, start = ++x steps past the light module that ended the run, or past
            // the end of the row. Example: dark modules at 2 and 3 and light at 4 make one run,
            // and the next pass starts at 5.
            for (int x = 0, start = 0; x < width; start = ++x) {
                while (x < width && matrix.get(x, y)) {
                    x++;
                }
                if (x > start) {
                    // A run covering x 2 and 3 in row 5 adds M2 5h2v1H2z, which is a 2 by 1 box.
                    path.append('M').append(start).append(' ').append(y).append('h').append(x - start).append("v1H").append(start).append('z');
                }
            }
        }
        // The viewBox is in module units, so the drawing scales to any size. A matrix with no dark
        // modules gives an empty path.
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 " + width + " " + matrix.getHeight() + "\"><path d=\"" + path + "\"/></svg>";
    }
}
