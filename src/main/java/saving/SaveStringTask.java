/*
 * Writes an SVG string the caller has already built to the barcode's svg file. A failed write
 * throws out of subscribe, and the emitter is then never completed.
 */
package saving;

import android.content.Context;

import java.io.IOException;

import model.Barcode;

import streams.Task;

public final class SaveStringTask implements Task.Source {
    public final Barcode barcode;
    public final String svg;

    public SaveStringTask(Context context, Barcode barcode, String svg) {
        this.barcode = barcode;
        this.svg = svg;
    }

    @Override
    public final void subscribe(Task.Emitter emitter) throws IOException {
        BarcodeFileSaver.INSTANCE.write(barcode.fileName("svg"), svg);
        emitter.onComplete();
    }
}
