/*
 * Completion action and list consumer that share one target. run expects a
 * SaveBarcodeAsImageActivity, shows a saved toast and closes it. consume expects an AppsFragment
 * and loads a list into its adapter. The method that is called decides the cast, so the target
 * must match the role.
 */
package app.ui.actions;

import android.app.Activity;
import android.widget.Toast;

import apps.AppsFragment;

import appslist.AppsAdapter;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsImageActivity;

import java.util.List;
import java.util.Objects;

import reactive.CompletionAction;
import reactive.ValueConsumer;

import runtime.NullChecks;

public final class SaveResultHandler implements ValueConsumer, CompletionAction {

    public final Object m_target;

    public SaveResultHandler(Object view) {
        m_target = view;
    }

    @Override
    public final void run() {
        final Activity activity = ((SaveBarcodeAsImageActivity) m_target);
        NullChecks.checkParameter(activity, "this$0");
        Toast.makeText(activity, R.string.activity_save_barcode_as_image_file_name_saved, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public final void consume(Object url) {
        final AppsFragment fragment = (AppsFragment) m_target;
        final List apps = (List) url;
        NullChecks.checkParameter(fragment, "this$0");
        // Loading is cleared before the list arrives in the adapter.
        fragment.setLoading(false);
        NullChecks.checkExpression(apps, "apps");
        final AppsAdapter adapter = (AppsAdapter) fragment.adapterLazy.get();
        Objects.requireNonNull(adapter);
        // The incoming list replaces the adapter's items whole, and notifyItemsChanged then
        // refreshes the view; a null adapter throws just above instead.
        adapter.items = apps;
        adapter.notifyItemsChanged();
    }
}
