/*
 * Function object of arity 2 that turns a context and a barcode into a task that saves the barcode
 * as JSON. invoke checks both arguments and the receiver, then wraps a SaveJsonTask in
 * Task.fromEmitter, so the receiver must be set first.
 */
package app.ui.actions;

import android.content.Context;

import functions.TwoArgFunction;

import java.util.Objects;

import model.Barcode;

import runtime.MethodReference;
import runtime.NullChecks;

import saving.BarcodeFileSaver;
import saving.SaveJsonTask;

import streams.Task;

public final class SaveBarcodeAsJsonReference extends MethodReference implements TwoArgFunction {

    public SaveBarcodeAsJsonReference() {
        super(2, "saveBarcodeAsJson", "saveBarcodeAsJson(Landroid/content/Context;Lcom/breedapps/qrscanner/barcodereader/model/Barcode;)Lio/reactivex/Completable;");
    }

    @Override
    public final Object invoke(Object objectA, Object objectB) {
        final Context context = (Context) objectA;
        final Barcode barcode = (Barcode) objectB;
        NullChecks.checkParameter(context, "p0");
        NullChecks.checkParameter(barcode, "p1");
        // A null receiver throws NullPointerException before any task is built.
        Objects.requireNonNull((BarcodeFileSaver) this.receiver);
        return Task.fromEmitter(new SaveJsonTask(barcode, context));
    }
}
