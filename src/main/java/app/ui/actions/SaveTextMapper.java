/*
 * Maps text to a task that saves it with the activity's current barcode.
 */
package app.ui.actions;

import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;

import model.Barcode;

import reactive.ValueMapper;

import runtime.NullChecks;

import saving.SaveStringTask;

import streams.Task;

public final class SaveTextMapper implements ValueMapper {

    public final SaveBarcodeAsImageActivity activity;

    public SaveTextMapper(SaveBarcodeAsImageActivity view) {
        this.activity = view;
    }

    @Override
    public final Object map(Object url) {
        final String text = (String) url;
        NullChecks.checkParameter(activity, "this$0");
        NullChecks.checkParameter(text, "it");
        // The barcode is read at map time; a null barcode, like a null text, fails its check
        // before any task is made.
        final Barcode barcode = activity.getBarcode();
        NullChecks.checkParameter(barcode, "barcode");
        final Task task = Task.fromEmitter(new SaveStringTask(activity, barcode, text));
        NullChecks.checkExpression(task, "create { emitter ->\n    …)\n            }\n        }");
        return task;
    }
}
