/*
 * Maps a rendered bitmap to a task that saves it together with the target activity's current
 * barcode.
 */
package app.ui.actions;

import android.graphics.Bitmap;

import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;

import model.Barcode;

import reactive.ValueMapper;

import runtime.NullChecks;

import saving.SaveBitmapTask;

import streams.Task;

public final class SaveBitmapMapper implements ValueMapper {

    public final SaveBarcodeAsImageActivity m_target;

    public SaveBitmapMapper(SaveBarcodeAsImageActivity view) {
        this.m_target = view;
    }

    @Override
    public final Object map(Object url) {
        final SaveBarcodeAsImageActivity activity = this.m_target;
        final Bitmap bitmap = (Bitmap) url;
        NullChecks.checkParameter(activity, "this$0");
        NullChecks.checkParameter(bitmap, "it");
        // The barcode is read when map runs, not when the mapper is built, and a null barcode
        // fails the check below.
        final Barcode barcode = activity.getBarcode();
        NullChecks.checkParameter(barcode, "barcode");
        final Task task = Task.fromEmitter(new SaveBitmapTask(activity, barcode, bitmap));
        // The result of Task.fromEmitter is checked as well, so a null task fails here rather than
        // further down the chain.
        NullChecks.checkExpression(task, "create { emitter ->\n    …)\n            }\n        }");
        return task;
    }
}
