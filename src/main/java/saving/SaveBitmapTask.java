/*
 * Writes a barcode's bitmap as a PNG through BarcodeFileSaver, naming the file from the barcode
 * with a png extension, then completes the emitter.
 */
package saving;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

import model.Barcode;

import streams.Task;

public final class SaveBitmapTask implements Task.Source {
    public final Barcode barcode;
    public final Bitmap bitmap;

    public SaveBitmapTask(Context context, Barcode barcode, Bitmap bitmap) {
        this.barcode = barcode;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(Task.Emitter emitter) throws IOException {
        // Try-with-resources closes the stream even when compress throws. An IOException from open
        // or close leaves subscribe before onComplete runs.
        try (OutputStream out = BarcodeFileSaver.INSTANCE.open(barcode.fileName("png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        emitter.onComplete();
    }
}
