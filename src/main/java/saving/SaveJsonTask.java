/*
 * Turns a barcode's text, format name and date into a JSON object, writes it as the barcode's json
 * file, and then completes the emitter.
 */
package saving;

import android.content.Context;

import model.Barcode;

import org.json.JSONObject;

import streams.Task;

public final class SaveJsonTask implements Task.Source {
    public final Barcode barcode;

    public SaveJsonTask(Barcode barcode, Context context) {
        this.barcode = barcode;
    }

    @Override
    public final void subscribe(Task.Emitter emitter) throws Exception {
        // The format is stored by enum name, for example QR_CODE.
        final JSONObject json = new JSONObject().put("text", barcode.text).put("format", barcode.format.name()).put("date", barcode.date);
        BarcodeFileSaver.INSTANCE.write(barcode.fileName("json"), json.toString());
        emitter.onComplete();
    }
}
