/*
 * An immutable, Serializable record of a barcode's text, ZXing format and time. Being
 * Serializable, it can travel as an intent extra.
 */
package model;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

public final class Barcode implements Serializable {
    public final String text;
    public final BarcodeFormat format;
    /** When the barcode was made, in milliseconds. */
    public final long date;

    public Barcode(String text, BarcodeFormat format, long date) {
        this.text = text;
        this.format = format;
        this.date = date;
    }

    /** The name of the file this barcode is saved to, after its format and date. */
    public final String fileName(String extension) {
        // Format QR_CODE, date 1000 and "csv" give QR_CODE_1000.csv.
        return format + "_" + date + "." + extension;
    }

    @Override
    public final String toString() {
        // Gives each row's text in the history list's ArrayAdapter.
        return text + " (" + format + ")";
    }
}
