/*
 * One target serves three roles, and its type depends on the method called. consume shows errors
 * for a CompatActivity when action is 1 and for a SettingsFragment otherwise. onMenuItemClick
 * handles the history toolbar of a HistoryFragment, and run confirms a text save on
 * SaveBarcodeAsTextActivity and closes it. Each instance must be built with the target type that
 * matches the role it is used in.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.breedapps.qrscanner.barcodereader.R;
import com.breedapps.qrscanner.barcodereader.feature.barcode.save.SaveBarcodeAsTextActivity;
import com.breedapps.qrscanner.barcodereader.feature.common.view.SettingsButton;
import com.breedapps.qrscanner.barcodereader.feature.tabs.history.export.ExportHistoryActivity;

import compat.CompatActivity;

import dialogs.ConfirmDeleteDialog;

import errors.FragmentErrorDialogs;

import history.HistoryFragment;

import reactive.CompletionAction;
import reactive.ValueConsumer;

import runtime.NullChecks;

import settings.SettingsFragment;

import support.ActivityErrorDialogs;

/**
 * Error consumer, completion action and toolbar menu listener; the consumer's behaviour is chosen by {@code action}.
 */
public final class ToolbarActionHandler implements ValueConsumer, CompletionAction, Toolbar.OnMenuItemClickListener {

    public final Object m_target;
    public final int action;

    public ToolbarActionHandler(Object view, int action) {
        this.action = action;
        m_target = view;
    }

    @Override
    public final void consume(Object url) {
        switch (action) {
            case 1:
                ActivityErrorDialogs.showError((CompatActivity) m_target, (Throwable) url);
                break;
            default:
                final SettingsFragment fragment = (SettingsFragment) m_target;
                final Throwable error = (Throwable) url;
                NullChecks.checkParameter(fragment, "this$0");
                ((SettingsButton) fragment.findCachedView(R.id.button_clear_history)).setEnabled(true);
                FragmentErrorDialogs.showError(fragment, error);
                break;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem url) {
        final HistoryFragment fragment = (HistoryFragment) m_target;
        NullChecks.checkParameter(fragment, "this$0");
        switch (url.getItemId()) {
            case R.id.item_clear_history:
                final ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
                final Bundle arguments = new Bundle();
                arguments.putInt("MESSAGE_ID_KEY", R.string.dialog_delete_clear_history_message);
                dialog.setArguments(arguments);
                // As a non-cancelable dialog, it is not dismissed by back presses or outside taps;
                // it is shown in the fragment's child fragment manager with no tag.
                dialog.setCancelable(false);
                dialog.show(fragment.getChildFragmentManager(), null);
                break;
            case R.id.item_export_history:
                final Context context = fragment.requireContext();
                // The export screen is started from the fragment's context, which requireContext
                // guarantees is present.
                context.startActivity(new Intent(context, ExportHistoryActivity.class));
                break;
            default:
                // Other ids return false, so the toolbar may pass the click on.
                return false;
        }
        return true;
    }

    @Override
    public final void run() {
        final Activity activity = ((SaveBarcodeAsTextActivity) m_target);
        NullChecks.checkParameter(activity, "this$0");
        // The saved toast uses the activity as its context and is shown before finish closes the
        // activity.
        Toast.makeText(activity, R.string.activity_save_barcode_as_text_file_name_saved, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
