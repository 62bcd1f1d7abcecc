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

    /**
     * Turns the string into a Task that saves it with the barcode the activity holds when map
     * runs, not when this mapper was built.
     */
    @Override
    public final Object map(Object url) {
        final SaveBarcodeAsImageActivity apps = this.activity;
        final String apps1 = (String) url;
        NullChecks.checkParameter(apps, "this$0");
        NullChecks.checkParameter(apps1, "it");
        final Barcode barcode = apps.getBarcode();
        NullChecks.checkParameter(barcode, "barcode");
        final Task address = Task.fromEmitter(new SaveStringTask(apps, barcode, apps1));
        // The second argument is only the label used by the check.
        NullChecks.checkExpression(address, "create { emitter ->\n    …)\n            }\n        }");
        return address;
    }
}
