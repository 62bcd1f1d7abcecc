/*
 * A Task source that writes one barcode as a CSV file, made of the header line and its row, and
 * then completes. row is also used by the history export.
 */
package exporting;

import android.content.Context;

import java.io.IOException;

import model.Barcode;

import saving.BarcodeFileSaver;

import streams.Task;

public final class SaveCsvTask implements Task.Source {
    public static final String HEADER = "date,format,text\n";
    public final Barcode barcode;

    public SaveCsvTask(Barcode barcode, Context context) {
        this.barcode = barcode;
    }

    /** The text is always quoted, with its own quotes doubled. */
    public static String row(Barcode barcode) {
        // Date 5, format QR_CODE and text a"b give 5,QR_CODE,"a""b", so commas and quotes in the
        // text stay inside one field.
        return barcode.date + "," + barcode.format + ",\"" + barcode.text.replace("\"", "\"\"") + "\"\n";
    }

    @Override
    public final void subscribe(Task.Emitter emitter) throws IOException {
        // An IOException from the write propagates, so onComplete is reached only after the file
        // is fully written.
        BarcodeFileSaver.INSTANCE.write(barcode.fileName("csv"), HEADER + row(barcode));
        emitter.onComplete();
    }
}
