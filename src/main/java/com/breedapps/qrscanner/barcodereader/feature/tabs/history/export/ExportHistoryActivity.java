/*
 * Exports the whole history as one CSV file. The screen is a single button built in code. A press
 * runs a Task that reads HistoryStore.all() newest first, joins SaveCsvTask's header and rows, and
 * writes the text through BarcodeFileSaver. On completion a toast is shown and the screen closes,
 * and an error goes to ToolbarActionHandler with case 1.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.history.export;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import app.ui.actions.ToolbarActionHandler;

import com.breedapps.qrscanner.barcodereader.R;

import compat.CompatActivity;

import exporting.SaveCsvTask;

import history.HistoryStore;

import model.Barcode;

import reactive.CompletionAction;

import saving.BarcodeFileSaver;

import streams.Task;

public final class ExportHistoryActivity extends CompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Button export = new Button(this);
        export.setText(R.string.export_history);
        export.setOnClickListener(view -> export());
        setContentView(export);
    }

    private void export() {
        final HistoryStore store = new HistoryStore(this);
        Task.fromEmitter(emitter -> {
            final StringBuilder csv = new StringBuilder(SaveCsvTask.HEADER);
            for (Barcode barcode : store.all()) {
                csv.append(SaveCsvTask.row(barcode));
            }
            // The current time gives each export a new name, so an earlier export is not
            // overwritten. An empty history still writes the header line.
            BarcodeFileSaver.INSTANCE.write("history_" + System.currentTimeMillis() + ".csv", csv.toString());
        }).subscribe((CompletionAction) () -> {
            Toast.makeText(this, R.string.activity_save_barcode_as_text_file_name_saved, Toast.LENGTH_LONG).show();
            finish();
        }, new ToolbarActionHandler(this, 1));
    }
}
